/*
 * Holds the nine values a confirmation dialog needs. When a dialog button is pressed, it hands
 * them, together with the dialog and the pressed button, to a static save method on one of two
 * dashboard screens. All fields are final and set at construction, so the values forwarded are the
 * ones captured when the listener was built, not when the button is pressed.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

// Dialog button handler that passes the captured details to the activity selected by kind.
public final class ChallanDialogClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final String firstText;
    public final String secondText;
    public final double latitude;
    public final double longitude;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    /**
     * 0 selects the public-user verification screen and any other value selects the scanner-user
     * screen. The activity must be of that type, or the cast throws.
     */
    public final int kind;

    public ChallanDialogClickListener(AppCompatActivity activity, String firstText, String secondText, double latitude, double longitude, String thirdText, String fourthText, String fifthText, String sixthText, int kind) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
        this.latitude = latitude;
        this.longitude = longitude;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                DashboardPublicUserChallanVerification.submitFoundOkayData((DashboardPublicUserChallanVerification) activity, firstText, secondText, latitude, longitude, thirdText, fourthText, fifthText, sixthText, dialog, which);
                break;
            default:
                DashboardScannerUser.saveFoundOkayDetails((DashboardScannerUser) activity, firstText, secondText, latitude, longitude, thirdText, fourthText, fifthText, sixthText, dialog, which);
                break;
        }
    }
}
