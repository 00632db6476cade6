/* Stand-in for Facebook Audience Network (not served on Maven Central): never fills; every load fails with AdError.NO_FILL on the main looper. */
package com.facebook.ads;

/**
 * Declares nothing, while the library's Ad declares methods such as destroy and getPlacementId.
 */
public interface Ad {
}
