/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network and IronSource, keeping
 * the ads and flags in static fields shared with the listener classes. The constructor must run
 * first: it stores the context and activity, creates and loads each enabled network's ad,
 * registers the listeners and starts the first cooldown. showAd does nothing until the delayed
 * post from startCooldown sets adReady. Each listener's close callback reloads its network and
 * calls startCooldown again, which blocks the next show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

/**
 * AdManager handles loading and displaying interstitial ads
 * from multiple ad networks (AdMob, Facebook, IronSource).
 * Implements retry, fallback, and cooldown logic.
 */
public class AdManager {

    // Static references to Interstitial ad instances
    public static InterstitialAd admobInterstitial;
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Unlike the ad references this is an instance field; it is set only when Facebook ads are
     * enabled and is attached to each load by loadFacebookInterstitial.
     */
    public InterstitialAdListener facebookListener;

    // App and activity context references
    public static Context appContext;
    public static Activity currentActivity;

    // Cooldown & rotation control
    public static boolean adReady;
    /**
     * Makes startCooldown use firstDelayMs on its first call and loadDelayMs on every later one.
     */
    public static boolean firstLoad = true;
    /**
     * In display mode 2, 0 selects the AdMob side and any other value selects the Facebook side.
     */
    public static int showCounter;

    // Retry counters
    public int admobRetryCount = 0;
    /**
     * Read and changed by FacebookAdListener to allow one delayed reload after a failed load.
     */
    public int facebookRetryCount = 0;

    // -------------------------
    // Initialization
    // -------------------------
    public AdManager(Context appContext, Activity currentActivity) {
        //Initialize Context & Activity reference
        AdManager.appContext = appContext;
        AdManager.currentActivity = currentActivity;

        // --- AdMob ---
        admobInterstitial = new InterstitialAd(appContext);
        // The AdMob ad and its listener are created even when useAdMob is false, so
        // admobInterstitial is not null after construction; only the load is skipped.
        admobInterstitial.setAdUnitId(AdConfig.admobUnitId);
        admobInterstitial.setAdListener(new AdMobLoadListener(this));
        if (AdConfig.useAdMob) {
            AdRequest adRequest = new AdRequest.Builder().build();
            admobInterstitial.loadAd(adRequest);
        }

        // --- Facebook ---
        if (AdConfig.useFacebookAds) {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(appContext, AdConfig.facebookPlacementId);
            facebookListener = new FacebookAdListener(this);
            loadFacebookInterstitial();
        }

        // --- IronSource ---
        if (AdConfig.useIronSource) {
            IronSource.init(currentActivity, AdConfig.ironSourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);
            // Register the interstitial listener with the SDK
            AdProviderListener listener = new AdProviderListener(this);
            IronSource.setInterstitialListener(listener);
            IronSource.loadInterstitial();
        }

        // Start cooldown timer for first display
        startCooldown();
    }

    // -------------------------
    // Display Ad Logic
    // -------------------------
    public static void showAd() {
        // adReady stays false from each startCooldown call until its delayed post runs.
        if (!adReady) return; // Still in cooldown

        // Any mode other than 1 or 2 shows nothing.
        long mode = AdConfig.displayMode;

        // Mode 1 tries the preferred network, then the other, then IronSource; with firstAdEnabled
        // false, a loaded Facebook ad wins even when AdMob is also loaded.
        if (mode == 1) { // Fixed network priority
            if (AdConfig.firstAdEnabled) {
                if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                }
            } else {
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                }
            }
        } else if (mode == 2) { // Alternating networks
            // alternate between AdMob and Facebook
            if (showCounter == 0) {
                if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                }

                // The counter flips whether or not an ad was shown: if AdMob is not loaded and
                // IronSource is not ready, the next call still goes to the Facebook side.
                showCounter = 1;
            } else {
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                }
                showCounter = 0;
            }
        }
    }

    // -------------------------
    // Cooldown Logic
    // -------------------------
    public static void startCooldown() {
        // With the defaults, the first cooldown is 20000 ms (20 s) and each later one is 50000 ms
        // (50 s).
        long delay = firstLoad ? AdConfig.firstDelayMs : AdConfig.loadDelayMs;
        firstLoad = false;
        adReady = false;
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one.
        new Handler().postDelayed(() -> adReady = true, delay);
    }

    // Public callable method
    public void loadFacebookInterstitial() {
        // Needs facebookInterstitial and facebookListener from the constructor, which are set only
        // when useFacebookAds was true.
        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig config = facebookInterstitial.buildLoadAdConfig().withAdListener(facebookListener).build();
        facebookInterstitial.loadAd(config);
    }
}
