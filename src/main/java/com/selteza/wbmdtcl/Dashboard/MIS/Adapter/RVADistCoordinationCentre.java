/*
 * Lists district coordination centres in a RecyclerView. Each row shows a district name and its
 * telephone numbers as tappable tel: links, and the Filter narrows the rows by district name. The
 * adapter keeps two references: originalList, fixed at construction, and the displayed list, which
 * the filter replaces on each search and which getItemCount and onBindViewHolder read. The item
 * click listener set through setOnItemClickListener is handed to each view holder when the holder
 * is created, so it reaches only holders made after that call.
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

import com.selteza.wbmdtcl.Model.DistCoordinationCentreClass;
import com.selteza.wbmdtcl.R;

import java.util.ArrayList;
import java.util.List;

public class RVADistCoordinationCentre extends RecyclerView.Adapter<RVADistCoordinationCentre.MyViewHolder> implements Filterable {
    public interface OnItemClickListener{
        void OnItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView districtName, callNow;
        public final OnItemClickListener clickListener;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener clickListener) {
            super(itemView);

            districtName = itemView.findViewById(R.id.tvDist);
            callNow = itemView.findViewById(R.id.tvCallNow);

            this.clickListener = clickListener;
            // Without a listener the row gets no click handler at all, so onClick, which calls the
            // listener without a check, is only reached when one was supplied.
            if (clickListener != null) {
                itemView.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition indexes the displayed list, which after a search may differ from
            // originalList, and it is RecyclerView.NO_POSITION (-1) while the row is being removed
            // or not yet laid out.
            clickListener.OnItemClick(view, getAdapterPosition());
        }
    }



    /**
     * Displayed rows; this is the same list as originalList until a non-empty search replaces it
     * with a new list.
     */
    private List<DistCoordinationCentreClass> distCoordinationCentreClassList;
    private static final String TAG = "rvaRetailer";
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    // Unfiltered list, shares the reference passed to the constructor
    public final List<DistCoordinationCentreClass> originalList;

    public RVADistCoordinationCentre(List<DistCoordinationCentreClass> distCoordinationCentreClassList, Context context) {
        this.distCoordinationCentreClassList = distCoordinationCentreClassList;
        this.mContext = context;
        this.originalList = distCoordinationCentreClassList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_dist_coordination_centre, parent,false);
        // The listener current at this moment is fixed into the holder, so a later
        // setOnItemClickListener call does not reach holders that already exist.
        return new MyViewHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        try{
            holder.districtName.setText(""+ distCoordinationCentreClassList.get(position).getDistrictName());
            // Commas between several numbers become slashes, so "111,222" shows as "111/222"
            // before Linkify scans the text for phone numbers.
            holder.callNow.setText(""+ distCoordinationCentreClassList.get(position).getTelephoneNumber().replaceAll(",","/"));
            //Call Now Link
            holder.callNow.setLinkTextColor(Color.WHITE);
            Linkify.addLinks(holder.callNow, Patterns.PHONE,"tel:");


        }catch (Exception exc){
            // Any failure while binding, such as a null telephone number, is only logged, and the
            // row keeps whatever text it already held, possibly from an earlier item.
            Log.d(TAG, "exc: "+exc.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return distCoordinationCentreClassList.size();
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
                List<DistCoordinationCentreClass> result;
                // An empty query publishes originalList itself, not a copy, and this brings back
                // every row.
                if(searchString.isEmpty()) {
                    result = originalList;
                } else {
                    ArrayList<DistCoordinationCentreClass> tempList = new ArrayList<>();
                    for(DistCoordinationCentreClass centre : originalList) {
                        // The district name is lowercased and the query is compared as typed, so
                        // "kol" matches "Kolkata" while "Kol" does not.
                        if(centre.getDistrictName().toLowerCase().contains(searchString)){
                            tempList.add(centre);
                        }
                    }
                    result = tempList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the displayed list and calling notifyDataSetChanged rebinds every
                // visible row, and originalList is never changed here.
                distCoordinationCentreClassList = (List<DistCoordinationCentreClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
