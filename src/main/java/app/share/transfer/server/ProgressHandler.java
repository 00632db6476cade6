/*
 * Forwards transfer messages to the sending activity on this handler's thread: what 100 calls
 * updateProgress and what 101 calls finishTransfer. The activity is held weakly. Messages are
 * dropped once the activity is collected or no longer active.
 */
package app.share.transfer.server;

import android.os.Handler;
import android.os.Message;

import com.ShareAt.ui.sender.ActivityTransferSend;

import java.lang.ref.WeakReference;

public class ProgressHandler extends Handler {
    public WeakReference<ActivityTransferSend> activityRef;

    public ProgressHandler(ActivityTransferSend activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ActivityTransferSend activity = activityRef.get();

        if (activity != null && msg != null && activity.active) {
            if (msg.what == 100) {
                activity.updateProgress();
            }else if (msg.what==101){
                activity.finishTransfer();
            }
        }

    }


}
