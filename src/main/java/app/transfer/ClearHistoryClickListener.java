/*
 * Click handler that abandons the current send: it resets the transfer screen, empties the shared
 * file selection, closes the dialog and leaves with a slide-out-right animation.
 */
package app.transfer;

import android.app.Dialog;
import android.view.View;

import com.ShareAt.R;
import com.ShareAt.ui.sender.ActivityTransferSend;

import app.util.FileUtils;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final ActivityTransferSend activity;
    public final Dialog dialog;

    public ClearHistoryClickListener(ActivityTransferSend activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        activity.resetState();
        // selectedFiles is a static list that TransferFragment also reads, so this empties the
        // selection for every screen.
        FileUtils.selectedFiles.clear();
        dialog.dismiss();
        activity.onBackPressed();
        activity.overridePendingTransition(R.anim.anim_nothing, R.anim.anim_slide_out_right);
    }
}
