/*
 * Adapts Dexter's permission-error callback to StartUpScreen. Each instance holds the screen and a
 * variant number, and onError passes the DexterError to one of the screen's three forward methods.
 */
package com.selteza.wbmdtcl.Common;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class StartUpErrorListener implements PermissionRequestErrorListener {
    // Selects which of the screen's error handlers receives the error.
    private final int variant;
    private final StartUpScreen screen;

    public StartUpErrorListener(StartUpScreen startUpScreen, int i) {
        this.variant = i;
        this.screen = startUpScreen;
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Variant 0 calls the first method and 1 the second. Any other number, including negative
        // ones, falls to the default and calls the third.
        switch (this.variant) {
            case 0:
                this.screen.forwardPermissionError0(dexterError);
                return;
            case 1:
                this.screen.forwardPermissionError1(dexterError);
                return;
            default:
                this.screen.forwardPermissionError2(dexterError);
                return;
        }
    }
}
