/*
 * Sends a click on its view to the history activity's onBackPressed(), so the button acts like the
 * system back key.
 */
package app.history.ui;

import android.view.View;

import com.ShareAt.ui.history.ActivityTranferHistory;

public class BackClickListener implements View.OnClickListener {
    public final ActivityTranferHistory activity;

    public BackClickListener(ActivityTranferHistory host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();

    }
}
