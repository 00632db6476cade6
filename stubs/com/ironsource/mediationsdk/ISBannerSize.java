/* IronSource banner size stand-in (not served on Maven Central): only the BANNER size the app asks for. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
