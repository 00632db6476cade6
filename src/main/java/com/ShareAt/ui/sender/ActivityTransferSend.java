/*
 * onCreate fills Binding, loads a banner, creates an AdManager, shows the hotspot details and
 * their QR code, registers ServerUpdateReceiver, and then starts SHAREthemService with the
 * selected files, port and sender name. Server text reaches the screen through updateServerInfo,
 * which hands a TransferFile to TransferCallback for the main thread. updateProgress counts
 * finished rows in the fragment's adapter and posts message 101 to ProgressHandler. The active
 * flag separates the running state, where Back opens the stop dialog, from the state after
 * resetState, where Back closes the screen.
 */
package com.ShareAt.ui.sender;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ShareAt.R;
import com.ShareAt.server.sender.SHAREthemService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.ads.BannerAds;
import app.ads.AdManager;
import app.model.FileItem;
import app.server.model.TransferFile;
import app.share.transfer.server.ProgressHandler;
import app.transfer.AdStateListener;
import app.transfer.BackClickListener;
import app.transfer.BackKeyListener;
import app.transfer.ClearHistoryClickListener;
import app.transfer.DismissClickListener;
import app.transfer.FacebookAdListener;
import app.transfer.GoogleAdListener;
import app.transfer.HandlerTickTask;
import app.transfer.ItemUpdateTask;
import app.transfer.ServerUpdateReceiver;
import app.transfer.TransferFragment;
import app.util.FileUtils;
import app.util.TransferListener;

/**
 * The send screen: starts SHAREthemService on the port it was given, shows the network a receiver
 * joins (name, password and their QR code) and lists the files with TransferFragment. Back asks
 * before it stops sending.
 */
public class ActivityTransferSend extends AppCompatActivity {

    /** The views the screen and its listeners use. */
    public static final class Binding {
        public View adPlaceholder;
        public FrameLayout adContainer;
        public TextView hotspotName;
        public TextView hotspotPassword;
        public TextView clientIp;
        public TextView serverStatus;
        public TextView transferCount;
        public ImageView qrImage;
    }

    /** Moves server updates onto the main thread: the text at once, the file count after a second. */
    public static class TransferCallback {
        public final ActivityTransferSend activity;

        public TransferCallback(ActivityTransferSend activity) {
            this.activity = activity;
        }

        public void onUpdate(TransferFile file) {
            activity.runOnUiThread(new ItemUpdateTask(this, file));
            activity.runOnUiThread(new HandlerTickTask(this));
        }
    }

