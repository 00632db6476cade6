/*
 * Click handler for the ebook category row; it asks FilesFragment to open its ebookList under the
 * title Ebooks.
 */
package app.files;

import android.view.View;

/**
 * Lists the ebooks the scan found.
 */
public class EbookCategoryClick implements View.OnClickListener {
    public final FilesFragment fragment;

    public EbookCategoryClick(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory("Ebooks", fragment.ebookList);
    }
}
