/*
 * Adapts one dialog button to a static handler on AddOfflineLocationDataFragment, holding the
 * fragment and a type code fixed at construction. When the dialog fires, onClick passes the
 * fragment, the dialog and the clicked button index unchanged to the handler that the type picks.
 */
package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.content.DialogInterface;

// Routes dialog button clicks of AddOfflineLocationDataFragment; type 0 confirms, any other cancels.
public final class AddOfflineClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AddOfflineLocationDataFragment fragment;

    public AddOfflineClickListener(AddOfflineLocationDataFragment offlineLocationDataFragment, int type) {
        this.type = type;
        this.fragment = offlineLocationDataFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                AddOfflineLocationDataFragment.confirmOfflineSave(this.fragment, dialogInterface, i);
                return;
            default:
                AddOfflineLocationDataFragment.cancelOfflineSave(this.fragment, dialogInterface, i);
                return;
        }
    }
}
