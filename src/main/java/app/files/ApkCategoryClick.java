/*
 * Click handler for the APK category row; it asks FilesFragment to open its apkList under the
 * title Apks.
 */
package app.files;

import android.view.View;

/**
 * Lists the APK files the scan found.
 */
public class ApkCategoryClick implements View.OnClickListener {
    public final FilesFragment fragment;

    public ApkCategoryClick(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory("Apks", fragment.apkList);
    }
}
