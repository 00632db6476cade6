/*
 * Comparator that sorts by lastModified, newest first: because b is compared to a, a larger
 * timestamp gives a negative result and comes first.
 */
package app.files;

import java.util.Comparator;

import app.model.FileItem;

/**
 * Order of the ebook list: newest first.
 */
public class EbookOrder {
    public static final Comparator<? super FileItem> COMPARATOR = new Comparator<FileItem>() {
        @Override
        public int compare(FileItem a, FileItem b) {
            return Long.compare(b.lastModified, a.lastModified);
        }
    };
}
