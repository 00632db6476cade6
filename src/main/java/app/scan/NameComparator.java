/*
 * Orders file items alphabetically by name, ignoring case, for the installed-apps list.
 */
package app.scan;

import java.util.Comparator;

import app.model.FileItem;

public class NameComparator implements Comparator<FileItem> {
  @Override
  public int compare(FileItem a, FileItem b) {
    return a.name.compareToIgnoreCase(b.name);
  }

  public NameComparator(InstalledAppsTask task) {}
}
