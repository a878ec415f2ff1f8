/*
 * Implements two listener interfaces in one object for the scanner-user dashboard. A list-item
 * click on the sized sand stock e-challan adapter and a bottom navigation selection both forward
 * to static methods on the stored dashboard.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.QRCodeScannerAdapter.RVAEChallanOfSizedSandStock;

// List item and bottom navigation handler for the scanner user dashboard.
public final class ScannerUserListener implements RVAEChallanOfSizedSandStock.OnItemClickListener, BottomNavigationView.OnNavigationItemSelectedListener {
    public final DashboardScannerUser user;

    public ScannerUserListener(DashboardScannerUser user) {
        this.user = user;
    }

    @Override
    public void OnItemClick(View v, int pos) {
        DashboardScannerUser.onVerifyItemClick(user, v, pos);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The returned boolean comes straight from the dashboard, and BottomNavigationView uses it
        // to decide whether the item is shown as selected.
        return DashboardScannerUser.onBottomNavItemSelected(user, item);
    }
}
