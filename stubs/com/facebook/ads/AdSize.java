/* Stand-in for Facebook Audience Network (not served on Maven Central): never fills; every load fails with AdError.NO_FILL on the main looper. */
package com.facebook.ads;

/** Banner size; the stand-in's banners stay empty, so only the name matters. */
public class AdSize {
    /**
     * Carries no width or height, unlike the library's AdSize.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
