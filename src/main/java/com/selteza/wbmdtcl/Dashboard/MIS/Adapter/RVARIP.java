/*
 * Shows a list of RIPClass records, one row each with the official's name, designation, PS
 * description, block, district and a dialable contact number, and narrows the rows by a search
 * string. The adapter keeps two references: the full list given to the constructor and the list
 * currently shown. The Filter builds a result from the full list, and publishResults swaps that
 * result in as the shown list and redraws. Row clicks go to an OnItemClickListener that each view
 * holder copies when it is created.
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

import com.selteza.wbmdtcl.Model.RIPClass;
import com.selteza.wbmdtcl.R;

import java.util.ArrayList;
import java.util.List;

public class RVARIP extends RecyclerView.Adapter<RVARIP.MyViewHolder> implements Filterable{

    private static final String TAG = "rvaRetailer";
    private OnItemClickListener onItemClickListener;
    // unfiltered list that the search filter works on
    public final List<RIPClass> allRipClasses;
    /**
     * Bound to rows and counted by getItemCount. It is the same object as allRipClasses until a
     * non-empty search replaces it.
     */
    private List<RIPClass> ripClassList;
    private Context mContext;

    @NonNull
    @Override
    public RVARIP.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_rip, parent, false);

       // The holder keeps the listener it is given here, so setOnItemClickListener must run before
       // rows are created if those rows are to respond to clicks.
       RVARIP.MyViewHolder myViewHolder = new MyViewHolder(view, onItemClickListener);
        return myViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RVARIP.MyViewHolder holder, int position) {

        try {

                // Concatenating with "" turns a null getter result into the text "null" instead of
                // throwing.
                holder.officeNameView.setText("" + ripClassList.get(position).getNodalOfficialName());
                holder.designationView.setText("" + ripClassList.get(position).getDesignation());
                holder.psNameView.setText("" + ripClassList.get(position).getpSDesc());
                holder.blockNameView.setText("" + ripClassList.get(position).getBlockName());
                holder.districtNameView.setText("" + ripClassList.get(position).getDistrictName());
                holder.contactNoView.setText("" + ripClassList.get(position).getContactNo());
                holder.contactNoView.setLinkTextColor(Color.WHITE);
                // Linkify turns phone-number-shaped text into tel: links, so tapping the number
                // opens the dialer. The white link color set above applies to those links.
                Linkify.addLinks(holder.contactNoView, Patterns.PHONE, "tel:");

        } catch (Exception e) {
            // A failing bind is only logged. The row keeps whatever text was set before the
            // failure, which on a recycled holder may belong to another record.
            Log.e(TAG, "exc: " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return ripClassList.size();
    }




    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String searchString = constraint.toString();
                List<RIPClass> filteredList;
                if (searchString.isEmpty()) {
                    // An empty search reuses the full list object itself, not a copy, so
                    // afterwards both fields point to the same list.
                    filteredList = allRipClasses;
                } else {
                    filteredList = new ArrayList<>();

                    for (RIPClass ripClass : allRipClasses) {
                        // The single | runs all three checks, and a row is kept if any of name,
                        // designation or district matches. For example, "kol" keeps a row whose
                        // district is "Kolkata".
                        boolean matches = containsText(ripClass.getNodalOfficialName(), searchString) | containsText(ripClass.getDesignation(), searchString) | containsText(ripClass.getDistrictName(), searchString);
                        if (matches) {
                            filteredList.add(ripClass);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                // The results carry the filtered list. publishResults stores it and
                // redraws every row.
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                setRipClassList((List<RIPClass>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns false for a null field. Otherwise it lowercases only the field and does a substring
     * test, so a search string containing an uppercase letter can never match that letter.
     */
    private static boolean containsText(String field, String searchString) {
        return field != null && field.toLowerCase().contains(searchString);
    }

    private void setRipClassList(List<RIPClass> ripClassList) {
        this.ripClassList = ripClassList;
    }


    /**
     * Both lists start as the same object passed by the caller, so that list is both what is shown
     * and the source for filtering.
     */
    public RVARIP(List<RIPClass> content, Context context) {
        this.ripClassList = content;
        this.mContext = context;

        this.allRipClasses = content;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final OnItemClickListener onItemClickListener;
        public final TextView officeNameView, designationView,  psNameView, blockNameView, districtNameView, contactNoView ;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);


            officeNameView = (TextView) itemView.findViewById(R.id.tvOfficeName);
            designationView = (TextView) itemView.findViewById(R.id.tvDesignation);
            psNameView = (TextView) itemView.findViewById(R.id.tvPSName);
            blockNameView = (TextView) itemView.findViewById(R.id.tvBlockName);
            districtNameView = (TextView) itemView.findViewById(R.id.tvDistName);
            contactNoView = (TextView) itemView.findViewById(R.id.tvContactUs);
            TextView updatedDateView = (TextView) itemView.findViewById(R.id.tvUpdatedDate);

            this.onItemClickListener = onItemClickListener;
            // With no listener at creation, the row gets no click handler at all.
            if (onItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The position is the row's index in ripClassList. After filtering, it indexes the
            // filtered list, not the full one.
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
