/*
 * Bundles one day's key, a time value and that day's media items in public mutable fields, keeping
 * the list passed in rather than a copy.
 */
package app.model;

import java.util.ArrayList;

/**
 * The media of one day ("yyyyMMdd" key) as the scanners group them.
 */
public class DateGroup {
    public String dayKey;
    public long time;
    public ArrayList<FileItem> items;

    public DateGroup(String dayKey, long time, ArrayList<FileItem> items) {
        this.dayKey = dayKey;
        this.time = time;
        this.items = items;
    }
}
