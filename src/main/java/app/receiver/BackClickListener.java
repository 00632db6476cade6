/*
 * Sends a click on its view to the activity's onBackPressed, so it takes the same path as the
 * system back key.
 */
package app.receiver;

import android.view.View;

import com.ShareAt.ui.receiver.ReceiverScanActivity;

public class BackClickListener implements View.OnClickListener{
    public final ReceiverScanActivity activity;

    public BackClickListener(ReceiverScanActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.onBackPressed();
    }
}
