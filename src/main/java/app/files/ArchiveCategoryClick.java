/*
 * Click handler for the archive category row; it asks FilesFragment to open its archiveList under
 * the title Archives.
 */
package app.files;

import android.view.View;

/**
 * Lists the archives the scan found.
 */
public class ArchiveCategoryClick implements View.OnClickListener {
    public final FilesFragment fragment;

    public ArchiveCategoryClick(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory("Archives", fragment.archiveList);
    }
}
