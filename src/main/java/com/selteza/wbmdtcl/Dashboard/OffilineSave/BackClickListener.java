package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.content.DialogInterface;

import com.selteza.wbmdtcl.R;

/**
 * OK handler for the completion dialog. It reloads the list through a fresh OfflineViewFragment so
 * the new sync status shows.
 */
class BackClickListener implements DialogInterface.OnClickListener {
    public BackClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        OfflineData.fragmentManager.beginTransaction()
                .replace(R.id.frame_layout_container, new OfflineViewFragment(), null)
                .addToBackStack(null)
                .commit();
    }
}
