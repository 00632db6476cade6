/*
 * Click handler that closes its dialog; InstallClickListener uses it for the cancel button of the
 * install-permission dialog.
 */
package app.download.adapter;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
