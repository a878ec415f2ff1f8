/*
 * Shows a list of district coordination centres from a web service, narrowed by a district chosen
 * in a spinner and by text typed in a search box. On start the activity loads the district list
 * and fills the spinner from it. Each spinner selection sends a second request, whose results fill
 * the recycler view. The district list is kept in a field so a spinner position can be mapped back
 * to its district code, and the results adapter is kept so the search box can filter it.
 * Pull-to-refresh clears the search and repeats the whole chain, while a connectivity receiver,
 * active only between resume and pause, shows a banner when the network drops or returns.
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
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.RVADistCoordinationCentre;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.DistCoordinationCentreClass;
import com.selteza.wbmdtcl.Model.ExcDistrict;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for spinner selection, for clicks on the show/hide toggle and for swipe
 * refresh, so onCreate wires all three with this.
 */
public class DistCoordinationCentre extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public LinearLayout hiddenFromLayout;
    public CardView showHideCard;
    public TextView hideDetailsText;
    public RelativeLayout layoutContainer;
    public LinearLayoutManager layoutManager;
    public RecyclerView admissionCellHelpdeskRecycler;
    private RVADistCoordinationCentre rvaDistCoordinationCentre;
    public EditText searchEditText;
    public SwipeRefreshLayout swipeContainer;
    private static final String TAG = "CovidHospitalInState";
    private ApiServices apiServices;
    /**
     * Static, so the last Online or Offline status written by the receiver is shared by all
     * instances of this activity.
     */
    public static String ConStringStatus = "";
    /**
     * Starts true, so the first broadcast reporting a connection shows nothing; only a drop to
     * offline, or a later return from it, produces a banner.
     */
    private boolean internetConnected = true;
    public Spinner districtSpinner;
    /**
     * Filled by SPDistrict; spinner positions index straight into it because the spinner adapter
     * is built from it in the same order.
     */
    private List<ExcDistrict> excDistrictList;
    /**
     * Holds the code of the last district chosen, in the form sent to the service.
     */
    public String selectedDistrictCode=null;
    private List<DistCoordinationCentreClass> distCoordinationCentreClassList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_dist_coordination_centre);
        try {
            castId();
            // When this check fails nothing below runs, so the service client stays null, no
            // listeners are attached and no data is loaded.
            if (Connectivity.checkInternet(this)) {
                apiServices = ApiClient.getClient().create(ApiServices.class);
                districtSpinner.setOnItemSelectedListener(this);
                hideDetailsText.setOnClickListener(this);
                swipeContainer.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
                swipeContainer.setOnRefreshListener(this);
                searchEditText.addTextChangedListener(checkStatsWatcher);
                // Starts the chain: districts load first, and the centre list is only requested
                // once the spinner reports a selection.
                onLoadingSwipeRefresh();

            }
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sends the district code with the fixed category "C". On a non-empty 200 reply it builds a
     * fresh layout manager and adapter, so any earlier list and its search filter are replaced. An
     * empty list clears the adapter without a message, and other failures show the server or
     * exception message.
     */
    private void DistCoordinationCentreMIS(String districtCode, String category) {
        try {
            // Shown while the request runs; each path in the callbacks below, and the outer catch,
            // turns it off again.
            swipeContainer.setRefreshing(true);
            apiServices.DistCoordinationCentre(districtCode,"C").enqueue(new Callback<List<DistCoordinationCentreClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<DistCoordinationCentreClass>> call, @NotNull Response<List<DistCoordinationCentreClass>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            distCoordinationCentreClassList = response.body();
                            // The 200 check is narrower than isSuccessful, which accepts any 2xx
                            // code, so a 204 or similar reply with a body lands in the else
                            // branch.
                            if (response.code() == 200 && distCoordinationCentreClassList.size() > 0) {
                                try {
                                    layoutManager = new LinearLayoutManager(DistCoordinationCentre.this);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    admissionCellHelpdeskRecycler.setLayoutManager(layoutManager);
                                    rvaDistCoordinationCentre = new RVADistCoordinationCentre(distCoordinationCentreClassList, DistCoordinationCentre.this);
                                    admissionCellHelpdeskRecycler.setAdapter(rvaDistCoordinationCentre);
                                    swipeContainer.setRefreshing(false);
                                } catch (Exception e) {
                                    swipeContainer.setRefreshing(false);
                                    // Shows the HTTP status message of the reply rather than the
                                    // exception text.
                                    SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                                }
                            } else {
                                admissionCellHelpdeskRecycler.setAdapter(null);
                                swipeContainer.setRefreshing(false);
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
                public void onFailure(@NotNull Call<List<DistCoordinationCentreClass>> call, @NotNull Throwable t) {
                    swipeContainer.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception e) {
            swipeContainer.setRefreshing(false);
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * Loads every district for the spinner. Codes and names are copied into two parallel arrays of
     * the same length, so index i in both refers to the same district and to
     * excDistrictList.get(i).
     */
    private void SPDistrict() {
        try {
            swipeContainer.setRefreshing(true);
            apiServices.DistDropdownAll().enqueue(new Callback<List<ExcDistrict>>() {
                @Override
                public void onResponse(@NotNull Call<List<ExcDistrict>> call, @NotNull Response<List<ExcDistrict>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            excDistrictList = response.body();
                            if (response.code() == 200 && excDistrictList.size() > 0) {
                                String[] excDistrictCode = new String[excDistrictList.size()];
                                String[] excDistrictName = new String[excDistrictList.size()];
                                for (int i = 0; i < excDistrictList.size(); i++) {
                                    excDistrictCode[i] = excDistrictList.get(i).getDistrict_Code();
                                    excDistrictName[i] = excDistrictList.get(i).getDistrict_Name();
                                }
                                CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(DistCoordinationCentre.this, excDistrictCode, excDistrictName);
                                // Once laid out with a new adapter, the spinner reports its first
                                // entry through onItemSelected, which is what fetches the centre
                                // list after each district load.
                                districtSpinner.setAdapter(customSpinnerAdapter);
                                swipeContainer.setRefreshing(false);
                            } else {
                                // This branch is reached with an empty list or a non-200 code, and
                                // the message is read from the first entry of that list when it has one.
                                districtSpinner.setAdapter(null);
                                swipeContainer.setRefreshing(false);
                                SnackBarMessage.AlertMessageRL(excDistrictList.isEmpty() ? "No district found" : excDistrictList.get(0).getReturnMessage(), layoutContainer);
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

    /**
     * Shows a connectivity banner only on a change of state, tracked in internetConnected.
     * Example: with the flag true, an offline status shows a red banner that stays until dismissed
     * and sets the flag false. Further offline statuses then show nothing, and the next online
     * status sets the flag true and shows a green banner for the long duration.
     */
    private void SnackBarConnectivity(String dataStatus) {
        try {
            String message = "";
            // Only these two strings from Connectivity count as online, compared without case; any
            // other status is treated as no connection.
            if (dataStatus.equalsIgnoreCase("Wifi enabled") || dataStatus.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message = "Could not connect to internet";
            }
            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View view = snackbar.getView();
                    // The layout params are changed after show to move the bar to the top of the
                    // container instead of its default bottom position.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    internetConnected = true;
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the views from the layout; it must run before any listener is attached or any
     * request starts, since the other methods use these fields.
     */
    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);
        swipeContainer = findViewById(R.id.swipeContainer);
        searchEditText = findViewById(R.id.etSearch);
        hideDetailsText = findViewById(R.id.tvHideDetails);
        LinearLayout linShowHide = findViewById(R.id.linShowHide);
        hiddenFromLayout = findViewById(R.id.linHiddenFrom);
        showHideCard = findViewById(R.id.CVShowHide);
        admissionCellHelpdeskRecycler = findViewById(R.id.rvAdmissionCellHelpdesk);
        districtSpinner = findViewById(R.id.SPDistrict);
        LinearLayout hiddenLayout = findViewById(R.id.linDist);
    }


    /**
     * Reached through the runnable posted in onLoadingSwipeRefresh, so the district load starts
     * later on the UI thread rather than inside the calling method.
     */
    private void loadingSubmittedUserTask() {
        onLoadingSubmittedUser();
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.tvHideDetails) {
                try {
                    // The card toggles between GONE and VISIBLE; any other state, such as
                    // INVISIBLE, is treated as shown and is hidden on the next click. The delayed
                    // transition must begin before the visibility change so that the change is
                    // animated.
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
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (parent.getId() == R.id.SPDistrict) {
                try {
                    // Position indexes excDistrictList directly, which relies on the spinner
                    // adapter having been built from that same list.
                    selectedDistrictCode = excDistrictList.get(position).getDistrict_Code();

                    // The leading "-ALL-" entry is sent to the service as "null"
                    if (selectedDistrictCode.equals("-ALL-") & position == 0) {
                        selectedDistrictCode = "null";
                    }
                    // Every selection, including the automatic one after the district list loads,
                    // issues a new centre request.
                    DistCoordinationCentreMIS(selectedDistrictCode, "A");
                } catch (Exception e) {
                    SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                    Log.d(TAG, "onItemSelected: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Only shows a message; the previous results and selectedDistrictCode are kept.
        SnackBarMessage.AlertMessageRL("Nothing Selected", layoutContainer);
    }

    public void onLoadingSubmittedUser() {
        SPDistrict();
    }

    public void onLoadingSwipeRefresh() {
        swipeContainer.post(() -> loadingSubmittedUserTask());
    }

    /**
     * Filters the current results adapter as the text changes, lower-casing the text first. Before
     * the first non-empty result list arrives the adapter is null, and typing has no effect.
     */
    private TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged:s.length() " + s.length());
            try {
                if (rvaDistCoordinationCentre != null) {
                    rvaDistCoordinationCentre.getFilter().filter(s.toString().toLowerCase());
                }
            } catch (Exception e) {
                Log.d(TAG, "onTextChanged: " + e.getMessage());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onRefresh() {
        // Clearing the text fires the watcher with an empty string, which passes an empty filter
        // to the old adapter before the reload replaces it.
        searchEditText.setText("");
        searchEditText.clearFocus();
        // Reloads the districts, which resets the spinner and so requests the centres again for
        // its first entry.
        onLoadingSwipeRefresh();
    }

    /**
     * Maps the status string from Connectivity to a banner and to the shared Online/Offline value;
     * the same two strings as in SnackBarConnectivity decide what counts as online.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(status);
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
            } else {
                ConStringStatus = "Offline";
            }

        }
    };

    /**
     * Listens for both the Wi-Fi state broadcast and the general connectivity broadcast, so one
     * network change can arrive twice; a repeated status shows nothing because the banner logic
     * reacts only to a change.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is active only while the
        // activity is in the foreground, and each pause unregisters the one registered at the last
        // resume.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, including the first one after onCreate, so connectivity banners
        // appear even when onCreate skipped loading.
        registerInternetCheckReceiver();
    }
}
