/*
 * Inflates the sender's main tabbed screen and binds its content, header and selection panels,
 * title texts, tab strip, custom pager, send button and ad slots. inflate finds fourteen child
 * views by ID in a loop and stops at the first one that is absent. It then casts each result by
 * array position into the long constructor. The ids array and the casts are tied by index, so both
 * must change together. The root CoordinatorLayout is passed twice, as the root and as the
 * coordinator argument.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ShareAt.R;

import com.ShareAt.customView.MyViewPager;

public final class MainTabsBinding {
    public final CoordinatorLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton selectionButton;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout selectionLayout;
    public final android.widget.TextView titleText;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView subtitleText;
    public final MyViewPager viewPager;
    public final android.widget.ImageView clearSelectionImage;
    public final android.widget.TextView selectionInfo;
    public final View adPlaceholder;
    public final FrameLayout adContainer;
    public MainTabsBinding(CoordinatorLayout rootLayout, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.LinearLayout contentLayout, CoordinatorLayout coordinatorLayout, com.google.android.material.floatingactionbutton.FloatingActionButton selectionButton, android.widget.ImageView clearSelectionImage, android.widget.LinearLayout headerLayout, android.widget.LinearLayout selectionLayout, android.widget.LinearLayout panelLayout, android.widget.TextView titleText, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView subtitleText, android.widget.TextView selectionInfo, MyViewPager viewPager, View adPlaceholder, FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.selectionButton = selectionButton;
        this.headerLayout = headerLayout;
        this.selectionLayout = selectionLayout;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
        this.clearSelectionImage = clearSelectionImage;
        this.selectionInfo = selectionInfo;
        this.adPlaceholder = adPlaceholder;
        this.adContainer = adContainer;
    }

    /**
     * Inflates the sender's tab screen without a parent. A missing view throws and names its ID.
     */
    public static MainTabsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied until the view is added
        // to a container.
        final View rootView = inflater.inflate(R.layout.activity_sender_main, null, false);
        // Order matters: position i here must match the cast of views[i] below; for example,
        // view_pager sits at index 11 and is cast to MyViewPager.
        int[] ids = {R.id.appbar_layout, R.id.ly_sender_content, R.id.fab_send, R.id.img_clear_selection,
                R.id.ly_sender_header, R.id.ly_selection, R.id.ly_sender_panel, R.id.tv_sender_title,
                R.id.tab_layout, R.id.tv_sender_subtitle, R.id.tv_selection_info, R.id.view_pager,
                R.id.ad_placeholder, R.id.ad_container};
        // One slot per ID lets the lookup loop and the constructor call share the same indices.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // Throws on the first null, so if both ad views are absent only ad_placeholder at
                // index 12 is reported.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a CoordinatorLayout or this cast throws, and the same object fills both
        // rootLayout and the coordinatorLayout argument.
        CoordinatorLayout root = (CoordinatorLayout) rootView;
        return new MainTabsBinding(root, (com.google.android.material.appbar.AppBarLayout) views[0],
                (android.widget.LinearLayout) views[1], root,
                (com.google.android.material.floatingactionbutton.FloatingActionButton) views[2],
                (android.widget.ImageView) views[3], (android.widget.LinearLayout) views[4],
                (android.widget.LinearLayout) views[5], (android.widget.LinearLayout) views[6],
                (android.widget.TextView) views[7], (com.google.android.material.tabs.TabLayout) views[8],
                (android.widget.TextView) views[9], (android.widget.TextView) views[10],
                (MyViewPager) views[11], views[12], (FrameLayout) views[13]);
    }

}
