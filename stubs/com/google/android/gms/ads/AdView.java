/* Stand-in for Google AdMob (not served on Maven Central): never fills; every load fails with a no-fill error on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view that stays empty. */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Never fills: the listener set now gets onAdFailedToLoad (no fill) on the main looper. */
    public void loadAd(AdRequest request) {
        AdListener l = listener;
        if (l != null) LoadAdError.postNoFill(l::onAdFailedToLoad);
    }
}
