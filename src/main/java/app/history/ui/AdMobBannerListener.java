package app.history.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ShareAt.ui.history.ActivityTranferHistory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the AdMob banner once it loads and falls back to the placeholder on failure. The
 * placeholder and container are always toggled as an opposite pair.
 */
public class AdMobBannerListener extends AdListener {

    public final ActivityTranferHistory activity;

    public AdMobBannerListener(ActivityTranferHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);

        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Inserts the ad view at index 0, full width and wrapping its height. It runs on every
        // load callback, and addView throws if the view already has a parent, so a refreshed
        // banner is taken out first.
        activity.binding.adContainer.removeView(activity.adView);
        activity.binding.adContainer.addView(activity.adView, 0, params);
    }
}
