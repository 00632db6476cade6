/*
 * Updates the transfer history activity's ad area from IronSource banner events by showing either
 * the ad placeholder or the ad container. The activity's binding is read on each callback, so the
 * binding must exist before the first event arrives.
 */
package app.history.ui;

import android.view.View;

import com.ShareAt.ui.history.ActivityTranferHistory;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Only onBannerAdLoaded() and onBannerAdLoadFailed() touch the UI. onBannerAdLoaded() hides the
 * placeholder and shows the container, and onBannerAdLoadFailed() does the reverse.
 */
public class AdLoadCallback implements BannerListener {
    public final ActivityTranferHistory activity;

    public AdLoadCallback(ActivityTranferHistory activity) {
        this.activity = activity;
    }

    /**
     * Leaving the app, clicks, and full-screen presentation or dismissal change no views.
     */
    @Override
    public void onBannerAdLeftApplication() {
    }

    @Override
    public void onBannerAdScreenDismissed() {

    }

    @Override
    public void onBannerAdLoaded() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError adErrorInfo) {
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdScreenPresented() {

    }
}
