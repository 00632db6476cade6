/* Stand-in for the code-scanner library's scanner (not on Maven Central; a camera is a device, so there is none). */
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/**
 * Holds the decode callback and the preview state. With no camera, a decoded text comes in through
 * decoded(String), which hands it to the callback as a QR code result the way a decoded frame would.
 */
public class CodeScanner {
    private final CodeScannerView view;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    /**
     * The context is ignored and the view only stored. The library's scanner attaches itself to
     * the view and drives the camera; nothing like that happens here.
     */
    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        this.decodeCallback = callback;
    }

    public void startPreview() {
        // Only sets a flag; unlike the library, no camera or preview starts.
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }

    /** A code was read while the preview runs: one decode stops the preview, as in single-scan mode. */
    public void decoded(String text) {
        if (previewActive && decodeCallback != null) {
            previewActive = false;
            // Runs the callback on the thread that called decoded, not on a decoder thread as in
            // the library, and the result has no raw bytes or result points.
            decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        }
    }
}
