/*
 * Opens the transfer history screen from the home screen. Like the other home navigation
 * listeners, it adds FLAG_ACTIVITY_NEW_TASK.
 */
package app.share.ui.home;

import android.content.Intent;
import android.view.View;

import com.ShareAt.ui.MainHomeActivity;
import com.ShareAt.ui.history.ActivityTranferHistory;

public class HistoryClickListener implements View.OnClickListener {
    public final MainHomeActivity activity;

    public HistoryClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.startActivity(new Intent(activity, ActivityTranferHistory.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
