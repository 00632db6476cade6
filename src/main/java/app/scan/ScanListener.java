/*
 * Callbacks from the scan tasks: start, reset, then the finished item list.
 */
package app.scan;

import java.util.ArrayList;

import app.model.FileItem;

public interface ScanListener {
  void onLoadFinished(ArrayList<FileItem> items);
  void onLoadReset();
  void onLoadStart();
}
