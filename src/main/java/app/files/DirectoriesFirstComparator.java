/*
 * Comparator that ranks folders first: Boolean.compare with its arguments swapped makes true sort
 * before false, and any two non-folders tie.
 */
package app.files;

import java.util.Comparator;

import app.model.FileItem;

/**
 * Puts folders (type 6) before files.
 */
public class DirectoriesFirstComparator implements Comparator<FileItem> {

    public DirectoriesFirstComparator(FilesFragment fragment) {
    }

    @Override
    public int compare(FileItem a, FileItem b) {
        return Boolean.compare(b.type == 6, a.type == 6);
    }
}
