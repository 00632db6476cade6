/*
 * Holds typed references to a panel's root layout, button and title text, set once by the
 * constructor and fixed afterwards because every field is final.
 */
package app.binding;

import android.widget.Button;

public final class ButtonPanelBinding {
    public final android.widget.LinearLayout rootLayout;
    public final Button button;
    public final android.widget.TextView titleText;
    public ButtonPanelBinding(android.widget.LinearLayout rootLayout, Button button, android.widget.ImageView iconImage, android.widget.TextView titleText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.titleText = titleText;
    }

}
