/*
 * Checks that the home screen's Send and Receive buttons depend on location services. With
 * location off, each click shows a fresh dialog and starts nothing, and the dialog's allow button
 * opens the location settings for result. With location on, Send, History and Receive each open
 * their screens.
 */
package com.ShareAt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.ShareAt.R;
import com.ShareAt.ui.history.ActivityTranferHistory;
import com.ShareAt.ui.receiver.ReceiverScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {

    /**
     * Location is set after setup, so it only matters to checks made when a button is clicked.
     */
    private MainHomeActivity start(boolean location) {
        MainHomeActivity activity = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(location);
        return activity;
    }

    @Test
    public void locationOffShowsTheLocationDialogInsteadOfGoingOn() {
        MainHomeActivity activity = start(false);
        ShadowActivity shadow = shadowOf(activity);
        Dialog dialog = null;
        // dialog starts as null, so the first assertNotSame only needs some dialog. The second
        // needs a new one, not the first shown again.
        for (int id : new int[]{R.id.btn_send, R.id.btn_receive}) {
            activity.findViewById(id).performClick();
            assertNull(shadow.getNextStartedActivity());
            assertNotSame(dialog, ShadowDialog.getLatestDialog());
            dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
        }
        dialog.findViewById(R.id.dialog_permission_allow).performClick();
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The settings screen is opened for result with this request code, which the activity can
        // match when it returns.
        assertEquals(FileUtils.REQUEST_LOCATION_SETTINGS, settings.requestCode);
    }

    @Test
    public void locationOnSendReceiveAndHistoryOpenTheirScreens() {
        MainHomeActivity activity = start(true);
        activity.findViewById(R.id.btn_send).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SenderMainActivity.class.getName(), next.getComponent().getClassName());
        activity.findViewById(R.id.btn_history).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTranferHistory.class.getName(), next.getComponent().getClassName());
        ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        activity.findViewById(R.id.btn_receive).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiverScanActivity.class.getName(), next.getComponent().getClassName());
    }
}
