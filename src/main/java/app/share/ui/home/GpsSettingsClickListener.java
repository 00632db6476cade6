/*
 * Opens the system location settings from the home screen's permission sheet. It passes
 * FileUtils.REQUEST_LOCATION_SETTINGS as the request code, so the activity's result callback
 * arrives tagged with that code.
 */
package app.share.ui.home;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ShareAt.ui.MainHomeActivity;

import app.util.FileUtils;

public class GpsSettingsClickListener implements View.OnClickListener {
    public final MainHomeActivity activity;

    public GpsSettingsClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), FileUtils.REQUEST_LOCATION_SETTINGS);
    }
}
