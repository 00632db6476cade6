/*
 * Broadcast receiver that applies per-file transfer updates to TransferFragment's adapter. Status
 * 2 carries progress for one list index; any other status replaces that index's status.
 */
package app.transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TransferProgressReceiver extends BroadcastReceiver {
    public final TransferFragment fragment;

    public TransferProgressReceiver(TransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Updates are dropped while the activity is finishing, and only type 1000 is handled; a
        // missing type reads as 0 and is ignored.
        if (!fragment.getActivity().isFinishing()) {
            if (intent != null) {

                int type = intent.getIntExtra("type", 0);
                //  UI updating.
                if (type == 1000) {

                    // Missing extras default to -1. For example, a broadcast with no status and no
                    // index ends up as updateStatus(-1, -1).
                    int index = intent.getIntExtra("share_current_index", -1);
                    String formattedSpeed = intent.getStringExtra("share_current_speed");
                    long transferSize = intent.getLongExtra("share_current_transfer_size", -1);
                    int currentPercent = intent.getIntExtra("share_transfer_progress", -1);
                    int status = intent.getIntExtra("share_status", -1);

                    try {
                        if (status == 2) {
                            // adapter stays null until onCreateView() has run.
                            if (fragment.adapter != null) {
                                fragment.adapter.updateProgress(index, transferSize, currentPercent);

                            }
                        } else if (fragment.adapter != null) fragment.adapter.updateStatus(index, status);
                    } catch (Exception e) {
                        // An exception from the adapter is logged, and the broadcast is otherwise
                        // ignored.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
