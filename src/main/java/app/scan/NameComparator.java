package app.scan;

import java.util.Comparator;

import app.model.FileItem;

/**
 * Orders items by name, ignoring case. A null name throws.
 */
public class NameComparator implements Comparator {
  @Override // java.util.Comparator
  public int compare(Object obj, Object obj2) {
    return ((FileItem) obj).name.compareToIgnoreCase(((FileItem) obj2).name);
  }

  public NameComparator(InstalledAppsTask task) {}
}
