/*
 * Carries a FilesFragment reference, in a mutable field, for whichever code is handed this holder.
 */
package app.files;

/**
 * Hands the breadcrumb adapter the files fragment whose folder list it drives.
 */
public class BrowserHost {
    public FilesFragment filesFragment;

    public BrowserHost(FilesFragment filesFragment) {
        this.filesFragment = filesFragment;
    }
}
