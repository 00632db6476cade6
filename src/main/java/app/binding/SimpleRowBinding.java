package app.binding;

/**
 * Holds a breadcrumb row: root, content layout and the crumb's text.
 */
public final class SimpleRowBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView tvFileRoot;
    public SimpleRowBinding(android.widget.LinearLayout rootLayout, android.widget.LinearLayout contentLayout, android.widget.TextView tvFileRoot) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.tvFileRoot = tvFileRoot;
    }

}
