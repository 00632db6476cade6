/*
 * Runnable that hands one transfer file to the send activity's addTransferFile when it runs, so
 * the callback can defer that call to whatever executes the task.
 */
package app.transfer;

import com.ShareAt.ui.sender.ActivityTransferSend;
import app.server.model.TransferFile;

public class ItemUpdateTask implements Runnable {
    public final TransferFile item;
    public final ActivityTransferSend.TransferCallback owner;

    public ItemUpdateTask(ActivityTransferSend.TransferCallback owner, TransferFile item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        owner.activity.addTransferFile(item);

    }
}
