/*
 * Broadcast receiver that passes server status updates, the connected client's IP and a status
 * text, to the send activity's updateServerInfo.
 */
package app.transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ShareAt.ui.sender.ActivityTransferSend;

public class ServerUpdateReceiver extends BroadcastReceiver {
    public final ActivityTransferSend activity;

    public ServerUpdateReceiver(ActivityTransferSend activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while the activity is finishing are dropped, and so are those
        // whose type is not 1000. A missing type extra reads as 0.
        if (!activity.isFinishing()) {
            if (intent != null) {

                int type = intent.getIntExtra("type", 0);
                //  UI updating.
                if (type == 1000) {
                    String currentClientIp = intent.getStringExtra("share_client_ip");
                    String updateText = intent.getStringExtra("share_server_update_text");
                    activity.updateServerInfo(currentClientIp, updateText);

                }
            }
        }
    }

}
