/*
 * Orders items by name, ignoring case; any exception during a comparison, such as a null name,
 * makes the pair compare equal.
 */
package app.scan;

import java.util.Comparator;

import app.model.FileItem;

public class SafeNameComparator implements Comparator<FileItem> {
  @Override
  public int compare(FileItem a, FileItem b) {
    try {
      return a.name.compareToIgnoreCase(b.name);
    } catch (Exception e) {
      e.printStackTrace();
      return 0;
    }
  }

  public SafeNameComparator(AudioScanTask task) {}
}
