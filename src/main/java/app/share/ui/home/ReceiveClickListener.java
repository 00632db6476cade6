/*
 * Starts receiving from the home screen. Location must be on first; then the scan screen opens
 * directly when Wi-Fi is connected and the hotspot is off. Otherwise it builds a bottom sheet of
 * setup steps whose buttons lead to the hotspot, Wi-Fi, GPS and scan listeners. It refreshes the
 * sheet's status and registers a receiver for Wi-Fi state changes before showing the sheet.
 */
package app.share.ui.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.view.View;

import com.ShareAt.ui.MainHomeActivity;
import com.ShareAt.ui.receiver.ReceiverScanActivity;

import app.binding.PermissionSheetBinding;

public class ReceiveClickListener implements View.OnClickListener {
    public final MainHomeActivity activity;

    public ReceiveClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Location is checked first. When it is off, only the dialog is shown and nothing else
        // runs.
        if (!activity.isLocationEnabled(activity.getApplicationContext()))
        {
            activity.showLocationDialog();
            return;
        }

        if (activity.isWifiConnected() && activity.isHotspotOff()) {
            activity.startActivity(new Intent(activity, ReceiverScanActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        else {
            // Each tap replaces the earlier binding and dialog. ScanClickListener later reads
            // activity.sheetDialog to dismiss this sheet.
            activity.permissionBinding = PermissionSheetBinding.inflate(activity.getLayoutInflater());
            activity.sheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
            activity.sheetDialog.setContentView(activity.permissionBinding.getRoot());
            // The hotspot row is shown only on devices that support a hotspot.
            activity.permissionBinding.hotspotLayout.setVisibility(activity.isHotspotSupported() ? View.VISIBLE : View.GONE);
            activity.permissionBinding.hotspotOffText.setOnClickListener(new HotspotSettingsClickListener(activity));
            activity.permissionBinding.wlanOpenText.setOnClickListener(new WifiEnableClickListener(activity));
            activity.permissionBinding.gpsSetupText.setOnClickListener(new GpsSettingsClickListener(activity));
            activity.permissionBinding.nextButton.setOnClickListener(new ScanClickListener(activity));
            // Runs after the listeners are wired and before show, so the sheet opens with the
            // current states.
            activity.updateStatus();
            // Registered only once. ScanClickListener unregisters it and nulls the field, which
            // lets a later tap register it again.
            if (activity.wifiReceiver == null) {
                activity.wifiReceiver = activity.new WifiStateReceiver();
                IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
                activity.registerReceiver(activity.wifiReceiver, filter);
            }
            activity.sheetDialog.show();
        }
    }
}
