/*
 * Switches between the placeholder and the ad container. When the banner loads, it shows the
 * container and puts the activity's adView at the top of it; when loading fails, it shows the
 * placeholder.
 */
package app.share.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import com.ShareAt.ui.SenderMainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadListener extends AdListener {
    public final SenderMainActivity activity;

    public AdLoadListener(SenderMainActivity senderMainActivity) {
        this.activity = senderMainActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // On failure the placeholder shows and the container hides. The adView itself is left in
        // place.
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);

    }

    @Override
    public void onAdLoaded() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // A refreshed banner loads again while it is already in the container.
        activity.binding.adContainer.removeView(activity.adView);
        // Index 0 keeps the ad first even if the container holds other children. The ad fills the
        // full width and wraps its height.
        activity.binding.adContainer.addView(activity.adView, 0, params);
    }
}
