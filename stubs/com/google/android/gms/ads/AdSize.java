/* Stand-in for Google AdMob (not served on Maven Central): never fills; every load fails with a no-fill error on the main looper. */
package com.google.android.gms.ads;

/** Banner size; the stand-in's banners stay empty, so only the name matters. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
