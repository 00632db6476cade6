/*
 * Click handler for the phone storage row; it opens a folder list titled Phone storage at the
 * absolute path of Environment.getExternalStorageDirectory, the device's primary shared storage.
 */
package app.files;

import android.os.Environment;
import android.view.View;

/**
 * Opens the folder list of the phone storage.
 */
public class PhoneStorageClick implements View.OnClickListener {
    public final FilesFragment fragment;

    public PhoneStorageClick(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openStorage("Phone storage", Environment.getExternalStorageDirectory().getAbsolutePath());
    }
}
