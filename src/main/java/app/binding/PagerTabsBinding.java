package app.binding;

import android.widget.TextView;

import com.ShareAt.customView.MyViewPager;

/**
 * Holds the views of a tabbed pager screen with an icon, title, subtitle and count text.
 */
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
    public PagerTabsBinding(android.widget.LinearLayout rootLayout, com.google.android.material.appbar.AppBarLayout headerLayout, android.widget.LinearLayout contentLayout, android.widget.ImageView iconImage, android.widget.LinearLayout headerLayout2, android.widget.LinearLayout footerLayout, android.widget.LinearLayout actionLayout, android.widget.LinearLayout panelLayout, TextView titleText, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView subtitleText, android.widget.TextView rightText, MyViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        // headerLayout takes headerLayout2, the LinearLayout, and not the AppBarLayout argument.
        // footerLayout here is taken directly from its own argument.
        this.headerLayout = headerLayout2;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        // countText is filled from the rightText argument, so callers pass the count view in that
        // position.
        this.countText = rightText;
        this.viewPager = viewPager;
    }

}
