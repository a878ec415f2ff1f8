// Stand-in for the unserved library com.budiyev.android.codescanner: told of each decoded code, off the UI thread.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
