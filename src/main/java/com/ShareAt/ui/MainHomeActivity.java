/*
 * Home screen activity. It wires the three buttons to their click listeners and holds the state of
 * the setup sheet, whose check marks updateStatus derives from location, Wi-Fi and hotspot state.
 * updateStatus does nothing while permissionBinding is null. It is refreshed on return from
 * location settings, on each WifiStateReceiver broadcast and from the hotspot step's click
 * listener.
 */
package com.ShareAt.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ShareAt.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.PermissionDialogBinding;
import app.binding.PermissionSheetBinding;
import app.share.ui.home.GpsSettingsClickListener;
import app.share.ui.home.HistoryClickListener;
import app.share.ui.home.ReceiveClickListener;
import app.share.ui.home.SendClickListener;
import app.util.FileUtils;

/**
 * Home screen: Send, Receive and History. Send and Receive need location on; Receive also walks
 * through the Wi-Fi and hotspot steps of the setup sheet.
 */
public class MainHomeActivity extends AppCompatActivity {

    /**
     * Static, so it outlives the activity; while it is true and Wi-Fi is still off, the sheet
     * shows a progress indicator on the Wi-Fi step.
     */
    public static boolean wifiTurnedOn;

    public WifiManager wifiManager;
    public PermissionSheetBinding permissionBinding;
    public BottomSheetDialog sheetDialog;
    public BroadcastReceiver wifiReceiver;
    public Dialog locationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        // Taken from the application context so the manager is not tied to this activity's
        // lifetime.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        findViewById(R.id.btn_send).setOnClickListener(new SendClickListener(this));
        findViewById(R.id.btn_receive).setOnClickListener(new ReceiveClickListener(this));
        findViewById(R.id.btn_history).setOnClickListener(new HistoryClickListener(this));
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // LocationManager.isLocationEnabled needs API 28; a missing manager counts as off.
        return manager != null && manager.isLocationEnabled();
    }

    public void showLocationDialog() {
        PermissionDialogBinding dialogBinding = PermissionDialogBinding.inflate(getLayoutInflater());
        locationDialog = new Dialog(this);
        locationDialog.setContentView(dialogBinding.rootLayout);
        dialogBinding.allowButton.setOnClickListener(new GpsSettingsClickListener(this));
        dialogBinding.cancelButton.setOnClickListener(v -> locationDialog.dismiss());
        locationDialog.show();
    }

    public boolean isWifiConnected() {
        // Checks only that Wi-Fi is enabled; it does not look at a connection to any network.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * True when the hotspot step is done: this phone's own hotspot is off, so it can join the
     * sender's network.
     */
    public boolean isHotspotOff() {
        try {
            // isWifiApEnabled is not public API, so it is called through reflection. Any failure,
            // such as a missing method or a null result that fails to unbox, counts as off and
            // marks the step done.
            return !(Boolean) WifiManager.class.getMethod("isWifiApEnabled").invoke(wifiManager);
        } catch (Exception e) {
            return true;
        }
    }

    public boolean isHotspotSupported() {
        try {
            // Checks only that the method exists, not that calling it works.
            WifiManager.class.getMethod("isWifiApEnabled");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public void updateStatus() {
        if (permissionBinding == null) {
            return;
        }
        // INVISIBLE keeps each icon's space so the rows do not shift; the progress view uses GONE
        // instead.
        permissionBinding.gpsDoneIcon.setVisibility(isLocationEnabled(this) ? View.VISIBLE : View.INVISIBLE);
        boolean wifiOn = isWifiConnected();
        permissionBinding.wifiDoneIcon.setVisibility(wifiOn ? View.VISIBLE : View.INVISIBLE);
        permissionBinding.wifiProgress.setVisibility(wifiTurnedOn && !wifiOn ? View.VISIBLE : View.GONE);
        permissionBinding.hotspotDoneIcon.setVisibility(isHotspotOff() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FileUtils.REQUEST_LOCATION_SETTINGS) {
            // The dialog closes only when location actually came on; the sheet is refreshed either
            // way.
            if (locationDialog != null && isLocationEnabled(this)) {
                locationDialog.dismiss();
            }
            updateStatus();
        }
    }

    @Override
    protected void onDestroy() {
        if (wifiReceiver != null) {
            // Unregistered once and then cleared, since unregistering the same receiver twice
            // throws IllegalArgumentException.
            unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Follows Wi-Fi being switched on or off while the setup sheet is open.
     */
    public class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateStatus();
        }
    }
}
