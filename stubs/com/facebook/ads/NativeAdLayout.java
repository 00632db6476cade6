/* Stand-in for Facebook Audience Network (not served on Maven Central): never fills; every load fails with AdError.NO_FILL on the main looper. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Container of a native ad (named by app.binding.NativeAdBinding); stays empty. */
public class NativeAdLayout extends FrameLayout {
    /**
     * Only a Context constructor, so inflating this view from XML fails, unlike Audience Network's
     * NativeAdLayout.
     */
    public NativeAdLayout(Context context) {
        super(context);
    }
}
