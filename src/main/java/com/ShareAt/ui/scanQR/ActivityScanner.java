/*
 * Runs a CodeScanner camera preview whose decodes come back through ScanCallback and
 * ScanVibrateTask, while ResultHandler restarts the preview after a code it rejects. The preview
 * starts in onResume or in the permission result, and only when the camera permission is held.
 * onPause releases the camera each time the screen leaves the foreground.
 */
package com.ShareAt.ui.scanQR;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ShareAt.R;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import app.binding.ScannerBinding;
import app.scan2.CameraPermissionClickListener;
import app.scan2.DialogBackClickListener;
import app.scan2.ScanVibrateTask;

/**
 * Scans the sender's QR code. A Wi-Fi code returns wifiNM/wifiPassword to the caller; any other
 * code goes to resultHandler. Without the camera permission a dialog asks for it (1011).
 */
public class ActivityScanner extends AppCompatActivity {

    public ScannerBinding binding;
    public CodeScanner codeScanner;
    public ResultHandler resultHandler = new ResultHandler();

    /**
     * Decodes arrive on the scanner's thread; ScanVibrateTask handles them on the UI thread.
     */
    public static class ScanCallback implements DecodeCallback {
        /**
         * Holds the activity so this static class can post to the activity's UI thread without an
         * implicit outer reference.
         */
        public final ActivityScanner activity;

        public ScanCallback(ActivityScanner activity) {
            this.activity = activity;
        }

        @Override
        public void onDecoded(Result result) {
            activity.runOnUiThread(new ScanVibrateTask(this, result));
        }
    }

    /**
     * A code that is not a sender's: say so and scan again.
     */
    public class ResultHandler {
        /**
         * Inner rather than static, so it can use ActivityScanner.this and codeScanner;
         * startPreview resumes scanning for the next code.
         */
        public void handle() {
            Toast.makeText(ActivityScanner.this, R.string.scanner_not_sender, Toast.LENGTH_SHORT).show();
            codeScanner.startPreview();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        binding = new ScannerBinding(findViewById(R.id.scanner_root), findViewById(R.id.scanner_view));
        codeScanner = new CodeScanner(this, binding.scannerView);
        codeScanner.setDecodeCallback(new ScanCallback(this));
        if (!hasCameraPermission()) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_camera_permission);
            // Not cancelable, so it closes only through its allow or back button.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.tv_camera_allow).setOnClickListener(new CameraPermissionClickListener(this, dialog));
            dialog.findViewById(R.id.tv_camera_back).setOnClickListener(new DialogBackClickListener(this, dialog));
            dialog.show();
        }
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again instead of reading grantResults, which also covers an empty
        // result from an interrupted request; without the permission the screen closes.
        if (requestCode == 1011) {
            if (hasCameraPermission()) {
                codeScanner.startPreview();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the permission nothing starts here; the preview then begins from
        // onRequestPermissionsResult.
        if (hasCameraPermission()) {
            codeScanner.startPreview();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause, and onResume starts the preview again.
        codeScanner.releaseResources();
        super.onPause();
    }
}
