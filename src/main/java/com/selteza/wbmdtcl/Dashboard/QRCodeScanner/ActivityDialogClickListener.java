/*
 * Routes a clicked dialog button to one of three static handlers on QRCodeScannerActivity, chosen
 * by the kind fixed at construction. Kind 0 goes to onDialogTryAgain, 1 to onTryAnotherClicked,
 * and any other value to onCancelClicked, with the dialog and button id passed on unchanged.
 */
package com.selteza.wbmdtcl.Dashboard.QRCodeScanner;

import android.content.DialogInterface;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final QRCodeScannerActivity activity;
    public ActivityDialogClickListener(final QRCodeScannerActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int dialogId) {
        switch (kind) {
            case 0:
                QRCodeScannerActivity.onDialogTryAgain(activity,dialogInterface,dialogId);
                break;
            case 1:
                QRCodeScannerActivity.onTryAnotherClicked(activity, dialogInterface, dialogId);
                break;
            default:
                QRCodeScannerActivity.onCancelClicked(activity, dialogInterface, dialogId);
                break;
        }
    }
}
