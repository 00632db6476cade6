/*
 * Comparator that sorts APK entries alphabetically. Names that differ only in letter case compare
 * equal and keep their relative order under a stable sort such as Collections.sort.
 */
package app.files;

import java.util.Comparator;

import app.model.FileItem;

/**
 * Order of the APK list: by name, ignoring case.
 */
public class ApkOrder {
    public static final Comparator<? super FileItem> COMPARATOR = new Comparator<FileItem>() {
        @Override
        public int compare(FileItem a, FileItem b) {
            return a.name.compareToIgnoreCase(b.name);
        }
    };
}
