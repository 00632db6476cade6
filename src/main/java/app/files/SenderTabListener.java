/*
 * Refresh callback for the Files tab. It walks every cached folder list and the five category
 * lists, clears selected on each item, and then redraws the folder list if its adapter exists.
 */
package app.files;

import java.util.ArrayList;

import app.model.FileItem;
import app.util.RefreshListener;

/**
 * The Files tab's refresh: clears the check marks of every listed folder and category.
 */
public class SenderTabListener implements RefreshListener {
    public final FilesFragment fragment;

    public SenderTabListener(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }

    @Override
    public void onRefresh() {
        for (ArrayList<FileItem> list : fragment.folderCache.values()) {
            unselect(list);
        }
        unselect(fragment.apkList);
        unselect(fragment.archiveList);
        unselect(fragment.bigFileList);
        unselect(fragment.documentList);
        unselect(fragment.ebookList);
        if (fragment.folderAdapter != null) {
            fragment.folderAdapter.notifyDataSetChanged();
        }
    }

    private static void unselect(ArrayList<FileItem> list) {
        // A category not yet scanned is null and is skipped, so a refresh also works before any
        // scan has run.
        if (list != null) {
            for (FileItem item : list) {
                item.selected = false;
            }
        }
    }
}
