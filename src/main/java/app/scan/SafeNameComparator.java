package app.scan;

import java.util.Comparator;

import app.model.FileItem;

/**
 * Orders items by name, ignoring case. Any failure, such as a null name, counts as equal so the
 * sort still completes.
 */
public class SafeNameComparator implements Comparator {
  @Override // java.util.Comparator
  public int compare(Object obj, Object obj2) {
    try {
      return ((FileItem) obj).name.compareToIgnoreCase(((FileItem) obj2).name);
    } catch (Exception e2) {
      e2.printStackTrace();
      return 0;
    }
  }

  public SafeNameComparator(AudioScanTask task) {}
}
