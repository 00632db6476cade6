/*
 * Click handler that asks for the camera permission on behalf of the scanner activity and then
 * closes the dialog it was opened from.
 */
package app.scan2;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ShareAt.ui.scanQR.ActivityScanner;

public class CameraPermissionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActivityScanner scanner;

    public CameraPermissionClickListener(ActivityScanner scanner, Dialog dialog) {
        this.scanner = scanner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Request the camera permission
        ActivityCompat.requestPermissions(scanner,
                new String[]{Manifest.permission.CAMERA},
                1011);
        // The user's answer arrives in the scanner's onRequestPermissionsResult with code 1011. A
        // null dialog is skipped.
        if (dialog != null)
            dialog.dismiss();
    }

}
