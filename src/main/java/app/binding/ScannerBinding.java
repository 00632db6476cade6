/*
 * Holds the scanner screen's root layout and the code-scanner library's CodeScannerView, both set
 * once by the constructor.
 */
package app.binding;

public final class ScannerBinding {
    public final android.widget.LinearLayout rootLayout;
    public final com.budiyev.android.codescanner.CodeScannerView scannerView;
    public ScannerBinding(android.widget.LinearLayout rootLayout, com.budiyev.android.codescanner.CodeScannerView scannerView) {
        this.rootLayout = rootLayout;
        this.scannerView = scannerView;
    }

}
