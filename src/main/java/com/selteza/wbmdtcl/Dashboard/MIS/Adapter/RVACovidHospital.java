/*
 * Lists hospitals in a RecyclerView, showing each one's name, address and admission help-desk
 * number as tel: links. A tap on the number view reports the row's position in the shown list to
 * the OnItemClickListener. getFilter matches a query against hospital name and address and
 * replaces covidHospitalList, which getItemCount and onBindViewHolder read, while originalList
 * keeps the full list.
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

import com.selteza.wbmdtcl.Model.CovidHospital;
import com.selteza.wbmdtcl.R;

import java.util.ArrayList;
import java.util.List;

public class RVACovidHospital extends RecyclerView.Adapter<RVACovidHospital.MyViewHolder> implements Filterable {

    /**
     * Rows currently shown; each filter result replaces this list.
     */
    private List<CovidHospital> covidHospitalList;

    /**
     * Full list that searches run over. The constructor points it at the same object as
     * covidHospitalList.
     */
    public List<CovidHospital> originalList = new ArrayList<>();
    private Context mContext;
    private static final String TAG = "rvaRetailer";
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_covid_hospital_in_state, parent, false);
        return new MyViewHolder(view, onItemClickListener);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, int i) {
        // An exception is logged and leaves the rest of a recycled row with its earlier text. A
        // null name or address shows as "null".
        try {

            viewHolder.hospitalNameView.setText(""+covidHospitalList.get(i).getDisplayHospitalNamePublic());
            viewHolder.hospitalAddressView.setText(""+covidHospitalList.get(i).getHospitalAddress());
            // Commas become slashes, e.g. "111,222" shows as "111/222". A null number shows as
            // empty text.
            String contactNo = covidHospitalList.get(i).getAdmissionHelpDeskContactNo();
            viewHolder.callNowView.setText(contactNo == null ? "" : contactNo.replaceAll(",", "/"));
            viewHolder.callNowView.setLinkTextColor(Color.WHITE);
            Linkify.addLinks(viewHolder.callNowView, Patterns.PHONE, "tel:");

        } catch (Exception e) {
            Log.d(TAG, "exc: " + e.getMessage());
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView hospitalNameView, hospitalAddressView, callNowView;

        public final OnItemClickListener onItemClickListener;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);

            hospitalNameView = (TextView) itemView.findViewById(R.id.tvHospitalName);
            hospitalAddressView = (TextView) itemView.findViewById(R.id.tvHospitalAddress);
            callNowView = (TextView) itemView.findViewById(R.id.tvCallNow);
            // Only the number view is a click target, and the position it reports is its position
            // in the filtered list, unlike RVACheckBedAvailability, which maps it to originalList.
            callNowView.setOnClickListener(this);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // There is no null check, so the listener must be set before any rows are created.
            // getAdapterPosition may return NO_POSITION (-1) while the data is changing.
            onItemClickListener.OnItemClick(v, getAdapterPosition());
        }


    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }


    /**
     * Stores the caller's list without copying it, as both the shown list and the original list.
     */
    public RVACovidHospital(List<CovidHospital> covidHospitalList, Context mContext) {
        this.covidHospitalList = covidHospitalList;
        this.mContext = mContext;
        this.originalList = covidHospitalList;
    }




    @Override
    public int getItemCount() {
        return covidHospitalList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence seq) {
                // Only the hospital fields are lowercased, so a query containing capitals finds
                // nothing: "ab" matches "Abc", but "Ab" does not.
                String charString = seq.toString();
                List<CovidHospital> result;
                if (charString.isEmpty()) {
                    // An empty query returns originalList itself, restoring every row.
                    result = originalList;
                } else {
                    List<CovidHospital> filteredList = new ArrayList<>();
                    // Because | evaluates both calls, every entry needs a non-null name and
                    // address.
                    for (CovidHospital dtls : originalList) {

                        // match on hospital name or hospital address
                        if (dtls.getDisplayHospitalName().toLowerCase().contains(charString) | dtls.getHospitalAddress().toLowerCase().contains(charString)) {
                            filteredList.add(dtls);
                        }

                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Swaps in the result and redraws every row.
                covidHospitalList = (List<CovidHospital>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
