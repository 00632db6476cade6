/*
 * Comparator that sorts by size, largest first, so a 2 GB file lists before a 10 MB one; equal
 * sizes compare as ties.
 */
package app.files;

import java.util.Comparator;

import app.model.FileItem;

/**
 * Order of the big files: largest first.
 */
public class BigFileOrder {
    public static final Comparator<? super FileItem> COMPARATOR = new Comparator<FileItem>() {
        @Override
        public int compare(FileItem a, FileItem b) {
            return Long.compare(b.size, a.size);
        }
    };
}
