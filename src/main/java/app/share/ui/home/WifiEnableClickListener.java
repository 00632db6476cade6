/*
 * Turns Wi-Fi on from the receive setup sheet. From Android 10 (API 29) apps can't toggle Wi-Fi
 * themselves, so it opens Wi-Fi settings, with a toast when no settings screen exists. On older
 * versions it enables Wi-Fi directly through a WifiManager fetched on first use.
 */
package app.share.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.ShareAt.ui.MainHomeActivity;

public class WifiEnableClickListener implements View.OnClickListener {
    public final MainHomeActivity activity;

    public WifiEnableClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Intent settingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                activity.startActivity(settingsIntent);
            }
            catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No Wifi listings feature found on this device", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            if (activity.wifiManager == null) {
                // Fetched from the application context so the manager doesn't hold on to the
                // activity. It is cached on the activity for later taps.
                activity.wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
            activity.wifiManager.setWifiEnabled(true);
        }
        // Set on both paths, whether settings merely opened or enabling returned false;
        // updateStatus then refreshes the sheet.
        MainHomeActivity.wifiTurnedOn = true;
        activity.updateStatus();
    }
}
