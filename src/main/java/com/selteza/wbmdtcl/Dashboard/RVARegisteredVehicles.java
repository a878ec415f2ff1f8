/*
 * Lists registered-vehicle totals by vehicle type, one row per RegisteredVehicle showing its
 * description, a count with US digit grouping and an image loaded by Picasso. originalList keeps
 * the constructor's list and registeredVehicleList holds the rows being drawn, which a published
 * search on the description replaces. Taps on a whole row go to the listener given to
 * setOnItemClickListener. Each holder copies that listener when it is created, so the listener
 * should be set before the RecyclerView creates its rows.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.content.Context;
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

import com.selteza.wbmdtcl.Model.RegisteredVehicle;
import com.selteza.wbmdtcl.R;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RVARegisteredVehicles extends RecyclerView.Adapter<RVARegisteredVehicles.MyViewHolder> implements Filterable {
    private static final String TAG = "rvaRetailer";
    private Context mContext;
    private List<RegisteredVehicle> registeredVehicleList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Never reassigned, so every filter reads the full constructor list and an empty query brings
     * it back unchanged.
     */
    public final List originalList;

    public RVARegisteredVehicles(List<RegisteredVehicle> registeredVehicleList, Context mContext) {
        this.mContext = mContext;
        this.registeredVehicleList = registeredVehicleList;
        this.originalList = registeredVehicleList;
    }

    @NonNull
    @Override
    public RVARegisteredVehicles.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_registered_vehicles_list, parent, false);
        // The current listener is handed to the holder here, so a later setOnItemClickListener
        // reaches only holders created after that call.
        return new MyViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            holder.vehicleNameText.setText("" + registeredVehicleList.get(position).getVehicle_Type_Desc());
            // The count is turned into an Integer and formatted with US grouping separators, so
            // 12345 shows as 12,345.
            holder.totalCountText.setText("" + NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(registeredVehicleList.get(position).getCnt())));

            // Picasso shows the animated placeholder while the image loads and the car icon if
            // loading fails. The empty-string prefix turns a null URL into the text null.
            Picasso.with(mContext)
                    .load("" + registeredVehicleList.get(position).getImg_vehicle_type())
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.ic_baseline_directions_car_24)
                    .into(holder.vehicleIconView);
        } catch (Exception exc) {
            // Errors during binding are only logged, and the row keeps whatever its holder showed
            // before.
            Log.d(TAG, "exc: " + exc);
        }
    }

    @Override
    public int getItemCount() {
        // Follows the currently displayed (possibly filtered) list.
        return registeredVehicleList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView vehicleNameText;
        public final TextView totalCountText;
        public final ImageView vehicleIconView;
        // assigned from the adapter's listener; the holder is registered as the row's click listener
        private OnItemClickListener itemClickListener;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener itemClickListener) {
            super(itemView);

            vehicleNameText = itemView.findViewById(R.id.tvVehicleName);
            totalCountText = itemView.findViewById(R.id.tvTotRegVehicle);
            vehicleIconView = itemView.findViewById(R.id.imgVehicleIcon);
            this.itemClickListener = itemClickListener;
            // The whole row is the click target here, unlike the beneficiary list, which listens
            // on a single upload control.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // When no listener was set before this holder was created, taps are ignored instead of
            // failing.
            if (this.itemClickListener != null) {
                this.itemClickListener.OnItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Lower-casing the query, together with the lower-cased description below, makes
                // the search ignore case.
                String charString = constraint.toString().toLowerCase();
                List<RegisteredVehicle> resultList;
                // An empty query returns the original list object itself, not a copy.
                if (charString.isEmpty()) {
                    resultList = (List<RegisteredVehicle>) originalList;
                } else {
                    List<RegisteredVehicle> filteredList = new ArrayList<>();
                    for (RegisteredVehicle row : (List<RegisteredVehicle>) originalList) {
                        // Only the vehicle type description is searched, so the query bus matches
                        // Mini Bus but not a count value.
                        if (row.getVehicle_Type_Desc().toLowerCase().contains(charString)) {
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
                // Runs on the main thread after the worker-thread filtering. Swapping the list and
                // notifying together keeps getItemCount in step with what is drawn.
                registeredVehicleList = (List<RegisteredVehicle>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

}
