/*
 * Launches location settings exactly as the home screen's listener does, but for the sender
 * screen. Its result returns under FileUtils.REQUEST_LOCATION_SETTINGS when the user comes back.
 */
package app.share.ui.home;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ShareAt.ui.SenderMainActivity;

import app.util.FileUtils;

public class GpsSettingsListener implements View.OnClickListener {
    public final SenderMainActivity activity;

    public GpsSettingsListener(SenderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), FileUtils.REQUEST_LOCATION_SETTINGS);
    }
}
