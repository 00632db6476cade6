/*
 * Handles the Next button of the sender screen's GPS sheet. It starts ActivityTransferSend with
 * the same port and sender-name extras as SendButtonClickListener, then dismisses the sheet that
 * listener created. It doesn't check GPS again.
 */
package app.share.ui.home;

import android.content.Intent;
import android.view.View;

import com.ShareAt.ui.SenderMainActivity;
import com.ShareAt.ui.sender.ActivityTransferSend;

public class StartTransferClickListener implements View.OnClickListener {
    public final SenderMainActivity activity;

    public StartTransferClickListener(SenderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityTransferSend.class);
        intent.putExtra("server_port", 52287);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("sender_name", "Robin");
        activity.startActivity(intent);
        // Dismissed after startActivity, and it relies on sheetDialog having been set by
        // SendButtonClickListener.
        activity.sheetDialog.dismiss();
    }
}
