/*
 * Binds a dialog button to the delete handler of a list row's view holder, carrying the
 * OfflineBeneficiaryEntities record that the row shows. The holder is stored as a general
 * RecyclerView.ViewHolder and cast only at click time, so it must be the MyViewHolder of the
 * adapter that the type selects.
 */
package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.selteza.wbmdtcl.RoomDatabase.OfflineBeneficiaryEntities;

// Passes the selected entity to the view holder of either adapter; type 0 is the beneficiary list.
public final class EntityDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final OfflineBeneficiaryEntities entities;

    public EntityDialogClickListener(RecyclerView.ViewHolder viewHolder, OfflineBeneficiaryEntities offlineBeneficiaryEntities, int type) {
        this.type = type;
        this.holder = viewHolder;
        this.entities = offlineBeneficiaryEntities;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                OfflineRecyclerViewAdapter.MyViewHolder.deleteBeneficiary((OfflineRecyclerViewAdapter.MyViewHolder) this.holder, this.entities, dialogInterface, i);
                return;
            // Any type other than 0 goes to the sector adapter's handler, which is also given the
            // beneficiary entity.
            default:
                OfflineSectorRecyclerViewAdapter.MyViewHolder.deleteBeneficiaryData2((OfflineSectorRecyclerViewAdapter.MyViewHolder) this.holder, this.entities, dialogInterface, i);
                return;
        }
    }
}
