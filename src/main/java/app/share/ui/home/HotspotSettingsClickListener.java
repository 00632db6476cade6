/*
 * Click handler for the setup sheet's hotspot step: it opens the system wireless settings, then
 * refreshes the sheet's check marks through MainHomeActivity.updateStatus.
 */
package app.share.ui.home;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ShareAt.ui.MainHomeActivity;

/**
 * Opens the system's network settings, where the user turns the device's own hotspot off.
 */
public class HotspotSettingsClickListener implements View.OnClickListener {
    public final MainHomeActivity activity;

    public HotspotSettingsClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        // Runs at once, before the user comes back from settings, so it shows the state at the
        // time of the click.
        activity.updateStatus();
    }
}
