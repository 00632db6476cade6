/*
 * Looks up the receive screen's views once by id in the inflated root, so the activity and its
 * listeners reach them as fields.
 */
package com.ShareAt.ui.receiver;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;

/**
 * Binds the receive screen: back and scan buttons, the status line, the Wi-Fi list, the place of
 * the sender's tabs and the AD slot.
 */
public final class ReceiverScanBinding {
    public final LinearLayout rootLayout;
    public final View backButton;
    public final View scanButton;
    public final TextView statusText;
    public final RecyclerView wifiList;
    public final FrameLayout tabsContainer;
    public final View adPlaceholder;
    public final FrameLayout adContainer;

    /**
     * findViewById returns null for an id the layout lacks, so with a mismatched layout any field
     * here may be null.
     */
    public ReceiverScanBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.backButton = rootLayout.findViewById(R.id.tv_receive_back);
        this.scanButton = rootLayout.findViewById(R.id.tv_receive_scan);
        this.statusText = rootLayout.findViewById(R.id.tv_receive_status);
        this.wifiList = rootLayout.findViewById(R.id.rec_wifi_list);
        // This id is the same container that ReceiverScanActivity fills with the sender's tabs.
        this.tabsContainer = rootLayout.findViewById(R.id.receive_tabs_container);
        this.adPlaceholder = rootLayout.findViewById(R.id.receive_ad_placeholder);
        this.adContainer = rootLayout.findViewById(R.id.receive_ad_container);
    }

    public static ReceiverScanBinding inflate(LayoutInflater inflater) {
        // The root must be a LinearLayout or the cast throws; it is inflated with no parent, and
        // setContentView attaches it.
        return new ReceiverScanBinding((LinearLayout) inflater.inflate(R.layout.activity_receiver_scan, null, false));
    }
}
