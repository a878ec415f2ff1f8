/*
 * Lists the offline sector records saved for one registration number. onCreateView reads that
 * number from the private RegIdPreference file, shows it in a label, strips its spaces and uses
 * the result as the key for the Room getAllSector query. An empty number pops the back stack and
 * schedules the beneficiary list instead, while the rest of the method still runs with an empty
 * key. The floating button opens AddOfflineLocationDataFragment, and backToOfflineView or
 * navigateToOfflineView open OfflineViewFragment, all through the shared
 * OfflineData.fragmentManager.
 */
package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selteza.wbmdtcl.R;
import com.selteza.wbmdtcl.RoomDatabase.OfflineSectorEntities;

import java.util.List;

public class OfflineViewSectorFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "OfflineViewFragment";


    /**
     * Public and static, so it can be reached without an instance; it points at the label of the
     * most recently inflated view.
     */
    public static TextView tvNetSignal2;
    private ImageView img_btn_back;
    private TextView tvRedId;
    /**
     * Registration number with all plain spaces removed, used as the query key; it stays empty
     * until onCreateView reads the preference.
     */
    private String RegNo = "";
    private RecyclerView recyclerView;
    private OfflineSectorRecyclerViewAdapter recyclerAdapter;
    private TextView empty_view;

    private RecyclerView.LayoutManager layoutManager;

    private FloatingActionButton floatingActionButton;

    /**
     * Public static entry that delegates to the private backToOfflineView.
     */
    public static void navigateToOfflineView(View view) {
        backToOfflineView(view);
    }

    private void getCastId(View view) {
        tvNetSignal2 = view.findViewById(R.id.tvNetSignal2);
        img_btn_back = view.findViewById(R.id.img_btn_back);
        tvRedId = view.findViewById(R.id.tvRedId);
        recyclerView = view.findViewById(R.id.recycler_view_sector);
        empty_view = view.findViewById(R.id.empty_view);
        floatingActionButton = view.findViewById(R.id.floatingActionButton);
    }

    /**
     * Builds a new OfflineViewFragment rather than popping back to an old one, and adds it to the
     * back stack, so each call adds another entry.
     */
    private static void backToOfflineView(View view) {
        OfflineData.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new OfflineViewFragment(), null)
                .addToBackStack(null).commit();
    }

    @Override
    public void onClick(View v) {
        // Only the floating button is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.floatingActionButton:
                OfflineData.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new AddOfflineLocationDataFragment(), null)
                        .addToBackStack(null).commit();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_view_sector, container, false);

        getCastId(view);

        if (OfflineData.ConStringStatus.equals("Online"))
            tvNetSignal2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_cell_wifi_24, 0);

        else
            tvNetSignal2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24, 0);


        // getContext() must be non-null, so the fragment has to be attached; a missing
        // session_reg_id key reads as an empty string.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("RegIdPreference", Context.MODE_PRIVATE);
        Log.d(TAG, "GetSharedSessionFile: " + sharedPreferences.getString("session_reg_id", ""));

        // popBackStack and commit are both asynchronous, so the pop, the replacement and the toast
        // all take effect after this method returns, and the code below still runs with an empty
        // number.
        if (sharedPreferences.getString("session_reg_id", "").equals("")) {
            OfflineData.fragmentManager.popBackStack();
            OfflineData.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new OfflineViewFragment(), null)
                    .addToBackStack(null).commit();
            Toast.makeText(getContext(), "Registration No. Null", Toast.LENGTH_SHORT).show();
        }
        // The label shows the number as stored, spaces included.
        tvRedId.setText("Reg. No. :" + sharedPreferences.getString("session_reg_id", ""));
        // For example, a stored "AB 12 CD 345" becomes "AB12CD345"; only space characters are
        // removed, not tabs or other whitespace.
        RegNo = sharedPreferences.getString("session_reg_id", "").replace(" ", "");

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Only rows matching the space-free number come back, as a List, so the query completes
        // before the adapter is created.
        List<OfflineSectorEntities> list = OfflineData.roomDatabaseClass.locationDao().getAllSector(RegNo);
        recyclerAdapter = new OfflineSectorRecyclerViewAdapter(list, getContext());
        recyclerView.setAdapter(recyclerAdapter);


        Log.d(TAG, "onCreateView() returned: " + list.size());
        // Zero rows hides the list and shows the placeholder; the choice is made once, at view
        // creation.
        if (list.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }

        floatingActionButton.setOnClickListener(this);
        img_btn_back.setOnClickListener(new BackClickListener());
        return view;
    }

}
