/*
 * Click handler for the document category row; it asks FilesFragment to open its documentList
 * under the title Documents.
 */
package app.files;

import android.view.View;

/**
 * Lists the documents the scan found.
 */
public class DocumentCategoryClick implements View.OnClickListener {
    public final FilesFragment fragment;

    public DocumentCategoryClick(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory("Documents", fragment.documentList);
    }
}
