package app.binding;

/**
 * Holds a music row: check mark and song icon, and the song's name and size inside its holder
 * layout.
 */
public final class ItemSmallBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView imgCheck;
    public final android.widget.ImageView imgSongIcon;
    public final android.widget.LinearLayout musicItemHolder;
    public final android.widget.TextView tvSongName;
    public final android.widget.TextView tvSongSize;
    /**
     * The icon pair and the text pair share types, so their order must match the declaration.
     */
    public ItemSmallBinding(android.widget.LinearLayout rootLayout, android.widget.ImageView imgCheck, android.widget.ImageView imgSongIcon, android.widget.LinearLayout musicItemHolder, android.widget.TextView tvSongName, android.widget.TextView tvSongSize) {
        this.rootLayout = rootLayout;
        this.imgCheck = imgCheck;
        this.imgSongIcon = imgSongIcon;
        this.musicItemHolder = musicItemHolder;
        this.tvSongName = tvSongName;
        this.tvSongSize = tvSongSize;
    }

}
