/*
 * Holds a list row's root and content layouts, icon and check images, and title and subtitle text
 * as final fields set once by the constructor.
 */
package app.binding;

public final class ItemRowBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.ImageView iconImage;
    public final android.widget.ImageView checkImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    /**
     * The two ImageView, three LinearLayout and two TextView arguments share types, so a swapped
     * pair still compiles; callers must keep the layout's order.
     */
    public ItemRowBinding(android.widget.LinearLayout rootLayout, android.widget.LinearLayout contentLayout, android.widget.ImageView iconImage, android.widget.ImageView checkImage, android.widget.LinearLayout titleRowLayout, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.checkImage = checkImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
