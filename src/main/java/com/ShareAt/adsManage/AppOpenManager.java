/*
 * Loads app open ads in portrait. fetchAd builds a default request and hands the result to an
 * AppOpenLoadCallback that is given this manager. The two static flags are shared by every
 * instance and are not changed here.
 */
package com.ShareAt.adsManage;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdConfig;
import app.ads.AppOpenLoadCallback;

/**
 * Holds the current app open ad. appOpenAd stays null until a load succeeds; AppOpenCallback clears
 * it and fetches the next one when the ad is dismissed.
 */
public class AppOpenManager {
    public static boolean isShowingAd = false;
    public static boolean adDisplayRequested = false;

    public AppOpenAd appOpenAd = null;
    public final Context context;

    public AppOpenManager(Context context) {
        this.context = context;
    }

    public void fetchAd() {
        AdRequest request = new AdRequest.Builder().build();
        // Each call starts a separate load; the ad unit id comes from AdConfig.
        AppOpenAd.load(context, AdConfig.admobAppOpenUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadCallback(this));
    }
}
