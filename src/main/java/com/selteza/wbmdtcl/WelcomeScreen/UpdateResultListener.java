/*
 * Receives the result of an app-update info request and routes it by kind: 0 goes to the initial
 * check handler, and any other value to the handler used after the update flow starts. The untyped
 * result is cast to AppUpdateInfo.
 */
package com.selteza.wbmdtcl.WelcomeScreen;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class UpdateResultListener implements OnSuccessListener {
    public final int kind;
    public final WelcomeScreen screen;


    public UpdateResultListener(WelcomeScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onSuccess(Object appUpdateInfo) {
        switch (kind) {
            case 0: {
                WelcomeScreen.onCheckUpdateInfo(this.screen, (AppUpdateInfo) appUpdateInfo);
                return;
            }
        }
        WelcomeScreen.onResumeUpdateInfo(this.screen, (AppUpdateInfo) appUpdateInfo);
    }
}
