/*
 * Lets one OnClickListener class serve four different dialogs by pairing a type code with the
 * object that owns the real handler. On a click, onClick casts the stored target to the class its
 * type expects and passes it, the dialog and the button index to that class's static handler.
 */
package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.content.DialogInterface;

import com.selteza.wbmdtcl.Dashboard.UserAccount;
import com.selteza.wbmdtcl.WebView.EnforcementWebViewActivity;

// Shared dialog click handler; the type selects which target receives the click.
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Must be an instance of the class the type code maps to, or the cast in onClick throws
     * ClassCastException when the button is pressed.
     */
    public final Object target;

    public DialogClickDispatcher(int type, Object target) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                OfflineRecyclerViewAdapter.MyViewHolder.dismissDialogs((OfflineRecyclerViewAdapter.MyViewHolder) this.target, dialogInterface, i);
                return;
            case 1:
                OfflineSectorRecyclerViewAdapter.MyViewHolder.dismissDialogs((OfflineSectorRecyclerViewAdapter.MyViewHolder) this.target, dialogInterface, i);
                return;
            case 2:
                UserAccount.confirmLogout((UserAccount) this.target, dialogInterface, i);
                return;
            // Every code other than 0, 1 and 2 lands here, so the target must then be an
            // EnforcementWebViewActivity.
            default:
                EnforcementWebViewActivity.onLogoutConfirmed((EnforcementWebViewActivity) this.target, dialogInterface, i);
                return;
        }
    }
}
