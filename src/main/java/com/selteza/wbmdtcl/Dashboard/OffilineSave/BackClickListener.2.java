package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.view.View;

/**
 * Stateless, so any back button can share one instance.
 */
public final class BackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        OfflineViewSectorFragment.navigateToOfflineView(view);
    }
}
