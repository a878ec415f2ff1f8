/*
 * Packs one activity, two untyped arguments and an integer selector into a single Runnable, so
 * that nine different static callbacks on different screens can be posted or scheduled through one
 * type. When run, the selector picks the callback, and the activity and both arguments are cast to
 * the types that callback takes. A mismatch between kind and the stored objects surfaces only at
 * run time, as a ClassCastException.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.media.ToneGenerator;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.selteza.wbmdtcl.Dashboard.MIS.SafeHomeViewBreakUpDetails;
import com.selteza.wbmdtcl.Dashboard.MIS.ViewBreakUpDetails;
import com.selteza.wbmdtcl.Dashboard.MISSandBlock.DistrictWiseSandBlockCount;
import com.selteza.wbmdtcl.Dashboard.MISeChallan.DistwiseCountOfeChallanGenerated;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.QRCodeScannerActivity;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.QRCodeScannerPublicActivity;

// Runs the activity callback selected by kind.
public final class ActivityActionRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Kinds 0 to 7 each map to one callback. Any other value, such as 8 or -1, reaches the default
     * branch, which handles the public scanner screen.
     */
    public final int kind;

    public ActivityActionRunnable(AppCompatActivity activity, Object firstArg, Object secondArg, int kind) {
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Kinds 0 to 6 read both arguments as strings and pass them on in their stored
                // order.
                Dashboard.refreshImportantNotification((Dashboard) activity, (String) firstArg, (String) secondArg);
                break;
            case 1:
                DashboardPublicUserChallanVerification.loadImportantNotification((DashboardPublicUserChallanVerification) activity, (String) firstArg, (String) secondArg);
                break;
            case 2:
                DashboardScannerUser.loadImportantNotification((DashboardScannerUser) activity, (String) firstArg, (String) secondArg);
                break;
            case 3:
                SafeHomeViewBreakUpDetails.runSubmittedUserLoad((SafeHomeViewBreakUpDetails) activity, (String) firstArg, (String) secondArg);
                break;
            case 4:
                ViewBreakUpDetails.forwardSubmittedUser((ViewBreakUpDetails) activity, (String) firstArg, (String) secondArg);
                break;
            case 5:
                DistrictWiseSandBlockCount.callLoadSubmittedUser((DistrictWiseSandBlockCount) activity, (String) firstArg, (String) secondArg);
                break;
            case 6:
                DistwiseCountOfeChallanGenerated.runLoadingSubmittedUser((DistwiseCountOfeChallanGenerated) activity, (String) firstArg, (String) secondArg);
                break;
            case 7:
                // The two scanner kinds expect a ZXing Result in firstArg and a ToneGenerator in
                // secondArg, and pass them to the callback in reverse order.
                QRCodeScannerActivity.handleScanResult((ToneGenerator) secondArg, (Result) firstArg, (QRCodeScannerActivity) activity);
                break;
            default:
                QRCodeScannerPublicActivity.handleScanResult((ToneGenerator) secondArg, (Result) firstArg, (QRCodeScannerPublicActivity) activity);
                break;
        }
    }
}
