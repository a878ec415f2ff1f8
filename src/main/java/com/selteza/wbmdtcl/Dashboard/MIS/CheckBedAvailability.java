/*
 * Shows a searchable list of hospital bed availability fetched from a server and filtered by
 * district, hospital type and an "available beds only" flag. onCreate binds the views and, if
 * Connectivity.checkInternet reports a connection, wires the listeners and posts a load of the
 * district list. Filling the district spinner leads to onItemSelected, which calls
 * CheckBedAvailabilityMIS with the shared districtCode, hospitalTypeCode and availableBedOnlyFlag
 * fields; that call builds a fresh adapter that the search box then filters locally. A
 * connectivity receiver runs between onResume and onPause and shows one snackbar per change
 * between online and offline.
 */
package com.selteza.wbmdtcl.Dashboard.MIS;

import android.app.ActivityOptions;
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

public class CheckBedAvailability extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so every instance shares it: the receiver sets it to "Online" when the status string
     * is either of the two enabled values and to "Offline" for anything else.
     */
    public static String ConStringStatus = "";
    private static final String TAG = "CheckBedAvailability";
    public RelativeLayout layoutContainer;
    public SwipeRefreshLayout swipeContainer;
    public EditText searchEditText;
    public LinearLayout hiddenFromLayout;
    public LinearLayout hospitalTypeLayout;
    public LinearLayout districtLayout;
    public AppCompatCheckBox availableBedOnlyCheckBox;
    public CardView showHideCard;
    public TextView hideDetailsText;
    public RecyclerView bedAvailabilityRecycler;
    public Spinner districtSpinner;
    public Spinner hospitalTypeSpinner;
    public LinearLayoutManager layoutManager;
    /**
     * Both codes stay null, and are sent as null, until a spinner selection sets them. The
     * district code becomes the literal string "null" when the placeholder row is chosen.
     */
    public String districtCode = null;
    public String hospitalTypeCode = null;
    /**
     * Holds either "Y" or "" and goes with every later fetch; it is also passed to the break-up
     * details screen.
     */
    public String availableBedOnlyFlag = "";
    private ApiServices apiServices;
    private List<CheckBedAvailabilityClass> checkBedAvailabilityList;
    private List<ExcDistrict> excDistrictList;
    private RVACheckBedAvailability rvaCheckBedAvailability;
    /**
     * Starts true, so the first online status shows nothing and only the first offline status is
     * announced; SnackBarConnectivity flips it on each change.
     */
    private boolean internetConnected = true;
    /**
     * Lowercases the typed text and hands it to the adapter's filter. The null check covers typing
     * before the first non-empty response has created an adapter; any filter exception is only
     * logged.
     */
    private final TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged:s.length() " + s.length());
            try {
                if (rvaCheckBedAvailability != null) {
                    rvaCheckBedAvailability.getFilter().filter(s.toString().toLowerCase());
                }
            } catch (Exception e) {
                Log.d(TAG, "onTextChanged: " + e.getMessage());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Empty method
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty method
        }
    };
    /**
     * Recomputes the status string on each network broadcast, shows the matching snackbar, then
     * records the online or offline state in the static field.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String status = Connectivity.getConnectivityStatusString(context); // Checking Connection Status
            SnackBarConnectivity(status);
            CheckBedAvailability.ConStringStatus = status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled") ? "Online" : "Offline";
        }
    };
    private List<CheckBedAvailabilityClass> getCheckBedAvailabilityList() {
        return checkBedAvailabilityList;
    }

    private void setCheckBedAvailabilityList(List<CheckBedAvailabilityClass> checkBedAvailabilityList) {
        this.checkBedAvailabilityList = checkBedAvailabilityList;
    }

    private List<ExcDistrict> getExcDistrictList() {
        return excDistrictList;
    }

    private void setExcDistrictList(List<ExcDistrict> excDistrictList) {
        this.excDistrictList = excDistrictList;
    }

    private RVACheckBedAvailability getRvaCheckBedAvailability() {
        return rvaCheckBedAvailability;
    }

    private void setRvaCheckBedAvailability(RVACheckBedAvailability rvaCheckBedAvailability) {
        this.rvaCheckBedAvailability = rvaCheckBedAvailability;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The translucent flag is cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS is added so that
        // setStatusBarColor takes effect.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_check_bed_availability);
        try {
            // castId must run first because every listener and fetch below uses the view fields it
            // fills.
            castId();
            // When the check fails the method returns before apiServices and any listener are set,
            // so the screen stays empty and swipe, search and spinners do nothing.
            if (!Connectivity.checkInternet(this)) {
                return;
            }
            apiServices = ApiClient.getClient().create(ApiServices.class);
            districtSpinner.setOnItemSelectedListener(this);
            hospitalTypeSpinner.setOnItemSelectedListener(this);
            hideDetailsText.setOnClickListener(this);
            swipeContainer.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeContainer.setOnRefreshListener(this);
            searchEditText.addTextChangedListener(checkStatsWatcher);
            availableBedOnlyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> invokeAvailableBedOnlyChanged(buttonView, isChecked));
            // Starts the chain: a district fetch whose spinner selection then triggers the first
            // bed fetch.
            onLoadingSwipeRefresh();
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
            // Any setup exception is shown to the user in the layout container rather than closing
            // the screen.
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * The request uses the local filterFlag, so storing the field afterwards does not change it.
     * Example: checking the box sends "Y" with the current district and hospital type codes, and
     * later spinner changes reuse "Y".
     */
    private void invokeAvailableBedOnlyChanged(CompoundButton buttonView, boolean isChecked) {
        String filterFlag = isChecked ? "Y" : "";
        CheckBedAvailabilityMIS(districtCode, hospitalTypeCode, filterFlag);
        availableBedOnlyFlag = filterFlag;
    }

    @Override
    public void onBackPressed() {
        // finish runs after the default back handling.
        super.onBackPressed();
        finish();
    }

    /**
     * Every path through this method, including the callbacks, ends with the refresh indicator
     * turned off. The call runs asynchronously, and Retrofit on Android delivers onResponse and
     * onFailure on the main thread, so the views can be updated directly.
     */
    private void CheckBedAvailabilityMIS(String districtCode, String hospitalTypeCode, String requiredFlag) {
        try {
            swipeContainer.setRefreshing(true);
            Call<List<CheckBedAvailabilityClass>> call = apiServices.CheckBedAvailability(districtCode, hospitalTypeCode, requiredFlag);
            call.enqueue(new Callback<List<CheckBedAvailabilityClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<CheckBedAvailabilityClass>> call, @NotNull Response<List<CheckBedAvailabilityClass>> response) {
                    try {
                        // A successful response with a body replaces the stored list even when
                        // that list is empty.
                        if (response.isSuccessful() && response.body() != null) {
                            setCheckBedAvailabilityList(response.body());
                            // Each non-empty response gets a new layout manager and adapter.
                            // initListener has to run after setAdapter because the click listener
                            // belongs to the adapter that was just created.
                            if (response.code() == 200 && getCheckBedAvailabilityList().size() > 0) {
                                try {
                                    layoutManager = new LinearLayoutManager(CheckBedAvailability.this);
                                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                                    bedAvailabilityRecycler.setLayoutManager(layoutManager);
                                    setRvaCheckBedAvailability(new RVACheckBedAvailability(getCheckBedAvailabilityList(), CheckBedAvailability.this));
                                    bedAvailabilityRecycler.setAdapter(getRvaCheckBedAvailability());
                                    initListener();
                                    swipeContainer.setRefreshing(false);
                                } catch (Exception e) {
                                    swipeContainer.setRefreshing(false);
                                    // A failure while building the list shows the HTTP response
                                    // message, not the exception text.
                                    SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                                }
                            } else {
                                // An empty result clears the adapter, so the list goes blank
                                // without a message.
                                bedAvailabilityRecycler.setAdapter(null);
                                swipeContainer.setRefreshing(false);
                            }
                        } else {
                            swipeContainer.setRefreshing(false);
                            // Non-2xx responses or a null body show the HTTP reason message.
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
                    // Network or conversion failures show the throwable's message.
                    SnackBarMessage.AlertMessageRL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while creating or enqueuing the call itself.
            swipeContainer.setRefreshing(false);
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * Loads the district dropdown. The codes and names arrays follow the response order, so
     * spinner position i matches excDistrictList.get(i), which onItemSelected relies on.
     */
    private void SPDistrict() {
        try {
            swipeContainer.setRefreshing(true);
            Call<List<ExcDistrict>> call = apiServices.DistDropdown();
            call.enqueue(new Callback<List<ExcDistrict>>() {
                @Override
                public void onResponse(@NotNull Call<List<ExcDistrict>> call, @NotNull Response<List<ExcDistrict>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            setExcDistrictList(response.body());
                            // Only a 200 with at least one entry fills the spinner. Other
                            // successful statuses, or an empty list, clear it and show a message.
                            if (response.code() == 200 && getExcDistrictList().size() > 0) {
                                String[] districtCodes = new String[getExcDistrictList().size()];
                                String[] districtNames = new String[getExcDistrictList().size()];
                                for (int i = 0; i < getExcDistrictList().size(); i++) {
                                    districtCodes[i] = getExcDistrictList().get(i).getDistrict_Code();
                                    districtNames[i] = getExcDistrictList().get(i).getDistrict_Name();
                                }
                                CustomSpinnerAdapter dpAdapter = new CustomSpinnerAdapter(CheckBedAvailability.this, districtCodes, districtNames);
                                districtSpinner.setAdapter(dpAdapter);
                                swipeContainer.setRefreshing(false);
                            } else {
                                districtSpinner.setAdapter(null);
                                swipeContainer.setRefreshing(false);
                                // An empty list falls back to the HTTP reason. Otherwise the first
                                // entry's ReturnMessage is shown, for example when the status is
                                // successful but not 200.
                                String nullMessage = getExcDistrictList().isEmpty() ? response.message() : getExcDistrictList().get(0).getReturnMessage();
                                SnackBarMessage.AlertMessageRL(nullMessage, layoutContainer);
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
            // Only the message is shown here; the indicator set above is not turned off on this
            // path.
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * Maps the status to a message and color, then uses internetConnected to show each change
     * once. Example sequence: online (flag true, nothing shown), offline (indefinite red snackbar,
     * flag false), offline again (nothing), online (green long snackbar, flag true).
     */
    private void SnackBarConnectivity(String status) {
        try {
            String message;
            int color;
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
                color = Color.rgb(39, 174, 96);
            } else {
                message = "Could not connect to internet";
                color = Color.rgb(255, 87, 51);
            }
            // The offline snackbar is LENGTH_INDEFINITE, so it stays up until replaced or
            // dismissed.
            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar
                            .make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(color);
                    snackbar.show();
                    View view = snackbar.getView();
                    // The cast assumes the snackbar view sits in a FrameLayout-type parent so that
                    // gravity can pin it to the top. Any other parent throws ClassCastException,
                    // which the catch below reports as a toast.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    internetConnected = true;
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar
                            .make(layoutContainer, message, Snackbar.LENGTH_LONG);

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(color);
                    snackbar.show();
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            // Reports any exception from the snackbar code as a short toast that includes the
            // exception's text.
            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the view fields by id. Nothing else in the class looks up views, so these fields are
     * the only references the other methods use.
     */
    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);
        swipeContainer = findViewById(R.id.swipeContainer);
        searchEditText = findViewById(R.id.etSearch);

        hideDetailsText = findViewById(R.id.tvHideDetails);
        LinearLayout showHideLayout = findViewById(R.id.linShowHide);
        hiddenFromLayout = findViewById(R.id.linHiddenFrom);
        showHideCard = findViewById(R.id.CVShowHide);
        bedAvailabilityRecycler = findViewById(R.id.rvCheckBedAvailability);

        districtSpinner = findViewById(R.id.SPDistrict);
        hospitalTypeSpinner = findViewById(R.id.SPHospitalType);
        availableBedOnlyCheckBox = findViewById(R.id.checkboxAvailableBedOnly);
        hospitalTypeLayout = findViewById(R.id.linHospitalType);
        districtLayout = findViewById(R.id.linDist);
        LinearLayout availableBedOnlyLayout = findViewById(R.id.linAvailableBedOnly);
    }

    /**
     * Routes row clicks from the current adapter to invokeItemClick.
     */
    private void initListener() {
        try {
            rvaCheckBedAvailability.setOnItemClickListener((view, position) -> invokeItemClick(view, position));
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * Only clicks on the break-up details view act. The position indexes the stored response list,
     * and the entry's fields are copied into extras for ViewBreakUpDetails together with the
     * current available-only flag.
     */
    private void invokeItemClick(View view, int position) {
        if (view.getId() == R.id.tvViewDetailsBreakUp) {
            try {
                // Finds the row that holds the clicked view and takes its hospital name view as
                // the shared element for the transition.
                TextView transition_hospitalName = bedAvailabilityRecycler.findContainingItemView(view).findViewById(R.id.tvHospitalName);
                Intent intent = new Intent(this, ViewBreakUpDetails.class);
                intent.putExtra("Hospital_Code", getCheckBedAvailabilityList().get(position).getHospitalCode());
                intent.putExtra("District_Code", getCheckBedAvailabilityList().get(position).getDistrictCode());
                intent.putExtra("Display_Hospital_Name_Public", getCheckBedAvailabilityList().get(position).getDisplayHospitalNamePublic());
                intent.putExtra("Hospital_Address", getCheckBedAvailabilityList().get(position).getHospitalAddress());
                intent.putExtra("Total_Bed", getCheckBedAvailabilityList().get(position).getTotalBed());
                intent.putExtra("Total_Bed_A", getCheckBedAvailabilityList().get(position).getTotalBedA());
                intent.putExtra("Male_Bed", getCheckBedAvailabilityList().get(position).getMaleBed());
                intent.putExtra("Male_Bed_A", getCheckBedAvailabilityList().get(position).getMaleBedA());
                intent.putExtra("Female_Bed", getCheckBedAvailabilityList().get(position).getFemaleBed());
                intent.putExtra("Female_Bed_A", getCheckBedAvailabilityList().get(position).getFemaleBedA());
                intent.putExtra("Unisex_Bed", getCheckBedAvailabilityList().get(position).getUnisexBed());
                intent.putExtra("Unisex_Bed_A", getCheckBedAvailabilityList().get(position).getUnisexBedA());
                intent.putExtra("Entry_Date", getCheckBedAvailabilityList().get(position).getEntryDate());
                intent.putExtra("AvailableBedOnly", availableBedOnlyFlag);
                intent.putExtra("Govt_Flag", getCheckBedAvailabilityList().get(position).getGovtFlag());
                // The pair name has to match the transition name of the receiving screen's view,
                // or the shared-element animation has no target.
                Pair<View, String> hospitalNamePair = new Pair<View, String>(transition_hospitalName, "transition_HospitalName");
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CheckBedAvailability.this, hospitalNamePair).toBundle());
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } catch (Exception e) {
                // Errors here are only logged, so a failed launch leaves the user on this screen
                // with no message.
                Log.d(TAG, "initListener: " + e.getMessage());
            }
        }
    }

    /**
     * Only the hide-details text is handled. It toggles the filter card with an animated
     * transition, for example GONE becomes VISIBLE and the right icon changes to the up arrow.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.tvHideDetails) {
                try {
                    if (showHideCard.getVisibility() == View.GONE) {
                        AutoTransition autoTransition = new AutoTransition();
                        TransitionManager.beginDelayedTransition(hiddenFromLayout, autoTransition);
                        showHideCard.setVisibility(View.VISIBLE);
                        hideDetailsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter, 0, R.drawable.ic_arrow_up, 0);
                    } else {
                        AutoTransition autoTransition = new AutoTransition();
                        TransitionManager.beginDelayedTransition(hiddenFromLayout, autoTransition);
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
            switch (parent.getId()) {

                case R.id.SPDistrict:
                    try {
                        // The position indexes excDistrictList directly, which holds because
                        // SPDistrict built the spinner arrays in list order.
                        districtCode = excDistrictList.get(position).getDistrict_Code();
                        boolean selectDistrictFlag = position == 0;
                        // Row 0 with code "-SL-" is the placeholder. It sends the string "null"
                        // and hides the hospital type filter and the checkbox, while any real
                        // district shows them. A fetch still follows in both cases.
                        if (districtCode.equals("-SL-") & selectDistrictFlag) {
                            districtCode = "null";
                            AutoTransition autoTransition = new AutoTransition();
                            TransitionManager.beginDelayedTransition(this.districtLayout, autoTransition);
                            hospitalTypeLayout.setVisibility(View.GONE);
                            availableBedOnlyCheckBox.setVisibility(View.GONE);
                        } else {
                            AutoTransition autoTransition = new AutoTransition();
                            TransitionManager.beginDelayedTransition(this.districtLayout, autoTransition);
                            hospitalTypeLayout.setVisibility(View.VISIBLE);
                            availableBedOnlyCheckBox.setVisibility(View.VISIBLE);
                        }
                        // A district change sends the current available-only flag along with the
                        // current hospital type code.
                        CheckBedAvailabilityMIS(districtCode, hospitalTypeCode, availableBedOnlyFlag);
                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }
                    break;
                case R.id.SPHospitalType:
                    try {
                        // Uses the text form of the spinner's selected item id, for example id 2
                        // becomes "2".
                        hospitalTypeCode = "" + hospitalTypeSpinner.getSelectedItemId();
                        // A hospital type change sends the current available-only flag along with
                        // the current district code.
                        CheckBedAvailabilityMIS(districtCode, hospitalTypeCode, availableBedOnlyFlag);
                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Fires when the spinner loses its selection, for example when its adapter is cleared.
        SnackBarMessage.AlertMessageRL("Nothing Selected", layoutContainer);
    }

    public void onLoadingSubmittedUser() {
        // Only the districts are loaded here; the bed list follows from the district spinner's
        // selection.
        SPDistrict();
    }

    public void onLoadingSwipeRefresh() {
        // post queues the load on the main thread's message queue, so it runs after the current
        // call, such as onCreate, has returned.
        swipeContainer.post(this::onLoadingSubmittedUser);
    }

    @Override
    public void onRefresh() {
        // The search text is cleared before reloading because the new adapter starts unfiltered.
        searchEditText.setText("");
        searchEditText.clearFocus();
        onLoadingSwipeRefresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registration here and unregistration in onPause form a pair, so the receiver is active
        // only while the screen is in the foreground.
        registerInternetCheckReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens for both Wi-Fi state and general connectivity changes, so either kind of switch
        // triggers onReceive.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    // Static entry points used by the listener and callback classes
    public static void invokeAvailableBedOnlyChanged(CheckBedAvailability activity, CompoundButton buttonView, boolean isChecked) {
        // Delegates to the private handler, so calling this has the same effect as toggling the
        // checkbox: a new fetch with "Y" or "", and the stored flag updated.
        activity.invokeAvailableBedOnlyChanged(buttonView, isChecked);
    }
}
