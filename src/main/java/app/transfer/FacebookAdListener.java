/*
 * Facebook ads listener that shows the send screen's ad container once an ad loads and falls back
 * to the placeholder on any error.
 */
package app.transfer;

import android.view.View;

import com.ShareAt.ui.sender.ActivityTransferSend;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookAdListener implements AdListener {
    public final ActivityTransferSend activity;

    public FacebookAdListener(ActivityTransferSend activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Both visibilities are set on each result, so exactly one of the two views is shown,
        // matching whichever callback fired last.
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
