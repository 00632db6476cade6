/*
 * Switches the ad area between the ad container and its placeholder from the Facebook Audience
 * Network load result; clicks and impressions are ignored.
 */
package app.receiver;

import android.view.View;

import com.ShareAt.ui.receiver.ReceiverScanActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookAdListener implements AdListener {
    public final ReceiverScanActivity activity;
    public FacebookAdListener(ReceiverScanActivity activity) {
        this.activity = activity;
    }
    @Override public void onAdClicked(Ad ad) {}
    /**
     * On any error the placeholder shows and the container is set GONE, so it takes no layout
     * space.
     */
    @Override public void onError(Ad ad, AdError adError) {
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);
    }
    /**
     * Only visibility changes here; nothing is added to the container.
     */
    @Override public void onAdLoaded(Ad ad) {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);

    }

    @Override public void onLoggingImpression(Ad ad) {}
}
