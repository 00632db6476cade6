/*
 * Banner listener for the ironSource mediation SDK that switches the send screen's ad area between
 * a placeholder and the ad container, depending on whether a banner loaded.
 */
package app.transfer;

import android.view.View;

import androidx.annotation.NonNull;

import com.ShareAt.ui.sender.ActivityTransferSend;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Only onBannerAdLoadFailed and onBannerAdLoaded change the UI: onBannerAdLoadFailed shows the
 * placeholder and onBannerAdLoaded shows the container. The other callbacks do nothing.
 */
public class AdStateListener implements BannerListener {
    /**
     * The screen whose binding holds both ad views; each load result reads it.
     */
    public final ActivityTransferSend activity;

    public AdStateListener(ActivityTransferSend activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdLoadFailed(@NonNull IronSourceError adErrorInfo) {
        // Both views are set here and in onBannerAdLoaded, so after either callback exactly one of
        // them is visible, whichever came last.
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);

    }

    @Override
    public void onBannerAdScreenPresented() {

    }

    @Override
    public void onBannerAdScreenDismissed() {

    }

    @Override
    public void onBannerAdLeftApplication() {

    }

    @Override
    public void onBannerAdLoaded() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);
    }
}
