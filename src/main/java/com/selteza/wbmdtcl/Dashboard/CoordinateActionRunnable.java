/*
 * Defers a submitted-user load, with four strings and two boxed coordinates, until the Runnable is
 * executed, on either of two dashboard screens chosen by kind.
 */
package com.selteza.wbmdtcl.Dashboard;

import androidx.appcompat.app.AppCompatActivity;

// Runs the submitted-user load on the activity selected by kind.
public final class CoordinateActionRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    /**
     * Boxed Double, so null is stored and forwarded as is rather than rejected here.
     */
    public final Double firstValue;
    public final Double secondValue;
    public final String lastText;
    public final int kind;

    public CoordinateActionRunnable(AppCompatActivity activity, String firstText, String secondText, String thirdText, Double firstValue, Double secondValue, String lastText, int kind) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.lastText = lastText;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 0 targets the public-user verification screen and every other value the
        // scanner-user screen. The stored activity must match, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                DashboardPublicUserChallanVerification.loadSubmittedUser((DashboardPublicUserChallanVerification) activity, firstText, secondText, thirdText, firstValue, secondValue, lastText);
                break;
            default:
                DashboardScannerUser.loadSubmittedUser((DashboardScannerUser) activity, firstText, secondText, thirdText, firstValue, secondValue, lastText);
                break;
        }
    }
}
