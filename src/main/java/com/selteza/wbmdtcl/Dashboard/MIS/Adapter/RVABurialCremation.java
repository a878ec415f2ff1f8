/*
 * Shows burial and cremation locations in a RecyclerView and, for each row, fetches the nodal
 * officers for that location's district, block and police station codes. onBindViewHolder fills
 * the row's text fields and turns the contact number into a tel: link. It then hands the row's
 * nodal-officer layout to callNodalDetailsList, which fills it later with one TextView per
 * officer. getFilter searches originalList and swaps in a new burialCremationClassList, which
 * getItemCount and binding both read. Row taps go to the OnItemClickListener with the row's
 * position in the list currently shown.
 */
package com.selteza.wbmdtcl.Dashboard.MIS.Adapter;

import android.annotation.SuppressLint;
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

import com.selteza.wbmdtcl.Dashboard.MIS.BurialCremation;
import com.selteza.wbmdtcl.Model.BurialCremationClass;
import com.selteza.wbmdtcl.Model.NodalOfficerClass;
import com.selteza.wbmdtcl.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RVABurialCremation extends RecyclerView.Adapter<RVABurialCremation.MyViewHolder> implements Filterable {

    /**
     * Rows currently displayed. This starts as the constructor's list and is replaced by each
     * filter result, so adapter positions refer to this list, not to originalList.
     */
    private List<BurialCremationClass> burialCremationClassList;
    /**
     * Full unfiltered list that every search runs over. The constructor points it at the same list
     * object as burialCremationClassList, replacing this initial empty list, and an empty query
     * restores it.
     */
    public List<BurialCremationClass> originalList = new ArrayList<>();
    private Context mContext;
    private static final String TAG = "rvaRetailer";
    /**
     * Read only when a holder is created, so a listener set after rows exist reaches only the
     * holders created after that.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's own size parameters apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_burial_cremation, viewGroup, false);
        return new MyViewHolder(view, onItemClickListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, int i) {
        // Any exception is logged and stops binding at that point, so the later fields of a
        // recycled holder keep the previous row's text and no officer request is made.
        try {

            // String concatenation turns a null getter result into the text "null" instead of
            // throwing.
            viewHolder.officeNameView.setText("" + burialCremationClassList.get(i).getBurialLocationName());
            viewHolder.designationView.setText("" + burialCremationClassList.get(i).getFacilityDesc());
            viewHolder.addressView.setText("" + burialCremationClassList.get(i).getBurialLocationAddress());
            viewHolder.policeStationView.setText("" + burialCremationClassList.get(i).getPsDesc());
            viewHolder.blockNameView.setText("" + burialCremationClassList.get(i).getBlockName());
            viewHolder.districtNameView.setText("" + burialCremationClassList.get(i).getDistrictName());
            viewHolder.contactView.setText("" + burialCremationClassList.get(i).getContactNumber());

            // The link colour is set before Linkify so that the tel: links it creates show in
            // white.
            viewHolder.contactView.setLinkTextColor(Color.WHITE);
            Linkify.addLinks(viewHolder.contactView, Patterns.PHONE, "tel:");
            // A network request runs on every bind, so scrolling a row back into view, or any
            // notifyDataSetChanged, fetches its officers again.
            callNodalDetailsList(burialCremationClassList.get(i).getDistrictCode(),
                    burialCremationClassList.get(i).getBlockCode(),
                    burialCremationClassList.get(i).getpSCode(),
                    viewHolder.nodalOfficerLayout);

        } catch (Exception e) {
            Log.d(TAG, "exc: " + e.getMessage());
        }

    }

    /**
     * Holds the row's views. The whole row is the click target and reports its position in the
     * displayed list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView policeStationView;
        public final TextView blockNameView;
        public final TextView districtNameView;
        public final TextView contactView, addressView, designationView;
        public final TextView officeNameView;
        public final LinearLayout nodalOfficerLayout;

        public final OnItemClickListener onItemClickListener;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            officeNameView = (TextView) itemView.findViewById(R.id.tvOfficeName);
            designationView = (TextView) itemView.findViewById(R.id.tvDesignation);
            policeStationView = (TextView) itemView.findViewById(R.id.tvPSName);
            blockNameView = (TextView) itemView.findViewById(R.id.tvBlockName);
            districtNameView = (TextView) itemView.findViewById(R.id.tvDistName);
            contactView = (TextView) itemView.findViewById(R.id.tvContactUs);
            TextView updatedDateView = (TextView) itemView.findViewById(R.id.tvUpdatedDate);
            addressView = (TextView) itemView.findViewById(R.id.tvAddress);
            TextView nodalOfficerNameView = (TextView) itemView.findViewById(R.id.tvNodalOfficerName);
            TextView nodalOfficerNoView = (TextView) itemView.findViewById(R.id.tvNodalOfficerNo);
            nodalOfficerLayout = (LinearLayout) itemView.findViewById(R.id.linNodalOffList);
            this.onItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed or the data is changing, and the listener receives that value as
                // is.
                onItemClickListener.OnItemClick(v, getAdapterPosition());
            }
        }


    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Stores the caller's list without copying it; the displayed list and the original list both
     * refer to it until the first search.
     */
    public RVABurialCremation(List<BurialCremationClass> burialCremationClassList, Context mContext) {
        this.burialCremationClassList = burialCremationClassList;
        this.mContext = mContext;
        originalList = burialCremationClassList;
    }

    /**
     * The parameters go straight to NodalOfficerDetails. The method returns at once and the result
     * arrives in the callback, which Retrofit on Android runs on the main thread, so views can be
     * changed there.
     */
    private void callNodalDetailsList(String DistCode, String BlockCode, String PSCode, final LinearLayout nodalLayout) {
        try {

            // Uses the static apiServices of BurialCremation, which must be set before any row
            // binds.
            // The tag marks the latest request for this layout, so a response for a row it no
            // longer shows is ignored.
            final Object requestTag = new Object();
            nodalLayout.setTag(requestTag);
            // Clears the officers of the row this layout showed before, so a recycled layout stays
            // empty while the new request runs.
            nodalLayout.removeAllViews();
            Call<List<NodalOfficerClass>> call = BurialCremation.apiServices.NodalOfficerDetails(DistCode, BlockCode, PSCode);
            call.enqueue(new Callback<List<NodalOfficerClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<NodalOfficerClass>> call, @NotNull Response<List<NodalOfficerClass>> response) {

                    // Compares by identity: a later bind of the same layout sets a new tag object,
                    // so an older response stops here.
                    if (nodalLayout.getTag() != requestTag) {
                        return;
                    }
                    try {
                        // An unsuccessful status or a null body is only logged; the layout stays
                        // cleared and keeps whatever visibility it had.
                        if (response.isSuccessful() && response.body() != null) {

                            List<NodalOfficerClass> nodalOfficerList = response.body();

                            int respCode = response.code();
                            // The layout is filled only for code 200 with at least one officer. An
                            // empty list, or a success code other than 200 such as 204, goes to
                            // the else branch and hides it.
                            if (respCode == 200 && nodalOfficerList.size() > 0) {
                                // Shown again because an earlier empty response for this recycled
                                // layout may have set it to GONE.
                                nodalLayout.setVisibility(View.VISIBLE);
                                try {
                                    nodalLayout.removeAllViews();
                                    for (int i = 0; i < nodalOfficerList.size(); i++) {

                                        // One view is built in code per officer, with the driver
                                        // icon on the left and 5px padding. Its text is the name,
                                        // two spaces and the contact number; for example, name "A"
                                        // and number "123" give "A  123".
                                        TextView textView = new TextView(mContext);
                                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        textView.setGravity(Gravity.CENTER_VERTICAL);
                                        textView.setTextColor(Color.parseColor("#4C4C4C"));
                                        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_driver, 0, 0, 0);
                                        textView.setCompoundDrawablePadding(5);
                                        textView.setPadding(5, 5, 5, 5);

                                        String nodalName = nodalOfficerList.get(i).getNodalOfficialName();
                                        String nodalPhone = "  " + nodalOfficerList.get(i).getContactNo();
                                        textView.setText(nodalName + nodalPhone);

                                        nodalLayout.addView(textView);

                                        Log.d(TAG, "onResponse: " + nodalOfficerList.get(i).getNodalOfficialName());
                                        // Added after setText so that the phone number inside the
                                        // combined text becomes a tel: link.
                                        Linkify.addLinks(textView, Patterns.PHONE, "tel:");

                                    }
                                } catch (Exception e) {
                                    Log.d(TAG, "onResponse: " + e.getMessage());
                                }

                            } else {
                                nodalLayout.setVisibility(View.GONE);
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
                public void onFailure(@NotNull Call<List<NodalOfficerClass>> call, @NotNull Throwable t) {
                    // A network failure is only logged, leaving the layout empty with its current
                    // visibility.
                    Log.d(TAG, "onFailure: " + t.getMessage());
                }

            });
        } catch (Exception e) {


        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed, possibly filtered, list rather than originalList.
        return burialCremationClassList.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call. Android runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence seq) {
                // Only the field values are lowercased, not the query, so a query containing
                // capitals never matches: "ab" finds "Abc" but "Ab" does not.
                String charString = seq.toString();
                List<BurialCremationClass> resultList;
                if (charString.isEmpty()) {
                    // Returns the original list object itself, so an empty query shows every row
                    // again.
                    resultList = originalList;
                } else {
                    List<BurialCremationClass> filteredList = new ArrayList<>();
                    // The | operator evaluates both calls for every entry, so each entry needs
                    // non-null location and district names. An entry that matches on either name
                    // is still added once.
                    for (BurialCremationClass dtls : originalList) {

                        // match on location name or district name
                        if (dtls.getBurialLocationName().toLowerCase().contains(charString) | dtls.getDistrictName().toLowerCase().contains(charString)) {
                            filteredList.add(dtls);
                        }

                    }

                    // A new list, so a search never changes originalList.
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public final void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Unchecked cast of the list built in performFiltering. notifyDataSetChanged
                // rebinds every row, which also restarts the officer request for each visible row.
                burialCremationClassList = (List<BurialCremationClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
