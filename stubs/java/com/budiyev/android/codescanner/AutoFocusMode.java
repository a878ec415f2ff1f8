// Stand-in for the unserved library com.budiyev.android.codescanner: the focus mode the app sets.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE
}
