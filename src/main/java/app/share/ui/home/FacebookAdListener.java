/*
 * Applies the same placeholder swap for the Facebook ad library. An error shows the placeholder
 * and hides the container; a load hides the placeholder and shows the container. Clicks and
 * impressions are ignored.
 */
package app.share.ui.home;

import android.view.View;

import com.ShareAt.ui.SenderMainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookAdListener implements AdListener {
    public final SenderMainActivity activity;

    public FacebookAdListener(SenderMainActivity senderMainActivity) {
        activity = senderMainActivity;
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
