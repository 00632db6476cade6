/*
 * Chains two comparators by hand. The folder test decides first, and only when both items are
 * folders or both are files does the case-insensitive name order break the tie. A folder named
 * zeta therefore still comes before a file named alpha.
 */
package app.files;

import java.util.Comparator;

import app.model.FileItem;

/**
 * Folders before files, then by name ignoring case, in one comparator for devices without
 * Comparator.thenComparing.
 */
public class LegacyComparator implements Comparator<FileItem> {
    private final DirectoriesFirstComparator directoriesFirst;
    private final NameComparator byName;

    public LegacyComparator(FilesFragment fragment) {
        directoriesFirst = new DirectoriesFirstComparator(fragment);
        byName = new NameComparator(fragment);
    }

    @Override
    public int compare(FileItem a, FileItem b) {
        int order = directoriesFirst.compare(a, b);
        return order != 0 ? order : byName.compare(a, b);
    }
}
