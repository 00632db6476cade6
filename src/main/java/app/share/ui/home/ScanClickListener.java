/*
 * Handles the Next button of the receive setup sheet. When the hotspot is off and Wi-Fi is
 * connected, it opens the scan screen, closes the sheet and drops the Wi-Fi receiver. Otherwise it
 * only refreshes the sheet's status.
 */
package app.share.ui.home;

import android.content.Intent;
import android.view.View;

import com.ShareAt.ui.MainHomeActivity;
import com.ShareAt.ui.receiver.ReceiverScanActivity;

public class ScanClickListener implements View.OnClickListener {

    public final MainHomeActivity activity;

    public ScanClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isHotspotOff() && activity.isWifiConnected()) {
            activity.startActivity(new Intent(activity, ReceiverScanActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            activity.sheetDialog.dismiss();
            // unregisterReceiver throws IllegalArgumentException for a receiver that isn't
            // registered. The catch keeps that from undoing the navigation already started.
            try {
                if (activity.wifiReceiver != null) {
                    activity.unregisterReceiver(activity.wifiReceiver);
                    activity.wifiReceiver = null;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            activity.updateStatus();
        }
    }
}
