/*
 * Shows a searchable list of hearse van providers that are fetched from the server by district,
 * local body type and block. Start-up loads districts into a spinner. Choosing a district reloads
 * the block spinner and the provider list, choosing a block reloads the providers, and a local
 * body type radio reloads only the blocks. The fields districtCode, localBodyType and blockCode
 * carry the current filter between these callbacks. Each Retrofit call turns the swipe-refresh
 * indicator on before it starts and off on each result path, while a receiver registered between
 * onResume and onPause reports connectivity changes in a snackbar pinned to the top.
 */
package com.selteza.wbmdtcl.Dashboard.MIS;

import android.app.ActivityOptions;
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
import android.util.Pair;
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

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.CustomSpinnerAdapter;
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.RVAHearseVan;
import com.selteza.wbmdtcl.Model.BlockClass;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.ExcDistrict;
import com.selteza.wbmdtcl.Model.HearseVanClass;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for both spinners, the show/hide toggle and pull-to-refresh, so
 * onItemSelected has to tell the two spinners apart by view id.
 */
public class HearseVan extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "CovidHospitalInState";
    /**
     * Static and created in onCreate only when a connection is present; every fetch below calls
     * through it.
     */
    public static ApiServices apiServices;
    /**
     * Set to "Online" or "Offline" by the receiver and stays empty until the first broadcast
     * arrives.
     */
    public static String ConStringStatus = "";
    public RelativeLayout layoutContainer;
    public SwipeRefreshLayout swipeContainer;
    public EditText searchField;
    public LinearLayout hiddenFromLayout;
    public LinearLayout districtLayout;
    public LinearLayout blockLayout;
    public LinearLayout localBodyTypeLayout;
    public CardView showHideCard;
    public TextView hideDetailsText;
    public RecyclerView providerRecyclerView;
    public Spinner districtSpinner;
    public Spinner blockSpinner;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the last successful provider response, and onItemClick indexes straight into it by row
     * position.
     */
    private List<HearseVanClass> hearseVanClassList;
    /**
     * Kept in the same order as the district spinner items, so a spinner position maps back to a
     * row here.
     */
    private List<ExcDistrict> excDistrictList;
    /**
     * Kept in the same order as the block spinner items, so onItemSelected can read a block code
     * by position.
     */
    private List<BlockClass> blockClassList;
    private RVAHearseVan rvaHearseVan;
    private RadioGroup radioGroupLocalBodyType;
    private RadioButton radiobuttonAll;
    /**
     * Starts true, so an online broadcast at start stays silent and only a change of state
     * produces a message.
     */
    private boolean internetConnected = true;
    /**
     * Current filter values shared by the spinners, the radio group and the fetches. They start as
     * Java null and are later set to the string "null" when nothing is chosen.
     */
    public String districtCode = null;
    public String blockCode = null;
    public String localBodyType = null;
    // ----Text Watcher---
    private TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Each keystroke passes the whole lowercased text to the adapter's filter. Before the
            // first provider list arrives rvaHearseVan is null, so typing has no effect.
            Log.d(TAG, "onTextChanged:s.length() " + s.length());
            try {
                if (rvaHearseVan != null) {
                    rvaHearseVan.getFilter().filter(s.toString().toLowerCase());
                }
            } catch (Exception e) {
                Log.d(TAG, "onTextChanged: " + e.getMessage());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    //------------------------------------------>Broadcast Receiver Section<-----------------------------------------------------------
    //Monitoring Status Change
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {//-------Network Broadcast Receiver-------
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the exact statuses "Wifi enabled" and "Mobile data enabled" count as online.
            // Any other string is treated as offline, both here and in SnackBarConnectivity.
            String connectivityStatusString = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(connectivityStatusString);
            ConStringStatus = connectivityStatusString.equalsIgnoreCase("Wifi enabled") || connectivityStatusString.equalsIgnoreCase("Mobile data enabled") ? "Online" : "Offline";

        }
    };

    /**
     * Shows a message only when the state flips, with internetConnected as its memory. Going
     * offline shows a toast and an indefinite snackbar, and coming back shows a toast and a long
     * snackbar. Example: the broadcasts offline, offline, online produce messages on the first and
     * third only.
     */
    private void SnackBarConnectivity(String message) {
        try {
            String Message = message.equalsIgnoreCase("Wifi enabled") || message.equalsIgnoreCase("Mobile data enabled") ? "Online..." : "Could not connect to internet";
            if (Message.equalsIgnoreCase("Could not connect to internet")) {

                if (internetConnected) {
                    Toast.makeText(this, Message, Toast.LENGTH_SHORT).show();
                    // An indefinite snackbar stays on screen until it is dismissed or replaced,
                    // which is how the offline notice persists.
                    Snackbar snackbar = Snackbar.make(layoutContainer, Message, BaseTransientBottomBar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View snackBarView = snackbar.getView();
                    // The cast to FrameLayout.LayoutParams lets gravity move the bar to the top.
                    // If the parent uses another params type the cast throws, and the catch below
                    // shows the exception text in a toast instead.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    snackBarView.setLayoutParams(params);

                    internetConnected = false; // Prevents endless Toasts as long as user is offline. internetConnected should be TRUE again, only when have internet connection again.
                }
            } else if (!internetConnected) {
                internetConnected = true;      // Will be executed, as soon as the internet has been recovered only. our next and following onReceive() calls will be ignored in future.
                Toast.makeText(this, Message, Toast.LENGTH_SHORT).show();
                Snackbar snackbar = Snackbar.make(layoutContainer, Message, BaseTransientBottomBar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                snackbar.show();
                View snackBarView = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                params.gravity = Gravity.TOP;
                snackBarView.setLayoutParams(params);

            }
        } catch (Exception e) {
            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Listens for both the Wi-Fi state action and the connectivity action, so one network change
     * can deliver several broadcasts, and the internetConnected check keeps the repeats silent.
     * Called from onResume and paired with unregisterReceiver in onPause.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }
    //------------------------------------------>Broadcast Receiver Section<-----------------------------------------------------------

    @Override
    public void onBackPressed() {
        // super.onBackPressed already ends the activity in the usual case; finish makes sure it
        // closes either way.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //status bar customization
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        //-----------
        setContentView(R.layout.activity_hearse_van);

        // castId must run right after setContentView, because every later step uses the views it
        // looks up. With no connection the method returns here, which leaves apiServices unset and
        // attaches none of the spinner, toggle, refresh, search or radio listeners.
        try {
            castId();
            if (!Connectivity.checkInternet(this)) {
                return;
            }
            apiServices = ApiClient.getClient().create(ApiServices.class);
            districtSpinner.setOnItemSelectedListener(this);
            blockSpinner.setOnItemSelectedListener(this);
            hideDetailsText.setOnClickListener(this);
            //SwipeRefreshLayout
            swipeContainer.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeContainer.setOnRefreshListener(this);
            //---------
            searchField.addTextChangedListener(checkStatsWatcher);
            // Queues the district load for later on the UI thread, while the block load below
            // starts at once, so the two replies can arrive in either order.
            onLoadingSwipeRefresh();
            // districtCode is still Java null at this point, so the first block request goes out
            // with no district and type "A". If another radio button starts checked, localBodyType
            // stays null.
            if (radioGroupLocalBodyType.getCheckedRadioButtonId() == R.id.radiobuttonAll) {

                localBodyType = "A";
                SPBlock(districtCode,localBodyType);
            }
            // The listener is attached after the initial load, so the default checked state does
            // not fire a second block request.
            radioGroupLocalBodyType.setOnCheckedChangeListener((group, checkedId) -> onRadioCheckedChanged(group, checkedId));

        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
            SnackBarMessage.AlertMessageRL(e.getMessage(),layoutContainer);
        }
    }

    /**
     * Maps the checked button's label to a type code and reloads only the block spinner, so the
     * provider list keeps its earlier filter until a spinner selection fetches again. Labels must
     * match exactly: "Block" gives "B", "Municipality/Municipal Corporation" gives "L", and "ALL"
     * or any other label gives "A".
     */
    private void onRadioCheckedChanged(RadioGroup group, int checkedId) {
        try {
            RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
            // checkedId is -1 when the group is cleared, and in that case nothing is fetched.
            boolean isChecked = checkedId != -1 & radioButton != null;
            if (isChecked) {
                if (!radioButton.getText().equals("ALL")) {
                    if (radioButton.getText().equals("Block")) {
                        localBodyType = "B";
                        SPBlock(districtCode,"B");
                    } else if (radioButton.getText().equals("Municipality/Municipal Corporation")) {
                        localBodyType = "L";
                        SPBlock(districtCode,"L");

                    } else {
                        localBodyType = "A";
                        SPBlock(districtCode,"A");
                    }
                } else {
                    localBodyType = "A";
                    SPBlock(districtCode,"A");

                }
            }

        } catch (Exception e) {
            Log.d(TAG, "onCheckedChanged: " + e.getMessage());
        }
    }

    private void runOnLoadingSubmittedUser() {
        onLoadingSubmittedUser();
    }

    /**
     * Fetches providers for the three filters and rebuilds the list. A 200 reply with rows creates
     * a new layout manager and adapter, then reattaches the item click listener, because that
     * listener belongs to the adapter being replaced. An empty 200 reply clears the list with no
     * message, and a non-success reply shows the HTTP message.
     */
    private void AmbulanceProviderContactDetailsMIS(String distCode,String localBody,String blockCode) {
        try {
            swipeContainer.setRefreshing(true);
            apiServices.HearseVan(distCode,localBody,blockCode)
                    .enqueue(new Callback<List<HearseVanClass>>() {
                        @Override
                        public void onResponse(@NotNull Call<List<HearseVanClass>> call, @NotNull Response<List<HearseVanClass>> response) {

                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    hearseVanClassList = response.body();
                                    // A 2xx code other than 200 still stores the body but falls to
                                    // the else branch, which clears the list.
                                    if (response.code() == 200 && hearseVanClassList.size() > 0) {
                                        try {
                                            layoutManager = new LinearLayoutManager(HearseVan.this);
                                            layoutManager.setOrientation(RecyclerView.VERTICAL);
                                            providerRecyclerView.setLayoutManager(layoutManager);
                                            rvaHearseVan = new RVAHearseVan(hearseVanClassList, HearseVan.this);
                                            providerRecyclerView.setAdapter(rvaHearseVan);
                                            // Must follow the adapter assignment above, since
                                            // initListener reads rvaHearseVan.
                                            initListener();
                                            swipeContainer.setRefreshing(false);

                                        } catch (Exception e) {
                                            swipeContainer.setRefreshing(false);
                                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                                        }

                                    } else {
                                        providerRecyclerView.setAdapter(null);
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
                        public void onFailure(@NotNull Call<List<HearseVanClass>> call, @NotNull Throwable t) {
                            swipeContainer.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(t.getMessage(),layoutContainer);
                        }
                    });

        } catch (Exception e) {
            swipeContainer.setRefreshing(false);
            SnackBarMessage.AlertMessageRL(e.getMessage(),layoutContainer);
        }

    }

    /**
     * Only the details view inside a row opens the detail screen. position indexes
     * hearseVanClassList to fill the four extras, and the row's name view is the shared element of
     * the scene transition under a name the target screen must also use. Any failure, such as the
     * view not sitting inside a row, is only logged.
     */
    private void onItemClick(View v, int position) {
        if (v.getId() == R.id.tvViewDetails) {
            try {
                TextView hospitalName = (TextView) providerRecyclerView.findContainingItemView(v).findViewById(R.id.tvHospitalName);
                Intent nextPage = new Intent(HearseVan.this, AmbulanceProviderMoreDetails.class);
                nextPage.putExtra("Org_Name", hearseVanClassList.get(position).getOrganizationName());
                nextPage.putExtra("Org_Code", hearseVanClassList.get(position).getOrganizationCode());
                nextPage.putExtra("Org_Address", hearseVanClassList.get(position).getOrganizationAddress());
                nextPage.putExtra("hospital_type", hearseVanClassList.get(position).getHearseVanSourceDesc());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, new Pair<View, String>(hospitalName, "transition_dashboard_ambulance_provider"));
                startActivity(nextPage, options.toBundle());
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } catch (Exception e) {
                Log.d(TAG, "initListener: " + e.getMessage());
            }
        }
    }

    /**
     * Loads districts into the district spinner using two arrays of equal length, where index i of
     * each comes from row i. Setting a new adapter resets the spinner to its first item, which
     * reaches onItemSelected, so the dependent loads start there.
     */
    private void SPDistrict() {
        try {
            swipeContainer.setRefreshing(true);
            apiServices.DistDropdown()
                    .enqueue(new Callback<List<ExcDistrict>>() {
                        @Override
                        public void onResponse(@NotNull Call<List<ExcDistrict>> call, @NotNull Response<List<ExcDistrict>> response) {

                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    excDistrictList = response.body();
                                    if (response.code() == 200 && excDistrictList.size() > 0) {
                                        String[] excDistId = new String[excDistrictList.size()];
                                        String[] excDistName = new String[excDistrictList.size()];
                                        for (int i = 0; i < excDistrictList.size(); i++) {
                                            excDistId[i] = excDistrictList.get(i).getDistrict_Code();
                                            excDistName[i] = excDistrictList.get(i).getDistrict_Name();
                                        }
                                        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(HearseVan.this, excDistId, excDistName);
                                        districtSpinner.setAdapter(customSpinnerAdapter);
                                        swipeContainer.setRefreshing(false);

                                    } else {
                                        districtSpinner.setAdapter(null);
                                        swipeContainer.setRefreshing(false);
                                        // An empty list reports "No district found". A non-empty
                                        // list in this branch means a 2xx code other than 200, and
                                        // the first row's return message is shown; for example, a
                                        // 201 reply with three rows shows row 0's message.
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
            // Covers failures before the call is queued, such as apiServices being unset; in that
            // case only the message is shown.
            SnackBarMessage.AlertMessageRL(e.getMessage(),layoutContainer);

        }

    }

    /**
     * Follows the same flow as SPDistrict, but for the block spinner, filtered by district code
     * and local body type. When several block loads overlap, the last reply to arrive decides the
     * contents of blockClassList and of the spinner.
     */
    private void SPBlock(String distCode,String localBodyType) {
        try {
            swipeContainer.setRefreshing(true);
            apiServices.BlockDropdownAll(distCode,localBodyType)
                    .enqueue(new Callback<List<BlockClass>>() {
                        @Override
                        public void onResponse(@NotNull Call<List<BlockClass>> call, @NotNull Response<List<BlockClass>> response) {

                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    blockClassList = response.body();
                                    if (response.code() == 200 && blockClassList.size() > 0) {
                                        String[] blockId = new String[blockClassList.size()];
                                        String[] blockName = new String[blockClassList.size()];
                                        for (int i = 0; i < blockClassList.size(); i++) {
                                            blockId[i] = blockClassList.get(i).getBlock_Code();
                                            blockName[i] = blockClassList.get(i).getBlock_Name();
                                        }
                                        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(HearseVan.this, blockId, blockName);
                                        blockSpinner.setAdapter(customSpinnerAdapter);
                                        swipeContainer.setRefreshing(false);

                                    } else {
                                        blockSpinner.setAdapter(null);
                                        swipeContainer.setRefreshing(false);
                                        // As with districts, an empty reply says "No block found",
                                        // and a non-empty reply with a code other than 200 shows
                                        // the first row's return message.
                                        SnackBarMessage.AlertMessageRL(blockClassList.isEmpty() ? "No block found" : blockClassList.get(0).getReturnMessage(), layoutContainer);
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
                        public void onFailure(@NotNull Call<List<BlockClass>> call, @NotNull Throwable t) {
                            swipeContainer.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(t.getMessage(),layoutContainer);
                        }
                    });

        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(),layoutContainer);

        }

    }

    /**
     * Looks up every view used elsewhere. It must run after setContentView, otherwise each lookup
     * returns null and the first use throws.
     */
    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);
        swipeContainer = findViewById(R.id.swipeContainer);
        searchField = findViewById(R.id.etSearch);
        hideDetailsText = findViewById(R.id.tvHideDetails);
        LinearLayout showHideLayout = findViewById(R.id.linShowHide);
        hiddenFromLayout = findViewById(R.id.linHiddenFrom);
        showHideCard = findViewById(R.id.CVShowHide);
        providerRecyclerView = findViewById(R.id.rvAmbulanceProviderContactDetails);
        districtSpinner = findViewById(R.id.SPDistrict);
        blockSpinner = findViewById(R.id.SPBlock);
        blockLayout = findViewById(R.id.linBlock);
        localBodyTypeLayout = findViewById(R.id.linLocalBodyType);
        districtLayout = findViewById(R.id.linDist);

        radioGroupLocalBodyType = findViewById(R.id.radioGroupLocalBodyType);
        radiobuttonAll = findViewById(R.id.radiobuttonAll);
    }

    /**
     * Reads each code from the list that built the spinner, at the same index. A district at
     * position 0 with code "-SL-" hides the type and block rows and fetches nothing. Any other
     * district shows those rows, resets blockCode and reloads both the blocks and the providers.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.SPDistrict:
                    try {
                        districtCode = excDistrictList.get(position).getDistrict_Code();

                        if (districtCode.equals("-SL-") && (position == 0)) {
                            // Stores the literal string "null", not Java null, and later fetches
                            // send it to the API as the district code.
                            districtCode = "null";
                            //----------------------------------------
                            TransitionManager.beginDelayedTransition(districtLayout, new AutoTransition());
                            localBodyTypeLayout.setVisibility(View.GONE);
                            blockLayout .setVisibility(View.GONE);

                        } else {
                            TransitionManager.beginDelayedTransition(districtLayout, new AutoTransition());
                            localBodyTypeLayout.setVisibility(View.VISIBLE);
                            blockLayout .setVisibility(View.VISIBLE);

                            //----------------------------------------
                            blockCode = "null";
                            SPBlock(districtCode,localBodyType);
                            // Both requests go out with blockCode "null", so a block chosen under
                            // an earlier district does not narrow the new provider list.
                            AmbulanceProviderContactDetailsMIS(districtCode,localBodyType,blockCode);


                        }
                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(),layoutContainer);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }
                    break;
                // A block at position 0 with code "-ALL-" becomes the string "null". Every block
                // choice then reloads providers with the current district and type.
                case R.id.SPBlock:
                    try {
                        blockCode = blockClassList.get(position).getBlock_Code();

                        if (blockCode.equals("-ALL-") && (position == 0)) {
                            blockCode = "null";
                        }
                        AmbulanceProviderContactDetailsMIS(districtCode,localBodyType,blockCode);

                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(),layoutContainer);
        }
    }

    /**
     * Shows a notice only; the current filter values stay unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        SnackBarMessage.AlertMessageRL("Nothing Selected",layoutContainer);
    }

    /**
     * Toggles the filter card. The arrow icon points up while the card is shown and down while it
     * is hidden, and the filter icon stays on the left in both states.
     */
    @Override
    public void onClick(View v) {

        try {
            if (v.getId() == R.id.tvHideDetails) {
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
                    SnackBarMessage.AlertMessageRL(e.getMessage(),layoutContainer);
                }
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(),layoutContainer);
        }
    }

    /**
     * Has to run after every new adapter is created, since the click callback lives on the adapter
     * instance.
     */
    private void initListener() {
        try {
            rvaHearseVan.setOnItemClickListener((v, position) -> onItemClick(v, position));
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(),layoutContainer);
        }

    }

    /**
     * Loads only the districts; the block and provider loads follow from the resulting spinner
     * selection.
     */
    public void onLoadingSubmittedUser() {
        SPDistrict();
    }

    public void onLoadingSwipeRefresh() {
        // post queues the load on the UI thread, so it runs after the current work, such as
        // onCreate or the refresh callback, has returned.
        swipeContainer.post(() -> runOnLoadingSubmittedUser());
    }

    @Override
    public void onRefresh() {
        // Clearing the text fires the watcher with empty input, which resets any adapter filter
        // before the reload starts.
        searchField.setText("");
        searchField.clearFocus();
        onLoadingSwipeRefresh();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so broadcasts arrive only while the screen
        // is in the foreground.
        registerInternetCheckReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Needs the matching registration from onResume; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(broadcastReceiver);
    }

    // Static entry points used by the listener and callback classes
    public static void onLocalBodyTypeChecked(HearseVan activity, RadioGroup group, int checkedId) {
        // Forwards to the private radio handler of the given activity, which applies the same
        // label mapping and block reload as the group's own listener.
        activity.onRadioCheckedChanged(group, checkedId);
    }
}
