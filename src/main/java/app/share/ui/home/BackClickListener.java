/*
 * Click handler that passes the tap to the activity's own back handling, so this button behaves
 * like the system back key.
 */
package app.share.ui.home;

import android.view.View;

import com.ShareAt.ui.SenderMainActivity;

public class BackClickListener implements View.OnClickListener {
    public final SenderMainActivity activity;

    public BackClickListener(SenderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
