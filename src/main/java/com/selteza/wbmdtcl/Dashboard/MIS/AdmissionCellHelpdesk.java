/*
 * Shows a district picker and a list of helpdesk entries for the picked district, with a search
 * box that narrows the list as the user types. onCreate looks up the views, checks connectivity,
 * builds the shared ApiServices and attaches listeners. It then posts the first load, which
 * fetches the district list into the spinner. When the spinner reports a selection, onItemSelected
 * fetches that district's entries into the RecyclerView. Pull-to-refresh clears the search and
 * repeats the district load, and a connectivity receiver registered in onResume and removed in
 * onPause shows a banner when the connection drops or returns.
 */
package com.selteza.wbmdtcl.Dashboard.MIS;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.RVAAdmissionCellHelpdesk;
import com.selteza.wbmdtcl.Model.AdmissionCellHelpdeskClass;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.ExcDistrict;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdmissionCellHelpdesk extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag used by the search watcher, onCreate and onItemSelected.
     */
    private static final String TAG = "CovidHospitalInState";
    public RelativeLayout layoutContainer;
    public SwipeRefreshLayout swipeRefreshLayout;
    public EditText searchEditText;
    public TextView hideDetailsText;
    public CardView showHideCard;
    public LinearLayout hiddenFormLayout;
    public RecyclerView recyclerView;
    public Spinner districtSpinner;
    public LinearLayoutManager layoutManager;
    /**
     * Static, so every instance of the class shares it; the connectivity receiver overwrites it
     * with "Online" or "Offline" on each broadcast.
     */
    public static String ConStringStatus = "";
    /**
     * Assigned in onCreate only after the internet check passes; both fetch methods send their
     * requests through it.
     */
    public static ApiServices apiServices;
    /**
     * Starts true, so an "Online" broadcast on first resume shows nothing, and only a change to
     * offline raises the red banner.
     */
    private boolean internetConnected = true;
    /**
     * Kept in the server's order, because spinner positions index straight into this list in
     * onItemSelected, so the spinner adapter must be built from it in the same order.
     */
    private List<ExcDistrict> excDistrictList;
    /**
     * Holds the literal string "null" when the first "-ALL-" row is picked, and a district code
     * otherwise.
     */
    public String selectedDistrictCode = null;
    private List<AdmissionCellHelpdeskClass> admissionCellHelpdeskClassList;
    /**
     * Null until the first non-empty helpdesk response arrives; the search watcher checks for null
     * before filtering.
     */
    private RVAAdmissionCellHelpdesk rvaAdmissionCellHelpdesk;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Listens for Wi-Fi state and connectivity change actions; called from onResume and paired
     * with unregisterReceiver in onPause, so the receiver is active only while the screen is in
     * the foreground.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Runs asynchronously through enqueue; the refresh spinner is turned on here, and every branch
     * of the callback turns it off again so it never stays spinning after a reply or an error.
     */
    private void AdmissionCellHelpdeskMIS(String District, String Status) {
        try {
            swipeRefreshLayout.setRefreshing(true);
            Call<List<AdmissionCellHelpdeskClass>> call = apiServices.AdmissionCellHelpdesk(District, "A");
            call.enqueue(new Callback<List<AdmissionCellHelpdeskClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<AdmissionCellHelpdeskClass>> call, @NotNull Response<List<AdmissionCellHelpdeskClass>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            admissionCellHelpdeskClassList = response.body();
                            // Builds a fresh layout manager and adapter on each non-empty reply,
                            // replacing the old adapter so later search filtering works on the new
                            // rows.
                            if (response.code() == 200 && admissionCellHelpdeskClassList.size() > 0) {
                                try {
                                    layoutManager = new LinearLayoutManager(AdmissionCellHelpdesk.this);
                                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                                    recyclerView.setLayoutManager(layoutManager);
                                    rvaAdmissionCellHelpdesk = new RVAAdmissionCellHelpdesk(admissionCellHelpdeskClassList, AdmissionCellHelpdesk.this);
                                    recyclerView.setAdapter(rvaAdmissionCellHelpdesk);
                                    swipeRefreshLayout.setRefreshing(false);
                                } catch (Exception exception) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                                }
                            } else {
                                // An empty list clears the adapter so the previous district's rows
                                // are not left on screen; no message is shown in this case.
                                recyclerView.setAdapter(null);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            // A non-2xx status or a null body shows the HTTP reason phrase from
                            // the response.
                            swipeRefreshLayout.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                        }
                    } catch (Exception exception) {
                        swipeRefreshLayout.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(exception.getMessage(), layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<AdmissionCellHelpdeskClass>> call, @NotNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception exception) {
            swipeRefreshLayout.setRefreshing(false);
            SnackBarMessage.AlertMessageRL(exception.getMessage(), layoutContainer);
        }
    }

    /**
     * Fetches every district and fills the spinner with parallel code and name arrays.
     */
    private void SPDistrict() {
        try {
            swipeRefreshLayout.setRefreshing(true);
            Call<List<ExcDistrict>> call = apiServices.DistDropdownAll();
            call.enqueue(new Callback<List<ExcDistrict>>() {
                @Override
                public void onResponse(@NotNull Call<List<ExcDistrict>> call, @NotNull Response<List<ExcDistrict>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            excDistrictList = response.body();
                            if (response.code() == 200 && excDistrictList.size() > 0) {
                                // Both arrays share one index, so for three districts
                                // DistrictCode[0] pairs with DistrictName[0], and spinner position
                                // 0 maps back to excDistrictList.get(0).
                                String[] DistrictName = new String[excDistrictList.size()];
                                String[] DistrictCode = new String[excDistrictList.size()];
                                for (int i = 0; excDistrictList.size() > i; i++) {
                                    DistrictCode[i] = excDistrictList.get(i).getDistrict_Code();
                                    DistrictName[i] = excDistrictList.get(i).getDistrict_Name();
                                }
                                CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(AdmissionCellHelpdesk.this, DistrictCode, DistrictName);
                                districtSpinner.setAdapter(adapter);
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                // Reached when the list is empty or the status is 2xx but not 200;
                                // an empty list shows the HTTP reason phrase, while, say, a 201
                                // reply with five items shows the first item's return message.
                                districtSpinner.setAdapter(null);
                                swipeRefreshLayout.setRefreshing(false);
                                SnackBarMessage.AlertMessageRL(excDistrictList.isEmpty() ? response.message() : excDistrictList.get(0).getReturnMessage(), layoutContainer);
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                        }
                    } catch (Exception exception) {
                        swipeRefreshLayout.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(exception.getMessage(), layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<ExcDistrict>> call, @NotNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception exception) {
            SnackBarMessage.AlertMessageRL(exception.getMessage(), layoutContainer);
        }
    }

    /**
     * Maps the status string to online or offline and reacts only on a change, tracked by
     * internetConnected: a red, indefinite banner on the first drop, and a green, long banner on
     * the first return.
     */
    private void SnackBarConnectivity(String status) {
        try {
            String message;
            if (status.equalsIgnoreCase("Wifi enabled")) {
                message = "Online...";
            } else if (status.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message = "Could not connect to internet";
            }

            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(AdmissionCellHelpdesk.this, message, Toast.LENGTH_SHORT).show();

                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();

                    // The banner is moved to the top after show by casting its layout params to
                    // FrameLayout.LayoutParams; if that cast fails, the catch below reports it as
                    // a toast.
                    View sbView = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);

                    // Set after the banner is shown, so repeated offline broadcasts do not stack
                    // more banners.
                    internetConnected = false;

                }
            } else {
                if (!internetConnected) {
                    // Flipped back first, so the next drop raises the red banner again.
                    internetConnected = true;
                    Toast.makeText(AdmissionCellHelpdesk.this, message, Toast.LENGTH_SHORT).show();

                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();

                    View sbView = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);
                }
            }
        } catch (Exception exception) {
            Toast.makeText(this, "SnackBar " + exception, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run after setContentView and before any listener or fetch touches the view fields;
     * showHideLayout and linDist are looked up but not kept.
     */
    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        searchEditText = findViewById(R.id.etSearch);
        hideDetailsText = findViewById(R.id.tvHideDetails);
        LinearLayout showHideLayout = findViewById(R.id.linShowHide);
        hiddenFormLayout = findViewById(R.id.linHiddenFrom);
        showHideCard = findViewById(R.id.CVShowHide);
        recyclerView = findViewById(R.id.rvAdmissionCellHelpdesk);
        districtSpinner = findViewById(R.id.SPDistrict);
        LinearLayout linDist = findViewById(R.id.linDist);
    }

    /**
     * On every text change, passes the lower-cased text to the adapter's filter; which rows match
     * is decided by the adapter.
     */
    private TextWatcher checkStatsWatcher = new TextWatcher() {

        @SuppressLint("LongLogTag")
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged:s.length() " + s.length());
            try {
                // Typing before the first list has loaded does nothing, because the adapter is
                // still null.
                if (rvaAdmissionCellHelpdesk != null) {
                    rvaAdmissionCellHelpdesk.getFilter().filter(s.toString().toLowerCase());

                }
            } catch (Exception exception) {
                Log.d(TAG, "onTextChanged: " + exception.getMessage());
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Part of the chain onLoadingSwipeRefresh, then runLoadingSubmittedUser, then
     * onLoadingSubmittedUser, then SPDistrict.
     */
    private void runLoadingSubmittedUser() {
        onLoadingSubmittedUser();
    }

    /**
     * Only the details header is handled; each tap toggles the filter card between gone and
     * visible and swaps the arrow icon to match.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tvHideDetails:
                    try {
                        if (showHideCard.getVisibility() == View.GONE) {
                            // beginDelayedTransition is called before the visibility change so
                            // that the change is animated rather than instant.
                            TransitionManager.beginDelayedTransition(hiddenFormLayout, new AutoTransition());
                            showHideCard.setVisibility(View.VISIBLE);
                            hideDetailsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter, 0, R.drawable.ic_arrow_up, 0);
                        } else {
                            TransitionManager.beginDelayedTransition(hiddenFormLayout, new AutoTransition());
                            showHideCard.setVisibility(View.GONE);
                            hideDetailsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter, 0, R.drawable.ic_down, 0);
                        }
                    } catch (Exception exception) {
                        SnackBarMessage.AlertMessageRL(exception.getMessage(), layoutContainer);
                    }
                    break;
            }
        } catch (Exception exception) {
            SnackBarMessage.AlertMessageRL(exception.getMessage(), layoutContainer);
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Clearing the translucent flag and adding the system-bar-background flag are needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_admission_cell_helpdesk);
        try {
            castId();
            // When offline, the method returns after castId: no listeners are attached,
            // apiServices is not built, and nothing is fetched.
            if (!Connectivity.checkInternet(this)) {
                return;
            }
            apiServices = ApiClient.getClient().create(ApiServices.class);
            districtSpinner.setOnItemSelectedListener(this);
            hideDetailsText.setOnClickListener(this);
            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeRefreshLayout.setOnRefreshListener(this);
            searchEditText.addTextChangedListener(checkStatsWatcher);
            // Starts the first load; the helpdesk list follows once the spinner reports a
            // selection.
            onLoadingSwipeRefresh();
        } catch (Exception exception) {
            Log.d("CovidHospitalInState", "onCreate: " + exception.getMessage());
            SnackBarMessage.AlertMessageRL(exception.getMessage(), layoutContainer);
        }
    }

    /**
     * Maps the spinner position into excDistrictList; position 0 with code "-ALL-" becomes "null"
     * for the request, while position 3 sends that district's own code.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.SPDistrict:
                    try {
                        selectedDistrictCode = excDistrictList.get(position).getDistrict_Code();
                        boolean firstPosition = position == 0;
                        // The non-short-circuit & evaluates both sides, but both are plain
                        // booleans here, so the result matches &&.
                        if(selectedDistrictCode.equals("-ALL-") & firstPosition) {
                            selectedDistrictCode = "null";
                        }
                        AdmissionCellHelpdeskMIS(selectedDistrictCode,"A");
                    } catch (Exception exception) {
                        SnackBarMessage.AlertMessageRL(exception.getMessage(), layoutContainer);
                        Log.d(TAG, "onItemSelected: " + exception.getMessage());
                    }
                    break;
            }
        } catch (Exception exception) {
            SnackBarMessage.AlertMessageRL(exception.getMessage(), layoutContainer);
        }
    }

    /**
     * Reloads only the district list; the helpdesk entries are fetched again through
     * onItemSelected when the spinner reports a selection.
     */
    public void onLoadingSubmittedUser() {
        SPDistrict();
    }

    public void onLoadingSwipeRefresh() {
        // Posting defers the work until the layout has run, so the refresh indicator turned on in
        // SPDistrict is shown on first display.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                runLoadingSubmittedUser();
            }
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Shows a message in the container when the spinner reports that no item is selected.
        SnackBarMessage.AlertMessageRL("Nothing Selected", layoutContainer);
    }

    /**
     * On each connectivity broadcast, gets a status string, updates the banner and records the
     * online state.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @SuppressLint("LongLogTag")
        @Override
        public void onReceive(Context context, Intent intent) {
            String connectivityStatus = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(connectivityStatus);
            // For example, "Wifi enabled" or "Mobile data enabled" gives "Online", and any other
            // status string gives "Offline".
            ConStringStatus = connectivityStatus.equalsIgnoreCase("Wifi enabled") || connectivityStatus.equalsIgnoreCase("Mobile data enabled") ? "Online" : "Offline";
        }
    };

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is removed every time the
        // screen leaves the foreground.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onRefresh() {
        // The search text is cleared first, so the filter does not hide rows of the freshly loaded
        // data.
        searchEditText.setText("");
        searchEditText.clearFocus();
        onLoadingSwipeRefresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers the receiver on every resume; onPause removes it again.
        registerInternetCheckReceiver();
    }
}
