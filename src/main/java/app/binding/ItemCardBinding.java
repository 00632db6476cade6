package app.binding;

/**
 * Holds a card row with left and right icons, top and bottom layouts, a progress bar and two
 * texts.
 */
public final class ItemCardBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final android.widget.LinearLayout topLayout;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;
    /**
     * Arguments are positional, and the icon, layout and text pairs share types. Swapping a pair
     * compiles but binds the wrong views.
     */
    public ItemCardBinding(android.widget.LinearLayout rootLayout, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon, android.widget.LinearLayout topLayout, android.widget.LinearLayout bottomLayout, android.widget.ProgressBar progressBar, android.widget.TextView primaryText, android.widget.TextView secondaryText) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
