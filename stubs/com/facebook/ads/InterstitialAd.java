/* Stand-in for Facebook Audience Network (not served on Maven Central): never fills; every load fails with AdError.NO_FILL on the main looper. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /** Loads requested so far in this process. */
    public static int loads;

    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        // The context is ignored and placementId is never read; no request is ever made.
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /** Never fills: the config's listener gets onError(NO_FILL) on the main looper. */
    public void loadAd(InterstitialLoadAdConfig config) {
        // Counts every call, whatever the listener. The count is static and never reset here, so
        // it keeps growing across tests in one process.
        loads++;
        InterstitialAdListener l = config.listener;
        // With a null listener nothing is posted. Otherwise onError arrives only when the main
        // looper runs.
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(this, AdError.NO_FILL));
    }

    public boolean isAdLoaded() {
        // Always false, unlike the library, where it turns true once onAdLoaded has fired.
        return false;
    }

    /** Nothing is ever loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
