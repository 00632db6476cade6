/*
 * Opens SenderMainActivity with the ReceiverSendFiles extra set and waits for a result under
 * FileUtils.selectFilesRequestCode, the code ReceiverFragment.onActivityResult checks before it
 * reads FileUtils.selectedFiles.
 */
package app.receiver;

import android.content.Intent;
import android.view.View;

import app.util.FileUtils;

import com.ShareAt.ui.SenderMainActivity;

public final class SenderClickListener implements View.OnClickListener {
    public final ReceiverFragment host;

    public SenderClickListener(ReceiverFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.startActivityForResult(new Intent(host.getContext(), SenderMainActivity.class).putExtra("ReceiverSendFiles", true), FileUtils.selectFilesRequestCode);

    }
}
