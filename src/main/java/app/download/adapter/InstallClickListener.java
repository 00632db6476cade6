/*
 * Handles the install button of a completed download row. If this app may install packages, it
 * sends the downloaded file at the row's localPath to the system installer. Otherwise it shows a
 * dialog offering cancel through DismissDialogListener or settings through SettingsLaunchListener.
 */
package app.download.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.ShareAt.R;

import app.binding.UnknownSourceBinding;

import java.io.File;

public class InstallClickListener implements android.view.View.OnClickListener {
    public final DownloadAdapter adapter;
    /**
     * Used as the key into adapter.states to find the downloaded file's localPath when clicked.
     */
    public final int position;

    public InstallClickListener(DownloadAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View v) {
        Activity activity = adapter.activity;
        int sdkVersion = Build.VERSION.SDK_INT;
        // From API 26 the per-app install permission decides. Older versions read the global
        // install_non_market_apps setting, where a missing value counts as 0 and shows the dialog.
        if (sdkVersion >= Build.VERSION_CODES.O ? activity.getPackageManager().canRequestPackageInstalls()
                : Settings.Global.getInt(activity.getContentResolver(), "install_non_market_apps", 0) == 1) {
            String path = adapter.states.get(position).localPath;
            Intent intent;
            if (sdkVersion >= Build.VERSION_CODES.N) {
                File apkFile = new File(path);
                // From API 24 a file URI handed to another app throws, so the file is shared
                // through FileProvider with read and write grants.
                Uri uri = FileProvider.getUriForFile(activity, "com.ShareAt.provider", apkFile);
                intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                // Below API 24 the installer receives the plain file URI.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
        } else {
            // The transparent window background lets the dialog layout's own shape show.
            Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Dialog_Alert);
            UnknownSourceBinding dialogBinding = UnknownSourceBinding.inflate(activity.getLayoutInflater());
            dialog.setContentView(dialogBinding.rootLayout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialogBinding.cancelText.setOnClickListener(new DismissDialogListener(dialog));
            dialogBinding.settingsText.setOnClickListener(new SettingsLaunchListener(activity, dialog));
        }
    }
}
