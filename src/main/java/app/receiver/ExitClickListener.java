/*
 * Handles the exit choice by tearing down the receiver's session, emptying the shared transfer
 * list, and closing both the dialog and the activity.
 */
package app.receiver;

import android.app.Dialog;
import android.view.View;

import app.data.TransferCache;

import com.ShareAt.R;
import com.ShareAt.ui.receiver.ReceiverScanActivity;

public class ExitClickListener implements View.OnClickListener{
    public final ReceiverScanActivity activity;
    public final Dialog dialog;
    public ExitClickListener(ReceiverScanActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override public void onClick(View v) {
        activity.cleanUp();
        ReceiverScanActivity.closeConnection(activity);
        TransferCache.items.clear();
        // The dialog is dismissed before finish so its window is not left attached to a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_nothing, R.anim.anim_slide_out_right);
    }
}
