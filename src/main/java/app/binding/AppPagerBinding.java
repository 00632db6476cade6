/*
 * Holds the views of a tabbed pager screen so callers reach its root layout, tab strip and custom
 * view pager as typed final fields instead of looking them up by ID.
 */
package app.binding;

import com.ShareAt.customView.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public final class AppPagerBinding {
    public final android.widget.LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final MyViewPager viewPager;
    public AppPagerBinding(android.widget.LinearLayout rootLayout, com.google.android.material.appbar.AppBarLayout appBarLayout, TabLayout tabLayout, MyViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
