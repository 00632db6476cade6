package app.binding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ShareAt.customView.MyViewPager;

/**
 * Holds the views of a tabbed screen: title, TabLayout and MyViewPager inside a CoordinatorLayout
 * root.
 */
public final class TabPagerBinding {
    public final CoordinatorLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout footerLayout;
    public final TextView titleText;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final MyViewPager viewPager;
    public TabPagerBinding(CoordinatorLayout rootLayout, com.google.android.material.appbar.AppBarLayout headerLayout, android.widget.LinearLayout contentLayout, CoordinatorLayout footerLayout, android.widget.ImageView rightIconImage, android.widget.LinearLayout headerLayout2, android.widget.LinearLayout footerLayout2, android.widget.LinearLayout panelLayout, TextView titleText, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView subtitleText, android.widget.TextView rightText, MyViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        // The headerLayout field takes headerLayout2, the LinearLayout, and not the AppBarLayout
        // argument named headerLayout. footerLayout likewise takes footerLayout2.
        this.headerLayout = headerLayout2;
        this.footerLayout = footerLayout2;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
