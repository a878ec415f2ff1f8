/*
 * Serves two clicks on the scanner-user dashboard with one class: kind 0 forwards the view to
 * openPlayStore, and any other kind toggles the navigation drawer.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.view.View;

// Click handler for the scanner user dashboard; kind selects the action.
public final class ScannerUserClickListener implements View.OnClickListener {
    /**
     * Typed as the dashboard itself, so no cast is needed here.
     */
    public final DashboardScannerUser user;
    public final int kind;

    public ScannerUserClickListener(DashboardScannerUser user, int kind) {
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DashboardScannerUser.openPlayStore(user, v);
                break;
            default:
                DashboardScannerUser.toggleNavigationDrawer(user, v);
                break;
        }
    }
}
