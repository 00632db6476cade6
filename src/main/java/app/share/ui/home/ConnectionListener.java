/*
 * Banner callbacks for the mediation ad SDK. A successful load shows the ad container and hides
 * the placeholder, and a failed load does the reverse; all other events are ignored. Unlike
 * AdLoadListener, it never re-adds a view to the container.
 */
package app.share.ui.home;

import android.view.View;

import com.ShareAt.ui.SenderMainActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class ConnectionListener implements BannerListener {
    public final SenderMainActivity activity;

    public ConnectionListener(SenderMainActivity senderMainActivity) {
        this.activity = senderMainActivity;
    }

    @Override
    public void onBannerAdScreenPresented() {

    }

    @Override
    public void onBannerAdScreenDismissed() {

    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdLoaded() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError adErrorInfo) {
        // The placeholder takes the ad's place so the slot isn't left empty.
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerAdLeftApplication() {

    }


}
