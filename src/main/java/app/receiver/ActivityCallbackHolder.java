/*
 * Keeps a ReceiverScanActivity reference behind the ActivityCallbacks interface and declares no
 * methods of its own.
 */
package app.receiver;

import app.wifi.adapter.ActivityCallbacks;

import com.ShareAt.ui.receiver.ReceiverScanActivity;

public class ActivityCallbackHolder implements ActivityCallbacks {
    public final ReceiverScanActivity activity;

    public ActivityCallbackHolder(ReceiverScanActivity activity) {
        this.activity = activity;
    }

}
