/*
 * Binds per-district sand block counts to RecyclerView rows and narrows them by a text query. The
 * constructor keeps the given list twice: as the list shown and as fullList, the source each
 * filter pass reads. The Filter builds a new list from fullList. publishResults swaps that list in
 * as the shown one and redraws all rows, so getItemCount and onBindViewHolder read the latest
 * filter result.
 */
package com.selteza.wbmdtcl.Dashboard.MISSandBlock.SandBlockAdapter;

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

import com.selteza.wbmdtcl.Model.CountOfSandBlock;
import com.selteza.wbmdtcl.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RVACountOfSandBlock extends RecyclerView.Adapter<RVACountOfSandBlock.MyViewHolder> implements Filterable {
    private static final String TAG = "rvaRetailer";
    private List<CountOfSandBlock> countOfSandBlockList=new ArrayList<>();
    /**
     * Handed to each new holder's constructor, which does not keep it.
     */
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Holds the same list object the constructor receives and is never reassigned, so an empty
     * query brings back every row.
     */
    public final List fullList;
    @Override
    public RVACountOfSandBlock.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the constructor's context rather than the parent's. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_count_of_sand_block,parent,false);

        return new RVACountOfSandBlock.MyViewHolder(view,onItemClickListener);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // Counts arrive as strings: Integer.valueOf parses each one and the US number format adds
        // grouping commas, so "12345" shows as "12,345". A count that is not a whole number throws
        // and the exception is only logged. The views after it then keep whatever a recycled
        // holder showed before.
        try {
            holder.districtNameView.setText(""+countOfSandBlockList.get(position).getDistrict_Name());
            holder.greenFieldView.setText(""+NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(countOfSandBlockList.get(position).getGreenFieldCount())));
            holder.brownFieldView.setText(""+NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(countOfSandBlockList.get(position).getBrownFieldCount())));
            holder.yellowFieldView.setText(""+NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(countOfSandBlockList.get(position).getYellowFieldCount())));
            holder.runningView.setText(""+NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(countOfSandBlockList.get(position).getRunningFieldCount())));
            holder.auctionLeaseView.setText(""+NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(countOfSandBlockList.get(position).getAuctionedFieldCount())));
        }
        catch (Exception ex)
        {
            Log.d(TAG, "exc: "+ex );
        }

    }
    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered, list rather than fullList.
        return countOfSandBlockList.size();
    }

    /**
     * Looks up the name view and the five count views once per inflated row, so binding does no
     * view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView districtNameView;
        public final TextView greenFieldView;
        public final TextView brownFieldView;
        public final TextView yellowFieldView;
        public final TextView runningView;
        public final TextView auctionLeaseView;


        public MyViewHolder(@NonNull View itemView, RVACountOfSandBlock.OnItemClickListener listener) {
            super(itemView);

            districtNameView = itemView.findViewById(R.id.tvDistName);
            greenFieldView = itemView.findViewById(R.id.tvGreenFieldMine);
            brownFieldView = itemView.findViewById(R.id.tvBrownFieldMine);
            yellowFieldView = itemView.findViewById(R.id.tvYellowFieldMine);
            runningView = itemView.findViewById(R.id.tvRunningMine);
            auctionLeaseView = itemView.findViewById(R.id.tvAuctionLeasePending);
        }

        @Override
        public void onClick(View view) {
            getAdapterPosition();
            // the holder keeps no listener, so a click cannot be delivered
            throw new NullPointerException();
        }
    }

    /**
     * Both fields point at the caller's list object, so changes the caller makes to it show up
     * here after the next notify.
     */
    public RVACountOfSandBlock(List<CountOfSandBlock> countOfSandBlockList, Context mContext) {
        this.countOfSandBlockList = countOfSandBlockList;
        this.mContext = mContext;
        fullList = countOfSandBlockList;
    }
    public interface OnItemClickListener{
        void OnItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CountOfSandBlock> resultList;

                // An empty query returns fullList itself, not a copy.
                if(charString.isEmpty())
                {
                    resultList = fullList;
                }
                else
                {
                    // The query is checked against the lowercased district name, green field count
                    // and auctioned count only, while the query itself is used as given. Example:
                    // "kol" matches a district named "Kolkata", but "Kol" does not. Brown, yellow
                    // and running counts are never searched.
                    List<CountOfSandBlock> filterList = new ArrayList<>();
                    for (CountOfSandBlock row: (List<CountOfSandBlock>) fullList)
                    {
                        if(row.getDistrict_Name().toLowerCase().contains(charString) |
                                row.getGreenFieldCount().toLowerCase().contains(charString) |
                                row.getAuctionedFieldCount().toLowerCase().contains(charString)){
                            filterList.add(row);
                        }
                    }
                    resultList = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering. It replaces the shown list and
                // then notifies, which redraws every row.
                countOfSandBlockList = (List<CountOfSandBlock>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}
