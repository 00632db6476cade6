package app.binding;

/**
 * Holds a small row with left and right icons and title and description texts inside a content
 * layout.
 */
public final class ItemSmallBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descriptionText;
    /**
     * The icon pair and the text pair share types, so their order must match the declaration.
     */
    public ItemSmallBinding(android.widget.LinearLayout rootLayout, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon, android.widget.LinearLayout contentLayout, android.widget.TextView titleText, android.widget.TextView descriptionText) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

}
