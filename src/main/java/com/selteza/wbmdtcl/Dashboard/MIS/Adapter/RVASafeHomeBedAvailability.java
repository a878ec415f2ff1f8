/*
 * Shows safe-home bed availability, one row each with hospital name, address, a dialable help-desk
 * number, total and vacant counts for all, unisex, female and male beds, and the last update time,
 * and narrows the rows by a search string. The adapter holds the full list from the constructor
 * and the list currently shown. The Filter builds a result from the full list, and publishResults
 * swaps it in as the shown list and redraws. Clicks come only from each row's view-details text
 * and are passed, with the row position, to the listener each holder copied when it was created.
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

import com.selteza.wbmdtcl.Model.CheckSafeHomeBedAvailabilityClass;
import com.selteza.wbmdtcl.R;

import java.util.ArrayList;
import java.util.List;

public class RVASafeHomeBedAvailability extends RecyclerView.Adapter<RVASafeHomeBedAvailability.MyViewHolder> implements Filterable{

    private static final String TAG = "rvaRetailer";
    private OnItemClickListener onItemClickListener;
    // unfiltered list that the search filter works on
    public final List<CheckSafeHomeBedAvailabilityClass> allBedAvailability;
    /**
     * Bound to rows and counted by getItemCount. It is the same object as allBedAvailability until
     * a non-empty search replaces it.
     */
    private List<CheckSafeHomeBedAvailabilityClass> checkBedAvailabilityList;
    private Context mContext;

    @NonNull
    @Override
    public RVASafeHomeBedAvailability.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_safe_some_bed_availability, parent, false);

       // The holder copies the listener at creation, so a later setOnItemClickListener call does
       // not reach rows already created.
       RVASafeHomeBedAvailability.MyViewHolder myViewHolder = new MyViewHolder(view, onItemClickListener);
        return myViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RVASafeHomeBedAvailability.MyViewHolder holder, int position) {

        try {

                // Rows show getDisplayHospitalNamePublic, while the search filter matches against
                // getDisplayHospitalName, a different getter.
                holder.hospitalNameView.setText("" + checkBedAvailabilityList.get(position).getDisplayHospitalNamePublic());
                holder.hospitalAddressView.setText("" + checkBedAvailabilityList.get(position).getHospitalAddress());
                // Commas between help-desk numbers become slashes before Linkify scans for phone
                // numbers, so "x,y" shows as "x/y". A null contact number shows as empty text.
                String contactNo = checkBedAvailabilityList.get(position).getAdmissionHelpDeskContactNo();
                holder.callNowView.setText("" + (contactNo == null ? "" : contactNo.replaceAll(",", "/")));
                holder.callNowView.setLinkTextColor(Color.WHITE);
                Linkify.addLinks(holder.callNowView, Patterns.PHONE, "tel:");

                // Each pair puts a total count in one view and the getter with the A suffix in the
                // matching vacant view. Concatenating with "" shows a null as "null".
                holder.totalBedsView.setText("" + checkBedAvailabilityList.get(position).getTotalBed());
                holder.vacantBedsView.setText("" + checkBedAvailabilityList.get(position).getTotalBedA());

                holder.totalUnisexView.setText("" + checkBedAvailabilityList.get(position).getUnisexBed());
                holder.vacantUnisexView.setText("" + checkBedAvailabilityList.get(position).getUnisexBedA());

                holder.totalFemaleView.setText("" + checkBedAvailabilityList.get(position).getFemaleBed());
                holder.vacantFemaleView.setText("" + checkBedAvailabilityList.get(position).getFemaleBedA());

                holder.totalMaleView.setText("" + checkBedAvailabilityList.get(position).getMaleBed());
                holder.vacantMaleView.setText("" + checkBedAvailabilityList.get(position).getMaleBedA());

                // The label and the entry date are joined as given, with no date formatting here.
                holder.updatedDateView.setText("" + "Last Updated On : " + checkBedAvailabilityList.get(position).getEntryDate());




        } catch (Exception e) {
            // Failures are only logged, leaving the row with the text set before the failing step.
            Log.e(TAG, "exc: " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return checkBedAvailabilityList.size();
    }




    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String searchString = constraint.toString();
                List<CheckSafeHomeBedAvailabilityClass> resultList;
                if (searchString.isEmpty()) {
                    // An empty search restores the full list object itself, not a copy.
                    resultList = allBedAvailability;
                } else {
                    List<CheckSafeHomeBedAvailabilityClass> filteredList = new ArrayList<>();

                    for (CheckSafeHomeBedAvailabilityClass homeBedAvailability : allBedAvailability) {
                        // Name and address are lowercased and tested against the search string as
                        // given. The single | runs both tests, and either match keeps the row; for
                        // example, "park" keeps a row whose address is "Park Street".
                        boolean matches = homeBedAvailability.getDisplayHospitalName().toLowerCase().contains(searchString) | homeBedAvailability.getHospitalAddress().toLowerCase().contains(searchString);
                        if (matches) {
                            filteredList.add(homeBedAvailability);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults results = new FilterResults();
                // The results carry the list built here. publishResults stores it and
                // redraws every row.
                results.values = resultList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                setCheckBedAvailabilityList((List<CheckSafeHomeBedAvailabilityClass>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    private void setCheckBedAvailabilityList(List<CheckSafeHomeBedAvailabilityClass> checkBedAvailabilityList) {
        this.checkBedAvailabilityList = checkBedAvailabilityList;
    }


    /**
     * The shown list and the full list start as the same object passed by the caller.
     */
    public RVASafeHomeBedAvailability(List<CheckSafeHomeBedAvailabilityClass> content, Context context) {
        this.checkBedAvailabilityList = content;
        this.mContext = context;

        this.allBedAvailability = content;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final OnItemClickListener onItemClickListener;
        public final TextView hospitalNameView, hospitalAddressView,
                callNowView,
                totalBedsView, vacantBedsView,
                totalUnisexView, vacantUnisexView,
                totalFemaleView, vacantFemaleView,
                totalMaleView, vacantMaleView,
                updatedDateView;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);

            // The details text is the only view given a click handler, and it always gets this
            // holder as that handler.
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

            viewDetailsView.setOnClickListener(this);

            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // The position is the row's index in the shown list, so after filtering it indexes the
            // filtered list.
            onItemClickListener.OnItemClick(v, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void OnItemClick(View view, int position);
    }
}
