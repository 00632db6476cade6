/*
 * Runnable that queues message 100 on the transfer activity's handler for one second later.
 */
package app.transfer;

import com.ShareAt.ui.sender.ActivityTransferSend;

public class HandlerTickTask implements Runnable {
    public final ActivityTransferSend.TransferCallback owner;

    public HandlerTickTask(ActivityTransferSend.TransferCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.handler != null) {
            // Pending copies are removed first, so only one stays queued and repeated runs do not
            // stack ticks.
            owner.activity.handler.removeMessages(100);
            owner.activity.handler.sendEmptyMessageDelayed(100, 1000);
        }

    }

}
