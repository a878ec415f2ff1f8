/*
 * Shows a searchable list of safe-home bed availability, filtered by district, hospital type and
 * an available-only flag, each of which triggers a new server query. Start-up fetches districts
 * first, and the district spinner's selection callback then issues the bed query. Each successful
 * query rebuilds the list adapter and re-attaches the row click handler. The chosen codes and the
 * flag live in fields, so every query reuses the other filters' current values. Typing in the
 * search box filters the current adapter locally, and a connectivity receiver, registered in
 * onResume and unregistered in onPause, shows online and offline banners.
 */
package com.selteza.wbmdtcl.Dashboard.MIS;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.RVACheckBedAvailability;
import com.selteza.wbmdtcl.Model.CheckBedAvailabilityClass;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.ExcDistrict;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafeHomeAvailability extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The last chosen filter codes, sent with every bed query. Both start null until a spinner
     * reports a selection, and the district becomes the text "null" when the first entry with code
     * -SL- is picked.
     */
    public String districtCode = null, hospitalTypeCode = null;
    private RVACheckBedAvailability rvaCheckBedAvailability;
    public CardView showHideCard;
    public TextView hideDetailsText;
    public LinearLayout hiddenFromLayout, districtLayout, hospitalTypeLayout;
    public RecyclerView bedAvailabilityList;
    public LinearLayoutManager layoutManager;
    public RelativeLayout layoutContainer;
    public EditText searchField;
    public SwipeRefreshLayout swipeContainer;
    public Spinner districtSpinner, hospitalTypeSpinner;
    public AppCompatCheckBox availableBedOnlyCheckBox;
    /**
     * The available-only flag sent to the server: "Y" while the check box is ticked and empty
     * otherwise. It is also passed on to the details screen.
     */
    public String availableBedOnly = "";
    /**
     * Set by the connectivity receiver to "Online" or "Offline". Being static, it is shared by
     * every instance of this screen.
     */
    public static String ConStringStatus = "";
    private ApiServices apiServices;
    /**
     * Records from the latest successful bed query. Row clicks read their extras from this list by
     * position.
     */
    private List<CheckBedAvailabilityClass> checkBedAvailabilityList;
    private List<ExcDistrict> excDistrictList;
    private static final String TAG = "SafeHomeAvailability";
    /**
     * On each text change, applies the lower-cased search text to the current adapter's filter.
     * Before the first bed query builds an adapter, typing has no effect.
     */
    private TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged:s.length() " + s.length());
            try {
                if (rvaCheckBedAvailability != null)
                    rvaCheckBedAvailability.getFilter().filter(s.toString().toLowerCase());
            } catch (Exception e) {
                Log.d(TAG, "onTextChanged: " + e.getMessage());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Runs on each Wi-Fi state or connectivity broadcast: it shows the banner for the new state
     * and records that state in ConStringStatus. Only the two exact status strings count as
     * online, and any other text from Connectivity counts as offline.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String ConnectivityStatusString = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(ConnectivityStatusString);
            if (ConnectivityStatusString.equalsIgnoreCase("Wifi enabled") || ConnectivityStatusString.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
            } else {
                ConStringStatus = "Offline";
            }
        }
    };

    /**
     * Attaches the row click handler to the adapter just built, so it has to run after every
     * adapter replacement. Only clicks on the details link open the break-up screen.
     */
    private void initListener() {
        try {
            rvaCheckBedAvailability.setOnItemClickListener((view, position) -> {
                if (view.getId() == R.id.tvViewDetailsBreakUp) {
                    try {
                        // The clicked row's hospital-name view is the shared element for the scene
                        // transition, paired by the name transition_HospitalName.
                        TextView tvHospitalName = bedAvailabilityList.findContainingItemView(view).findViewById(R.id.tvHospitalName);
                        Intent intent = new Intent(this, SafeHomeViewBreakUpDetails.class);
                        // Each extra comes from the record at the clicked position in the stored
                        // list, and the current available-only flag is added further down.
                        intent.putExtra("Hospital_Code", checkBedAvailabilityList.get(position).getHospitalCode());
                        intent.putExtra("District_Code", checkBedAvailabilityList.get(position).getDistrictCode());
                        intent.putExtra("Display_Hospital_Name_Public", checkBedAvailabilityList.get(position).getDisplayHospitalNamePublic());
                        intent.putExtra("Hospital_Address", checkBedAvailabilityList.get(position).getHospitalAddress());
                        intent.putExtra("Total_Bed", checkBedAvailabilityList.get(position).getTotalBed());
                        intent.putExtra("Total_Bed_A", checkBedAvailabilityList.get(position).getTotalBedA());
                        intent.putExtra("Male_Bed", checkBedAvailabilityList.get(position).getMaleBed());
                        intent.putExtra("Male_Bed_A", checkBedAvailabilityList.get(position).getMaleBedA());
                        intent.putExtra("Female_Bed", checkBedAvailabilityList.get(position).getFemaleBed());
                        intent.putExtra("Female_Bed_A", checkBedAvailabilityList.get(position).getFemaleBedA());
                        intent.putExtra("Unisex_Bed", checkBedAvailabilityList.get(position).getUnisexBed());
                        intent.putExtra("Unisex_Bed_A", checkBedAvailabilityList.get(position).getUnisexBedA());
                        intent.putExtra("Entry_Date", checkBedAvailabilityList.get(position).getEntryDate());
                        intent.putExtra("AvailableBedOnly", availableBedOnly);
                        intent.putExtra("Govt_Flag", checkBedAvailabilityList.get(position).getGovtFlag());
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, new Pair<>(tvHospitalName, "transition_HospitalName")).toBundle());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        Log.d(TAG, "initListener: " + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * Listens for both Wi-Fi state and general connectivity broadcasts. It is called from onResume
     * and balanced by the unregister in onPause, so the receiver is active only while the screen
     * is in the foreground.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Queries bed availability for the given filters and shows the refresh indicator until the
     * answer arrives. Every exit path clears the indicator, including failures and caught
     * exceptions.
     */
    private void CheckBedAvailabilityMIS(String districtCode, String hospitalTypeCode, String availableBedOnly) {
        try {
            swipeContainer.setRefreshing(true);
            apiServices.CheckSafeHomeBedAvailability(districtCode, hospitalTypeCode, availableBedOnly).enqueue(new Callback<List<CheckBedAvailabilityClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<CheckBedAvailabilityClass>> call, @NotNull Response<List<CheckBedAvailabilityClass>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            checkBedAvailabilityList = response.body();
                            // A 200 with a non-empty list builds a fresh layout manager and
                            // adapter. A 200 with an empty list, or any other success code, clears
                            // the list without showing a message.
                            if (response.code() == 200) {
                                if (checkBedAvailabilityList.size() > 0) {
                                    try {
                                        layoutManager = new LinearLayoutManager(SafeHomeAvailability.this);
                                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                                        bedAvailabilityList.setLayoutManager(layoutManager);
                                        rvaCheckBedAvailability = new RVACheckBedAvailability(checkBedAvailabilityList, SafeHomeAvailability.this);
                                        bedAvailabilityList.setAdapter(rvaCheckBedAvailability);
                                        initListener();
                                        swipeContainer.setRefreshing(false);
                                    } catch (Exception e) {
                                        swipeContainer.setRefreshing(false);
                                        SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                                    }

                                } else {
                                    bedAvailabilityList.setAdapter(null);
                                    swipeContainer.setRefreshing(false);
                                }
                            } else {
                                bedAvailabilityList.setAdapter(null);
                                swipeContainer.setRefreshing(false);
                            }
                        } else {
                            // An unsuccessful status or a missing body leaves the old list on
                            // screen and shows the HTTP status message.
                            swipeContainer.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                        }
                    } catch (Exception e) {
                        swipeContainer.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<CheckBedAvailabilityClass>> call, @NotNull Throwable t) {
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
     * Loads the district list for the spinner. The adapter gets parallel code and name arrays
     * built in list order, so spinner position i matches excDistrictList entry i, which
     * onItemSelected relies on.
     */
    private void SPDistrict() {
        try {
            swipeContainer.setRefreshing(true);
            apiServices.DistDropdown().enqueue(new Callback<List<ExcDistrict>>() {
                @Override
                public void onResponse(@NotNull Call<List<ExcDistrict>> call, @NotNull Response<List<ExcDistrict>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            excDistrictList = response.body();
                            if (response.code() == 200) {
                                if (excDistrictList.size() > 0) {
                                    String district_Code[] = new String[excDistrictList.size()];
                                    String district_Name[] = new String[excDistrictList.size()];
                                    for (int i = 0; i < excDistrictList.size(); i++) {
                                        district_Code[i] = excDistrictList.get(i).getDistrict_Code();
                                        district_Name[i] = excDistrictList.get(i).getDistrict_Name();
                                    }
                                    CustomSpinnerAdapter spinnerAdapter = new CustomSpinnerAdapter(SafeHomeAvailability.this, district_Code, district_Name);
                                    districtSpinner.setAdapter(spinnerAdapter);
                                    swipeContainer.setRefreshing(false);
                                } else {
                                    // An empty district list leaves the spinner without an adapter
                                    // and shows the response's status message.
                                    districtSpinner.setAdapter(null);
                                    swipeContainer.setRefreshing(false);
                                    SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                                }
                            } else {
                                districtSpinner.setAdapter(null);
                                swipeContainer.setRefreshing(false);
                                SnackBarMessage.AlertMessageRL(excDistrictList.get(0).getReturnMessage(), layoutContainer);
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
     * Holds the last state announced by SnackBarConnectivity. It starts true, so the first online
     * broadcast shows nothing, and only a change of state produces a banner.
     */
    private boolean internetConnected = true;

    /**
     * Example: going offline shows a toast and an orange top banner that stays until dismissed,
     * then sets the flag false. Further offline broadcasts are ignored, and the next online
     * broadcast shows a green long-duration banner and sets the flag back to true.
     */
    private void SnackBarConnectivity(String ConnectivityStatusString) {
        try {
            //for you can customize message with respect to internet connectivity status
            String message;
            if (ConnectivityStatusString.equalsIgnoreCase("Wifi enabled") || ConnectivityStatusString.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message = "Could not connect to internet";
            }

            //if the device is not connected to internet the the internetConnected boolean will be turned false
            //Here I just need to show the message once, therefore I have used the internetConnected boolean as flag.
            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View view = snackbar.getView();
                    // Moving the banner to the top casts its layout params to FrameLayout params.
                    // A different parent type would throw into the catch below, which toasts the
                    // error.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    internetConnected = false;
                }
            } else {
                //now initialize the internetConnected boolean to true, so if connectivity status changes again, can display the message again
                if (!internetConnected) {
                    internetConnected = true;
                    Toast.makeText(SafeHomeAvailability.this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                }

            }
        } catch (Exception e) {
            Toast.makeText(SafeHomeAvailability.this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Colours the status bar before inflating the layout. If the device is offline at start, no
     * API client or listeners are set up, so the list stays empty and only the connectivity
     * receiver reacts later.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_safe_home_availability);
        try {
            castId();
            if (Connectivity.checkInternet(this)) {
                apiServices = ApiClient.getClient().create(ApiServices.class);
                districtSpinner.setOnItemSelectedListener(this);
                hospitalTypeSpinner.setOnItemSelectedListener(this);
                hideDetailsText.setOnClickListener(this);
                swipeContainer.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
                swipeContainer.setOnRefreshListener(this);
                searchField.addTextChangedListener(checkStatsWatcher);
                // Route 1 makes the router call this class's invokeAvailableBedOnlyChanged.
                availableBedOnlyCheckBox.setOnCheckedChangeListener(new CheckedChangeRouter(this, 1));

                // Starts the chain that loads districts; bed data follows from the district
                // selection.
                onLoadingSwipeRefresh();
            }
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * Binds the view fields from the layout. It must run before the listener setup in onCreate,
     * because those calls use these fields.
     */
    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);
        swipeContainer = findViewById(R.id.swipeContainer);
        searchField = findViewById(R.id.etSearch);
        hideDetailsText = findViewById(R.id.tvHideDetails);
        LinearLayout showHideLayout = findViewById(R.id.linShowHide);
        hiddenFromLayout = findViewById(R.id.linHiddenFrom);
        showHideCard = findViewById(R.id.CVShowHide);
        bedAvailabilityList = findViewById(R.id.rvCheckBedAvailability);
        districtSpinner = findViewById(R.id.SPDistrict);
        hospitalTypeSpinner = findViewById(R.id.SPHospitalType);
        availableBedOnlyCheckBox = findViewById(R.id.checkboxAvailableBedOnly);
        hospitalTypeLayout = findViewById(R.id.linHospitalType);
        districtLayout = findViewById(R.id.linDist);
        LinearLayout availableBedOnlyLayout = findViewById(R.id.linAvailableBedOnly);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.SPDistrict:
                    try {
                        // The position indexes excDistrictList directly, which is valid because
                        // the spinner adapter was built from that list in the same order.
                        districtCode = excDistrictList.get(position).getDistrict_Code();
                        // When the first entry has code -SL-, the hospital-type and available-only
                        // controls are hidden and the text "null" is sent as the district. Any
                        // other entry shows those controls again, and in both cases a bed query
                        // follows.
                        if (position == 0 & districtCode.equals("-SL-")) {
                            districtCode = "null";
                            TransitionManager.beginDelayedTransition(districtLayout, new AutoTransition());
                            hospitalTypeLayout.setVisibility(View.GONE);
                            availableBedOnlyCheckBox.setVisibility(View.GONE);
                        } else {
                            TransitionManager.beginDelayedTransition(districtLayout, new AutoTransition());
                            hospitalTypeLayout.setVisibility(View.VISIBLE);
                            availableBedOnlyCheckBox.setVisibility(View.VISIBLE);
                        }
                        // The current available-only flag is passed, so a ticked checkbox stays
                        // in effect.
                        CheckBedAvailabilityMIS(districtCode, hospitalTypeCode, availableBedOnly);
                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }
                    break;
                case R.id.SPHospitalType:
                    try {
                        // Uses the string form of the selected item id, so the value sent depends
                        // on what the hospital-type spinner's adapter returns from getItemId.
                        hospitalTypeCode = hospitalTypeSpinner.getSelectedItemId() + "";
                        CheckBedAvailabilityMIS(districtCode, hospitalTypeCode, availableBedOnly);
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
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Shows a message when the spinner reports that it has no selection; no query is made.
        SnackBarMessage.AlertMessageRL("Nothing Selected", layoutContainer);
    }

    private void callLoadingSubmittedUser() {
        onLoadingSubmittedUser();
    }

    /**
     * Posting to the swipe container's message queue runs the district load after the current UI
     * work has finished, such as onCreate or the refresh gesture.
     */
    public void onLoadingSwipeRefresh() {
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                callLoadingSubmittedUser();
            }
        });
    }

    /**
     * Static entry point for CheckedChangeRouter, which holds this activity only as a general
     * AppCompatActivity.
     */
    public static void invokeAvailableBedOnlyChanged(SafeHomeAvailability availability, CompoundButton button, boolean isChecked) {
        availability.handleAvailableBedToggle(button, isChecked);
    }

    /**
     * Each toggle queries at once, passing the new flag value directly, then stores the flag so
     * later spinner changes and the details screen use it too.
     */
    void handleAvailableBedToggle(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            CheckBedAvailabilityMIS(districtCode, hospitalTypeCode, "Y");
            availableBedOnly = "Y";
        } else {
            CheckBedAvailabilityMIS(districtCode, hospitalTypeCode, "");
            availableBedOnly = "";
        }
    }

    public void onLoadingSubmittedUser() {
        SPDistrict();
    }

    /**
     * Pull-to-refresh clears and unfocuses the search text, then reloads districts rather than
     * beds. Bed data is queried again only through the district selection callback.
     */
    @Override
    public void onRefresh() {
        searchField.setText("");
        searchField.clearFocus();
        onLoadingSwipeRefresh();
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    /**
     * Toggles the filter card. The arrow on the right of the label points up while the card is
     * shown and down while it is hidden.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tvHideDetails:
                    try {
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
}
