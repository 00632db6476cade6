/*
 * Lists received files and, for package archives still on disk, adds a button that reads Installed
 * or Install depending on whether the package manager knows the item's packageName. Clicking it
 * checks whether this app may install packages. If so, it hands the file to the system installer.
 * If not, it shows a dialog whose buttons use DialogDismissListener and SettingsOpenListener. The
 * size line is read live from the file each time a row is bound.
 */
package app.apk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ShareAt.R;

import app.binding.FileTransferBinding;
import app.binding.UnknownSourceBinding;
import app.model.FileItem;
import app.util.FileUtils;
import app.util.IconResolver;
import app.util.ThemeColors;
import app.holder.DownloadViewHolder;

import java.io.File;
import java.util.ArrayList;

public class ApkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * The constructor does not set this, so it stays null until the caller assigns it;
     * getItemCount reports 0 rows meanwhile.
     */
    public ArrayList<FileItem> items;

    public ApkListAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadViewHolder(FileTransferBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        FileTransferBinding binding = viewHolder.binding;
        binding.fileNameText.setText(items.get(position).name);
        binding.fileIcon.setBackgroundColor(ThemeColors.colorFor(activity, items.get(position).mimeType));
        binding.fileIcon.setImageResource(IconResolver.iconFor(items.get(position).mimeType));
        File file = new File(items.get(position).path);
        // The button is shown only when the mime type is a package archive and the file exists;
        // every other row hides it.
        if (items.get(position).mimeType.equalsIgnoreCase("application/vnd.android.package-archive") && file.exists()) {
            binding.installText.setVisibility(View.VISIBLE);
            // The package counts as installed when the package manager knows it
            PackageManager packageManager = activity.getPackageManager();
            boolean installed;
            try {
                // The returned info is thrown away; only the NameNotFoundException decides that
                // the package is absent.
                packageManager.getPackageInfo(items.get(position).packageName, PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                installed = false;
            }
            if (installed) {
                // Once installed, the button is disabled and its background removed, so it reads
                // as a plain label.
                binding.installText.setEnabled(false);
                binding.installText.setText("Installed");
                binding.installText.setBackground(null);
            } else {
                binding.installText.setEnabled(true);
                binding.installText.setBackground(activity.getDrawable(R.drawable.bg_tv_empty));
                binding.installText.setText("Install");
            }
        } else {
            binding.installText.setVisibility(View.GONE);
        }
        // The listener is attached on every bind, even where the button is hidden, and it captures
        // the position as it was at bind time.
        binding.installText.setOnClickListener(view -> {
            int sdkVersion = Build.VERSION.SDK_INT;
            // From API 26 the per-app permission to request installs decides. Older versions read
            // the global install_non_market_apps setting, and a missing setting counts as 0, which
            // leads to the dialog.
            if (sdkVersion >= Build.VERSION_CODES.O ? activity.getPackageManager().canRequestPackageInstalls()
                    : Settings.Global.getInt(activity.getContentResolver(), "install_non_market_apps", 0) == 1) {
                String path = items.get(position).path;
                Intent intent;
                // From API 24 on, a file URI passed to another app throws FileUriExposedException.
                // The file is therefore shared as a FileProvider content URI with read and write
                // grants.
                if (sdkVersion >= Build.VERSION_CODES.N) {
                    File apkFile = new File(path);
                    Uri uri = FileProvider.getUriForFile(activity, "com.ShareAt.provider", apkFile);
                    intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The activity is started from a click callback, and NEW_TASK puts the
                    // installer in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    // Below API 24 the plain file URI can be handed to the installer directly.
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activity.startActivity(intent);
            } else {
                // The transparent window background lets the dialog layout's own shape show
                // instead of the default dialog frame.
                Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Dialog_Alert);
                UnknownSourceBinding dialogBinding = UnknownSourceBinding.inflate(activity.getLayoutInflater());
                dialog.setContentView(dialogBinding.rootLayout);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                dialogBinding.cancelText.setOnClickListener(new DialogDismissListener(this, dialog));
                dialogBinding.settingsText.setOnClickListener(new SettingsOpenListener(this, activity, dialog));
            }
        });
        boolean exists = file.exists();
        // Unlike the stored size, this reads the file's current length; a missing file shows the
        // literal text NOT FOUND.
        binding.fileSizeText.setText(exists ? FileUtils.formatSize(file.length()) : "NOT FOUND");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (items != null && items.size() > 0) {
            count = items.size();
        }
        return count;
    }
}
