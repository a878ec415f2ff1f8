/*
 * Dispatches dialog button clicks for QRCodeScannerPublicActivity by kind. Kind 0 restarts the
 * camera preview through onTryAgainClicked, 1 relaunches the scanner through onTryAnotherClicked,
 * and any other value goes to onCancelClicked, which also relaunches it. showErrorDialog uses kind
 * 0, and showAlertDialog uses 1 and 2.
 */
package com.selteza.wbmdtcl.Dashboard.QRCodeScanner;

import android.content.DialogInterface;

public final class PublicActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final QRCodeScannerPublicActivity activity;
    public PublicActivityDialogClickListener(final QRCodeScannerPublicActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int dialogId) {
        switch (kind) {
            case 0:
                QRCodeScannerPublicActivity.onTryAgainClicked(activity,dialogInterface,dialogId);
                break;
            case 1:
                QRCodeScannerPublicActivity.onTryAnotherClicked(activity, dialogInterface, dialogId);
                break;
            default:
                QRCodeScannerPublicActivity.onCancelClicked(activity, dialogInterface, dialogId);
                break;
        }
    }
}
