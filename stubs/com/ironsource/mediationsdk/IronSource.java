/* IronSource static facade stand-in (not served on Maven Central): never fills. Every interstitial or banner load fails with a no-fill error on the main looper, and no interstitial is ever ready. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    public enum AD_UNIT {
        INTERSTITIAL
    }

    private static InterstitialListener interstitialListener;

    /** Init: nothing to set up, since nothing is ever served. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    /** The interstitial listener the load failure goes to. */
    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Load interstitial: the listener set with setInterstitialListener gets the no-fill load failure. */
    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interstitialListener != null) interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(509, "No fill"));
        });
    }

    /** Is an interstitial ready: never. */
    public static boolean isInterstitialReady() {
        return false;
    }

    /** Show interstitial: nothing is ever ready, so nothing is shown. */
    public static void showInterstitial() {
    }

    /** A banner layout for the activity. */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** Load banner: the banner's listener gets the no-fill load failure. */
    public static void loadBanner(IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banner.listener != null) banner.listener.onBannerAdLoadFailed(new IronSourceError(509, "No fill"));
        });
    }
}
