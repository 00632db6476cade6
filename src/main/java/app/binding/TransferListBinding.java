package app.binding;

/**
 * Holds the Files tab: its progress bar, the breadcrumb list, the folder list, the nested
 * HomeFilesBinding of the storage and category panel, and an empty-state view.
 */
public final class TransferListBinding {
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView rootList;
    public final androidx.recyclerview.widget.RecyclerView folderList;
    public final HomeFilesBinding storageList;
    public final android.view.View emptyView;
    public TransferListBinding(android.widget.RelativeLayout rootLayout, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rootList, androidx.recyclerview.widget.RecyclerView folderList, HomeFilesBinding storageList, android.view.View emptyView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.rootList = rootList;
        this.folderList = folderList;
        this.storageList = storageList;
        this.emptyView = emptyView;
    }

}
