package app.receiver;

import android.view.View;
import android.widget.FrameLayout;

import com.ShareAt.ui.receiver.ReceiverScanActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends AdListener {
    public final ReceiverScanActivity activity;
    public BannerAdListener(ReceiverScanActivity activity) {
        this.activity = activity;
    }
    /**
     * On failure, the placeholder takes the ad container's place.
     */
    @Override public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);
    }
    @Override public void onAdLoaded() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams layoutParams=
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // The ad is placed at index 0, full width with wrapped height. A refreshed banner loads
        // again while it is already in the container, and addView throws for a view with a parent.
        activity.binding.adContainer.removeView(activity.adView);
        activity.binding.adContainer.addView(activity.adView, 0, layoutParams);
    }
}
