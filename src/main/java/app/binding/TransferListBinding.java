package app.binding;

/**
 * Holds two RecyclerViews, a progress bar, an empty-state view and a nested HomeFilesBinding for
 * the receiver panel.
 */
public final class TransferListBinding {
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    public final HomeFilesBinding subPanel;
    public final android.view.View emptyView;
    /**
     * The primary list is stored as recyclerView, the secondary list as secondRecyclerView, and
     * receiverPanel as subPanel.
     */
    public TransferListBinding(android.widget.RelativeLayout rootLayout, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView primaryListLayout, androidx.recyclerview.widget.RecyclerView secondaryListLayout, HomeFilesBinding receiverPanel, android.view.View emptyView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = primaryListLayout;
        this.secondRecyclerView = secondaryListLayout;
        this.subPanel = receiverPanel;
        this.emptyView = emptyView;
    }

}
