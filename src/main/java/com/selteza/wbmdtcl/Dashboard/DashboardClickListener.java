/*
 * Bridges a view click to a static Dashboard method and passes the captured Dashboard first, so
 * the static method acts on that screen; the mode is fixed at construction.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.view.View;

// Dispatches view clicks to the Dashboard handler selected by mode.
public final class DashboardClickListener implements View.OnClickListener {
    public final int mode;
    public final Dashboard dashboard;

    public DashboardClickListener(Dashboard dashboard, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> Dashboard.onDownloadClick(dashboard, view);
            // Every mode other than 0 opens the navigation handler.
            default -> Dashboard.onNavigationIconClick(dashboard, view);
        }
    }
}
