// Stand-in for the unserved library com.budiyev.android.codescanner: SINGLE stops the preview after one decode.
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE
}
