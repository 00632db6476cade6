/*
 * Holds the history screen's views, looked up once by id in the inflated root, so the activity and
 * its listeners share them without repeated lookups.
 */
package com.ShareAt.ui.history;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ShareAt.R;
import com.ShareAt.customView.MyViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the history screen: back and clear buttons, the Send/Receive tabs with their pager and the
 * AD slot.
 */
public final class HistoryBinding {
    public final LinearLayout rootLayout;
    public final View backButton;
    public final View clearButton;
    public final TabLayout tabLayout;
    public final MyViewPager viewPager;
    public final View adPlaceholder;
    public final FrameLayout adContainer;

    /**
     * Each field is whatever findViewById returns, so it is null if the layout lacks that id.
     */
    public HistoryBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.backButton = rootLayout.findViewById(R.id.tv_history_back);
        this.clearButton = rootLayout.findViewById(R.id.tv_history_clear);
        this.tabLayout = rootLayout.findViewById(R.id.history_tab_layout);
        this.viewPager = rootLayout.findViewById(R.id.history_view_pager);
        this.adPlaceholder = rootLayout.findViewById(R.id.history_ad_placeholder);
        this.adContainer = rootLayout.findViewById(R.id.history_ad_container);
    }

    public static HistoryBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout or the cast throws; it is inflated without a
        // parent, and setContentView attaches it later.
        return new HistoryBinding((LinearLayout) inflater.inflate(R.layout.activity_transfer_history, null, false));
    }
}
