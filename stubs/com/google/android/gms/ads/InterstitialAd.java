/* Stand-in for Google AdMob (not served on Maven Central): never fills; every load fails with a no-fill error on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** Loads requested so far in this process. */
    public static int loads;

    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Never fills: the listener set now gets onAdFailedToLoad (no fill) on the main looper. */
    public void loadAd(AdRequest request) {
        // A static counter of loadAd calls, which AdMob's InterstitialAd does not have.
        loads++;
        AdListener l = listener;
        if (l != null) LoadAdError.postNoFill(l::onAdFailedToLoad);
    }

    public boolean isLoaded() {
        // Always false in this stub; in AdMob it turns true once an ad has loaded.
        return false;
    }

    /** Nothing is ever loaded, so nothing is shown. */
    public void show() {
    }
}
