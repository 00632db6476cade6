/*
 * Dismisses the dialog it was built with when the back key reaches that dialog.
 */
package app.receiver;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ShareAt.ui.receiver.ReceiverScanActivity;

public class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;
    public DialogKeyListener(ReceiverScanActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        // Returning true for every key, back or not, marks each key event as consumed, so the
        // dialog's default key handling never runs.
        return true;
    }
}
