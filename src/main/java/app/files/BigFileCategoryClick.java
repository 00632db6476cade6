/*
 * Click handler for the big files row; it asks FilesFragment to open its bigFileList under the
 * title Big files.
 */
package app.files;

import android.view.View;

/**
 * Lists the big files the scan found.
 */
public class BigFileCategoryClick implements View.OnClickListener {
    public final FilesFragment fragment;

    public BigFileCategoryClick(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory("Big files", fragment.bigFileList);
    }
}
