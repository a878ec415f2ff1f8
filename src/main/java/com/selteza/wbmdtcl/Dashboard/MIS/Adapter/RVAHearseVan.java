/*
 * Lists hearse van providers in a RecyclerView and, for each row, loads that provider's drivers
 * from the network and adds them to the row. onBindViewHolder fills the provider fields from the
 * displayed list and then calls callDriverDetailsList with the organization code and the row's
 * driver views. The Retrofit call object is stored as the tag of the row's driver list layout, so
 * a late response can tell whether the row still belongs to it. The Filter searches originalList
 * by organization name, address and source description and swaps in the displayed list. Clicks on
 * a row's details link report the item's index in originalList.
 */
package com.selteza.wbmdtcl.Dashboard.MIS.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.wbmdtcl.Dashboard.MIS.HearseVan;
import com.selteza.wbmdtcl.Model.HearseVanClass;
import com.selteza.wbmdtcl.Model.HearseVanDriverClass;
import com.selteza.wbmdtcl.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RVAHearseVan extends RecyclerView.Adapter<RVAHearseVan.MyViewHolder> implements Filterable {
    public interface OnItemClickListener{
        void OnItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView vanCount, hospitalName,hospitalType, hospitalAddress,
                bookingContactPerson, bookingPhone, driverName, driverPhone;
        public final LinearLayout driverListLayout, driverNameLayout;
        public final OnItemClickListener clickListener;


        /**
         * The listener is stored even when null, and only the details text view is made clickable,
         * not the whole row.
         */
        public MyViewHolder(@NonNull View itemView, OnItemClickListener clickListener) {
            super(itemView);
            vanCount = itemView.findViewById(R.id.tvNoOfVans);
            hospitalName = itemView.findViewById(R.id.tvHospitalName);
            hospitalType = itemView.findViewById(R.id.tvHospitalType);
            hospitalAddress = itemView.findViewById(R.id.tvHospitalAddress);
            bookingContactPerson = itemView.findViewById(R.id.tvBookingContactPersonName);
            bookingPhone = itemView.findViewById(R.id.tvCallForBooking);
            driverName = itemView.findViewById(R.id.tvDriverName);
            driverPhone = itemView.findViewById(R.id.tvCallNowDriver);
            TextView viewDetails = itemView.findViewById(R.id.tvViewDetails);
            viewDetails.setOnClickListener(this);
            driverListLayout = itemView.findViewById(R.id.linDriverList);
            driverNameLayout = itemView.findViewById(R.id.linDriverName);

            this.clickListener = clickListener;

        }

        @Override
        public void onClick(View view) {
            // The position is RecyclerView.NO_POSITION (-1) while the row is being removed or is
            // not yet laid out. Otherwise it is the row's index in originalList, also after a search.
            clickListener.OnItemClick(view, getAdapterPosition() < 0 ? getAdapterPosition() : originalList.indexOf(hearseVanClassList.get(getAdapterPosition())));
        }
    }



    /**
     * Displayed rows; this is the same list as originalList until a non-empty search replaces it
     * with a new list.
     */
    private List<HearseVanClass> hearseVanClassList;
    private static final String TAG = "rvaRetailer";
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    // Unfiltered list, shares the reference passed to the constructor
    public final List<HearseVanClass> originalList;


    public RVAHearseVan(List<HearseVanClass> hearseVanClassList, Context context) {
        this.hearseVanClassList = hearseVanClassList;
        this.mContext = context;
        this.originalList = hearseVanClassList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_hearse_van, parent,false);
        // The listener current at this moment is fixed into the holder, so setOnItemClickListener
        // must be called before rows are created if it is to reach every row.
        return new MyViewHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        try{
            holder.vanCount.setText(""+ hearseVanClassList.get(position).getHearseVanQuantity());
            holder.hospitalName.setText(""+ hearseVanClassList.get(position).getOrganizationName());
            holder.hospitalType.setText(""+hearseVanClassList.get(position).getHearseVanSourceDesc());
            // The address is built as organization address, separator string, block, separator
            // string, district; because this uses string concatenation, a null part appears as
            // "null".
            holder.hospitalAddress.setText(hearseVanClassList.get(position).getOrganizationAddress() +
                    mContext.getString(R.string.coma)+hearseVanClassList.get(position).getBlockName()+
                    mContext.getString(R.string.coma)+hearseVanClassList.get(position).getDistrictName()
                    );
            holder.bookingContactPerson.setText(""+hearseVanClassList.get(position).getBookingContactPersonName());

            holder.bookingPhone.setText(""+hearseVanClassList.get(position).getBookingContactMobileNo());
            //Booking Phone No Link
            holder.bookingPhone.setLinkTextColor(Color.WHITE);
            Linkify.addLinks(holder.bookingPhone, Patterns.PHONE,"tel:");

            // Starts one asynchronous request on every bind, and the driver views passed here are
            // filled when it completes, unless the row has been bound again since.
            callDriverDetailsList(hearseVanClassList.get(position).getOrganizationCode(),
                    holder.driverName, holder.driverPhone, holder.driverListLayout, holder.driverNameLayout);


        }catch (Exception exc){
            // A bind failure is only logged; if it happens before the driver request, no request
            // starts and the driver section keeps its earlier contents.
            Log.d(TAG, "exc: "+exc.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return hearseVanClassList.size();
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
                List<HearseVanClass> filteredList;
                // An empty query hands back originalList itself, not a copy.
                if(searchString.isEmpty()) {
                    filteredList = originalList;
                } else {
                    ArrayList<HearseVanClass> tempList = new ArrayList<>();
                    for(HearseVanClass hearseVan : originalList) {
                        // An item matches if any of the three fields, each lowercased, contains
                        // the query as typed. The non-short-circuit | evaluates all three getters
                        // for every item.
                        if(hearseVan.getOrganizationName().toLowerCase().contains(searchString)
                        | hearseVan.getOrganizationAddress().toLowerCase().contains(searchString)
                        | hearseVan.getHearseVanSourceDesc().toLowerCase().contains(searchString)){
                            tempList.add(hearseVan);
                        }
                    }
                    filteredList = tempList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The new list drives getItemCount and binding, and rebinding every visible row
                // also starts a fresh driver request for each of them.
                hearseVanClassList = (List<HearseVanClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Fetches the drivers of one organization and renders them into the given views once the
     * response arrives. Until then the driver section keeps whatever it showed for the item
     * previously bound to this row.
     */
    private void callDriverDetailsList(String orgCode, TextView driverName, TextView driverPhone, LinearLayout driverListLayout, LinearLayout driverNameLayout) {
        try {

            // Reads the static apiServices of HearseVan; if that throws, the empty catch at the
            // end swallows it and no request starts, so the driver views do not change.
            Call<List<HearseVanDriverClass>> call = HearseVan.apiServices.HearseVanDriver(orgCode);
            // Tagging the layout with this call lets the callback compare identity. A newer bind
            // replaces the tag, and the older response then returns without touching views that
            // now show another item.
            driverListLayout.setTag(call);
            call.enqueue(new Callback<List<HearseVanDriverClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<HearseVanDriverClass>> call, @NotNull Response<List<HearseVanDriverClass>> response) {

                    try {
                        String TAG1 = "rvaRetailer";
                        // A response for a row that has been bound again since is ignored.
                        if (driverListLayout.getTag() != call) return;
                        // An unsuccessful response or a missing body hides the driver section.
                        if (response.isSuccessful() && response.body() != null) {
                            List<HearseVanDriverClass> hearseVanDriverClassList = response.body();
                            // The driver section is shown only for HTTP 200 with at least one
                            // driver; any other success code or an empty list hides it.
                            if (response.code() == 200 && hearseVanDriverClassList.size() > 0){
                                driverListLayout.setVisibility(View.VISIBLE);
                                try {
                                    // Clearing first stops drivers from a previous response or an
                                    // earlier item from piling up, since each response appends one
                                    // view per driver.
                                    driverNameLayout.removeAllViews();
                                    TextView[] tv = new TextView[hearseVanDriverClassList.size()];

                                    // One row per driver: name followed by a linked phone number
                                    for (int i=0;i<hearseVanDriverClassList.size();i++){
                                        tv[i] = new TextView(mContext);
                                        tv[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        tv[i].setGravity(Gravity.CENTER_VERTICAL);
                                        tv[i].setTextColor(Color.parseColor("#4C4C4C"));
                                        tv[i].setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_driver,0,0,0);
                                        tv[i].setCompoundDrawablePadding(5);
                                        tv[i].setPadding(5,5,5,5);
                                        // Name and number are joined by two spaces, and Linkify
                                        // below then turns the number part into a tel: link.
                                        tv[i].setText(hearseVanDriverClassList.get(i).getDriverName()+"  "+hearseVanDriverClassList.get(i).getDriverMobileNo());
                                        driverNameLayout.addView(tv[i]);
                                        Log.d(TAG1, "onResponse: "+hearseVanDriverClassList.get(i).getDriverName());
                                        //Driver Phone No Link
                                        Linkify.addLinks(tv[i], Patterns.PHONE,"tel:");
                                    }



                                }catch (Exception exc){
                                    // A failure while building driver views is logged, and the
                                    // section stays visible with the views added so far.
                                    Log.d(TAG1, "onResponse: "+exc.getMessage());
                                }
                            }else {
                                driverListLayout.setVisibility(View.GONE);
                                Log.d(TAG1, "onResponse: "+response.message());
                            }
                        } else {
                            driverListLayout.setVisibility(View.GONE);
                            Log.d(TAG1, "onResponse: "+response.message());
                        }
                    } catch (Exception ex) {
                        String msg = "";
                        msg = "onResponse: "+ex.getMessage();
                        Log.d(TAG, msg);
                    }
                }

                // A network failure is only logged, and the driver section keeps whatever it last
                // showed for this row.
                @Override
                public void onFailure(@NotNull Call<List<HearseVanDriverClass>> call, @NotNull Throwable t) {

                    String TAG1 = "rvaRetailer";
                    Log.d(TAG1, "onFailure: "+t.getMessage());

                }
            });


        } catch (Exception ex) {
        }
    }
}
