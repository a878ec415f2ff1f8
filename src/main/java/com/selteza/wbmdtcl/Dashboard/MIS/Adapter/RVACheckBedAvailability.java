/*
 * Lists hospitals with their bed counts in a RecyclerView. Each row shows total and vacant beds
 * overall and for unisex, female and male beds, a help-desk number as tel: links, and a
 * last-updated line. Only the view-details text in each row is clickable. A tap reports the row's
 * index in originalList rather than in the shown list, so the caller can look the row up in the
 * full data even during a search. getFilter matches a query against hospital name and address and
 * swaps the shown list, which getItemCount and onBindViewHolder read.
 */
package com.selteza.wbmdtcl.Dashboard.MIS.Adapter;

import android.annotation.SuppressLint;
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

import com.selteza.wbmdtcl.Model.CheckBedAvailabilityClass;
import com.selteza.wbmdtcl.R;

import java.util.ArrayList;
import java.util.List;

public class RVACheckBedAvailability extends RecyclerView.Adapter<RVACheckBedAvailability.MyViewHolder> implements Filterable {

    /**
     * Rows currently shown; each filter result replaces this list.
     */
    private List<CheckBedAvailabilityClass> checkBedAvailabilityList;
    /**
     * Full list that searches run over and that click positions refer to. The constructor points
     * it at the same object as checkBedAvailabilityList.
     */
    public List<CheckBedAvailabilityClass> originalList = new ArrayList<>();
    private Context mContext;
    private static final String TAG = "rvaRetailer";
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's size parameters apply,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_bed_availability, parent, false);
        return new MyViewHolder(view, onItemClickListener);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, int i) {
        // An exception logs and stops binding at that field. A null help-desk number shows as an
        // empty field.
        try {
            // The shown name comes from getDisplayHospitalNamePublic, while the filter below
            // searches getDisplayHospitalName.
            viewHolder.hospitalNameView.setText("" + checkBedAvailabilityList.get(i).getDisplayHospitalNamePublic());
            viewHolder.hospitalAddressView.setText("" + checkBedAvailabilityList.get(i).getHospitalAddress());
            String contactNo = checkBedAvailabilityList.get(i).getAdmissionHelpDeskContactNo();
            // replaceAll treats "," as a pattern that matches each comma, so every comma becomes a
            // slash; for example, "12,34,56" shows as "12/34/56".
            viewHolder.callNowView.setText(contactNo == null ? "" : contactNo.replaceAll(",", "/"));
            viewHolder.callNowView.setLinkTextColor(Color.WHITE);
            Linkify.addLinks(viewHolder.callNowView, Patterns.PHONE, "tel:");
            // Each count is written as a total/vacant pair, and the getters ending in A fill the
            // vacant views.
            viewHolder.totalBedsView.setText("" + checkBedAvailabilityList.get(i).getTotalBed());
            viewHolder.vacantBedsView.setText("" + checkBedAvailabilityList.get(i).getTotalBedA());
            viewHolder.totalUnisexView.setText("" + checkBedAvailabilityList.get(i).getUnisexBed());
            viewHolder.vacantUnisexView.setText("" + checkBedAvailabilityList.get(i).getUnisexBedA());
            viewHolder.totalFemaleView.setText("" + checkBedAvailabilityList.get(i).getFemaleBed());
            viewHolder.vacantFemaleView.setText("" + checkBedAvailabilityList.get(i).getFemaleBedA());
            viewHolder.totalMaleView.setText("" + checkBedAvailabilityList.get(i).getMaleBed());
            viewHolder.vacantMaleView.setText("" + checkBedAvailabilityList.get(i).getMaleBedA());
            // A null entry date shows as "Last Updated On : null".
            viewHolder.updatedDateView.setText("" + "Last Updated On : " + checkBedAvailabilityList.get(i).getEntryDate());

        } catch (Exception e) {
            Log.d(TAG, "exc: " + e.getMessage());
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView totalMaleView;
        public final TextView vacantMaleView;
        public final TextView totalFemaleView;
        public final TextView vacantFemaleView;
        public final TextView totalUnisexView, vacantUnisexView, updatedDateView;
        public final TextView hospitalNameView, totalBedsView, vacantBedsView, hospitalAddressView, callNowView;
        public final OnItemClickListener onItemClickListener;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            // Kept only as a local variable, because it serves as the click target and is not
            // bound to data.
            TextView viewDetailsView = (TextView) itemView.findViewById(R.id.tvViewDetailsBreakUp);
            hospitalNameView = (TextView) itemView.findViewById(R.id.tvHospitalName);
            hospitalAddressView = (TextView) itemView.findViewById(R.id.tvHospitalAddress);
            callNowView = (TextView) itemView.findViewById(R.id.tvCallNow);
            totalBedsView = (TextView) itemView.findViewById(R.id.tvTotBeds);
            vacantBedsView = (TextView) itemView.findViewById(R.id.tvVacantBeds);
            totalMaleView = (TextView) itemView.findViewById(R.id.tvTotalMale);
            vacantMaleView = (TextView) itemView.findViewById(R.id.tvVacantMale);
            totalFemaleView = (TextView) itemView.findViewById(R.id.tvTotalFemale);
            vacantFemaleView = (TextView) itemView.findViewById(R.id.tvVacantFemale);
            totalUnisexView = (TextView) itemView.findViewById(R.id.tvTotalUnisex);
            vacantUnisexView = (TextView) itemView.findViewById(R.id.tvVacantUnisex);
            updatedDateView = (TextView) itemView.findViewById(R.id.tvUpdatedDate);
            // Only this text reacts to taps; the rest of the row does not.
            viewDetailsView.setOnClickListener(this);
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * The listener is called without a null check, so it must be set before any rows are
         * created. indexOf finds the first equal entry, and filtered lists hold the same objects
         * as originalList. For example, if a search leaves original rows 3 and 7, a tap on the
         * second shown row reports 7.
         */
        @Override
        public void onClick(View v) {
            // The row's index in originalList, also after a search (NO_POSITION passes as is).
            onItemClickListener.OnItemClick(v, getAdapterPosition() < 0 ? getAdapterPosition() : originalList.indexOf(checkBedAvailabilityList.get(getAdapterPosition())));
        }


    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }


    /**
     * Stores the caller's list without copying it, as both the shown list and the original list.
     */
    public RVACheckBedAvailability(List<CheckBedAvailabilityClass> checkBedAvailabilityList, Context mContext) {
        this.checkBedAvailabilityList = checkBedAvailabilityList;
        this.mContext = mContext;
        this.originalList = checkBedAvailabilityList;
    }


    @Override
    public int getItemCount() {
        // Counts the shown list, which shrinks during a search.
        return checkBedAvailabilityList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence seq) {
                // Only the hospital fields are lowercased, so the query must be lowercase to match
                // anything: "city" matches "City Hospital", but "City" does not.
                String charString = seq.toString();
                List<CheckBedAvailabilityClass> resultList;
                if (charString.isEmpty()) {
                    // Hands back originalList itself, so clearing the query shows every hospital
                    // again.
                    resultList = originalList;
                } else {
                    List<CheckBedAvailabilityClass> filteredList = new ArrayList<>();
                    // Both calls joined by | run for every entry, so each hospital needs a
                    // non-null name and address.
                    for (CheckBedAvailabilityClass dtls : originalList) {

                        // match on hospital name or hospital address
                        if (dtls.getDisplayHospitalName().toLowerCase().contains(charString) | dtls.getHospitalAddress().toLowerCase().contains(charString)) {
                            filteredList.add(dtls);
                        }

                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public final void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Replaces the shown list and rebinds every row; originalList is left as it was.
                checkBedAvailabilityList = (List<CheckBedAvailabilityClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
