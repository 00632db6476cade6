package app.ads;

/**
 * AdConfig - Central configuration class for all Ad Networks
 * used for Interstitial Ads (AdMob, Facebook, IronSource).
 * <p>
 * This file controls:
 * - Ad unit IDs and keys
 * - Time intervals between ad display
 * - Display mode (Fixed priority / Rotating between networks)
 * <p>
 * Note:  Fill all AD Unit ID before use.
 */
public class AdConfig {
    /** ================================
     * AD UNIT IDS / KEYS
     * ================================ */

    public static String admobAppId = "";

    public static String admobBannerUnitId = "";

    public static String admobAppOpenUnitId = "";

    /** Google AdMob Ad Unit */
    public static String admobUnitId = "";

    /** Facebook Audience Network Placement ID */
    public static String facebookPlacementId = "";

    public static String facebookBannerPlacementId = "";

    public static String facebookNativePlacementId = "";

    /** IronSource App Key */
    public static String ironSourceAppKey = "";

    /** ================================
     * RETRY SETTINGS
     * ================================ */

    public static long retryLimit = 2;

    public static long retryLimitFacebook = 2;

    public static long retryLimitIronSource = 2;

    public static long pollIntervalMs = 1;

    public static long pollRetryMs = 1;

    /** ================================
     * INTERSTITIAL DISPLAY SETTINGS
     * ================================ */

    /** Which ad network to try first in display mode 1 - true → AdMob, false → Facebook */
    public static Boolean firstAdEnabled = true;

    /**
     * Display mode for interstitial ads:
     * 1 → Fixed priority (see firstAdEnabled)
     * 2 → Alternate between AdMob and Facebook
     */
    public static long displayMode = 2;

    /** Cooldown before the next ad can be shown (in milliseconds) */
    public static long loadDelayMs = 50000;   // 50 seconds default

    /** First ad display delay (in milliseconds) */
    public static long firstDelayMs = 20000;   // 20 seconds default

    /** ================================
     * NETWORK ENABLE/DISABLE SWITCHES
     * ================================ */

    public static Boolean useFacebookAds = true;
    public static Boolean useAdMob = true;
    public static Boolean useIronSource = false;
}
