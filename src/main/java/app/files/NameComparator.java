/*
 * Comparator built on String.compareToIgnoreCase, so Photos and photos tie, and a null name on
 * either side throws.
 */
package app.files;

import java.util.Comparator;

import app.model.FileItem;

/**
 * Orders folder entries by name, ignoring case.
 */
public class NameComparator implements Comparator<FileItem> {

    public NameComparator(FilesFragment fragment) {
    }

    @Override
    public int compare(FileItem a, FileItem b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
