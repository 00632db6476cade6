/* Stand-in for Facebook Audience Network (not served on Maven Central): never fills; every load fails with AdError.NO_FILL on the main looper. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A banner view that stays empty. */
public class AdView extends View implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // placementId and adSize are stored but never read; the view has no size of its own and
        // makes no request.
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /** Never fills: the config's listener gets onError(NO_FILL) on the main looper. */
    public void loadAd(AdViewLoadConfig config) {
        // A null listener means the load is dropped without any callback.
        AdListener l = config.listener;
        // The error is posted, not called directly, so it arrives only once the main looper runs,
        // never during loadAd itself.
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(this, AdError.NO_FILL));
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
