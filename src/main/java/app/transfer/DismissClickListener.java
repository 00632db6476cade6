/*
 * Click handler that closes the dialog it was built with. The dialog must not be null, because
 * dismiss is called on it directly.
 */
package app.transfer;

import android.app.Dialog;
import android.view.View;

import com.ShareAt.ui.sender.ActivityTransferSend;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(ActivityTransferSend activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
