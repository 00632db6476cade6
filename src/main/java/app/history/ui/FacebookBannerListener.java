/*
 * Mirrors the outcome of a Facebook ads banner onto the history activity's binding. A load error
 * shows the placeholder and hides the ad container, and a successful load does the reverse. Clicks
 * and impression logging leave both views unchanged.
 */
package app.history.ui;

import android.view.View;

import com.ShareAt.ui.history.ActivityTranferHistory;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookBannerListener implements AdListener {
    public final ActivityTranferHistory activity;

    public FacebookBannerListener(ActivityTranferHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
