/*
 * Tracks app-open ad display for AppOpenManager: showing an ad sets isShowingAd, and dismissal
 * clears the ad and both flags, then fetches the next ad.
 */
package app.ads;

import com.ShareAt.adsManage.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.adDisplayRequested = false;
        manager.fetchAd(); // reload next ad
    }

    /**
     * A failed show leaves the ad and both flags unchanged.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
