/*
 * Shows admission cell helpdesk entries in a RecyclerView, one row per entry with the district
 * name and tappable phone numbers, and narrows the rows by district name through a Filter. The
 * constructor stores the given list as both the displayed list and fullList. Filtering always
 * reads fullList, and publishResults swaps only the displayed list, so getItemCount and
 * onBindViewHolder follow the latest search. Row taps go to the OnItemClickListener that was set
 * when the holders were created, with the position in the displayed list.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.wbmdtcl.Model.AdmissionCellHelpdeskClass;
import com.selteza.wbmdtcl.R;

import java.util.ArrayList;
import java.util.List;

public class RVAAdmissionCellHelpdesk extends RecyclerView.Adapter<RVAAdmissionCellHelpdesk.MyViewHolder> implements Filterable {

    private static final String TAG = "rvaRetailer";
    private List<AdmissionCellHelpdeskClass> admissionCellHelpdeskClassList;
    private List<AdmissionCellHelpdeskClass> admissionCellHelpdeskClassListFiltered = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * This is the same list object passed to the constructor and holds every entry whatever the
     * active search; an empty query restores it.
     */
    public final List fullList;

    public RVAAdmissionCellHelpdesk(List<AdmissionCellHelpdeskClass> admissionCellHelpdeskClassList, Context mContext) {
        this.admissionCellHelpdeskClassList = admissionCellHelpdeskClassList;
        this.mContext = mContext;
        fullList = admissionCellHelpdeskClassList;
    }

    /**
     * Each holder copies the listener in onCreateViewHolder, so holders created before this call
     * keep the older listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_admission_cell_helpdesk, parent, false);
        RVAAdmissionCellHelpdesk.MyViewHolder eh = new MyViewHolder(view, onItemClickListener);
        return eh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // Concatenating with "" shows a null district name as the text "null" instead of
            // throwing.
            holder.districtName.setText("" + admissionCellHelpdeskClassList.get(position).getDistrictName());
            // Commas become slashes, so "111,222" shows as "111/222". Linkify then makes each
            // Patterns.PHONE match a tel: link. A null number throws, the exception is logged, and
            // the row's number text is cleared.
            holder.telephoneNumber.setText("" + admissionCellHelpdeskClassList.get(position).getTelephoneNumber().replaceAll(",", "/"));
            holder.telephoneNumber.setLinkTextColor(Color.WHITE);
            Linkify.addLinks(holder.telephoneNumber, Patterns.PHONE, "tel:");
        } catch (Exception e) {
            Log.d(TAG, "exc: " + e.getMessage());
            holder.telephoneNumber.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, which after a search is the filtered one.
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
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The position refers to the displayed, possibly filtered, list and is -1
                // (NO_POSITION) if the holder is being removed.
                clickListener.OnItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filter runs performFiltering on a worker thread and then publishResults on the UI
            // thread, so the displayed list changes only on the UI thread.
            @Override
            public final FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List filteredResult;
                // An empty query returns fullList itself, so every row is shown again.
                if (charString.isEmpty()) {
                    filteredResult = fullList;
                } else {
                    List admissionCellHelpdeskClassFileredList = new ArrayList<>();
                    for (AdmissionCellHelpdeskClass row : ((List<AdmissionCellHelpdeskClass>) fullList)) {
                        // Only the district name is lowercased, not the query, so "nad" matches
                        // "Nadia" but "Nad" matches nothing.
                        if (row.getDistrictName().toLowerCase().contains(charString)) {
                            admissionCellHelpdeskClassFileredList.add(row);
                        }
                    }
                    filteredResult = admissionCellHelpdeskClassFileredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResult;
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence charSequence, FilterResults results) {
                List admissionCellHelpdeskClassList1 = (List<AdmissionCellHelpdeskClass>) results.values;
                // Only the displayed reference is replaced; fullList is untouched, so each later
                // search still starts from every entry.
                admissionCellHelpdeskClassList = admissionCellHelpdeskClassList1;
                // No diff is computed, so every visible row is rebound.
                notifyDataSetChanged();
            }
        };
    }
}
