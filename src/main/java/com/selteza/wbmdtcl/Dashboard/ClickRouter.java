/*
 * Holds no screen reference, so it can only reach static handlers that need nothing but the dialog
 * and the pressed button index. The mode is set once when the listener is built and decides where
 * every click goes, so one class serves dialogs across several screens without capturing any of
 * them.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.content.DialogInterface;

import com.selteza.wbmdtcl.Dashboard.OffilineSave.OfflineRecyclerViewAdapter;
import com.selteza.wbmdtcl.Dashboard.OffilineSave.OfflineSectorRecyclerViewAdapter;
import com.selteza.wbmdtcl.Validation.Validation;
import com.selteza.wbmdtcl.WebView.EnforcementWebViewActivity;

// Dispatches dialog button clicks to the static handler selected by mode.
public final class ClickRouter implements DialogInterface.OnClickListener {
    public final int mode;

    public ClickRouter(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Modes 0 through 11 each name a handler, and modes 7 and 8 route to the same one. Any
        // other value, negatives included, takes the date-dialog default.
        switch (mode) {
            case 0 -> BeneficiaryDocumentUpload.dismissDialog(dialog, which);
            case 1 -> BeneficiaryDocumentUpload.dismissCancelDialog(dialog, which);
            case 2 -> DashboardPublicUserChallanVerification.closeSuccessDialog(dialog, which);
            case 3 -> DashboardPublicUserChallanVerification.closeSaveDialog(dialog, which);
            case 4 -> DashboardScannerUser.dismissSuccessDialog(dialog, which);
            case 5 -> DashboardScannerUser.dismissMessageDialog(dialog, which);
            case 6 -> DashboardScannerUser.dismissFoundOkayDialog(dialog, which);
            case 7 -> OfflineSectorRecyclerViewAdapter.MyViewHolder.openOfflineViewFragment(dialog, which);
            case 8 -> OfflineSectorRecyclerViewAdapter.MyViewHolder.openOfflineViewFragment(dialog, which);
            // Mode 9 is the No button of UserAccount's logout confirmation, and its handler only
            // dismisses the dialog.
            case 9 -> UserAccount.cancelLogout(dialog, which);
            case 10 -> EnforcementWebViewActivity.dismissDialog(dialog, which);
            case 11 -> Validation.dismissAgeDialog(dialog, which);
            default -> Validation.dismissDateDialog(dialog, which);
        }
    }
}
