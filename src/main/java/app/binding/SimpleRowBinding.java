package app.binding;

/**
 * Holds a simple row: root, content layout and a single title text.
 */
public final class SimpleRowBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView titleText;
    public SimpleRowBinding(android.widget.LinearLayout rootLayout, android.widget.LinearLayout contentLayout, android.widget.TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

}
