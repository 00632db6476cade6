/*
 * Click handler that closes an optional dialog and then runs the scanner activity's back action,
 * so the user leaves the scan screen straight from the dialog.
 */
package app.scan2;

import android.app.Dialog;
import android.view.View;

import com.ShareAt.ui.scanQR.ActivityScanner;

public class DialogBackClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActivityScanner scanner;

    public DialogBackClickListener(ActivityScanner scanner, Dialog dialog) {
        this.scanner = scanner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null)
            dialog.dismiss();
        scanner.onBackPressed();
    }
}
