/*
 * Routes clicks from VerifyMobile's views to the activity. Variant 0 calls invokeBackPressExit and
 * every other value calls invokeResendOtp, so one class serves both the back image and the resend
 * text.
 */
package com.selteza.wbmdtcl.Common;

import android.view.View;

public final class VerifyMobileClickListener implements View.OnClickListener {
    // 0 handles the back image, any other value the resend text.
    private final int variant;
    private final VerifyMobile activity;

    public VerifyMobileClickListener(VerifyMobile verifyMobile, int i) {
        this.variant = i;
        this.activity = verifyMobile;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.activity.invokeBackPressExit(view);
                return;
            default:
                this.activity.invokeResendOtp(view);
                return;
        }
    }
}
