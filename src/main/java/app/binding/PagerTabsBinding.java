/*
 * Holds a tabbed pager screen's views: content, header, footer and action layouts, an icon, title,
 * subtitle and count texts, the tab strip and the custom MyViewPager. The fields are final and are
 * set only by the constructor. Its arguments must therefore be passed in the layout's order.
 */
package app.binding;

import android.widget.TextView;

import com.ShareAt.customView.MyViewPager;

public final class PagerTabsBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.LinearLayout actionLayout;
    public final TextView titleText;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView countText;
    public final MyViewPager viewPager;
    /**
     * Six LinearLayout and three TextView arguments share types, so a swapped pair still compiles
     * silently; each view must go to the parameter of its own name.
     */
    public PagerTabsBinding(android.widget.LinearLayout rootLayout, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.LinearLayout contentLayout, android.widget.ImageView iconImage, android.widget.LinearLayout headerLayout, android.widget.LinearLayout footerLayout, android.widget.LinearLayout actionLayout, android.widget.LinearLayout panelLayout, TextView titleText, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView subtitleText, android.widget.TextView countText, MyViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.viewPager = viewPager;
    }

}
