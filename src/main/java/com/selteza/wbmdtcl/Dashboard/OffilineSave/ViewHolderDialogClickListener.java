/*
 * Holds a row's upload values from the moment its dialog is built until a button is pressed. The
 * constructor stores a view holder, ten values and a type code. onClick casts the holder to the
 * MyViewHolder of the chosen adapter and hands all ten values, in the same order, plus the dialog
 * and button index, to that holder's static handler.
 */
package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

// Forwards the captured upload data to the view holder of either adapter; type 0 is the beneficiary list.
public final class ViewHolderDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final String firstText;
    public final File file;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    /**
     * Boxed Doubles, so null can be stored; nothing here unboxes them, they are only passed on.
     */
    public final Double firstNumber;
    public final Double secondNumber;
    public final String sixthText;
    public final int index;

    public ViewHolderDialogClickListener(RecyclerView.ViewHolder viewHolder, String firstText, File file, String secondText, String thirdText, String fourthText, String fifthText, Double firstNumber, Double secondNumber, String sixthText, int index, int type) {
        this.type = type;
        this.holder = viewHolder;
        this.firstText = firstText;
        this.file = file;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.sixthText = sixthText;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // The argument order must match checkSectorsThenUpload's parameters exactly, since
                // several neighbouring parameters share the String type and a swap would still
                // compile.
                String text = this.sixthText;
                int itemIndex = this.index;
                OfflineRecyclerViewAdapter.MyViewHolder.checkSectorsThenUpload((OfflineRecyclerViewAdapter.MyViewHolder) this.holder, this.firstText, this.file, this.secondText, this.thirdText, this.fourthText, this.fifthText, this.firstNumber, this.secondNumber, text, itemIndex, dialogInterface, i);
                return;
            // Any type other than 0 sends the same values to uploadSectorIfExists, so the holder
            // must then be an OfflineSectorRecyclerViewAdapter.MyViewHolder or the cast throws
            // ClassCastException.
            default:
                String sectorText = this.sixthText;
                int sectorIndex = this.index;
                OfflineSectorRecyclerViewAdapter.MyViewHolder.uploadSectorIfExists((OfflineSectorRecyclerViewAdapter.MyViewHolder) this.holder, this.firstText, this.file, this.secondText, this.thirdText, this.fourthText, this.fifthText, this.firstNumber, this.secondNumber, sectorText, sectorIndex, dialogInterface, i);
                return;
        }
    }
}
