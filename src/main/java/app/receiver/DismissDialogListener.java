/*
 * Closes the dialog it was built with whenever the view it is set on is clicked.
 */
package app.receiver;

import android.app.Dialog;
import android.view.View;

import com.ShareAt.ui.receiver.ReceiverScanActivity;

public class DismissDialogListener implements View.OnClickListener{
    public final Dialog dialog;
    public DismissDialogListener(ReceiverScanActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
