package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.content.DialogInterface;
import android.view.View;

import com.selteza.wbmdtcl.R;

/**
 * OK handler for the completion dialog. It reloads the list through a fresh OfflineViewFragment so
 * the new sync status shows.
 * It is also the click handler of the back button of OfflineViewSectorFragment.
 * Stateless, so any back button can share one instance.
 */
public final class BackClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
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

    @Override
    public final void onClick(View view) {
        OfflineViewSectorFragment.navigateToOfflineView(view);
    }
}
