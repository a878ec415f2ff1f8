/*
 * Shows a district-wise list of e-challan counts in a RecyclerView and lets the list be narrowed
 * by district name. The constructor keeps the given list as both the full source (originalList)
 * and the shown rows (valueList). The filter builds a subset from originalList, and publishResults
 * swaps it into valueList. Binding and getItemCount read only valueList, and row clicks are passed
 * on with the adapter position.
 */
package com.selteza.wbmdtcl.Dashboard.MISeChallan.ChallanAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.wbmdtcl.Model.CountOfeChallansGenerated;
import com.selteza.wbmdtcl.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RVAChallanCount extends RecyclerView.Adapter<RVAChallanCount.MyViewHolder> implements Filterable{
    /**
     * Full unfiltered list, the same object passed to the constructor; every filter pass starts
     * from it, so clearing the search brings back all rows.
     */
    public final List originalList;
    private OnItemClickListener onItemClickListener;
    /**
     * Rows currently shown; each filter result replaces this reference.
     */
    private List<CountOfeChallansGenerated> valueList = new ArrayList<>();

    private static final String TAG = "RVAChallanCount";

    private Context mContext;

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String searchString = charSequence.toString();
                List<CountOfeChallansGenerated> filteredList;
                // An empty query hands back the full list itself rather than a copy.
                if(searchString.isEmpty()){
                    filteredList = originalList;
                }
                else{
                    ArrayList<CountOfeChallansGenerated> tempFilteredList = new ArrayList<>();
                    for (CountOfeChallansGenerated userEntity: (List<CountOfeChallansGenerated>) originalList){
                        // Case-insensitive substring match on the district name, e.g. the query
                        // "PUR" keeps a district named "Raipur".
                        if(userEntity.getDistrict_Name().toLowerCase().contains(searchString.toLowerCase())){
                            tempFilteredList.add(userEntity);
                        }
                    }

                    filteredList = tempFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                // The result is applied to valueList in publishResults, on the UI thread.
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, so swapping the list and notifying here keeps
                // getItemCount and binding in step.
                valueList = (List<CountOfeChallansGenerated>) filterResults.values;
                RVAChallanCount.this.notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickListener {
      void OnItemClick(View childView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView districtName, totalChallans;
        public MyViewHolder(@NonNull View itemView, final OnItemClickListener listener) {
            super(itemView);

            districtName = itemView.findViewById(R.id.tvDistName);
            totalChallans = itemView.findViewById(R.id.tvTotaleChallansGenerated);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at click time, so the position reflects any filtering or updates since the row
            // was bound.
            int position = getAdapterPosition();
            // Uses the adapter's listener field as it is at click time; nothing is reported if
            // none was registered.
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(itemView,position);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.rv_dist_wise_count_of_echallans_generated, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(v, onItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // sets the text to the textview from our itemHolder class
        try {
            holder.districtName.setText(""+valueList.get(position).getDistrict_Name());
            // US number grouping shows a count of 12345 as "12,345".
            holder.totalChallans.setText(""+ NumberFormat.getNumberInstance(Locale.US).format(valueList.get(position).getTot_Generate_Pass()));


        } catch (Exception e) {
            Log.e(TAG, "exc: "+e );
        }

    }

    public RVAChallanCount(List<CountOfeChallansGenerated> valueList, Context mContext) {
        // Both fields share this list; filtering never changes it and only replaces valueList.
        this.valueList = valueList;
        this.mContext = mContext;
        this.originalList = valueList;
    }

    @Override
    public int getItemCount() {
        return valueList.size();
    }

}
