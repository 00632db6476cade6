/* Stand-in for the code-scanner library's decode callback (not on Maven Central). */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/** Told each decoded code, on the decoder's thread. */
public interface DecodeCallback {
    void onDecoded(Result result);
}
