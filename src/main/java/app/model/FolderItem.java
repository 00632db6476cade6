/*
 * A plain name and path pair with no checks, so either field may be null.
 */
package app.model;

/**
 * One breadcrumb of the folder browser: the name it shows and the folder it stands for.
 */
public class FolderItem {
    public String name;
    public String path;
}
