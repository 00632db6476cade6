/*
 * Starts a banner load for one screen from the first enabled network, checked in the order AdMob,
 * Facebook Audience Network, ironSource. It returns the created view, which this method attaches
 * nowhere. The caller's listeners receive the load events, so swapping the placeholder for the
 * container is up to them.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Requests a screen's banner from the first network that AdConfig switches on. The placeholder
 * shows until that network's listener hears of a loaded ad.
 */
public class BannerAds {

    public static View load(Activity activity, View placeholder, View container, AdListener admobListener,
                            com.facebook.ads.AdListener facebookListener, BannerListener ironSourceListener) {
        // The placeholder is shown and the container hidden before any request, so an empty banner
        // slot is never visible while a load runs.
        placeholder.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        if (AdConfig.useAdMob) {
            AdView v = new AdView(activity);
            v.setAdSize(AdSize.BANNER);
            v.setAdUnitId(AdConfig.admobBannerUnitId);
            v.setAdListener(admobListener);
            v.loadAd(new AdRequest.Builder().build());
            return v;
        } else if (AdConfig.useFacebookAds) {
            com.facebook.ads.AdView v = new com.facebook.ads.AdView(activity, AdConfig.facebookBannerPlacementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            v.loadAd(v.buildLoadAdConfig().withAdListener(facebookListener).build());
            return v;
        } else if (AdConfig.useIronSource) {
            IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
            banner.setBannerListener(ironSourceListener);
            IronSource.loadBanner(banner);
            return banner;
        }
        // With every network switched off, nothing is requested, null is returned and the
        // placeholder stays visible.
        return null;
    }
}
