/*
 * Handles Facebook interstitial events for the shared AdManager: one delayed retry after an error,
 * a retry-count reset on load, and a reload plus cooldown restart on dismissal.
 */
package app.ads;

import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAdListener implements InterstitialAdListener {
    public final AdManager manager;

    public FacebookAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Reset retry count on success
        manager.facebookRetryCount = 0;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Retry once after a delay using Handler
        if (manager.facebookRetryCount < 1) {
            // The count rises only when the delayed reload runs, so an error after that retry
            // finds 1 and stops until onAdLoaded resets it.
            new Handler().postDelayed(() -> {
                manager.loadFacebookInterstitial();
                manager.facebookRetryCount++;
            }, 3000);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Auto-reload next Facebook ad and start cooldown
        manager.loadFacebookInterstitial();
        AdManager.startCooldown();
    }
}
