/*
 * Routes clicks in the folder browser. A folder gets a breadcrumb added to the shared static
 * FilesFragment.rootItems, the breadcrumb adapter is refreshed with the whole list, and a
 * FolderLoadTask starts for that path. Any other item goes to SenderMainActivity.select.
 */
package app.files;

import com.ShareAt.ui.SenderMainActivity;

import app.model.FileItem;
import app.model.FolderItem;
import app.util.ItemListener;

/**
 * A click in the folder list: a folder is entered and gets a breadcrumb, a file is selected or
 * unselected.
 */
public class FolderSelectListener implements ItemListener {
    public final FilesFragment fragment;

    public FolderSelectListener(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }

    @Override
    public void onItemClick(FileItem item) {
        if (item.type == 6) {
            // The folder's selected flag is cleared because clicking a folder navigates into it
            // instead of selecting it.
            item.selected = false;
            FolderItem folder = new FolderItem();
            folder.name = item.name;
            folder.path = item.path;
            FilesFragment.rootItems.add(folder);
            fragment.rootAdapter.setRoots(FilesFragment.rootItems);
            fragment.new FolderLoadTask().execute(item.path);
        } else {
            ((SenderMainActivity) fragment.getActivity()).select(item);
        }
    }
}
