/*
 * Shows a list of burial and cremation records fetched from `apiServices.BurialCremation` in a
 * searchable RecyclerView, filtered by three cascading spinners (district, block, PS) and a
 * local-body-type radio group. `onCreate` binds the views and attaches listeners, then posts the
 * district request. A district selection refetches the block list, the PS list and the records. A
 * block selection refetches the PS list and the records, and a PS selection refetches only the
 * records. The four code fields, holding the text "null" when unset, are the shared filter state
 * for every request. A receiver registered in `onResume` and removed in `onPause` turns network
 * changes into top-of-screen snackbars.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.RVABurialCremation;
import com.selteza.wbmdtcl.Model.BlockClass;
import com.selteza.wbmdtcl.Model.BurialCremationClass;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.ExcDistrict;
import com.selteza.wbmdtcl.Model.PSClass;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BurialCremation extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by the connectivity receiver to "Online" or "Offline". Because it is static, every
     * instance of this activity shares it, and it keeps its last value after the activity is
     * destroyed.
     */
    public static String ConStringStatus = "";
    private static final String TAG = "CovidHospitalInState";
    /**
     * Assigned in `onCreate` only after the internet check passes. All four request methods
     * dereference it, so none of them may run before that assignment.
     */
    public static ApiServices apiServices;
    /**
     * Replaced by each successful block response. `onItemSelected` indexes it with the spinner
     * position, which works because the spinner adapter is built from this same list in the same
     * order.
     */
    private List<BlockClass> blockClassList;
    private List<BurialCremationClass> burialCremationClassList;
    private List<ExcDistrict> excDistrictList;

    public RelativeLayout container;
    public SwipeRefreshLayout swipeRefresh;
    public EditText searchField;

    public LinearLayout hiddenFromLayout, distLayout, psLayout, blockLayout, localBodyTypeLayout;
    public CardView showHideCard;
    /**
     * Replaced by each successful PS response and indexed by the PS spinner position in
     * `onItemSelected`, in the same way as the block list.
     */
    private List<PSClass> psClassList;
    public TextView hideDetailsText;
    public RecyclerView burialRecyclerView;
    private RadioGroup radioGroupLocalBodyType;
    private RadioButton radiobuttonAll;

    private RVABurialCremation rvaBurialCremation;
    public Spinner districtSpinner, blockSpinner, psSpinner;

    /**
     * Starts true, so the first "online" report shows nothing. Only a change from offline to
     * online brings up the green bar, and only a change from online to offline brings up the red
     * one.
     */
    private boolean internetConnected = true;
    public LinearLayoutManager layoutManager;
    /**
     * The literal text "null", not a Java null, marks "no filter". These strings are passed
     * unchanged to every request, so a cleared spinner is sent as "null".
     */
    public String districtCode = "null", psCode = "null", blockCode = "null", localBodyType = "null";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set status bar color
        Window window = BurialCremation.this.getWindow();
        // The translucent flag is cleared and the system-bar-background flag is added because
        // `setStatusBarColor` has an effect only when the window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));

        setContentView(R.layout.activity_burial_cremation);
        try {
            // Must run first, after `setContentView`, because every listener and request below
            // uses the fields it fills from the inflated layout.
            castId();
            // IF NO INTERNET THEN ---------------------------------------
            if (!Connectivity.checkInternet(BurialCremation.this))
                return;
            // IF NO INTERNET THEN ---------------------------------------

            // --------------------- Api Service ----------------------------------------------------------
            apiServices = ApiClient.getClient().create(ApiServices.class);
            // --------------------- Api Service ----------------------------------------------------------

            //sets the listener to receive updates to the selected item
            districtSpinner.setOnItemSelectedListener(this);
            blockSpinner.setOnItemSelectedListener(this);
            psSpinner.setOnItemSelectedListener(this);
            hideDetailsText.setOnClickListener(this);

            // ----------------  SwipeRefreshLayout ------------------------------------------------------
            swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeRefresh.setOnRefreshListener(BurialCremation.this);
            // ----------------  SwipeRefreshLayout ------------------------------------------------------

            //filter the list while typing in the search field--------
            searchField.addTextChangedListener(checkStatsWatcher);
            // ---------------------------------------------------------------------

            onLoadingSwipeRefresh();

            // ------- Radio button local body type-------------------------------------------------------------
            if (radioGroupLocalBodyType.getCheckedRadioButtonId() == R.id.radiobuttonAll) {
                // The initial radio state is applied by hand, because the change listener is
                // attached only afterwards and does not fire for it. `SPBlock` and `SPPS` run at
                // once with `districtCode` still "null", so their requests start before the
                // district request, which `onLoadingSwipeRefresh` only posts.
                localBodyType = "A";
                SPBlock(districtCode, "A");
                SPPS(districtCode, blockCode);
            }

            radioGroupLocalBodyType.setOnCheckedChangeListener((group, checkedId) -> runLocalBodyTypeChecked(group, checkedId));
            // ------- ------------------------------------------------------------------------------------

        } catch (Exception e) {
            // Any exception during setup stops the remaining steps, so listeners or the radio
            // listener may be left unattached. The message is shown in a snackbar.
            Log.d(TAG, "onCreate: " + e.getMessage());
            SnackBarMessage.AlertMessageRL(e.getMessage(), container);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        BurialCremation.this.finish();
    }

    /**
     * Lowercases the typed text and hands it to the adapter's filter on every change. Nothing
     * happens until the first successful record load has created `rvaBurialCremation`.
     */
    private TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // nothing needed here right now
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged:s.length() " + s.length());
            try {
                if (rvaBurialCremation != null) {
                    // The null check covers typing before any records have loaded, and also
                    // `onRefresh` clearing the text early.
                    rvaBurialCremation.getFilter().filter(s.toString().toLowerCase());
                }
            } catch (Exception e) {
                Log.d(TAG, "onTextChanged: " + e.getMessage());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // nothing needed here right now
        }
    };

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in `onPause`, so the pair stays balanced.
        // Unregistering a receiver that is not registered throws, so the two calls must stay
        // matched.
        registerInternetCheckReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();
        BurialCremation.this.unregisterReceiver(broadcastReceiver);
    }

    // ------------------- Register Internet Check Receiver -------------------------------------------------
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens both for Wi-Fi state changes and for general connectivity changes, so either
        // kind of network switch triggers the status check.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        BurialCremation.this.registerReceiver(broadcastReceiver, intentFilter);

    }

    // ------------------ Broadcast Receiver for Internet Check ---------------------------------------------
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The status string decides both the snackbar and `ConStringStatus`. Only "Wifi
            // enabled" or "Mobile data enabled" count as online, compared case-insensitively, and
            // any other text counts as offline.
            String StringStatus = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(StringStatus);

            if (StringStatus.equalsIgnoreCase("Wifi enabled") || StringStatus.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
            } else {
                ConStringStatus = "Offline";
            }
        }
    };

    /**
     * Fetches the district list and fills the district spinner with parallel code and name arrays.
     * The refresh indicator is turned on before the request and off on every outcome path. It is
     * shared with the other requests, so whichever one finishes first hides it.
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

                            // A non-200 success code, or an empty body, clears the spinner instead
                            // of filling it.
                            if ((response.code() == 200) && (excDistrictList.size() > 0)) {

                                // Position i in both arrays comes from element i of
                                // `excDistrictList`, which keeps spinner positions aligned with
                                // list indices for `onItemSelected`.
                                String[] code = new String[excDistrictList.size()];
                                String[] name = new String[excDistrictList.size()];

                                for (int i = 0; i < excDistrictList.size(); i++) {

                                    code[i] = excDistrictList.get(i).getDistrict_Code();
                                    name[i] = excDistrictList.get(i).getDistrict_Name();
                                }

                                CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(BurialCremation.this, code, name);

                                districtSpinner.setAdapter(customSpinnerAdapter);
                                swipeRefresh.setRefreshing(false);

                            } else {
                                // When the body has elements but the code is not 200, the first
                                // element's return message is shown. For example, a 204 with one
                                // entry shows that entry's message. An empty list clears the
                                // spinner without a message.
                                districtSpinner.setAdapter(null);
                                swipeRefresh.setRefreshing(false);
                                if (!excDistrictList.isEmpty()) {
                                    SnackBarMessage.AlertMessageRL(excDistrictList.get(0).getReturnMessage(), container);
                                }
                            }

                        } else {
                            swipeRefresh.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), container);
                        }

                    } catch (Exception e) {
                        swipeRefresh.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(), container);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<ExcDistrict>> call, @NotNull Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), container);
                }
            });

        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), container);
        }
    }

    /**
     * The parameter `localBodyType` shadows the field. Callers pass the field's current value, or
     * "A" during setup. Response handling mirrors `SPDistrict`, with the results stored in
     * `blockClassList`.
     */
    private void SPBlock(String distCode, String localBodyType) {
        try {
            swipeRefresh.setRefreshing(true);
            Call<List<BlockClass>> call = apiServices.BlockDropdownAll(distCode, localBodyType);

            call.enqueue(new Callback<List<BlockClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<BlockClass>> call, @NotNull Response<List<BlockClass>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {

                            blockClassList = response.body();

                            if ((response.code() == 200) && (blockClassList.size() > 0)) {

                                // These local arrays shadow the `blockCode` field, so filling the
                                // spinner never changes the selected block filter.
                                String[] blockCode = new String[blockClassList.size()];
                                String[] blockName = new String[blockClassList.size()];

                                for (int i = 0; i < blockClassList.size(); i++) {
                                    blockCode[i] = blockClassList.get(i).getBlock_Code();
                                    blockName[i] = blockClassList.get(i).getBlock_Name();
                                }

                                CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(BurialCremation.this, blockCode, blockName);
                                blockSpinner.setAdapter(customSpinnerAdapter);
                                swipeRefresh.setRefreshing(false);

                            } else {
                                blockSpinner.setAdapter(null);
                                swipeRefresh.setRefreshing(false);
                                if (!blockClassList.isEmpty()) {
                                    SnackBarMessage.AlertMessageRL(blockClassList.get(0).getReturnMessage(), container);
                                }
                            }

                        } else {
                            swipeRefresh.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), container);
                        }

                    } catch (Exception e) {
                        swipeRefresh.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(), container);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<BlockClass>> call, @NotNull Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), container);

                }
            });

        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), container);
        }
    }

    /**
     * Fetches the PS list for a district and block, where "null" in either argument means no
     * filter. The results replace `psClassList` and rebuild the PS spinner, following the same
     * success and empty rules as the other dropdowns.
     */
    private void SPPS(String distCode, String blockCode) {
        try {
            swipeRefresh.setRefreshing(true);
            Call<List<PSClass>> call = apiServices.PSDropdownALL(distCode, blockCode);

            call.enqueue(new Callback<List<PSClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<PSClass>> call, @NotNull Response<List<PSClass>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {

                            psClassList = response.body();
                            if ((response.code() == 200) && (psClassList.size() > 0)) {

                                // This local `psCode` array shadows the field of the same name, so
                                // the current PS filter is left unchanged.
                                String[] psCode = new String[psClassList.size()];
                                String[] psName = new String[psClassList.size()];


                                for (int i = 0; i < psClassList.size(); i++) {
                                    psCode[i] = psClassList.get(i).getPS_Code();
                                    psName[i] = psClassList.get(i).getPS_Desc();
                                }

                                CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(BurialCremation.this, psCode, psName);
                                psSpinner.setAdapter(customSpinnerAdapter);
                                swipeRefresh.setRefreshing(false);

                            } else {
                                psSpinner.setAdapter(null);
                                swipeRefresh.setRefreshing(false);
                                if (!psClassList.isEmpty()) {
                                    SnackBarMessage.AlertMessageRL(psClassList.get(0).getReturnMessage(), container);
                                }
                            }

                        } else {
                            swipeRefresh.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), container);
                        }

                    } catch (Exception e) {
                        swipeRefresh.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(), container);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<PSClass>> call, @NotNull Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), container);
                }
            });

        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), container);
        }
    }

    /**
     * Requests the records for all four filter codes and shows them. A successful non-empty
     * response replaces the layout manager and the adapter, so scroll position and any filter on
     * the previous adapter do not carry over.
     */
    private void BurialCremationMIS(String districtCode, String localBodyType, String blockCode, String psCode) {
        try {
            swipeRefresh.setRefreshing(true);
            Call<List<BurialCremationClass>> call = apiServices.BurialCremation(districtCode, localBodyType, blockCode, psCode);

            call.enqueue(new Callback<List<BurialCremationClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<BurialCremationClass>> call, @NotNull Response<List<BurialCremationClass>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {

                            burialCremationClassList = response.body();

                            if ((response.code() == 200) && (burialCremationClassList.size() > 0)) {

                                try {
                                    // A fresh vertical layout manager is set on each load together
                                    // with the new adapter.
                                    layoutManager = new LinearLayoutManager(BurialCremation.this);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    burialRecyclerView.setLayoutManager(layoutManager);

                                    rvaBurialCremation = new RVABurialCremation(burialCremationClassList, BurialCremation.this);
                                    burialRecyclerView.setAdapter(rvaBurialCremation);
                                    // The click listener belongs to the adapter instance, so it
                                    // has to be attached again after each replacement.
                                    initListener();
                                    swipeRefresh.setRefreshing(false);

                                } catch (Exception e) {
                                    swipeRefresh.setRefreshing(false);
                                    SnackBarMessage.AlertMessageRL(response.message(), container);
                                }

                            } else {

                                // An empty or non-200 result clears the list silently.
                                // `rvaBurialCremation` still refers to the previous adapter, so
                                // the search watcher keeps filtering that detached adapter.
                                burialRecyclerView.setAdapter(null);
                                swipeRefresh.setRefreshing(false);
                            }

                        } else {
                            swipeRefresh.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), container);
                        }

                    } catch (Exception e) {
                        swipeRefresh.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(), container);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<BurialCremationClass>> call, @NotNull Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), container);
                }
            });
        } catch (Exception e) {
            swipeRefresh.setRefreshing(false);
            SnackBarMessage.AlertMessageRL(e.getMessage(), container);
        }
    }

    // ------------------ Internet Check Snack Bar ---------------------------------------------------------
    private void SnackBarConnectivity(String ConnectivityStatus) {
        // Maps the connectivity text to "Online..." or the offline message, then uses
        // `internetConnected` so that only a change of state produces a Toast and a snackbar.
        String status;

        try {
            if (ConnectivityStatus.equalsIgnoreCase("Wifi enabled") || ConnectivityStatus.equalsIgnoreCase("Mobile data enabled")) {
                status = "Online...";
            } else {
                status = "Could not connect to internet";
            }


            //Snack Bar at the top of the screen to show the connectivity status
            if (status.equalsIgnoreCase("Could not connect to internet")) {
                // The first offline report shows an indefinite orange-red bar and clears the flag.
                // Further offline reports skip this block until an online report has set the flag
                // again.
                if (internetConnected) {
                    Toast.makeText(BurialCremation.this, status, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(container, status, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));

                    snackbar.show();
                    View snackbarView = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                    // Moves the snackbar to the top of the screen by changing the gravity in its
                    // layout params. The cast assumes the snackbar view sits in a `FrameLayout`,
                    // and any failure falls to the catch below.
                    params.gravity = Gravity.TOP;
                    snackbarView.setLayoutParams(params);
                    internetConnected = false;
                }
            } else {
                // Online reports show the green bar for the long duration only when the previous
                // state was offline. The flag is set back before the bar is shown.
                if (!internetConnected) {
                    internetConnected = true;
                    Toast.makeText(BurialCremation.this, status, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(container, status, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();

                    View snackbarView = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    snackbarView.setLayoutParams(params);
                }
            }

        } catch (Exception e) {
            Toast.makeText(BurialCremation.this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Binds the layout views to fields. It must run after `setContentView`, because `findViewById`
     * returns null until the layout is inflated.
     */
    private void castId() {
        //Container for Snack Bar Activity
        container = findViewById(R.id.layoutContainer);

        //Swipe to Refresh
        swipeRefresh = findViewById(R.id.swipeContainer);

        //Edit Text
        searchField = findViewById(R.id.etSearch);

        //TextView
        hideDetailsText = findViewById(R.id.tvHideDetails);

        //Layout
        LinearLayout showHideLayout = findViewById(R.id.linShowHide);

        //Visibility
        hiddenFromLayout = findViewById(R.id.linHiddenFrom);

        //Card View
        showHideCard = findViewById(R.id.CVShowHide);

        //Recycler View
        burialRecyclerView = findViewById(R.id.rvAmbulanceProviderContactDetails);

        //Spinner
        districtSpinner = findViewById(R.id.SPDistrict);

        blockSpinner = findViewById(R.id.SPBlock);

        psSpinner = findViewById(R.id.SPPS);

        //  Layout
        blockLayout = findViewById(R.id.linBlock);
        psLayout = findViewById(R.id.linPS);
        localBodyTypeLayout = findViewById(R.id.linLocalBodyType);
        distLayout = findViewById(R.id.linDist);

        //  Radio Group
        radioGroupLocalBodyType = findViewById(R.id.radioGroupLocalBodyType);
        radiobuttonAll = findViewById(R.id.radiobuttonAll);

    }

    /**
     * Dispatches on which spinner reported the selection. Each position indexes the list most
     * recently used to build that spinner, so a selection reported after a list was replaced but
     * before its adapter was rebuilt could index the newer list.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            switch (adapterView.getId()) {
                case R.id.SPDistrict:
                    try {
                        // Reads the code from `excDistrictList` at the selected position, relying
                        // on the adapter having been built from that list.
                        districtCode = excDistrictList.get(i).getDistrict_Code();

                        // Both tests are evaluated (`&` is not short-circuit). Only the "-SL-"
                        // code at position 0 resets the district to "null" and hides the
                        // body-type, block and PS rows. The same code at any other position is
                        // treated as a normal district.
                        if (districtCode.equals("-SL-") & (i == 0)) {
                            districtCode = "null";
                            TransitionManager.beginDelayedTransition(distLayout, new AutoTransition());
                            localBodyTypeLayout.setVisibility(View.GONE);
                            blockLayout.setVisibility(View.GONE);
                            psLayout.setVisibility(View.GONE);
                        } else {
                            TransitionManager.beginDelayedTransition(distLayout, new AutoTransition());
                            localBodyTypeLayout.setVisibility(View.VISIBLE);
                            blockLayout.setVisibility(View.VISIBLE);
                            psLayout.setVisibility(View.VISIBLE);
                            // Block and PS are reset to "null" before the three requests.
                            // Otherwise the PS list and the records would still be filtered by a
                            // block or PS from the previous district.
                            blockCode = "null";
                            psCode = "null";
                            // The three requests run concurrently and complete in any order. Each
                            // one updates only its own spinner or the list.
                            SPBlock(districtCode, localBodyType);
                            SPPS(districtCode, blockCode);
                            BurialCremationMIS(districtCode, localBodyType, blockCode, psCode);
                        }
                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(), container);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }
                    break;

                case R.id.SPBlock:
                    try {
                        blockCode = blockClassList.get(i).getBlock_Code();
                        // Any PS chosen under the previous block no longer applies, so the PS
                        // filter is cleared before the PS list and the records are refetched.
                        psCode = "null";

                        // "-ALL-" at position 0 clears the block filter back to "null". The PS
                        // list is then refetched for the chosen block, or for the whole district,
                        // and the MIS list is reloaded.
                        if (blockCode.equals("-ALL-") & (i == 0)) {
                            blockCode = "null";
                        }
                        SPPS(districtCode, blockCode);
                        BurialCremationMIS(districtCode, localBodyType, blockCode, psCode);

                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(), container);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }

                    break;

                case R.id.SPPS:

                    try {
                        // Indexes `psClassList`, which the most recent `SPPS` response replaced.
                        psCode = psClassList.get(i).getPS_Code();

                        // As with blocks, "-ALL-" at position 0 becomes "null". The records are
                        // then reloaded with the current district, body type and block plus this
                        // PS.
                        if (psCode.equals("-ALL-") & (i == 0)) {
                            psCode = "null";
                        }

                        BurialCremationMIS(districtCode, localBodyType, blockCode, psCode);

                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(), container);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }

                    break;
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), container);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Reports in a snackbar when a spinner loses its selection. No filter fields change.
        SnackBarMessage.AlertMessageRL("Nothing Selected", container);
    }

    /**
     * Only the details text is handled. Clicking it toggles the filter card between shown and
     * hidden.
     */
    @Override
    public void onClick(View view) {

        try {
            switch (view.getId()) {
                case R.id.tvHideDetails:
                    try {
                        // `beginDelayedTransition` has to be called before the visibility change
                        // so the change is animated. The right drawable shows an up arrow while
                        // the card is visible and a down arrow while it is hidden.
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
                        SnackBarMessage.AlertMessageRL(e.getMessage(), container);
                    }
                    break;

            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), container);
        }
    }

    public void onLoadingSwipeRefresh() {
        // Posting defers the district request to the main thread's queue. During `onCreate` it
        // therefore runs after the rest of setup, including the initial block and PS requests.
        swipeRefresh.post(() -> onLoadingSubmittedUser());
    }

    public void onLoadingSubmittedUser() {
        //  APi Service bind in this Method
        SPDistrict();

    }

    /**
     * Clearing the search text makes the watcher pass an empty filter to the current adapter. Only
     * the district list is reloaded here, and the other lists follow when a district selection
     * reaches `onItemSelected`.
     */
    @Override
    public void onRefresh() {
        // reload contents
        searchField.setText("");
        searchField.clearFocus();
        onLoadingSwipeRefresh();
    }

    /**
     * Attaches an item-click listener to the adapter created by the latest successful record load.
     * It is called right after each adapter replacement.
     */
    private void initListener() {

        try {

            rvaBurialCremation.setOnItemClickListener((clickedView, position) -> clickedView.getId());
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), container);
        }
    }

    /**
     * Maps the checked button's text to a body-type code and refetches the block list, without
     * reloading the records. "ALL" gives "A", "Block" gives "B", "Municipality/Municipal
     * Corporation" gives "L", and any other text also gives "A".
     */
    private void runLocalBodyTypeChecked(RadioGroup group, int checkedId) {
        try {
            // Is the button now checked?
            RadioButton checkedRadioButton = group.findViewById(checkedId);
            // `findViewById` returns null when `checkedId` matches no view in the group, as when
            // the group is cleared with id -1. The check below skips that case.
            boolean isChecked = checkedRadioButton != null;

            // Both conditions must hold before `getText` is called on the button. `&` still
            // evaluates both, which is harmless because neither side has side effects.
            if (checkedId != -1 & isChecked) {

                if (!checkedRadioButton.getText().equals("ALL")) {
                    if ((checkedRadioButton.getText().equals("Block"))) {
                        localBodyType = "B";
                        SPBlock(districtCode, localBodyType);

                    } else if (!(checkedRadioButton.getText().equals("Municipality/Municipal Corporation"))) {
                        localBodyType = "A";
                        SPBlock(districtCode, localBodyType);

                    } else {
                        localBodyType = "L";
                        SPBlock(districtCode, localBodyType);
                    }

                } else {
                    localBodyType = "A";
                    SPBlock(districtCode, localBodyType);

                }
            }

        } catch (Exception e) {
            Log.d(TAG, "onCheckedChanged: " + e.getMessage());
        }

    }

    // Static entry points used by the listener and callback classes
    public static void onLocalBodyTypeChecked(BurialCremation activity, RadioGroup group, int checkedId) {
        // Forwards to the given activity's instance handler, so code that only holds a reference
        // to the activity can apply a body-type change.
        activity.runLocalBodyTypeChecked(group, checkedId);
    }
}
