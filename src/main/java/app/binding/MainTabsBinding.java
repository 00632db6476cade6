package app.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ShareAt.customView.MyViewPager;

/**
 * Holds the views of a tabbed main screen: header texts, TabLayout, MyViewPager and the add
 * button.
 */
public final class MainTabsBinding {
    public final CoordinatorLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView titleText;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView subtitleText;
    public final MyViewPager viewPager;
    public MainTabsBinding(CoordinatorLayout rootLayout, com.google.android.material.appbar.AppBarLayout headerLayout, android.widget.LinearLayout contentLayout, CoordinatorLayout footerLayout, com.google.android.material.floatingactionbutton.FloatingActionButton addButton, android.widget.ImageView rightIconImage, android.widget.LinearLayout headerLayout2, android.widget.LinearLayout footerLayout2, android.widget.LinearLayout panelLayout, android.widget.TextView titleText, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView subtitleText, android.widget.TextView rightText, MyViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.addButton = addButton;
        // The headerLayout field comes from headerLayout2, the LinearLayout, and not from the
        // AppBarLayout argument that has the same name.
        this.headerLayout = headerLayout2;
        // Likewise, footerLayout comes from footerLayout2, the LinearLayout, and not from the
        // CoordinatorLayout footerLayout argument.
        this.footerLayout = footerLayout2;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

}
