/*
 * Holds the views of one Wi-Fi list row, so a caller can set the network name and attach the
 * Connect button's click without looking views up.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the root, network name and Connect button of one Wi-Fi list row.
 */
public final class ViewWifiListBinding {
    public final View root;
    public final Button buttonConnect;
    public final TextView textViewWifiName;
    public ViewWifiListBinding(LinearLayout root, Button buttonConnect, TextView textViewWifiName) {
        this.root = root;
        this.buttonConnect = buttonConnect;
        this.textViewWifiName = textViewWifiName;
    }

}
