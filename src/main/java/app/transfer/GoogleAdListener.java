package app.transfer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ShareAt.ui.sender.ActivityTransferSend;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Switches between the placeholder and the ad container so that only one of them is visible.
 */
public class GoogleAdListener extends AdListener {
    public final ActivityTransferSend activity;

    public GoogleAdListener(ActivityTransferSend activity) {
        this.activity = activity;
    }


    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // On failure the placeholder takes the slot and the container is removed from layout.
        activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
        activity.binding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adContainer.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // addView rejects a view that has a parent, and a refreshed banner loads again while it
        // is already in the container. Index 0 places it first, at full width.
        activity.binding.adContainer.removeView(activity.adView);
        activity.binding.adContainer.addView(activity.adView, 0, params);
    }
}
