/*
 * Holds the views of a native ad card: a media frame, header, body, overlay, action and footer
 * layouts, the ad SDK's NativeAdLayout and a title text. The constructor is the only place the
 * fields are set. Six of its arguments are LinearLayout, so their order must match the layout's
 * views exactly.
 */
package app.binding;

import android.widget.FrameLayout;

public final class NativeAdBinding {
    public final android.widget.LinearLayout rootLayout;
    public final FrameLayout adMediaFrame;
    public final android.widget.LinearLayout adHeaderLayout;
    public final android.widget.LinearLayout adBodyLayout;
    public final android.widget.RelativeLayout adOverlayLayout;
    public final android.widget.LinearLayout adActionLayout;
    public final android.widget.LinearLayout adFooterLayout;
    /**
     * nativeAdLayout is the ad SDK's own container type, not one of the plain Android layouts
     * around it.
     */
    public final com.facebook.ads.NativeAdLayout nativeAdLayout;
    public final android.widget.TextView adTitleText;
    public NativeAdBinding(android.widget.LinearLayout rootLayout, FrameLayout adMediaFrame, android.widget.LinearLayout adHeaderLayout, android.widget.LinearLayout adBodyLayout, android.widget.RelativeLayout adOverlayLayout, android.widget.LinearLayout adActionLayout, android.widget.LinearLayout adFooterLayout, android.widget.LinearLayout adButtonsLayout, com.facebook.ads.NativeAdLayout nativeAdLayout, android.widget.TextView adTitleText) {
        this.rootLayout = rootLayout;
        this.adMediaFrame = adMediaFrame;
        this.adHeaderLayout = adHeaderLayout;
        this.adBodyLayout = adBodyLayout;
        this.adOverlayLayout = adOverlayLayout;
        this.adActionLayout = adActionLayout;
        this.adFooterLayout = adFooterLayout;
        this.nativeAdLayout = nativeAdLayout;
        this.adTitleText = adTitleText;
    }

}
