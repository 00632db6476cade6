/*
 * Callback that is handed the FileItem an item click was for.
 */
package app.util;

import app.model.FileItem;

public interface ItemListener {
    void onItemClick(FileItem item);
}
