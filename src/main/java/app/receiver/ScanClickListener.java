/*
 * Opens the QR scanner for a result and records in a static flag that the scanner was opened.
 */
package app.receiver;

import android.content.Intent;
import android.view.View;

import com.ShareAt.ui.receiver.ReceiverScanActivity;
import com.ShareAt.ui.scanQR.ActivityScanner;

public class ScanClickListener implements View.OnClickListener{
    public final ReceiverScanActivity activity;

    public ScanClickListener(ReceiverScanActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // The scan result returns to the activity's onActivityResult under request code 437.
        activity.startActivityForResult(new Intent(activity, ActivityScanner.class), 437);
        ReceiverScanActivity.scannerOpened=true;
    }
}
