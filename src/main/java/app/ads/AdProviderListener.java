package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Only onInterstitialAdClosed() does anything here. The manager argument is not stored.
 */
public class AdProviderListener implements InterstitialListener {

    public AdProviderListener(AdManager manager) {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    // Restart cooldown and load the next interstitial
    @Override
    public void onInterstitialAdClosed() {
        // This uses the same shared static cooldown as the AdMob and Facebook close callbacks.
        AdManager.startCooldown();
        IronSource.loadInterstitial();

    }

    // Not used callbacks, left empty for cleanliness
    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }


    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdClicked() {
    }

}
