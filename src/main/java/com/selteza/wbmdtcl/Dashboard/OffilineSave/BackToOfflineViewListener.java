/*
 * Dialog button handler that closes the dialog and opens the offline view through the fragment
 * manager held in OfflineData.
 */
package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.content.DialogInterface;

import com.selteza.wbmdtcl.R;

class BackToOfflineViewListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A new OfflineViewFragment then replaces the container, and the back stack entry lets
        // Back return.
        dialogInterface.dismiss();

        //Call Fragment
        OfflineData.fragmentManager
                .beginTransaction()
                .replace(R.id.frame_layout_container, new OfflineViewFragment())
                .addToBackStack(null)
                .commit();
    }
}
