/*
 * Lets one listener type serve several dialog buttons. Each instance captures the upload screen
 * and a mode set at construction, and every click forwards the dialog and the pressed button index
 * to one static handler, together with that screen.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.content.DialogInterface;

// Dispatches dialog button clicks to the BeneficiaryDocumentUpload handler selected by mode.
public final class BeneficiaryUploadClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BeneficiaryDocumentUpload upload;

    public BeneficiaryUploadClickListener(BeneficiaryDocumentUpload upload, int mode) {
        this.mode = mode;
        this.upload = upload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0 -> BeneficiaryDocumentUpload.submitBeneficiaryDocument(upload, dialog, which);
            case 1 -> BeneficiaryDocumentUpload.submitSectorDocument(upload, dialog, which);
            // Any mode other than 0 or 1, including negative values, ends up here.
            default -> BeneficiaryDocumentUpload.onSuccessDialogOk(upload, dialog, which);
        }
    }
}
