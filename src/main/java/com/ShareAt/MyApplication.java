/*
 * Application subclass that creates one AppOpenManager when the process starts and keeps it in
 * appOpenManager.
 */
package com.ShareAt;

import android.app.Application;

import com.ShareAt.adsManage.AppOpenManager;

public class MyApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Requests the first app open ad as soon as the process starts.
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd();
    }
}
