/*
 * A single static list shared across the whole process, so every reader sees the same items.
 */
package app.data;

import java.util.ArrayList;

import app.model.FileItem;

/**
 * Items kept for the current receive session; emptied when the receiver exits.
 */
public class TransferCache {
    public static final ArrayList<FileItem> items = new ArrayList<>();
}
