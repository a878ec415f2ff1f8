/*
 * Shows ambulance providers in a searchable RecyclerView. Each bound row fills in the provider's
 * name, source type, address, booking contact and booking number, then starts a request through
 * AmbulanceProviderContactDetails.apiServices for that provider's driver, which fills the driver
 * views when the reply comes back. Searches read fullList and swap only the displayed list, and a
 * View Details tap reports the row's index in fullList, so the listener can look rows up in the
 * unfiltered list. Each driver request is tied to its row by the tag on the driver name view,
 * which callDriverDetails sets and its callback checks.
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

import com.selteza.wbmdtcl.Dashboard.MIS.AmbulanceProviderContactDetails;
import com.selteza.wbmdtcl.Model.AmbulanceDriverDetailsClass;
import com.selteza.wbmdtcl.Model.AmbulanceProviderContackDetailsClass;
import com.selteza.wbmdtcl.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RVAAmbulanceProviderContactDetails extends RecyclerView.Adapter<RVAAmbulanceProviderContactDetails.MyViewHolder> implements Filterable {

    private static final String TAG = "rvaRetailer";
    private List<AmbulanceProviderContackDetailsClass> ambulanceProviderContackDetailsClassList;
    private List<AmbulanceProviderContackDetailsClass> ambulanceProviderContackDetailsClassListFiltered = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * This is the same object as the constructor's list and is never replaced, so click positions
     * and every search refer to it.
     */
    public final List fullList;


    public RVAAmbulanceProviderContactDetails(List<AmbulanceProviderContackDetailsClass> ambulanceProviderContackDetailsClassList, Context mContext) {
        this.ambulanceProviderContackDetailsClassList = ambulanceProviderContackDetailsClassList;
        this.mContext = mContext;
        fullList = ambulanceProviderContackDetailsClassList;
    }

    /**
     * onCreateViewHolder reads this, and onClick calls the listener directly, so it must be set
     * before the holders are created and before any View Details tap.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_ambulance_provider, parent, false);

        return new MyViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // A null field shows as the text "null" through the "" concatenation.
            holder.hospitalName.setText("" + ambulanceProviderContackDetailsClassList.get(position).getOrganizationName());
            holder.hospitalType.setText("" + ambulanceProviderContackDetailsClassList.get(position).getAmbulanceSourceDesc());
            // Joins address, block and district with the coma string resource between them, so
            // "Main Road", "Block A" and "District B" show as the three parts separated by that
            // resource; a null part shows as "null".
            holder.hospitalAddress.setText(ambulanceProviderContackDetailsClassList.get(position).getOrganizationAddress() + mContext.getString(R.string.coma) + ambulanceProviderContackDetailsClassList.get(position).getBlockName() + mContext.getString(R.string.coma) + ambulanceProviderContackDetailsClassList.get(position).getDistrictName());
            holder.bookingContactPerson.setText("" + ambulanceProviderContackDetailsClassList.get(position).getBookingContactPersonName());
            // The number is shown as given, and only the parts matching Patterns.PHONE become tel:
            // links.
            holder.callForBooking.setText("" + ambulanceProviderContackDetailsClassList.get(position).getBookingContactMobileNo());
            holder.callForBooking.setLinkTextColor(Color.WHITE);
            Linkify.addLinks(holder.callForBooking, Patterns.PHONE, "tel:");

            //for driver details
            callDriverDetails(ambulanceProviderContackDetailsClassList.get(position).getOrganizationCode(),holder.driverName,holder.callDriver);
        } catch (Exception e) {
            // A failure before the driver request skips callDriverDetails, so the driver views
            // keep the text of the row that used this holder before.
            Log.d(TAG, "exc: " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, which after a search is the filtered one.
        return ambulanceProviderContackDetailsClassList.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView hospitalName, hospitalType, hospitalAddress, bookingContactPerson, callForBooking, driverName, callDriver;

        public final OnItemClickListener itemClickListener;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            hospitalName = (TextView) itemView.findViewById(R.id.tvHospitalName);
            hospitalType = (TextView) itemView.findViewById(R.id.tvHospitalType);
            hospitalAddress = (TextView) itemView.findViewById(R.id.tvHospitalAddress);
            bookingContactPerson = (TextView) itemView.findViewById(R.id.tvBookingContactPersonName);
            callForBooking = (TextView) itemView.findViewById(R.id.tvCallForBooking);
            driverName = (TextView) itemView.findViewById(R.id.tvDriverName);
            callDriver = (TextView) itemView.findViewById(R.id.tvCallNowDriver);
            // Only the View Details text gets the click handler, not the whole row.
            TextView viewDetails = (TextView) itemView.findViewById(R.id.tvViewDetails);
            viewDetails.setOnClickListener(this);
            this.itemClickListener = itemClickListener;

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (NO_POSITION) while the holder is being removed, and
            // the listener gets that value as is. Otherwise it gets the row's index in fullList,
            // also after a search.
            itemClickListener.OnItemClick(v, getAdapterPosition() < 0 ? getAdapterPosition() : fullList.indexOf(ambulanceProviderContackDetailsClassList.get(getAdapterPosition())));
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List filteredResult;
                // An empty query returns fullList itself, so every provider is shown again.
                if (charString.isEmpty()) {
                    filteredResult = fullList;
                } else {
                    List ambulanceProviderContackDetailsClassListFiltered = new ArrayList<>();
                    // The query is compared as typed with lowercased fields, so a query containing
                    // capitals matches nothing; the non-short-circuit | evaluates all three fields
                    // for each row.
                    for (AmbulanceProviderContackDetailsClass row : ((List<AmbulanceProviderContackDetailsClass>) fullList)) {
                        // match on organization name, address or ambulance source
                        if (row.getOrganizationName().toLowerCase().contains(charString) | row.getOrganizationAddress().toLowerCase().contains(charString) | row.getAmbulanceSourceDesc().toLowerCase().contains(charString)) {
                            ambulanceProviderContackDetailsClassListFiltered.add(row);
                        }
                    }
                    filteredResult = ambulanceProviderContackDetailsClassListFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResult;
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence charSequence, FilterResults results) {
                List ambulanceProviderContackDetailsClassList1 = (List<AmbulanceProviderContackDetailsClass>) results.values;
                // Only the displayed reference changes, so click positions keep mapping back
                // through fullList.
                ambulanceProviderContackDetailsClassList = ambulanceProviderContackDetailsClassList1;
                // Every visible row is rebound, which starts a new driver request for each of
                // them.
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Asks AmbulanceProviderContactDetails.apiServices for the drivers of org_code and writes the
     * first driver's name and mobile number into the given views. The reply is asynchronous, so
     * it is dropped if the views have been bound to another request by the time it arrives.
     */
    private void callDriverDetails(String org_code, TextView driverName, TextView driverPhoneNo) {
        // Any exception while building or enqueuing the request, such as apiServices not being set
        // yet, is swallowed and the driver views stay empty.
        try {
            // Clearing first keeps a recycled row from showing the previous provider's driver
            // while the new request is running.
            driverName.setText("");
            driverPhoneNo.setText("");
            Call<List<AmbulanceDriverDetailsClass>> driverDetailsCall = AmbulanceProviderContactDetails.apiServices.AmbulanceDriverDetails(org_code);
            // The tag marks this Call as the newest request for the row; a rebind replaces it, so
            // the older callback fails the identity check below.
            driverName.setTag(driverDetailsCall);
            // enqueue returns at once; Retrofit on Android delivers the callback on the main
            // thread, so the views can be updated there.
            driverDetailsCall.enqueue(new Callback<List<AmbulanceDriverDetailsClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<AmbulanceDriverDetailsClass>> call, @NotNull Response<List<AmbulanceDriverDetailsClass>> response) {
                    try {
                        // This is a reference comparison: a reply from an older request on a
                        // recycled row is ignored.
                        if (driverName.getTag() != driverDetailsCall) return;
                        // An unsuccessful code or an empty body leaves the driver views blank and
                        // logs the HTTP message.
                        if (response.isSuccessful() && response.body() != null) {
                            List<AmbulanceDriverDetailsClass> ambulanceDriverDetailsClassList = response.body();
                            // Only the first driver is shown. An empty list or a success code
                            // other than 200 leaves the driver views blank and logs the
                            // message.
                            if (response.code() == 200 && ambulanceDriverDetailsClassList.size() > 0) {
                                try {
                                    driverName.setText(ambulanceDriverDetailsClassList.get(0).getDriver_Name());
                                    driverPhoneNo.setText(ambulanceDriverDetailsClassList.get(0).getDriver_Mobile_No());
                                    driverPhoneNo.setLinkTextColor(Color.WHITE);
                                    Linkify.addLinks(driverPhoneNo, Patterns.PHONE, "tel:");
                                } catch (Exception e) {
                                    Log.d(TAG, "onResponse: " + e.getMessage());
                                }
                            } else {
                                Log.d(TAG, "onResponse: " + response.message());
                            }
                        } else {
                            Log.d(TAG, "onResponse: " + response.message());
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "onResponse: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<AmbulanceDriverDetailsClass>> call, @NotNull Throwable t) {
                    // On network failure the driver views stay blank.
                    Log.d(TAG, "onFailure: " + t.getMessage());
                }
            });
        } catch (Exception e) {

        }
    }
}
