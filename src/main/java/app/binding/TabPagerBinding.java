/*
 * Holds a tabbed screen rooted in a CoordinatorLayout: content, header and footer layouts, title
 * text, the tab strip and the custom pager, all set once by the constructor.
 */
package app.binding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ShareAt.customView.MyViewPager;

public final class TabPagerBinding {
    public final CoordinatorLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout footerLayout;
    public final TextView titleText;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final MyViewPager viewPager;
    /**
     * The root and the coordinatorLayout argument are both CoordinatorLayout, and four
     * LinearLayout and three TextView arguments share types, so a wrong order still compiles.
     */
    public TabPagerBinding(CoordinatorLayout rootLayout, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.LinearLayout contentLayout, CoordinatorLayout coordinatorLayout, android.widget.ImageView rightIconImage, android.widget.LinearLayout headerLayout, android.widget.LinearLayout footerLayout, android.widget.LinearLayout panelLayout, TextView titleText, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView subtitleText, android.widget.TextView rightText, MyViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
