package app.share.transfer.server;

import android.os.Handler;
import android.os.Message;

import com.ShareAt.ui.sender.ActivityTransferSend;

import java.lang.ref.WeakReference;

public class ProgressHandler extends Handler {
    public WeakReference<ActivityTransferSend> activityRef;

    public ProgressHandler(ActivityTransferSend activityReference) {
        activityRef = new WeakReference<>(activityReference);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ActivityTransferSend activity = activityRef.get();

        if (activity != null && msg != null && activity.active) {
            int arg = msg.what;
            if (arg == 100) {
                activity.updateProgress();
            }else if (arg==101){
                activity.finishTransfer();
            }
        }

    }


}
