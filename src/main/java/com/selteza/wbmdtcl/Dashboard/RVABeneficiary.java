/*
 * Shows a searchable list of beneficiary records in a RecyclerView. The adapter keeps two
 * references: originalList, the constructor's list, and beneficiaryClassList, the list being
 * drawn. The filter builds its result from originalList and swaps it into beneficiaryClassList, so
 * every search starts from the full set. Each row's upload control sends its clicks, with the
 * row's adapter position, to the listener given to setOnItemClickListener. Holders copy that
 * listener when they are created.
 */
package com.selteza.wbmdtcl.Dashboard;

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

import com.selteza.wbmdtcl.Model.BeneficiaryOnlyEnqueryOfficerClass;
import com.selteza.wbmdtcl.R;

import java.util.ArrayList;
import java.util.List;

public class RVABeneficiary extends RecyclerView.Adapter<RVABeneficiary.MyViewHolder> implements Filterable {
    private static final String TAG = "rvaRetailer";
    private Context mContext;
    /**
     * Rows currently displayed. This starts as the same list object as originalList and is
     * replaced by each published filter result.
     */
    private List<BeneficiaryOnlyEnqueryOfficerClass> beneficiaryClassList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Never reassigned, so an empty search restores exactly the constructor's list. It is
     * raw-typed and cast back to the element type wherever it is read.
     */
    public final List originalList;

    public RVABeneficiary(List<BeneficiaryOnlyEnqueryOfficerClass> beneficiaryClassList, Context mContext) {
        this.mContext = mContext;
        this.beneficiaryClassList = beneficiaryClassList;
        this.originalList = beneficiaryClassList;
    }

    @NonNull
    @Override
    public RVABeneficiary.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_beneficiary_list, parent, false);
        // The listener is read here at holder creation, so a listener set after rows already exist
        // is not seen by those holders.
        return new MyViewHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // The empty-string prefix turns a null field into the text null rather than passing
            // null to setText.
            holder.nameText.setText("" + beneficiaryClassList.get(position).getBeneficiaryName());
            holder.regNoText.setText("" + beneficiaryClassList.get(position).getCampTransactionId());
            holder.campDateText.setText("" + beneficiaryClassList.get(position).getCampDate());
            holder.districtText.setText("" + beneficiaryClassList.get(position).getDistrictName());
            holder.blockText.setText("" + beneficiaryClassList.get(position).getBlockName());
            String mobileNo = beneficiaryClassList.get(position).getBeneficiaryMobileNo();
            // Commas between several numbers become slashes, so 9000000001,9000000002 shows as
            // 9000000001/9000000002. A null number shows as empty text.
            holder.contactText.setText(mobileNo == null ? "" : mobileNo.replaceAll(",","/"));

            holder.contactText.setLinkTextColor(Color.WHITE);
            // The link colour is set first so the links render white. Linkify then makes each
            // phone-number match a tel: link that opens the dialer when tapped.
            Linkify.addLinks(holder.contactText,Patterns.PHONE,"tel:");

        } catch (Exception exc) {
            // A failure while binding is only logged, and the row keeps whatever text its holder
            // already showed.
            Log.d(TAG, "exc: " + exc);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not originalList.
        return beneficiaryClassList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameText;
        public TextView regNoText;
        public final TextView campDateText;
        public final TextView districtText;
        public final TextView blockText;
        public final TextView contactText;
        public final OnItemClickListener itemClickListener;
        public MyViewHolder(@NonNull View itemView, OnItemClickListener itemClickListener) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tvBenfName);
            regNoText = itemView.findViewById(R.id.tvRegNo);
            campDateText = itemView.findViewById(R.id.tvCampDate);
            regNoText = itemView.findViewById(R.id.tvRegNo);
            districtText = itemView.findViewById(R.id.tvDistName);
            blockText = itemView.findViewById(R.id.tvBlockName);
            contactText = itemView.findViewById(R.id.tvContactUs);
            TextView UploadBtn = itemView.findViewById(R.id.tvUploadDoc);
            UploadBtn.setOnClickListener(this);
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index in the displayed list, or
            // RecyclerView.NO_POSITION (-1) while the row is being removed. The receiver must
            // index the filtered list with it, not originalList.
            this.itemClickListener.OnItemClick(v,getAdapterPosition());
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filter runs performFiltering on a worker thread and publishResults on the main
            // thread, so only the swap and the notify touch what the adapter draws.
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Matching ignores case, because the query and each searched field are lower-cased
                // before comparing.
                String charString = constraint.toString().toLowerCase();
                List<BeneficiaryOnlyEnqueryOfficerClass> resultList;
                // An empty query returns originalList itself rather than a copy, which brings back
                // the full list.
                if (charString.isEmpty()) {
                    resultList = (List<BeneficiaryOnlyEnqueryOfficerClass>) originalList;
                } else {
                    List<BeneficiaryOnlyEnqueryOfficerClass> filteredList = new ArrayList<>();
                    for (BeneficiaryOnlyEnqueryOfficerClass row : (List<BeneficiaryOnlyEnqueryOfficerClass>) originalList) {
                        // A row matches when the query occurs in the name, the mobile number or
                        // the camp transaction id, and all three fields are always evaluated. For
                        // example, the query ram matches the name Ramesh once both are
                        // lower-cased.
                        if (row.getBeneficiaryName().toLowerCase().contains(charString) | row.getBeneficiaryMobileNo().toLowerCase().contains(charString) | row.getCampTransactionId().toLowerCase().contains(charString)) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                beneficiaryClassList = (List<BeneficiaryOnlyEnqueryOfficerClass>) results.values;
                // A full refresh is used because the new list can differ from the old one at any
                // position.
                notifyDataSetChanged();
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the screen that hosts the list so it can react to a row's upload control.
     */
    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

}
