/*
 * Packs a Dashboard refresh call and its string argument into a Runnable. The work can then go to
 * anything that accepts a Runnable and runs later with the values captured at construction.
 */
package com.selteza.wbmdtcl.Dashboard;

// Runs the Dashboard method selected by mode with the captured value.
public final class DashboardRunnable implements Runnable {
    public final int mode;
    public final Dashboard dashboard;
    public final String value;

    public DashboardRunnable(Dashboard dashboard, String value, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> Dashboard.refreshUpdateAppNotification(dashboard, value);
            case 1 -> Dashboard.refreshRegisteredVehicles(dashboard, value);
            // Any mode other than 0 or 1 refreshes the dashboard data.
            default -> Dashboard.refreshDashboardData(dashboard, value);
        }
    }
}
