/* IronSource banner listener stand-in (not served on Maven Central): the banner ad callbacks. */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerListener {
    void onBannerAdClicked();

    void onBannerAdLoadFailed(IronSourceError error);

    void onBannerAdScreenPresented();

    void onBannerAdScreenDismissed();

    void onBannerAdLeftApplication();

    void onBannerAdLoaded();
}
