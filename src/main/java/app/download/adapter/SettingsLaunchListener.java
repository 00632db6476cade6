/*
 * Opens the system screen where installing unknown apps can be allowed, then closes the prompting
 * dialog; InstallClickListener uses it as the settings button handler.
 */
package app.download.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.util.FileUtils;

public final class SettingsLaunchListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // From API 26 the permission is per app, so the screen opens for this package. Older
        // versions get the general security settings. The result returns under
        // FileUtils.REQUEST_CODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startActivityForResult(
                    new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName())),
                    FileUtils.REQUEST_CODE
            );
        } else {
            activity.startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), FileUtils.REQUEST_CODE);
        }
        dialog.dismiss();
    }

    public SettingsLaunchListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
