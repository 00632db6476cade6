/*
 * Click handler for the external storage row; it opens a folder list titled SD card at the path
 * that FilesFragment.getSecondaryStoragePath returns.
 */
package app.files;

import android.view.View;

/**
 * Opens the folder list of the external storage.
 */
public class ExternalStorageClick implements View.OnClickListener {
    public final FilesFragment fragment;

    public ExternalStorageClick(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openStorage("SD card", FilesFragment.getSecondaryStoragePath());
    }
}
