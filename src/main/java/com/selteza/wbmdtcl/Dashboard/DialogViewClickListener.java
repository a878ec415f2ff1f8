/*
 * Lets one click-listener class close a popup on any of three dashboard screens by forwarding the
 * dialog and the clicked view to that screen's static handler.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Click handler for dialog views; kind selects the owning screen.
public final class DialogViewClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogViewClickListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // 0 and 1 pick the first two screens, and any other kind reaches the scanner-user handler.
        switch (kind) {
            case 0:
                Dashboard.dismissPopup(dialog, v);
                break;
            case 1:
                DashboardPublicUserChallanVerification.closeConnectDialog(dialog, v);
                break;
            default:
                DashboardScannerUser.dismissPopupDialog(dialog, v);
                break;
        }
    }
}
