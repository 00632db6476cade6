/*
 * Keeps the sender's FileShareServer running as a foreground service. onStartCommand reads the
 * file list and acts on the action. A wifi_ap_update with a live server just swaps the list in. A
 * wifi_ap_start, or an update with no server yet, stops any old server and starts a new one that
 * reports through a TransferNotifier. notifyTransfer is static and takes the service as a
 * parameter, and buildNotification is also used by ReceiverSendService.
 */
package com.ShareAt.server.sender;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ShareAt.R;

import java.util.ArrayList;

import app.model.FileItem;
import app.share.transfer.server.FileShareServer;
import app.share.transfer.server.TransferNotifier;

/**
 * Foreground service that serves the selected files through FileShareServer. wifi_ap_start starts
 * the server on server_port; wifi_ap_update serves the new selection and tells receivers through
 * /status. Stopping the service stops the server.
 */
public class SHAREthemService extends Service {
    public static final String CHANNEL_ID = "share_server";
    public static final int NOTIFICATION_ID = 52287;

    public FileShareServer server;
    public String senderName;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent returns before startForeground, so nothing is shown for it.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        startForeground(NOTIFICATION_ID, buildNotification(this, getString(R.string.send_waiting)));
        // A missing extra becomes an empty list, so the server always gets a non-null list.
        ArrayList<FileItem> files = (ArrayList<FileItem>) intent.getSerializableExtra("file_paths");
        if (files == null) {
            files = new ArrayList<>();
        }
        senderName = intent.getStringExtra("sender_name");
        // The running server keeps its port and now serves the new list, and the static
        // FileShareServer.needsUpdate flag is set.
        if ("wifi_ap_update".equals(intent.getAction()) && server != null) {
            server.files = files;
            FileShareServer.needsUpdate = true;
        } else if ("wifi_ap_start".equals(intent.getAction()) || "wifi_ap_update".equals(intent.getAction())) {
            if (server != null) {
                server.stop();
            }
            // 52287 is used when the extra is missing.
            server = new FileShareServer(this, new TransferNotifier(this), files, intent.getIntExtra("server_port", 52287));
            try {
                server.start();
            } catch (Exception e) {
                Log.e("SHAREthemService", "server start failed: " + e);
                // Cleared and the service stopped, so onDestroy skips the server and only removes
                // the foreground notification.
                server = null;
                stopSelf();
            }
        }
        // Any other action leaves the service in the foreground with its current server; the
        // service is not restarted after its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (server != null) {
            server.stop();
            server = null;
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Tells the send screen (ServerUpdateReceiver) and its file list (TransferProgressReceiver)
     * about one transfer event and shows the text in the notification. status: 7 start,
     * 2 progress, 6 complete, 3 error.
     */
    public static void notifyTransfer(SHAREthemService service, String name, int progress, String text, String ip, long transferSize, int index, String speed, int status) {
        Intent intent = new Intent("share_server_updates_intent_action_fragment");
        // Limited to this app's package, so only its own receivers see the update.
        intent.setPackage(service.getPackageName());
        intent.putExtra("type", 1000);
        intent.putExtra("share_server_file_name", name);
        intent.putExtra("share_client_ip", ip);
        intent.putExtra("share_server_update_text", text);
        intent.putExtra("share_transfer_progress", progress);
        intent.putExtra("share_current_index", index);
        intent.putExtra("share_current_speed", speed);
        intent.putExtra("share_current_transfer_size", transferSize);
        intent.putExtra("share_status", status);
        service.sendBroadcast(intent);
        NotificationManager manager = (NotificationManager) service.getSystemService(NOTIFICATION_SERVICE);
        // Posting under the same id as startForeground replaces the foreground notification's text
        // in place rather than adding a second one.
        manager.notify(NOTIFICATION_ID, buildNotification(service, text));
    }

    public static Notification buildNotification(Service service, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(NOTIFICATION_SERVICE);
            // Channels exist from API 26 on; creating one that already exists with this id adds no
            // second channel, so this runs on every build. IMPORTANCE_LOW shows it without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, service.getString(R.string.send_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Rebuilt for every update; setOnlyAlertOnce keeps repeated posts under the same id from
        // alerting again.
        return new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notifications)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .build();
    }
}
