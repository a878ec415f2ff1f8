/*
 * Handles two clicks on the user account screen: kind 0 forwards the view to openScanner and every
 * other kind to onLogoutClicked. Both are static methods on UserAccount that receive the stored
 * screen.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.view.View;

// Click handler for the user account screen; kind selects the action.
public final class UserAccountClickListener implements View.OnClickListener {
    public final UserAccount account;
    public final int kind;

    public UserAccountClickListener(UserAccount account, int kind) {
        this.account = account;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                UserAccount.openScanner(account, v);
                break;
            default:
                UserAccount.onLogoutClicked(account, v);
                break;
        }
    }
}
