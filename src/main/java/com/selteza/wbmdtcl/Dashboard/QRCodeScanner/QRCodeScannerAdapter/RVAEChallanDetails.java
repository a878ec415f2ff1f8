/*
 * Shows pass records in a RecyclerView, one inflated row per record, and narrows them by origin
 * district through the Filterable contract. onCreateViewHolder inflates a row and hands it the
 * click listener stored at that moment. onBindViewHolder copies one record's fields into the
 * holder's views and picks a colour and icon from the validity flag. The shown list and
 * unfilteredList begin as the same object; filtering replaces only the shown list, and an empty
 * query puts unfilteredList back. Taps on two action views in a row reach one listener together
 * with the adapter position.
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

public class RVAEChallanDetails extends RecyclerView.Adapter<RVAEChallanDetails.MyViewHolder> implements Filterable {

    /**
     * The list rows are drawn from and counted by. publishResults replaces it, so after filtering
     * it is either a new ArrayList of matches or unfilteredList itself.
     */
    private java.util.List<VerifyEChallanSeizedSandStock> verifyEChallanSeizedSandStockList ;
    /**
     * Same object as the constructor's list and never reassigned, so every query filters from the
     * full set. It is a raw List, which is why the filter casts it back to the record type.
     */
    public final java.util.List unfilteredList;

    /**
     * Read only in onCreateViewHolder. It must therefore be set before the RecyclerView creates
     * its rows; holders built earlier keep the value that was here when they were made.
     */
    private OnItemClickListener onItemClickListener ;

    private static final String TAG = "rvaRetailer";
    private Context mContext ;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's root layout params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_e_challan_details, parent, false) ;
        return new MyViewHolder(view, onItemClickListener) ;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Any exception here is only logged. The views after the failing line are not set, so a
        // reused holder can still show the previous row's values.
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
                // Colour is set in both branches because holders are reused and would otherwise
                // keep the previous row's colour. The eight-digit form puts alpha first, and FF is
                // fully opaque, so this is the same green as #4CAF50.
                holder.validityTillView.setTextColor(Color.parseColor("#FF4CAF50"));
                holder.validStatusImage.setVisibility(View.VISIBLE);
                // The animated placeholder shows while Picasso loads the drawable. The error
                // fallback is the same drawable, so the row ends with that icon either way.
                Picasso.with(mContext)
                        .load(R.drawable.valid_icon)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.valid_icon)
                        .into(holder.validStatusImage);
            }

            // Adding "" turns a null field into the literal text "null" rather than an empty
            // string. Of the fields bound here, only the quantity is checked for null.
            holder.eChallanNoView.setText(verifyEChallanSeizedSandStockList.get(position).getPass_No()+"");

            holder.issueDateView.setText(verifyEChallanSeizedSandStockList.get(position).getPass_date()+"");

            holder.validityTillView.setText(verifyEChallanSeizedSandStockList.get(position).getPass_Valid_Upto()+"");

            // A null mineral name yields "Quantity of null".
            holder.mineralNameTitleView.setText("Quantity of "+verifyEChallanSeizedSandStockList.get(position).getMineral_Name_Display());

            // A null quantity shows as empty text. 120.0 shows as "120.0 cft".
            holder.quantityView.setText(verifyEChallanSeizedSandStockList.get(position).getPass_Requisitioned_Quantity_Cft() == null ? "" : verifyEChallanSeizedSandStockList.get(position).getPass_Requisitioned_Quantity_Cft().doubleValue()+" cft");

            holder.vehicleNoView.setText(verifyEChallanSeizedSandStockList.get(position).getVehicle_Reg_No()+"");

            // The vehicle type description fills two views: this label view and
            // vehicleTypeDescView further down.
            holder.vehicleTypeDescLabelView.setText(verifyEChallanSeizedSandStockList.get(position).getVehicle_Type_Desc()+"");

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
        // Counts the shown list, so after filtering the row count equals the number of matches.
        // The constructor's list must not be null.
        return verifyEChallanSeizedSandStockList.size();
    }

    /**
     * Looks up every view once per inflated row, so binding does no view lookups. As an inner
     * class, each holder keeps a reference to its adapter.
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
        public final TextView vehicleTypeDescLabelView ;
        public final TextView mineralCodeView ;

        /**
         * Copied from the adapter when the holder is created. Later setOnItemClickListener calls
         * do not reach this holder.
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

            // The two action views are not kept as fields. They are only wired to this holder's
            // onClick, and the listener tells them apart by the View it receives.
            TextView proceedToEntryView = itemView.findViewById(R.id.tvProceedToEntry) ;
            TextView foundOkayView = itemView.findViewById(R.id.tvFoundOkay) ;

            vehicleTypeDescView = itemView.findViewById(R.id.tv_Vehicle_Type_Desc) ;
            vehicleTypeDescLabelView = itemView.findViewById(R.id.tvVehicleTypeDesc) ;
            mineralCodeView = itemView.findViewById(R.id.tv_Mineral_Code) ;

            foundOkayView.setOnClickListener(this);
            proceedToEntryView.setOnClickListener(this);
            clickListener = onItemClickListener ;
        }

        @Override
        public void onClick(View v) {
            // The position indexes the list currently shown. After filtering, that is not the
            // constructor's list, so the record has to be looked up in the same filtered order. It
            // can also be RecyclerView.NO_POSITION while an update is pending.
            clickListener.OnItemClick(v, getAdapterPosition());
        }
    }

    /**
     * One callback serves both action views; the view argument says which one was tapped.
     */
    public interface OnItemClickListener{
        void OnItemClick(View view, int position) ;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener ;
    }

    /**
     * Stores the caller's list without copying it, in both fields, so later changes the caller
     * makes to that list appear here while no filter is active.
     */
    public RVAEChallanDetails(java.util.List<VerifyEChallanSeizedSandStock> verifyEChallanSeizedSandStockList, Context context) {
        this.verifyEChallanSeizedSandStockList = verifyEChallanSeizedSandStockList ;
        this.mContext = context ;

        this.unfilteredList = verifyEChallanSeizedSandStockList;
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call. Android runs performFiltering on a worker thread and
        // publishResults on the main thread, so only publishResults touches the shown list.
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence charSequence) {
                // Each query starts again from unfilteredList. A shorter query therefore matches
                // more rows instead of a subset of the last result.
                String charString = charSequence.toString();
                java.util.List<VerifyEChallanSeizedSandStock> resultList;

                if (charString.isEmpty()) {
                    // An empty query returns the original list object itself, not a copy.
                    resultList = unfilteredList;
                } else {

                    java.util.List<VerifyEChallanSeizedSandStock> filteredList = new ArrayList<>();

                    // Both the row value and the query are lowercased, so the match ignores case.
                    // A null origin district throws inside the filter.
                    for (VerifyEChallanSeizedSandStock row : (java.util.List<VerifyEChallanSeizedSandStock>) unfilteredList) {

                        // match on the origin district
                        if (row.getOrigin_Dist().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    // Only returned here. publishResults assigns it to the shown list.
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                verifyEChallanSeizedSandStockList = (java.util.List<VerifyEChallanSeizedSandStock>) filterResults.values;
                // Full refresh, because the new list can differ from the old one at any position.
                notifyDataSetChanged();
            }
        };
    }
}
