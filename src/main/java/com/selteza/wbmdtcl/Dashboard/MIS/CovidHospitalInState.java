/*
 * Shows a searchable list of COVID hospitals in the state, filtered by district and hospital type,
 * loaded from the server through Retrofit. onCreate binds the views and checks connectivity. If a
 * connection exists, it builds the ApiServices client, wires the listeners and posts a load that
 * fetches the district list into the district spinner. A district or hospital-type selection then
 * calls CovidHospitalMIS with the current districtCode and hospitalType, which swaps in a new
 * RVACovidHospital adapter that the search box filters. A connectivity receiver lives only between
 * onResume and onPause and shows a snackbar whenever the online/offline state changes.
 */
package com.selteza.wbmdtcl.Dashboard.MIS;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.CustomSpinnerAdapter;
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.RVACovidHospital;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.CovidHospital;
import com.selteza.wbmdtcl.Model.ExcDistrict;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CovidHospitalInState extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag used by the text watcher, onCreate and onItemSelected.
     */
    private static final String TAG="CovidHospitalInState";
    public RelativeLayout layoutContainer;

    public CardView showHideCard;
    public TextView hideDetailsText;
    public LinearLayout hiddenFromLayout, hospitalTypeLayout, districtLayout;

    public RecyclerView hospitalRecyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayoutManager layoutManager;
    private RVACovidHospital rvaCovidHospital;
    public EditText searchEditText;

    public Spinner districtSpinner, hospitalTypeSpinner;
    /**
     * Last district list from DistDropdown; onItemSelected indexes it by spinner position, so it
     * must match the spinner adapter's order.
     */
    private List<ExcDistrict> excDistrictList;
    /**
     * Last hospital list received; it is handed to the adapter as-is.
     */
    private List<CovidHospital> covidHospitalList;
    /**
     * Last connectivity state reported to the user; it starts true, so only a change of state
     * produces a snackbar (see SnackBarConnectivity).
     */
    private boolean internetConnected = true;
    /**
     * Current filter values; both are sent together on every hospital fetch, so a change to either
     * spinner refetches with the other's last value.
     */
    public String districtCode=null,hospitalType=null;

    private ApiServices apiServices;
    /**
     * Static, so the last "Online"/"Offline" value written by the receiver is shared by every
     * instance of this class; it stays empty until the first broadcast arrives.
     */
    public static String ConStringStatus = "";

    private TextWatcher checkStatsWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Lowercases the typed text and hands it to the adapter's filter; nothing happens until
        // the first successful hospital fetch has created the adapter.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged:s.length() " + s.length());
            try {
                if(rvaCovidHospital!=null) {
                    rvaCovidHospital.getFilter().filter(s.toString().toLowerCase());
                }
            }catch (Exception e){
                Log.d(TAG, "onTextChanged: " + e.getMessage());
            }
        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Runs for each network change while registered; it updates the user-facing snackbar first and
     * then records the state in ConStringStatus.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String status = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(status);

            // Only these two status strings from Connectivity count as online; any other text is
            // treated as offline.
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
            } else {
                ConStringStatus = "Offline";
            }
        }
    };

    /**
     * Listens to both Wi-Fi network-state and general connectivity broadcasts, so a single change
     * may call onReceive more than once; SnackBarConnectivity's state check keeps that to one
     * snackbar per change.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause; each resume must follow a pause,
        // or unregisterReceiver and registerReceiver would be unbalanced.
        registerInternetCheckReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Fetches hospitals for a district code and hospital type, either of which may be null or the
     * text "null", and rebuilds the list. The refresh indicator is turned off on every path that
     * reaches the callback.
     */
    private void CovidHospitalMIS(String District,String Hosp) {
        try {
            swipeRefresh.setRefreshing(true);
            Call<List<CovidHospital>> call = apiServices.CovidHospitalInState(District,Hosp);
            call.enqueue(new Callback<List<CovidHospital>>() {
                @Override
                public void onResponse(@NotNull Call<List<CovidHospital>> call, @NotNull Response<List<CovidHospital>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            covidHospitalList = response.body();
                            // A 2xx response other than 200, or an empty list, leaves the list
                            // blank without any message.
                            if (response.code() == 200 && covidHospitalList.size() > 0) {
                                try {
                                    // A fresh layout manager and adapter are created for every
                                    // response, so earlier search filtering is discarded along
                                    // with the old adapter.
                                    layoutManager = new LinearLayoutManager(CovidHospitalInState.this);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    hospitalRecyclerView.setLayoutManager(layoutManager);

                                    rvaCovidHospital=new RVACovidHospital(covidHospitalList,CovidHospitalInState.this);
                                    hospitalRecyclerView.setAdapter(rvaCovidHospital);
                                    // The item click listener belongs to the adapter instance, so
                                    // it has to be attached again after each new adapter.
                                    initListener();

                                    swipeRefresh.setRefreshing(false);
                                } catch (Exception e) {
                                    swipeRefresh.setRefreshing(false);
                                    SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                                }
                            } else {
                                hospitalRecyclerView.setAdapter(null);
                                swipeRefresh.setRefreshing(false);
                            }
                        } else {
                            swipeRefresh.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                        }
                    } catch (Exception e) {
                        swipeRefresh.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<CovidHospital>> call, @NotNull Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception e) {
            swipeRefresh.setRefreshing(false);
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * Loads the district list into the district spinner. Setting the spinner's adapter normally
     * makes Android report a selection of the first item, which in turn starts the hospital fetch
     * through onItemSelected.
     */
    private void SPDistrict() {
        try {
            swipeRefresh.setRefreshing(true);
            Call<List<ExcDistrict>> call = apiServices.DistDropdown();
            call.enqueue(new Callback<List<ExcDistrict>>() {
                @Override
                public void onResponse(@NotNull Call<List<ExcDistrict>> call, @NotNull Response<List<ExcDistrict>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            excDistrictList = response.body();
                            if (response.code() == 200 && excDistrictList.size() > 0) {
                                // code and name are parallel arrays: index i in both comes from
                                // the same ExcDistrict, and CustomSpinnerAdapter gets them in that
                                // order.
                                String[] code = new String[excDistrictList.size()];
                                String[] name = new String[excDistrictList.size()];

                                for (int i = 0; i < excDistrictList.size(); i++) {
                                    code[i] = excDistrictList.get(i).getDistrict_Code();
                                    name[i] = excDistrictList.get(i).getDistrict_Name();

                                }
                                CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(CovidHospitalInState.this, code, name);
                                districtSpinner.setAdapter(customSpinnerAdapter);
                                swipeRefresh.setRefreshing(false);
                            } else {
                                districtSpinner.setAdapter(null);
                                swipeRefresh.setRefreshing(false);
                                // When the body has items but the status is not 200, the server's
                                // own message from the first item is shown; an empty list falls
                                // back to the HTTP status message.
                                SnackBarMessage.AlertMessageRL(excDistrictList.isEmpty() ? response.message() : excDistrictList.get(0).getReturnMessage(), layoutContainer);
                            }
                        } else {
                            swipeRefresh.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                        }
                    } catch (Exception e) {
                        swipeRefresh.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<ExcDistrict>> call, @NotNull Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }
    /**
     * Maps the Connectivity status to "Online..." or an offline message. A snackbar is shown only
     * when that differs from internetConnected. For example, starting online, a "Wifi enabled"
     * event shows nothing. A later offline event shows a red-toned indefinite bar and sets the
     * flag false. The next online event shows a green bar for a long duration.
     */
    private void SnackBarConnectivity(String connectivityStatus) {
        try {
            String status;

            if (connectivityStatus.equalsIgnoreCase("Wifi enabled") || connectivityStatus.equalsIgnoreCase("Mobile data enabled")) {
                status = "Online...";
            } else {
                status = "Could not connect to internet";
            }

            if (status.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
                    // The offline snackbar is indefinite and stays until another snackbar replaces
                    // it or the user dismisses it.
                    Snackbar snackbar = Snackbar.make(layoutContainer, status, Snackbar.LENGTH_INDEFINITE);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View myview = snackbar.getView();
                    // The cast assumes the snackbar's parent uses FrameLayout params; gravity TOP
                    // moves the bar to the top of the screen after it is shown.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) myview.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    myview.setLayoutParams(params);
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    // The flag is reset before showing the message, so repeated online broadcasts
                    // show nothing more.
                    internetConnected = true;
                    Toast.makeText(this, status, Toast.LENGTH_SHORT).show();

                    Snackbar snackbar = Snackbar.make(layoutContainer, status, Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View myview = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) myview.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    myview.setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            // Any error in building the snackbar is reported as a toast instead of ending the
            // activity.
            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds is what lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_covid_hospital_in_state);
        try {
            // castId must run before anything below, since every listener and load uses the views
            // it looks up.
            castId();
            // Without a connection at creation, no client is built and no listeners are set, so
            // the screen stays empty; returning to it later through onResume does not retry.
            if (Connectivity.checkInternet(this)) {
                apiServices = ApiClient.getClient().create(ApiServices.class);

                districtSpinner.setOnItemSelectedListener(this);
                hospitalTypeSpinner.setOnItemSelectedListener(this);

                hideDetailsText.setOnClickListener(this);

                swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
                swipeRefresh.setOnRefreshListener(this);

                searchEditText.addTextChangedListener(checkStatsWatcher);

                // The first load goes through the same path as a pull-to-refresh.
                onLoadingSwipeRefresh();
            }else {
                return;
            }
        } catch (Exception e) {
            Log.d(TAG, "onCreate: "+e.getMessage());
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        try {
            switch (parent.getId()) {
                case R.id.SPDistrict:

                    try {
                        // Position maps straight into excDistrictList, matching the arrays built
                        // in SPDistrict.
                        districtCode = excDistrictList.get(position).getDistrict_Code();

                        // Both must hold: the first entry is only treated as "no district chosen"
                        // when its code is the "-SL-" marker.
                        boolean a = position == 0, b = districtCode.equals("-SL-");

                        if (a & b) {
                            // With no district chosen, the literal text "null" is sent as the
                            // district and the hospital-type row is hidden.
                            districtCode = "null";
                            TransitionManager.beginDelayedTransition(districtLayout, new AutoTransition());
                            hospitalTypeLayout.setVisibility(View.GONE);
                        }else {
                            TransitionManager.beginDelayedTransition(districtLayout, new AutoTransition());
                            hospitalTypeLayout.setVisibility(View.VISIBLE);
                        }
                        CovidHospitalMIS(districtCode,hospitalType);
                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }
                    break;

                case R.id.SPHospitalType:

                    try {
                        // The spinner's selected item id, as a string, becomes the hospital type;
                        // districtCode keeps whatever the district spinner last set, which may
                        // still be null.
                        hospitalType = hospitalTypeSpinner.getSelectedItemId()+"";
                        CovidHospitalMIS(districtCode,hospitalType);

                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Reports an empty selection to the user through the same alert used for errors.
        SnackBarMessage.AlertMessageRL("Nothing Selected", layoutContainer);
    }

    @Override
    public void onClick(View v) {

        try {
            switch (v.getId()) {

                // Only the details header is registered with this click handler in onCreate.
                case R.id.tvHideDetails:

                    try {
                        // Toggles the filter card. The animation is started on the parent layout
                        // before the visibility change so the change is animated, and the arrow
                        // icon is swapped to match the new state.
                        if (showHideCard.getVisibility() == View.GONE) {
                            TransitionManager.beginDelayedTransition(hiddenFromLayout, new AutoTransition());
                            showHideCard.setVisibility(View.VISIBLE);

                            hideDetailsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter, 0, R.drawable.ic_arrow_up, 0);
                        } else {
                            TransitionManager.beginDelayedTransition(hiddenFromLayout, new AutoTransition());

                            showHideCard.setVisibility(View.GONE);

                            hideDetailsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter, 0, R.drawable.ic_down, 0);
                        }
                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                    }
                    break;
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the search text fires the text watcher with an empty query; the reload then
        // rebuilds the district spinner, which refetches the hospitals.
        searchEditText.setText("");
        searchEditText.clearFocus();
        onLoadingSwipeRefresh();
    }

    public void onLoadingSwipeRefresh() {
        // Posting defers the load until the SwipeRefreshLayout is attached and laid out, so the
        // refresh indicator set in SPDistrict is actually shown.
        swipeRefresh.post(() -> onLoadingSubmittedUser());
    }

    /**
     * Each load starts from the district list; hospital data follows from the spinner selection
     * that the new district adapter produces.
     */
    public void onLoadingSubmittedUser() {
        SPDistrict();
    }

    /**
     * Looks up every view this screen touches; the ids must exist in
     * activity_covid_hospital_in_state, or later calls on these fields will fail.
     */
    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);

        swipeRefresh = findViewById(R.id.swipeContainer);
        searchEditText = findViewById(R.id.etSearch);

        hideDetailsText = findViewById(R.id.tvHideDetails);

        LinearLayout showHideLayout = findViewById(R.id.linShowHide);
        hiddenFromLayout = findViewById(R.id.linHiddenFrom);

        showHideCard = findViewById(R.id.CVShowHide);

        hospitalRecyclerView = findViewById(R.id.rvCovidHospitalInState);

        districtSpinner = findViewById(R.id.SPDistrict);
        hospitalTypeSpinner=findViewById(R.id.SPHospitalType);
        hospitalTypeLayout=findViewById(R.id.linHospitalType);
        districtLayout=findViewById(R.id.linDist);
    }





    /**
     * Attaches the item click listener to the current adapter; a failure is shown as an alert
     * instead of breaking the list that was just built.
     */
    private void initListener() {
        try {
            rvaCovidHospital.setOnItemClickListener((v, position) -> v.getId());
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }
}
