/*
 * Lists oxygen cylinder retailers for a district chosen from a spinner, with text search and
 * pull-to-refresh. onCreate binds views and stops early when there is no connectivity; otherwise
 * it creates the API service, attaches listeners and starts a load. A load fetches the district
 * list and fills the spinner, a spinner selection fetches that district's retailers, and each
 * successful fetch replaces the RecyclerView adapter that the search box filters. A connectivity
 * receiver, registered in onResume and unregistered in onPause, shows online/offline snackbars and
 * updates the static ConStringStatus.
 */
package com.selteza.wbmdtcl.Dashboard.MIS;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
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
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.RVAOxygenCylinderRetailers;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.ExcDistrict;
import com.selteza.wbmdtcl.Model.OxygenCylinderClass;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OxygenCylinderRetailers extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null when onCreate returns early. Every request path is reached only through calls and
     * listeners set up after this field is assigned.
     */
    private ApiServices apiServices;
    public RelativeLayout layoutContainer;
    public SwipeRefreshLayout swipeContainer;
    public EditText etSearch;
    public TextView tvHideDetails;
    public LinearLayout linHiddenFrom;
    public CardView cvShowHide;
    public RecyclerView rvAdmissionCellHelpdesk;
    public Spinner spDistrict;
    private List<OxygenCylinderClass> oxygenCylinderClassList;
    /**
     * Null until the first non-empty retailer response. The search watcher checks for null before
     * filtering.
     */
    private RVAOxygenCylinderRetailers rvaOxygenCylinderRetailers;
    private static final String TAG = "CovidHospitalInState";
    public LinearLayoutManager layoutManager;
    /**
     * Static, so it is shared by every instance. The receiver sets it to "Online" or "Offline"; it
     * starts as "".
     */
    public static String ConStringStatus = "";
    /**
     * Starts true, so the first offline broadcast shows a snackbar but an initial online broadcast
     * shows nothing. Snackbars appear only when the state flips.
     */
    private boolean internetConnected = true;
    /**
     * Holds the code at the selected spinner position, or the string "null" when the placeholder
     * entry is picked.
     */
    public String selectedDistrictCode = null;
    /**
     * Filled by SPDistrict. onItemSelected indexes it by spinner position, so the spinner must be
     * built from this list in the same order.
     */
    private List<ExcDistrict> excDistrictList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDarkDashboard));

        setContentView(R.layout.activity_oxygen_cylinder_retailer);

        try {
            castId();

            // Without connectivity, setup stops here: no API service, no listeners and no load.
            // Pull-to-refresh is not wired either, so the screen stays empty.
            if (!Connectivity.checkInternet(this))
                return;

            apiServices = ApiClient.getClient().create(ApiServices.class);

            spDistrict.setOnItemSelectedListener(this);

            tvHideDetails.setOnClickListener(this);

            swipeContainer.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeContainer.setOnRefreshListener(this);

            etSearch.addTextChangedListener(checkStatsWatcher);

            // The first load runs only after every listener above is attached.
            onLoadingSwipeRefresh();

        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);
        swipeContainer = findViewById(R.id.swipeContainer);
        etSearch = findViewById(R.id.etSearch);
        tvHideDetails = findViewById(R.id.tvHideDetails);
        LinearLayout linShowHide = findViewById(R.id.linShowHide);
        linHiddenFrom = findViewById(R.id.linHiddenFrom);
        cvShowHide = findViewById(R.id.CVShowHide);
        rvAdmissionCellHelpdesk = findViewById(R.id.rvAdmissionCellHelpdesk);
        spDistrict = findViewById(R.id.SPDistrict);
        LinearLayout linDist = findViewById(R.id.linDist);
    }

    public void onLoadingSwipeRefresh() {
        // post queues the load on the view's message queue, so it runs after onCreate returns
        // rather than inside it.
        swipeContainer.post(() -> invokeSubmittedUserLoad());
    }

    private void invokeSubmittedUserLoad() {
        onLoadingSubmittedUser();
    }

    public void onLoadingSubmittedUser() {
        // A load fetches districts only; retailers are requested later, from onItemSelected.
        SPDistrict();
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        SnackBarMessage.AlertMessageRL("Nothing Selected", layoutContainer);
    }

    @Override
    public void onRefresh() {
        // Clearing the text fires checkStatsWatcher, which resets the current adapter's filter to
        // the empty string before the reload.
        etSearch.setText("");
        etSearch.clearFocus();

        // Reloading rebuilds the spinner from a fresh district list. Retailers refresh only
        // through a later selection.
        onLoadingSwipeRefresh();
    }

    @Override
    public void onClick(View view) {
        try {
            // Only tvHideDetails registers this listener in the code here, so that is the only
            // case handled.
            switch (view.getId()) {

                case R.id.tvHideDetails:
                    try {
                        // Toggles the filter card. If it is GONE it becomes VISIBLE with an up
                        // arrow; otherwise it is hidden with a down arrow. beginDelayedTransition
                        // is called before the visibility change so AutoTransition can animate it.
                        if (cvShowHide.getVisibility() == View.GONE) {
                            TransitionManager.beginDelayedTransition(linHiddenFrom,
                                    new AutoTransition());
                            cvShowHide.setVisibility(View.VISIBLE);

                            tvHideDetails.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter,
                                    0, R.drawable.ic_arrow_up, 0);
                        } else {
                            TransitionManager.beginDelayedTransition(linHiddenFrom,
                                    new AutoTransition());
                            cvShowHide.setVisibility(View.GONE);

                            tvHideDetails.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter,
                                    0, R.drawable.ic_down, 0);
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

    //Set search text watcher on etSearch and filter the list by entered text
    private TextWatcher checkStatsWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d(TAG, "onTextChanged:s.length() " + charSequence.length());
            try {
                if (rvaOxygenCylinderRetailers != null) {
                    // The query is lowercased before filtering. Filter.filter runs asynchronously
                    // and publishes its results to the adapter afterwards.
                    rvaOxygenCylinderRetailers.getFilter().filter(charSequence.toString().toLowerCase());
                }
            } catch (Exception e) {
                Log.d(TAG, "onTextChanged: " + e.getMessage());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            switch (adapterView.getId()) {

                case R.id.SPDistrict:
                    try {
                        // The code is read from the same index as the spinner position, because
                        // the spinner arrays were built from excDistrictList in order.
                        selectedDistrictCode = excDistrictList.get(i).getDistrict_Code();
                        boolean SpDistrict = i == 0;
                        // The placeholder case needs both conditions: position 0 and code "-SL-".
                        // It stores "null" and sends no request. Any other case fetches retailers,
                        // for example the code at position 3, or "-SL-" at any position other than
                        // 0. Because & evaluates both sides, a null code throws here and the catch
                        // below reports it.
                        if (selectedDistrictCode.equals("-SL-") & SpDistrict) {
                            selectedDistrictCode = "null";
                        } else {
                            DistCoordinationCentreMIS(selectedDistrictCode);
                        }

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

    private void DistCoordinationCentreMIS(String DistrictCode) {
        try {
            // The indicator is switched on for the request, and every callback path below switches
            // it off again.
            swipeContainer.setRefreshing(true);
            apiServices.OxygenCylinder(DistrictCode)
                    .enqueue(new Callback<List<OxygenCylinderClass>>() {
                        @Override
                        public void onResponse(@NotNull Call<List<OxygenCylinderClass>> call,
                                               @NotNull Response<List<OxygenCylinderClass>> response) {
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    oxygenCylinderClassList = response.body();
                                    // isSuccessful covers 200–299, but only exactly 200 with a
                                    // non-empty list shows data. A 204, or a 200 with an empty
                                    // list, falls to the else branch.
                                    if (response.code() == 200 && oxygenCylinderClassList.size() > 0) {
                                        try {
                                            // Each response gets a new layout manager and adapter,
                                            // so earlier results and any active filter are
                                            // dropped.
                                            layoutManager = new LinearLayoutManager(
                                                    OxygenCylinderRetailers.this);
                                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                            rvAdmissionCellHelpdesk.setLayoutManager(
                                                    layoutManager);
                                            // The adapter is stored in the field so that later
                                            // search text filters this latest list.
                                            rvaOxygenCylinderRetailers = new RVAOxygenCylinderRetailers(
                                                    oxygenCylinderClassList,
                                                    OxygenCylinderRetailers.this);
                                            rvaOxygenCylinderRetailers.setOnItemClickListener((v, position) -> v.getId());
                                            rvAdmissionCellHelpdesk.setAdapter(
                                                    rvaOxygenCylinderRetailers);
                                            swipeContainer.setRefreshing(false);
                                        } catch (Exception e) {
                                            swipeContainer.setRefreshing(false);
                                            SnackBarMessage.AlertMessageRL(response.message(),
                                                    layoutContainer);
                                        }
                                    } else {
                                        // The list is cleared with no message, so an empty
                                        // district just shows an empty list.
                                        rvAdmissionCellHelpdesk.setAdapter(null);
                                        swipeContainer.setRefreshing(false);
                                    }
                                } else {
                                    swipeContainer.setRefreshing(false);
                                    // Shows the HTTP status message, because a failed or
                                    // empty-bodied response has no list to read.
                                    SnackBarMessage.AlertMessageRL(response.message(),
                                            layoutContainer);
                                }
                            } catch (Exception e) {
                                swipeContainer.setRefreshing(false);
                                SnackBarMessage.AlertMessageRL(e.getMessage(),
                                        layoutContainer);
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<List<OxygenCylinderClass>> call,
                                              @NotNull Throwable t) {
                            // onFailure covers requests that got no HTTP response at all; the
                            // throwable's message is shown.
                            swipeContainer.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(t.getMessage(), layoutContainer);
                        }
                    });
        } catch (Exception e) {
            swipeContainer.setRefreshing(false);
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    private void SPDistrict() {
        try {
            swipeContainer.setRefreshing(true);
            apiServices.DistOxygenDropdown().enqueue(new Callback<List<ExcDistrict>>() {
                @Override
                public void onResponse(@NotNull Call<List<ExcDistrict>> call,
                                       @NotNull Response<List<ExcDistrict>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            excDistrictList = response.body();
                            if (response.code() == 200 && excDistrictList.size() > 0) {
                                // Parallel arrays, index-aligned with excDistrictList, give each
                                // spinner position both its code and its display name.
                                String[] DistrictCodeSP = new String[excDistrictList.size()];
                                String[] DistrictNameSP = new String[excDistrictList.size()];
                                for (int i = 0; i < excDistrictList.size(); i++) {
                                    DistrictCodeSP[i] = excDistrictList.get(i).getDistrict_Code();
                                    DistrictNameSP[i] = excDistrictList.get(i).getDistrict_Name();
                                }
                                CustomSpinnerAdapter customSpinnerAdapter =
                                        new CustomSpinnerAdapter(OxygenCylinderRetailers.this,
                                                DistrictCodeSP, DistrictNameSP);
                                spDistrict.setAdapter(customSpinnerAdapter);
                                swipeContainer.setRefreshing(false);

                            } else {
                                spDistrict.setAdapter(null);
                                swipeContainer.setRefreshing(false);
                                // With an empty list the HTTP message is shown. With a non-200
                                // list, the first entry's return message is shown instead.
                                SnackBarMessage.AlertMessageRL(excDistrictList.isEmpty() ? response.message()
                                        : excDistrictList.get(0).getReturnMessage(), layoutContainer);
                            }
                        } else {
                            swipeContainer.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                        }
                    } catch (Exception e) {
                        swipeContainer.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<ExcDistrict>> call, @NotNull Throwable t) {
                    swipeContainer.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    //Override onBackPressed
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two exact status strings count as online, ignoring case; any other value is
            // treated as offline.
            String status = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(status);

            ConStringStatus = status.equalsIgnoreCase("Wifi enabled") ||
                    status.equalsIgnoreCase("Mobile data enabled") ? "Online" : "Offline";
        }
    };

    //SnackBar message connection status checking method
    private void SnackBarConnectivity(String status) {
        try {
            String message;
            if (status.equalsIgnoreCase("Wifi enabled") ||
                    status.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message = "Could not connect to internet";
            }

            // The offline branch shows a red, indefinite snackbar only when internetConnected was
            // true. The online branch shows a green, long snackbar only when it was false.
            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();

                    View sbView = snackbar.getView();
                    // Assumes the snackbar view's layout params are FrameLayout params. If they
                    // are not, the cast throws and the catch shows a toast. Setting gravity to TOP
                    // moves the snackbar to the top of the screen.
                    FrameLayout.LayoutParams params =
                            (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);

                    // Flipping the flag keeps repeated offline broadcasts from stacking more
                    // snackbars.
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    // The flag is reset before showing the message, so the next offline broadcast
                    // is announced again.
                    internetConnected = true;
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();

                    View sbView = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is active only while this
        // screen is in the foreground.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens for Wi-Fi state changes and general connectivity changes. Both update the
        // snackbars and ConStringStatus through the same onReceive.
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

}
