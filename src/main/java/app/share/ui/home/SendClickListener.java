/*
 * Opens the sender screen from home, but only when location is enabled. Otherwise it shows the
 * location dialog and stops, the same gate ReceiveClickListener applies before receiving.
 */
package app.share.ui.home;

import android.content.Intent;
import android.view.View;

import com.ShareAt.ui.MainHomeActivity;
import com.ShareAt.ui.SenderMainActivity;

public class SendClickListener implements View.OnClickListener {
    public final MainHomeActivity activity;

    public SendClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!activity.isLocationEnabled(activity.getApplicationContext()))
        {
            activity.showLocationDialog();
            return;
        }
        activity.startActivity(new Intent(activity, SenderMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
