/*
 * Reacts to AdMob interstitial events for the shared AdManager: a successful load clears the retry
 * count, a failure may schedule one delayed reload, and closing the ad reloads it and restarts the
 * cooldown.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class AdMobLoadListener extends AdListener {
    public final AdManager manager;

    public AdMobLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {
        // Reset retry count when successfully loaded
        manager.admobRetryCount = 0;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Retry limited times using handler delay
        if (manager.admobRetryCount < 1) {
            // Example: the first failure sees a count of 0, reloads after 3000 ms and sets the
            // count to 1; if that load also fails, no further retry happens until onAdLoaded
            // resets it.
            new Handler().postDelayed(() -> {
                AdRequest adRequest = new AdRequest.Builder().build();
                AdManager.admobInterstitial.loadAd(adRequest);
                manager.admobRetryCount++;
            }, 3000);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        // Reload new ad and restart cooldown
        AdRequest adRequest = new AdRequest.Builder().build();
        // Reloading right after the close gives showAd a fresh ad once the new cooldown ends.
        AdManager.admobInterstitial.loadAd(adRequest);
        AdManager.startCooldown();

    }
}
