/*
 * Shows the stored offline beneficiary records as a list. onCreateView inflates the layout, binds
 * the widgets, sets a network icon from the shared OfflineData.ConStringStatus, loads every
 * beneficiary through the Room locationDao and shows either the list or an empty placeholder. The
 * floating button opens AddOfflineLocationDataFragment through the shared
 * OfflineData.fragmentManager. getCastId must run before any widget field is touched, since those
 * fields start out null.
 */
package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selteza.wbmdtcl.R;
import com.selteza.wbmdtcl.RoomDatabase.OfflineBeneficiaryEntities;

import java.util.List;

public class OfflineViewFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "OfflineViewFragment";

    /**
     * Being public and static, it can be reached without a fragment instance, and it points at the
     * TextView of the most recently inflated view.
     */
    public static TextView tvNetSignal;
    private RecyclerView recyclerView;
    private OfflineRecyclerViewAdapter recyclerAdapter;
    private TextView empty_view;

    private RecyclerView.LayoutManager layoutManager;

    private FloatingActionButton floatingActionButton;


    /**
     * Looks the widgets up in the freshly inflated layout; every field it sets stays null until
     * this runs.
     */
    private void getCastId(View view) {
        tvNetSignal = view.findViewById(R.id.tvNetSignal);
        recyclerView = view.findViewById(R.id.recycler_view);
        empty_view = view.findViewById(R.id.empty_view);
        floatingActionButton = view.findViewById(R.id.floatingActionButton);
    }

    @Override
    public void onClick(View v) {
        // Only the floating button is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.floatingActionButton:
                // Replaces whatever fills frame_layout_container and records the transaction on
                // the back stack, so Back returns to this list.
                OfflineData.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new AddOfflineLocationDataFragment(), null)
                        .addToBackStack(null).commit();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_view, container, false);

        getCastId(view);

        // ConStringStatus must be non-null here; any value other than exactly "Online" shows the
        // no-internet icon.
        if (OfflineData.ConStringStatus.equals("Online"))
            tvNetSignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_cell_wifi_24, 0);

        else
            tvNetSignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24, 0);


        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The DAO returns a plain List, so the query finishes before the adapter is built and the
        // adapter holds this snapshot.
        List<OfflineBeneficiaryEntities> offlineBeneficiaryEntitiesList = OfflineData.roomDatabaseClass.locationDao().getAllBeneficiary();
        recyclerAdapter = new OfflineRecyclerViewAdapter(offlineBeneficiaryEntitiesList, getContext());
        recyclerView.setAdapter(recyclerAdapter);


        Log.d(TAG, "onCreateView() returned: " + offlineBeneficiaryEntitiesList.size());
        // Visibility is decided once, from the count loaded at view creation.
        if (offlineBeneficiaryEntitiesList.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }

        floatingActionButton.setOnClickListener(this);

        return view;
    }
}