    public Binding binding;
    public View adView;
    public boolean active;
    public ProgressHandler handler;
    public TransferListener transferListener;
    public TransferCallback callback;
    public TransferFragment fragment;
    public ServerUpdateReceiver serverUpdateReceiver;
    /**
     * They start empty so the text and the QR payload can still be built when the hotspot
     * configuration cannot be read.
     */
    public String hotspotName = "";
    public String hotspotPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_send);
        binding = new Binding();
        binding.adPlaceholder = findViewById(R.id.ad_placeholder);
        binding.adContainer = findViewById(R.id.ad_container);
        binding.hotspotName = findViewById(R.id.tv_hotspot_name);
        binding.hotspotPassword = findViewById(R.id.tv_hotspot_password);
        binding.clientIp = findViewById(R.id.tv_client_ip);
        binding.serverStatus = findViewById(R.id.tv_server_status);
        binding.transferCount = findViewById(R.id.tv_transfer_count);
        binding.qrImage = findViewById(R.id.img_qr);
        findViewById(R.id.btn_stop_sending).setOnClickListener(new BackClickListener(this));

        adView = BannerAds.load(this, binding.adPlaceholder, binding.adContainer,
                new GoogleAdListener(this), new FacebookAdListener(this), new AdStateListener(this));
        new AdManager(getApplicationContext(), this);

        active = true;
        // handler and callback exist before the receiver is registered, because updateServerInfo
        // dereferences callback at once.
        handler = new ProgressHandler(this);
        callback = new TransferCallback(this);
        showHotspotInfo();

        serverUpdateReceiver = new ServerUpdateReceiver(this);
        // Registered before the service starts, so broadcasts sent while the server comes up are
        // not missed.
        registerReceiver(serverUpdateReceiver, new IntentFilter("share_server_updates_intent_action_fragment"));

        Intent intent = new Intent(this, SHAREthemService.class);
        intent.setAction("wifi_ap_start");
        intent.putExtra("file_paths", FileUtils.selectedFiles);
        // Falls back to port 52287 when the caller passed none.
        intent.putExtra("server_port", getIntent().getIntExtra("server_port", 52287));
        intent.putExtra("sender_name", getIntent().getStringExtra("sender_name"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a service started from here must be a foreground service, and the
            // service is then expected to call startForeground soon.
            startForegroundService(intent);
        } else {
            startService(intent);
        }

        // After a recreation the fragment manager restores TransferFragment itself, so adding
        // another would show two; the existing one is looked up instead.
        if (savedInstanceState == null) {
            fragment = new TransferFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.transfer_container, fragment).commit();
        } else {
            fragment = (TransferFragment) getSupportFragmentManager().findFragmentById(R.id.transfer_container);
        }
    }

    /**
     * Shows the hotspot name and password the device reports and a QR code of
     * WIFI_PREFIX/name/password for the receiver's scanner.
     */
    public void showHotspotInfo() {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception while reading the configuration is logged and leaves the name and
            // password at their earlier values, which are empty on the first call.
            WifiConfiguration config = wifiManager.getWifiApConfiguration();
            if (config != null) {
                hotspotName = config.SSID == null ? "" : config.SSID;
                hotspotPassword = config.preSharedKey == null ? "" : config.preSharedKey;
            }
        } catch (Exception e) {
            Log.e("ActivityTransferSend", "hotspot configuration: " + e);
        }
        binding.hotspotName.setText(getString(R.string.send_hotspot_name, hotspotName));
        binding.hotspotPassword.setText(getString(R.string.send_hotspot_password, hotspotPassword));
        try {
            int size = 400;
            // With name Net and password abc the payload is WIFI_PREFIX followed by /Net/abc,
            // encoded as a 400 by 400 matrix.
            BitMatrix matrix = new QRCodeWriter().encode(FileUtils.WIFI_PREFIX + "/" + hotspotName + "/" + hotspotPassword, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // matrix.get takes column then row, and the pixel array is row-major: x 3, y 2
                    // lands at index 2 * 400 + 3 = 803.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals the width of 400, so each row of the array maps to one bitmap row.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            binding.qrImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            Log.e("ActivityTransferSend", "QR code: " + e);
        }
    }

    public void updateServerInfo(String clientIp, String text) {
        // The update is posted to the main thread through TransferCallback rather than applied to
        // the views here.
        callback.onUpdate(new TransferFile(clientIp, text));
    }

    public void addTransferFile(TransferFile file) {
        binding.clientIp.setText(file.clientIp);
        binding.serverStatus.setText(file.text);
    }

    /** Counts the completed rows; when all are complete, finishTransfer follows. */
    public void updateProgress() {
        // Returns without updating the count while the fragment or its adapter list is not ready.
        if (fragment == null || fragment.adapter == null || fragment.adapter.items == null) {
            return;
        }
        int done = 0;
        for (FileItem item : fragment.adapter.items) {
            if (item.status == 6) {
                done++;
            }
        }
        binding.transferCount.setText(getString(R.string.send_count, done, fragment.adapter.items.size()));
        // With three rows whose statuses are 6, 6 and 2, the count reads 2 of 3 and nothing is
        // sent; an empty list gives done 0, so message 101 is never sent for it.
        if (done > 0 && done == fragment.adapter.items.size()) {
            handler.sendEmptyMessage(101);
        }
    }

    public void finishTransfer() {
        binding.serverStatus.setText(R.string.send_all_sent);
    }

    /** Stops sending: no more updates, and the service and its server stop. */
    public void resetState() {
        // Cleared first, so the next Back press leaves the screen without a dialog.
        active = false;
        // A null token removes every pending message and callback on the handler, including an
        // unhandled 101.
        handler.removeCallbacksAndMessages(null);
        stopService(new Intent(this, SHAREthemService.class));
        // AdManagerTest shows this may display nothing, for example when it is called during the
        // load cooldown.
        AdManager.showAd();
    }

    @Override
    public void onBackPressed() {
        if (!active) {
            super.onBackPressed();
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_stop_sending);
        dialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.findViewById(R.id.btn_dialog_stop).setOnClickListener(new ClearHistoryClickListener(this, dialog));
        dialog.setOnKeyListener(new BackKeyListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        try {
            // Wrapped because unregisterReceiver throws when the receiver is not registered; the
            // failure is only printed.
            unregisterReceiver(serverUpdateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
