/*
 * Lists admission cell entries in a RecyclerView, each row showing a district name and that
 * district's phone numbers as tel: links. The constructor's list is shown as given, with no
 * filtering, and row taps go to the OnItemClickListener that was set before the holders were
 * created.
 */
package com.selteza.wbmdtcl.Dashboard.MIS.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.wbmdtcl.Model.AdmissionCellListClass;
import com.selteza.wbmdtcl.R;

import java.util.List;

public class RVAAdmissionCellList extends RecyclerView.Adapter<RVAAdmissionCellList.MyViewHolder> {

    private static final String TAG = "rvaRetailer";
    private List<AdmissionCellListClass> admissionCellHelpdeskClassList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public RVAAdmissionCellList(List<AdmissionCellListClass> admissionCellHelpdeskClassList, Context mContext) {
        this.admissionCellHelpdeskClassList = admissionCellHelpdeskClassList;
        this.mContext = mContext;
    }

    /**
     * Holders read the listener when they are created, so it must be set before the list is first
     * laid out; a null listener leaves those rows unclickable.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_admission_cell_list, parent, false);
        MyViewHolder eh = new MyViewHolder(view, onItemClickListener);
        return eh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {

            // A null district name shows as the text "null" through the "" concatenation.
            holder.districtName.setText("" + admissionCellHelpdeskClassList.get(position).getDistrictName());
            // Commas between numbers become slashes before Linkify turns each Patterns.PHONE match
            // into a tel: link. A null number leaves the row's number empty.
            String telephone = admissionCellHelpdeskClassList.get(position).getTelephoneNumber();
            holder.telephoneNumber.setText(telephone == null ? "" : telephone.replaceAll(",","/"));
            holder.telephoneNumber.setLinkTextColor(Color.WHITE);
            Linkify.addLinks(holder.telephoneNumber, Patterns.PHONE, "tel:");
        } catch (Exception e) {
            // Other failures are only logged, so a recycled row can keep text from the entry it
            // showed before.
            Log.d(TAG, "exc: " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return admissionCellHelpdeskClassList.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView districtName, telephoneNumber;
        public final OnItemClickListener clickListener;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            districtName = (TextView) itemView.findViewById(R.id.tvDist);
            telephoneNumber = (TextView) itemView.findViewById(R.id.tvCallNow);
            this.clickListener = itemClickListener;
            // The click handler is attached only for a non-null listener, which lets onClick call
            // it without a check.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The position is -1 (NO_POSITION) if the holder is being removed when tapped.
            clickListener.OnItemClick(v, getAdapterPosition());
        }
    }

}
