package app.binding;

/**
 * Holds a folder list row: check mark, file icon, check area, the row itself, a size bar, the
 * modified time and the name.
 */
public final class ItemCardBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView imgCheck;
    public final android.widget.ImageView imgFileIcon;
    public final android.widget.LinearLayout lyCheckFile;
    public final android.widget.LinearLayout itemLayout;
    public final android.widget.ProgressBar progressBarSize;
    public final android.widget.TextView tvDesc;
    public final android.widget.TextView tvTitle;
    /**
     * Arguments are positional, and the icon, layout and text pairs share types. Swapping a pair
     * compiles but binds the wrong views.
     */
    public ItemCardBinding(android.widget.LinearLayout rootLayout, android.widget.ImageView imgCheck, android.widget.ImageView imgFileIcon, android.widget.LinearLayout lyCheckFile, android.widget.LinearLayout itemLayout, android.widget.ProgressBar progressBarSize, android.widget.TextView tvDesc, android.widget.TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.imgCheck = imgCheck;
        this.imgFileIcon = imgFileIcon;
        this.lyCheckFile = lyCheckFile;
        this.itemLayout = itemLayout;
        this.progressBarSize = progressBarSize;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

}
