/*
 * Binds pass records to RecyclerView rows and lets the list be narrowed by origin district through
 * Filterable. onCreateViewHolder inflates the seized-sand row layout with whatever click listener
 * is set at that moment. onBindViewHolder fills the holder's views from one record and picks
 * colour and icon from the validity flag. The shown list and unfilteredList begin as the caller's
 * list; a filter swaps only the shown list, and an empty query restores the original. Two action
 * views per row report taps, with the adapter position, to a single listener.
 */
package com.selteza.wbmdtcl.Dashboard.QRCodeScanner.QRCodeScannerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.ORCodeScannerModel.VerifyEChallanSeizedSandStock;
import com.selteza.wbmdtcl.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RVAEChallanOfSizedSandStock extends RecyclerView.Adapter<RVAEChallanOfSizedSandStock.MyViewHolder> implements Filterable {

    /**
     * The starting empty ArrayList is replaced by the constructor's argument before any call
     * reaches it, so the shown list is the caller's list from the start.
     */
    private java.util.List<VerifyEChallanSeizedSandStock> verifyEChallanSeizedSandStockList = new ArrayList<>() ;
    private OnItemClickListener onItemClickListener ;
    /**
     * Never reassigned, so every query filters from the full set. It is a raw List, which is why
     * the filter casts it to the record type.
     */
    public final java.util.List unfilteredList;

    private static final String TAG = "rvaRetailer";
    /**
     * Used both to inflate rows and as the context passed to Picasso.
     */
    private Context mContext ;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's root layout params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_e_challan_of_seized_sand, parent, false) ;
        return new MyViewHolder(view, onItemClickListener) ;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try{
            // Exact, case-sensitive match on "False": red text and the expired icon. Every other
            // value, null included, takes the valid branch.
            if("False".equals(verifyEChallanSeizedSandStockList.get(position).getPass_Validity_Flag())){
                holder.validityTillView.setTextColor(Color.parseColor("#F44336"));
                holder.validStatusImage.setVisibility(View.VISIBLE);
                Picasso.with(mContext)
                        .load(R.drawable.genuine_but_expired)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.genuine_but_expired)
                        .into(holder.validStatusImage);
            }else{
                // Colour is set in both branches because a reused holder keeps the colour from its
                // last bind. FF is the alpha byte, fully opaque, so the colour matches #4CAF50.
                holder.validityTillView.setTextColor(Color.parseColor("#FF4CAF50"));
                holder.validStatusImage.setVisibility(View.VISIBLE);
                // The placeholder shows during loading, and the error image is the same drawable
                // as the target, so the final icon does not depend on load success.
                Picasso.with(mContext)
                        .load(R.drawable.valid_icon)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.valid_icon)
                        .into(holder.validStatusImage);
            }

            // Adding "" turns a null field into the literal text "null". Only the quantity below
            // checks for null first.
            holder.eChallanNoView.setText(verifyEChallanSeizedSandStockList.get(position).getPass_No()+"");

            holder.issueDateView.setText(verifyEChallanSeizedSandStockList.get(position).getPass_date()+"");

            holder.validityTillView.setText(verifyEChallanSeizedSandStockList.get(position).getPass_Valid_Upto()+"");

            // A null mineral name yields "Quantity of null".
            holder.mineralNameTitleView.setText("Quantity of "+verifyEChallanSeizedSandStockList.get(position).getMineral_Name_Display());

            // A null quantity shows as empty text, e.g. 80.5 shows as "80.5 cft".
            holder.quantityView.setText(verifyEChallanSeizedSandStockList.get(position).getPass_Requisitioned_Quantity_Cft() == null ? "" : verifyEChallanSeizedSandStockList.get(position).getPass_Requisitioned_Quantity_Cft().doubleValue()+" cft");

            holder.vehicleNoView.setText(verifyEChallanSeizedSandStockList.get(position).getVehicle_Reg_No()+"");

            holder.originDistView.setText(verifyEChallanSeizedSandStockList.get(position).getOrigin_Dist()+"");

            holder.originPsView.setText(verifyEChallanSeizedSandStockList.get(position).getOrigin_PS()+"");

            holder.destinationDistView.setText(verifyEChallanSeizedSandStockList.get(position).getDestination_District()+"");

            holder.destinationPsView.setText(verifyEChallanSeizedSandStockList.get(position).getDestination_PS()+"");

            holder.vehicleTypeDescView.setText(verifyEChallanSeizedSandStockList.get(position).getVehicle_Type_Desc()+"");

            holder.mineralCodeView.setText(verifyEChallanSeizedSandStockList.get(position).getMineral_Code()+"");

        }catch (Exception exc){
            Log.e(TAG,"exc: "+exc) ;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after filtering this equals the number of matches. The list
        // passed in must not be null.
        return verifyEChallanSeizedSandStockList.size();
    }

    /**
     * Finds every view once per inflated row. As an inner class, each holder keeps a reference to
     * its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView eChallanNoView ;
        public final TextView issueDateView ;
        public final TextView validityTillView ;
        public final TextView mineralNameTitleView ;
        public final TextView quantityView ;
        public final TextView vehicleNoView ;
        public final TextView originDistView ;
        public final TextView originPsView ;
        public final TextView destinationDistView ;
        public final TextView destinationPsView ;

        public final ImageView validStatusImage ;

        public final TextView vehicleTypeDescView ;
        public final TextView mineralCodeView ;

        /**
         * Captured at creation. Setting a new listener on the adapter afterwards does not change
         * it for existing holders.
         */
        public OnItemClickListener clickListener ;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);

            eChallanNoView = itemView.findViewById(R.id.tvEChallanNo) ;
            issueDateView = itemView.findViewById(R.id.tvIssueDate) ;
            validityTillView = itemView.findViewById(R.id.tvValidityTill) ;
            mineralNameTitleView = itemView.findViewById(R.id.tv_title_mineral_name) ;
            quantityView = itemView.findViewById(R.id.tvQuantityOfSand) ;
            vehicleNoView = itemView.findViewById(R.id.tvVehicleNo) ;
            originDistView = itemView.findViewById(R.id.tvOriginDist) ;
            originPsView = itemView.findViewById(R.id.tvOriginPS) ;
            destinationDistView = itemView.findViewById(R.id.tvDestinationDist) ;
            destinationPsView = itemView.findViewById(R.id.tvDestinationPS) ;

            validStatusImage = itemView.findViewById(R.id.imgValidStatus) ;

            // Kept only as locals: they need nothing beyond having this holder as their click
            // handler.
            TextView proceedToEntryView = itemView.findViewById(R.id.tvProceedToEntry) ;
            TextView foundOkayView = itemView.findViewById(R.id.tvFoundOkay) ;

            vehicleTypeDescView = itemView.findViewById(R.id.tv_Vehicle_Type_Desc) ;
            mineralCodeView = itemView.findViewById(R.id.tv_Mineral_Code) ;

            // Both action views route to the same onClick, so the listener must tell them apart by
            // the View it is passed.
            foundOkayView.setOnClickListener(this);
            clickListener = onItemClickListener ;

            proceedToEntryView.setOnClickListener(this);
            clickListener = onItemClickListener ;
        }

        @Override
        public void onClick(View v) {
            // The position indexes the list shown now, which after filtering is the filtered list,
            // not the caller's. It may be RecyclerView.NO_POSITION during a pending update.
            clickListener.OnItemClick(v, getAdapterPosition());
        }
    }

    /**
     * One callback serves both action views in a row.
     */
    public interface OnItemClickListener{
        void OnItemClick(View view, int position) ;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener ;
    }

    /**
     * Keeps the caller's list without copying it, in both fields. Changes the caller makes to that
     * list show here while no filter is active.
     */
    public RVAEChallanOfSizedSandStock(List<VerifyEChallanSeizedSandStock> verifyEChallanSeizedSandStockList, Context context) {
        this.verifyEChallanSeizedSandStockList = verifyEChallanSeizedSandStockList ;
        this.mContext = context ;

        this.unfilteredList = verifyEChallanSeizedSandStockList;
    }

    @Override
    public Filter getFilter() {
        // Android calls performFiltering on a worker thread and publishResults on the main thread,
        // so the shown list is only swapped on the main thread.
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence charSequence) {
                // Every query restarts from unfilteredList, so widening a query brings rows back
                // rather than searching only the previous matches.
                String charString = charSequence.toString();
                java.util.List resultList;

                if (charString.isEmpty()) {
                    // An empty query hands back the original list object, not a copy.
                    resultList = unfilteredList;
                } else {

                    java.util.List<VerifyEChallanSeizedSandStock> filteredList = new ArrayList<>();

                    // Both the row value and the query are lowercased. A null origin district
                    // throws inside the filter.
                    for (VerifyEChallanSeizedSandStock row : (List<VerifyEChallanSeizedSandStock>) unfilteredList) {

                        // match on the origin district
                        if (row.getOrigin_Dist().toLowerCase().contains(charString.toLowerCase())) {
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
            public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                verifyEChallanSeizedSandStockList = (List<VerifyEChallanSeizedSandStock>) filterResults.values;
                // Full refresh, since the new list may differ from the old one at every position.
                notifyDataSetChanged();
            }
        };
    }
}
