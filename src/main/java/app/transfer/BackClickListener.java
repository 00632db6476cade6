/*
 * Click handler that sends a view click on the transfer send screen through the activity's own
 * back handling, as the back key would.
 */
package app.transfer;

import android.view.View;

import com.ShareAt.ui.sender.ActivityTransferSend;

public final class BackClickListener implements View.OnClickListener {
    public final ActivityTransferSend activity;

    public BackClickListener(ActivityTransferSend activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
