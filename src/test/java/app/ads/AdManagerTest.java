/*
 * Robolectric tests of AdManager's interstitial timing and of the banner slots on the picker,
 * send, receive and history screens. Because all of this state is static, each test resets
 * AdManager's state and the load counters before it runs and restores the AdConfig switches
 * afterward. Time moves only when the paused main looper is idled. startSending records the clock
 * before and after the send screen's setup, so checks can land one millisecond before each delay
 * or exactly at it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.ShareAt.MyApplication;
import com.ShareAt.R;
import com.ShareAt.ui.SenderMainActivity;
import com.ShareAt.ui.history.ActivityTranferHistory;
import com.ShareAt.ui.receiver.ReceiverScanActivity;
import com.ShareAt.ui.sender.ActivityTransferSend;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.ArrayList;

import app.history.ui.AdMobBannerListener;
import app.receiver.BannerAdListener;
import app.share.ui.home.AdLoadListener;
import app.transfer.GoogleAdListener;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * JUnit builds a new instance for each test, so these fields capture the AdConfig values in
     * force just before each test, for restoreMode.
     */
    private final long mode = AdConfig.displayMode;
    private final Boolean admob = AdConfig.useAdMob, facebook = AdConfig.useFacebookAds, ironSource = AdConfig.useIronSource;

    @Before
    public void resetStatics() {
        // AdManager's state is static and outlives a test in the same sandbox.
        AdManager.firstLoad = true;
        AdManager.adReady = false;
        AdManager.showCounter = 0;
        // The two load counters are static too, and the retry test checks them as absolute values.
        InterstitialAd.loads = 0;
        com.facebook.ads.InterstitialAd.loads = 0;
    }

    @After
    public void restoreMode() {
        AdConfig.displayMode = mode;
        AdConfig.useAdMob = admob;
        AdConfig.useFacebookAds = facebook;
        AdConfig.useIronSource = ironSource;
    }

    /** Clock when the last send screen was created, and when its setup had ended (setup moves the clock). */
    private long created, started;

    private static void advanceTo(long uptime) {
        // Idles the main looper for the difference between uptime and the current clock, so
        // delayed work due by then runs and the clock ends at uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    /** Opens the send screen as SendButtonClickListener does; its onCreate creates the AdManager. */
    private ActivityTransferSend startSending() {
        created = SystemClock.uptimeMillis();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTransferSend.class);
        intent.putExtra("server_port", 52287);
        intent.putExtra("sender_name", "Robin");
        // setup runs the full create, start and resume cycle, so the AdManager, the banner load
        // and the service start all happen inside this call.
        ActivityTransferSend activity = Robolectric.buildActivity(ActivityTransferSend.class, intent).setup().get();
        started = SystemClock.uptimeMillis();
        return activity;
    }

    /** Leaves the send screen through Back and the stop dialog, which calls AdManager.showAd(). */
    private static void stopSending(ActivityTransferSend activity) {
        activity.onBackPressed();
        // The dialog is the one onBackPressed just showed, because active is still true; idle then
        // runs whatever the stop click posted.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingDuringTheCooldownShowsNothingFirstDelayThenLoadDelay() {
        // In mode 2 each shown ad moves showCounter, so the counter reveals whether showAd did
        // anything.
        AdConfig.displayMode = 2;
        ActivityTransferSend activity = startSending();
        // One millisecond before firstDelayMs no ad is ready; at firstDelayMs the first AdManager
        // has one to show.
        advanceTo(created + AdConfig.firstDelayMs - 1);
        assertFalse(AdManager.adReady);
        advanceTo(created + AdConfig.firstDelayMs);
        stopSending(activity);
        // showCounter going from 0 to 1 is the only sign here that an ad was shown.
        assertEquals("after firstDelayMs it was AdMob's turn, now Facebook's", 1, AdManager.showCounter);

        activity = startSending(); // a later AdManager waits loadDelayMs
        // The second AdManager is timed from its own creation, so this stop falls one millisecond
        // inside its loadDelayMs.
        advanceTo(created + AdConfig.loadDelayMs - 1);
        stopSending(activity);
        assertEquals("left during the cooldown: showAd did nothing", 1, AdManager.showCounter);
        advanceTo(created + AdConfig.loadDelayMs);
        assertTrue(AdManager.adReady);
    }

    @Test
    public void displayModeTwoAlternatesOthersKeepTheCounter() {
        startSending();
        advanceTo(created + AdConfig.firstDelayMs);
        // Set after startSending, so the mode at creation plays no part; only the mode at each
        // showAd call counts.
        AdConfig.displayMode = 2;
        AdManager.showAd();
        assertEquals(1, AdManager.showCounter);
        AdManager.showAd();
        assertEquals(0, AdManager.showCounter);
        // Modes 1 and 3 leave the counter at 0, where mode 2 left it.
        for (long m : new long[]{1, 3}) {
            AdConfig.displayMode = m;
            AdManager.showAd();
            assertEquals(0, AdManager.showCounter);
        }
    }

    @Test
    public void eachNetworkRetriesOnceThreeSecondsAfterTheFirstNoFill() {
        startSending(); // its setup delivers the first no-fill of each network
        assertEquals(1, InterstitialAd.loads);
        assertEquals(1, com.facebook.ads.InterstitialAd.loads);
        // The retry is timed from the no-fill delivered during setup, so the checks bracket it: no
        // retry at created + 2999, one per network by started + 3000.
        advanceTo(created + 2999);
        assertEquals(1, InterstitialAd.loads);
        assertEquals(1, com.facebook.ads.InterstitialAd.loads);
        advanceTo(started + 3000);
        assertEquals(2, InterstitialAd.loads);
        assertEquals(2, com.facebook.ads.InterstitialAd.loads);
        advanceTo(started + 60000); // the second no-fill starts no further load
        assertEquals(2, InterstitialAd.loads);
        assertEquals(2, com.facebook.ads.InterstitialAd.loads);
    }

    @Test
    public void appStartFetchesAnAppOpenAdAndKeepsNoneOnNoFill() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Idling delivers the app-open fetch result; after a no-fill the manager exists but holds
        // no ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.appOpenManager);
        assertNull(app.appOpenManager.appOpenAd);
    }

    /**
     * A slot with no ad keeps its placeholder visible and its container gone.
     */
    private static void assertPlaceholderShown(View placeholder, View container) {
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
    }

    private static void loadTwice(AdListener listener, FrameLayout container, View adView) {
        listener.onAdLoaded();
        listener.onAdLoaded(); // the banner refreshed
        assertEquals(View.VISIBLE, container.getVisibility());
        // The banner view is the container's first child after both loads.
        assertEquals(0, container.indexOfChild(adView));
    }

    @Test
    public void aRefreshedAdMobBannerStaysInItsSlot() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50); // the Files tab reads it
        // An empty scan list lets ReceiverScanActivity's showScanResults run without results.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        AdConfig.useAdMob = true;
        SenderMainActivity picker = Robolectric.buildActivity(SenderMainActivity.class).setup().get();
        ActivityTransferSend send = startSending();
        ReceiverScanActivity receive = Robolectric.buildActivity(ReceiverScanActivity.class).setup().get();
        ActivityTranferHistory history = Robolectric.buildActivity(ActivityTranferHistory.class).setup().get();
        // Each listener is built for its own activity and is given the loads directly, with no
        // network involved.
        loadTwice(new AdLoadListener(picker), picker.binding.adContainer, picker.adView);
        loadTwice(new GoogleAdListener(send), send.binding.adContainer, send.adView);
        loadTwice(new BannerAdListener(receive), receive.binding.adContainer, receive.adView);
        loadTwice(new AdMobBannerListener(history), history.binding.adContainer, history.adView);
    }

    @Test
    public void everyBannerSlotKeepsItsPlaceholderWhenTheNetworkHasNoAd() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50); // the Files tab reads it
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        // Each pass enables exactly one network, with the other two off: 0 is AdMob, 1 Facebook, 2
        // IronSource.
        for (int network = 0; network < 3; network++) {
            AdConfig.useAdMob = network == 0;
            AdConfig.useFacebookAds = network == 1;
            AdConfig.useIronSource = network == 2;
            SenderMainActivity picker = Robolectric.buildActivity(SenderMainActivity.class).setup().get();
            ActivityTransferSend send = startSending();
            ReceiverScanActivity receive = Robolectric.buildActivity(ReceiverScanActivity.class).setup().get();
            ActivityTranferHistory history = Robolectric.buildActivity(ActivityTranferHistory.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle(); // the no-fill callbacks arrive
            assertPlaceholderShown(picker.binding.adPlaceholder, picker.binding.adContainer);
            assertPlaceholderShown(send.binding.adPlaceholder, send.binding.adContainer);
            assertPlaceholderShown(receive.binding.adPlaceholder, receive.binding.adContainer);
            assertPlaceholderShown(history.binding.adPlaceholder, history.binding.adContainer);
        }
    }
}
