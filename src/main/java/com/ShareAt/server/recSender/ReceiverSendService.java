/*
 * Runs the receiver's send-back server in the foreground and acts as that server's transfer
 * listener. Each wifi_ap_start replaces any running server with a new FileShareServer over the
 * passed file list. The listener callbacks turn each event into one broadcast through sendUpdate.
 * wifi_ap_stop, or the service being destroyed, stops the server.
 */
package com.ShareAt.server.recSender;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ShareAt.R;
import com.ShareAt.server.sender.SHAREthemService;

import java.util.ArrayList;

import app.model.FileItem;
import app.share.transfer.server.FileShareServer;
import app.share.transfer.server.TransferListener;

/**
 * Serves the files the receiver picked in its Sent tab (ReceiverFragment) with a FileShareServer,
 * and reports each download back to that tab as a receiver_server_send_intent_action_fragment
 * broadcast. Started with wifi_ap_start (file_paths, server_port), ended with wifi_ap_stop.
 */
public class ReceiverSendService extends Service implements TransferListener {

    public static final int NOTIFICATION_ID = 5003;

    public FileShareServer server;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started through startForegroundService for both actions, so both go to the foreground.
        startForeground(NOTIFICATION_ID, SHAREthemService.buildNotification(this, getString(R.string.send_waiting)));
        if (intent != null && "wifi_ap_start".equals(intent.getAction())) {
            // Only one server exists at a time; the old one is stopped before a new one is built.
            stopServer();
            ArrayList<FileItem> files = (ArrayList<FileItem>) intent.getSerializableExtra("file_paths");
            server = new FileShareServer(this, this, files, intent.getIntExtra("server_port", 0));
            try {
                server.start();
            } catch (Exception e) {
                // A failed start is only printed, and the service stays in the foreground with no
                // running server.
                e.printStackTrace();
            }
        } else if (intent != null && "wifi_ap_stop".equals(intent.getAction())) {
            stopServer();
            // true also removes the notification.
            stopForeground(true);
            stopSelf();
        }
        // The service is not restarted after its process is killed; sharing has to be started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Covers the system stopping the service without a wifi_ap_stop.
        stopServer();
        super.onDestroy();
    }

    public void stopServer() {
        if (server != null) {
            server.stop();
            // Cleared so a later stop or start does not stop the same server twice.
            server = null;
        }
    }

    // Status 7 start, 2 running, 6 complete, 3 error: the codes ReceiverFragment's adapter shows.
    public void sendUpdate(int index, String speed, long transferSize, int progress, int status) {
        Intent intent = new Intent("receiver_server_send_intent_action_fragment");
        // Restricted to this app's package, so only its own receivers get it.
        intent.setPackage(getPackageName());
        intent.putExtra("type", 1000);
        intent.putExtra("share_current_index", index);
        intent.putExtra("share_current_speed", speed);
        intent.putExtra("share_current_transfer_size", transferSize);
        intent.putExtra("share_transfer_progress", progress);
        intent.putExtra("share_status", status);
        sendBroadcast(intent);
    }

    @Override
    public void onProgress(String fileName, String clientIp, int fileIndex, long bytesDownloaded, String speed, long transferSize, int currentProgress) {
        // bytesDownloaded goes in as the transfer size; the listener's own transferSize argument
        // is not used.
        sendUpdate(fileIndex, speed, bytesDownloaded, currentProgress, 2);
    }

    @Override
    public void onStart(String fileName, String clientIp, int fileIndex) {
        // Events other than progress send the text "null" as speed and zero bytes.
        sendUpdate(fileIndex, "null", 0, 0, 7);
    }

    @Override
    public void onCancel(String clientIp) {
    }

    @Override
    public void onComplete(String fileName, String clientIp, int fileIndex) {
        sendUpdate(fileIndex, "null", 0, 100, 6);
    }

    @Override
    public void onError(String clientIp, String errorMessage, String exceptionName, int fileIndex) {
        sendUpdate(fileIndex, "null", 0, 0, 3);
    }
}
