package app.receiver;

import android.view.View;

import com.ShareAt.ui.receiver.ReceiverScanActivity;

/**
 * Only d and m touch views. The other callbacks are empty.
 */
public class AdVisibilityListener implements d.g.d.c2.a_2 {
    public final ReceiverScanActivity activity;
    public AdVisibilityListener(ReceiverScanActivity activity) {
        this.activity = activity;
    }
    @Override public void c() {}
    /**
     * Error case: show the placeholder and hide the ad container.
     */
    @Override public void d(d.g.d.a2.c_2 adErrorInfo) {
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);
    }

    @Override public void i() {}
    @Override public void j() {}
    @Override public void l() {}
    /**
     * The reverse of d: the container is shown and the placeholder hidden.
     */
    @Override public void m() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);
    }
}
