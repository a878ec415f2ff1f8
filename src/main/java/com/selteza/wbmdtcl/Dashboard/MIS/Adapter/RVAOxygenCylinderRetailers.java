/*
 * Lists oxygen cylinder retailers in a RecyclerView. Each row shows the retailer's name, address,
 * nodal officer and four oxygen values labelled A to D, with the officer's mobile number as a tel:
 * link. The Filter searches originalList by district name and swaps in the displayed list that
 * getItemCount and onBindViewHolder read. Only the contact number view is clickable, and its
 * clicks go to the listener that was set through setOnItemClickListener before the holder was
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.wbmdtcl.Model.OxygenCylinderClass;
import com.selteza.wbmdtcl.R;

import java.util.ArrayList;
import java.util.List;

public class RVAOxygenCylinderRetailers extends RecyclerView.Adapter<RVAOxygenCylinderRetailers.MyViewHolder> implements Filterable {
    public interface OnItemClickListener{
        void OnItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView hospitalName, hospitalAddress, dTypeOxygen, cTypeOxygen,
                bTypeOxygen, aTypeOxygen, contactUs, contactUsName;
        public final OnItemClickListener clickListener;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener clickListener) {
            super(itemView);

            hospitalName = itemView.findViewById(R.id.tvHospitalName);
            hospitalAddress = itemView.findViewById(R.id.tvHospitalAddress);
            TextView tvDistName = itemView.findViewById(R.id.tvDistName);
            contactUs = itemView.findViewById(R.id.tvContactUs);
            contactUsName = itemView.findViewById(R.id.tvContactUsName);
            dTypeOxygen = itemView.findViewById(R.id.tvDType);
            bTypeOxygen = itemView.findViewById(R.id.tvBType);
            cTypeOxygen = itemView.findViewById(R.id.tvCType);
            aTypeOxygen = itemView.findViewById(R.id.tvAType);
            // Clicks reach onClick only from the contact number view, and the holder stores the
            // listener even when it is null.
            contactUs.setOnClickListener(this);

            this.clickListener = clickListener;

        }

        @Override
        public void onClick(View view) {
            // The position is the row's index in the displayed list, which after a search no
            // longer lines up with originalList, and it is -1 while the row is being removed.
            clickListener.OnItemClick(view, getAdapterPosition());
        }
    }



    /**
     * Displayed rows; this is the same list as originalList until a non-empty search replaces it.
     */
    private List<OxygenCylinderClass> oxygenCylinderClassList;
    private static final String TAG = "rvaRetailer";
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    // Unfiltered list, shares the reference passed to the constructor
    public final List<OxygenCylinderClass> originalList;

    public RVAOxygenCylinderRetailers(List<OxygenCylinderClass> oxygenCylinderClassList, Context context) {
        this.oxygenCylinderClassList = oxygenCylinderClassList;
        this.mContext = context;
        this.originalList = oxygenCylinderClassList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_oxygen_cylinder_retailer, parent,false);
        // The listener current at this moment is fixed into the holder, so a later
        // setOnItemClickListener call does not reach existing holders.
        return new MyViewHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        try{
            holder.hospitalName.setText(""+ oxygenCylinderClassList.get(position).getRetailName());
            holder.hospitalAddress.setText(""+oxygenCylinderClassList.get(position).getRetailAddress());
            holder.contactUsName.setText(""+oxygenCylinderClassList.get(position).getNodalOfficerName());
            // Prefixing with "" turns each value into text whatever type the getter returns, and a
            // null value shows as "null".
            holder.dTypeOxygen.setText(""+oxygenCylinderClassList.get(position).getRetailDOxygen());
            holder.cTypeOxygen.setText(""+oxygenCylinderClassList.get(position).getRetailCOxygen());
            holder. bTypeOxygen.setText(""+oxygenCylinderClassList.get(position).getRetailBOxygen());
            holder.aTypeOxygen.setText(""+oxygenCylinderClassList.get(position).getRetailAOxygen());
            holder.contactUs.setText(""+ oxygenCylinderClassList.get(position).getNodalOfficerMobileNo());
            //Contact Phone No Link
            holder.contactUs.setLinkTextColor(Color.WHITE);
            Linkify.addLinks(holder.contactUs, Patterns.PHONE,"tel:");


        }catch (Exception exc){
            // A failure is only logged, and the row keeps any text set before it, possibly from an
            // earlier item.
            Log.d(TAG, "exc: "+exc.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return oxygenCylinderClassList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String searchString = charSequence.toString();
                List<OxygenCylinderClass> resultList;
                // An empty query restores originalList itself, not a copy.
                if(searchString.isEmpty()) {
                    resultList = originalList;
                } else {
                    ArrayList<OxygenCylinderClass> tempList = new ArrayList<>();
                    for(OxygenCylinderClass retailer : originalList) {
                        // The district name is lowercased but the query is not, so "north" matches
                        // a district stored as "North" while "North" does not.
                        if(retailer.getDistrictName().toLowerCase().contains(searchString)){
                            tempList.add(retailer);
                        }
                    }
                    resultList = tempList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list and rebinds every row; originalList stays unchanged.
                oxygenCylinderClassList = (List<OxygenCylinderClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
