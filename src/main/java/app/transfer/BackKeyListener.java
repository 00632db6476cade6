/*
 * Key listener that closes its dialog when back is pressed.
 */
package app.transfer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ShareAt.ui.sender.ActivityTransferSend;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public BackKeyListener(ActivityTransferSend activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        // Returning true for every key means no key event reaches the dialog's default handling,
        // back included.
        return true;
    }
}
