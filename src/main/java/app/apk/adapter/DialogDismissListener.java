/*
 * Click handler that closes the dialog it was built with; it serves the cancel button of the
 * install-permission dialog shown by ApkListAdapter.
 */
package app.apk.adapter;

import android.app.Dialog;

public class DialogDismissListener implements android.view.View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(ApkListAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
    }
}
