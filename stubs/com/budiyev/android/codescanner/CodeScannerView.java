/* Stand-in for the code-scanner library's preview view (not on Maven Central; no camera on the host). */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The place of the camera preview; shows nothing. */
public class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context) {
        // Draws no frame, mask or preview, unlike the library's view, and ignores the library's
        // layout attributes.
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
