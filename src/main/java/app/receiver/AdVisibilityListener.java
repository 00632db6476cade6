package app.receiver;

import android.view.View;

import com.ShareAt.ui.receiver.ReceiverScanActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Only onBannerAdLoadFailed and onBannerAdLoaded touch views. The other callbacks are empty.
 */
public class AdVisibilityListener implements BannerListener {
    public final ReceiverScanActivity activity;
    public AdVisibilityListener(ReceiverScanActivity activity) {
        this.activity = activity;
    }
    @Override public void onBannerAdClicked() {}
    /**
     * Error case: show the placeholder and hide the ad container.
     */
    @Override public void onBannerAdLoadFailed(IronSourceError adErrorInfo) {
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);
    }

    @Override public void onBannerAdScreenPresented() {}
    @Override public void onBannerAdScreenDismissed() {}
    @Override public void onBannerAdLeftApplication() {}
    /**
     * The reverse of onBannerAdLoadFailed: the container is shown and the placeholder hidden.
     */
    @Override public void onBannerAdLoaded() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);
    }
}
