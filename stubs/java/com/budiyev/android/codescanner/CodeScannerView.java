// Stand-in for the unserved library com.budiyev.android.codescanner: the view the camera preview shows in.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    private CodeScanner codeScanner;

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setCodeScanner(CodeScanner codeScanner) {
        this.codeScanner = codeScanner;
    }

    /**
     * The host's camera (under Robolectric, a test) hands a preview frame here: its luminance (Y)
     * plane, width * height bytes, as an NV21 frame begins. Returns true when the frame was taken
     * for decoding (a scanner is attached, its preview runs and no other frame is being decoded).
     */
    public boolean onPreviewFrame(byte[] luminance, int width, int height) {
        return codeScanner != null && codeScanner.onPreviewFrame(luminance, width, height);
    }
}
