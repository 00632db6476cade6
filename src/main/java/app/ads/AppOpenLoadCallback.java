/*
 * Receives the result of an app-open ad load and stores a loaded ad on the shared AppOpenManager,
 * with an AppOpenCallback attached for its full-screen events. A failed load leaves the manager
 * untouched.
 */
package app.ads;

import com.ShareAt.adsManage.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.appOpenAd.setFullScreenContentCallback(new AppOpenCallback(manager));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // appOpenAd stays null, so there is nothing to show.
    }
}
