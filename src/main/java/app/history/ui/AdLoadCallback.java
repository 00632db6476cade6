package app.history.ui;

import android.view.View;

import com.ShareAt.ui.history.ActivityTranferHistory;

/**
 * Only m() and d() touch the UI. m() hides the placeholder and shows the container, and d() does
 * the reverse.
 */
public class AdLoadCallback implements d.g.d.c2.a_2 {
    public final ActivityTranferHistory activity;

    public AdLoadCallback(ActivityTranferHistory activity) {
        this.activity = activity;
    }

    @Override
    public void l() {
    }

    @Override
    public void j() {

    }

    @Override
    public void m() {
        // The container is visible only while the placeholder is hidden.
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void d(d.g.d.a2.c_2 adErrorInfo) {
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void c() {

    }

    @Override
    public void i() {

    }
}
