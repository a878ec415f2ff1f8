/*
 * Shows a filterable list of records fetched through Retrofit, narrowed by district, local-body
 * type, block and PS, with a text search over the loaded rows. onCreate binds the views, stops
 * early when offline, builds the API service, wires the listeners and loads the district dropdown
 * plus a first block and PS dropdown. Choosing a district reloads blocks and results, choosing a
 * block reloads the PS dropdown and results, choosing a PS reloads results, and the radio group
 * changes the local-body code and reloads blocks. Every request reads the shared string filter
 * fields, where the literal "null" means no filter. A connectivity receiver is registered in
 * onResume and unregistered in onPause, and it shows a snackbar when the connection state changes.
 */
package com.selteza.wbmdtcl.Dashboard.MIS;

import static com.selteza.wbmdtcl.Model.SnackBarMessage.AlertMessageRL;

import android.annotation.SuppressLint;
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
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.RVARIP;
import com.selteza.wbmdtcl.Model.BlockClass;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.ExcDistrict;
import com.selteza.wbmdtcl.Model.PSClass;
import com.selteza.wbmdtcl.Model.RIPClass;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for the three spinners, the filter header and pull-to-refresh, so
 * onItemSelected and onClick dispatch on the view id.
 */
public class RIP extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    private static final String TAG = "CovidHospitalInState";
    public RelativeLayout layoutContainer;
    public  LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Connection state last shown to the user; it starts true, so an online broadcast at startup
     * shows nothing, and only a drop to offline and a later return produce snackbars.
     */
    private boolean internetConnected = true;
    /**
     * Set to "Online" or "Offline" on every broadcast; being static, it is shared by all instances
     * and keeps its last value while the class stays loaded.
     */
    public static String ConStringStatus = "";
    public LinearLayout hiddenFromLayout;
    public TextView hideDetailsText;
    public CardView showHideCard;
    public RecyclerView ripRecyclerView;
    public EditText searchField;
    /**
     * Adapter for the current result list; it is null until the first non-empty RIPMIS response
     * and is replaced on each later one, which is why the search watcher checks it.
     */
    private RVARIP rvarip;
    /**
     * Built in onCreate only after the connectivity check passes; every dropdown and result
     * request goes through it.
     */
    public static ApiServices apiServices;
    public Spinner districtSpinner, blockSpinner, psSpinner;
    /**
     * Filter codes sent with every request. The literal string "null", not a Java null, stands for
     * no filter, and choosing a placeholder entry puts a code back to it.
     */
    public String districtCode = "null", psCode = "null", blockCode = "null", localBodyType = "null";
    /**
     * Each list holds the last response body for its spinner in the order the adapter was built
     * from, so a spinner position indexes straight into it.
     */
    private List<ExcDistrict> excDistrictList;
    private List<BlockClass> blockClassList;
    private List<PSClass> psClassList;
    private List<RIPClass> ripClassList;
    public LinearLayout psLayout, blockLayout, localBodyTypeLayout;
    private RadioGroup radioGroupLocalBodyType;
    private RadioButton radiobuttonAll;
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );

        // Clearing the translucent flag and adding the system-bar-background flag are needed for
        // setStatusBarColor to take effect.
        Window window = RIP.this.getWindow ();
        window.clearFlags ( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
        window.addFlags ( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
        window.setStatusBarColor ( getResources ().getColor ( R.color.colorPrimaryDarkDashboard ) );
        setContentView ( R.layout.activity_rip );
        try{
            // castId must run first, because every later step and every callback reads the view
            // fields it fills.
            castId();

            // When offline, onCreate returns here, before apiServices, the listeners or any
            // request are set up.
            if(!Connectivity.checkInternet(RIP.this)){
                return;
            }
            apiServices = ApiClient.getClient ().create( ApiServices.class );
            districtSpinner.setOnItemSelectedListener(this);
            blockSpinner.setOnItemSelectedListener(this);
            psSpinner.setOnItemSelectedListener(this);

            hideDetailsText.setOnClickListener(this);
            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeRefreshLayout.setOnRefreshListener(this);
            searchField.addTextChangedListener(checkStatsWatcher);
            // Posts the district load through the SwipeRefreshLayout, so it runs after onCreate
            // has returned rather than during it.
            onLoadingSwipeRefresh();
            // With ALL checked by default, the block and PS dropdowns are filled before any
            // district is chosen: districtCode and blockCode are still "null", so the calls are
            // SPBlock("null", "A") and SPPS("null", "null").
            if(radioGroupLocalBodyType.getCheckedRadioButtonId()== R.id.radiobuttonAll) {
                localBodyType = "A";
                SPBlock(districtCode, localBodyType);
                SPPS(districtCode, blockCode);
            }
            // A listener set on a RadioGroup receives only later changes, so the default check
            // handled above does not cause a second SPBlock request.
            radioGroupLocalBodyType.setOnCheckedChangeListener(this::handleLocalBodyTypeChecked);

        }catch (Exception e){
            Log.d(TAG, "onCreate: "+e.getMessage());
            AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // All three spinners share this listener, so the same notice appears whichever one loses
        // its selection.
        AlertMessageRL ( "Nothing Selected", layoutContainer );
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Dispatches on the spinner id. Each case maps the position back into the list that
            // built that spinner's adapter and then queries the results again.
            switch (parent.getId ()) {
                case R.id.SPDistrict:
                    try {
                        // The position is valid as an index into excDistrictList because
                        // SPDistrict built the adapter from that list in the same order.
                        districtCode = excDistrictList.get ( position ).getDistrict_Code ();
                        // Entry 0 with code "-SL-" is the placeholder: the district filter is
                        // cleared, the local-body and block rows are hidden, and no result request
                        // is made.
                        if (districtCode.equals ( "-SL-" ) & position == 0) {
                            districtCode = "null";
                            TransitionManager.beginDelayedTransition(blockLayout, new AutoTransition());
                            localBodyTypeLayout.setVisibility ( View.GONE );
                            blockLayout.setVisibility ( View.GONE );
                        }else {
                            // A real district shows the rows and clears the block and PS codes so
                            // a choice made under another district is not sent. It then reloads
                            // blocks for the current localBodyType and the results for the
                            // district alone, for example RIPMIS(code, "A", "null", "null") while
                            // ALL is checked.
                            TransitionManager.beginDelayedTransition(blockLayout, new AutoTransition());
                            localBodyTypeLayout.setVisibility ( View.VISIBLE );
                            blockLayout.setVisibility ( View.VISIBLE );
                            blockCode = "null";
                            psCode = "null";
                            SPBlock( districtCode, localBodyType );
                            RIPMIS(districtCode, localBodyType, blockCode, psCode);
                        }

                    } catch (Exception e) {
                        AlertMessageRL(e.getMessage(), layoutContainer);
                        Log.d ( TAG, "onItemSelected: " + e.getMessage () );
                    }

                    break;
                case R.id.SPBlock:
                    try {
                        // psCode is reset because a new block makes the PS chosen under the old
                        // one meaningless.
                        blockCode = blockClassList.get ( position ).getBlock_Code ();
                        psCode = "null";
                        // Position 0 carrying "-ALL-" means no block filter; the code becomes
                        // "null" and the police stations are reloaded for the whole district.
                        if (blockCode.equals ( "-ALL-" ) & position == 0) {
                            blockCode = "null";
                            // On "-ALL-" the PS row keeps whatever visibility it already had; only
                            // a real block makes it visible.
                            TransitionManager.beginDelayedTransition(this.psLayout, new AutoTransition());
                        }else {
                            TransitionManager.beginDelayedTransition(this.psLayout, new AutoTransition());
                            this.psLayout.setVisibility ( View.VISIBLE );
                        }
                        // Both the PS dropdown and the results are reloaded after either branch,
                        // so every block change runs two requests.
                        SPPS( districtCode, blockCode );
                        RIPMIS(districtCode, localBodyType, blockCode, psCode);
                    } catch (Exception e) {
                        AlertMessageRL(e.getMessage(), layoutContainer);
                        Log.d ( TAG, "onItemSelected: " + e.getMessage () );
                    }
                    break;
                case R.id.SPPS:
                    try {
                        // Index into psClassList, which SPPS built in the same order. Position 0
                        // with "-ALL-" drops the PS filter, and the result request still runs with
                        // the other codes unchanged.
                        psCode = psClassList.get ( position ).getPS_Code ();
                        if (psCode.equals ( "-ALL-" ) & position == 0) {
                            psCode = "null";
                        }
                        RIPMIS(districtCode, localBodyType, blockCode, psCode);
                    } catch (Exception e) {
                        AlertMessageRL(e.getMessage(), layoutContainer);
                        Log.d ( TAG, "onItemSelected: " + e.getMessage () );
                    }
                    break;
            }
        } catch (Exception e) {
            AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void handleLocalBodyTypeChecked(RadioGroup group, int checkedId) {
        try {
            //This will get the radiobutton that has changed in its check state
           RadioButton checkedRadioButton = group.findViewById(checkedId);
            //This puts the value (true/false) into the variable
            boolean isChecked = checkedRadioButton != null;

            // checkedId is -1 when the group is cleared, and a button that is not found leaves
            // isChecked false, so neither case changes localBodyType.
            if (checkedId!=-1 & isChecked){
                // The mapping works on the displayed text: "Block" gives B,
                // "Municipality/Municipal Corporation" gives L, and "ALL" or any other text gives
                // A. Changing a button label therefore changes which code is sent.
                if(!checkedRadioButton.getText().equals ( "ALL" )){
                    if(checkedRadioButton.getText().equals ( "Block" )){
                        localBodyType = "B";
                        SPBlock( districtCode, localBodyType );
                    }else if(checkedRadioButton.getText().equals ( "Municipality/Municipal Corporation" )){
                        localBodyType = "L";
                        SPBlock( districtCode, localBodyType );
                    }else{
                        localBodyType = "A";
                        SPBlock(districtCode, localBodyType);
                    }
                }else{
                    localBodyType = "A";
                    SPBlock(districtCode, localBodyType);
                }
            }
        }catch (Exception e){
            // Failures in this handler are only logged; errors inside SPBlock's request still
            // surface through that method's own alerts.
            Log.d(TAG, "onCheckedChanged: "+e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the filter header is handled. It toggles the filter card and swaps the
            // right-hand arrow icon, up while the card is open and down while it is closed.
            switch (v.getId ()){
                case R.id.tvHideDetails:
                    try {
                        if (showHideCard.getVisibility () == View.GONE) {
                            // The delayed transition must start on the parent layout before the
                            // visibility change so that the change is animated.
                            TransitionManager.beginDelayedTransition(hiddenFromLayout, new AutoTransition());
                            showHideCard.setVisibility ( View.VISIBLE );
                            hideDetailsText.setCompoundDrawablesWithIntrinsicBounds ( R.drawable.ic_filter, 0, R.drawable.ic_arrow_up, 0 );
                        } else {
                            TransitionManager.beginDelayedTransition(hiddenFromLayout, new AutoTransition());
                            showHideCard.setVisibility ( View.GONE );
                            hideDetailsText.setCompoundDrawablesWithIntrinsicBounds ( R.drawable.ic_filter, 0, R.drawable.ic_down, 0 );
                        }
                    } catch (Exception e) {
                        AlertMessageRL(e.getMessage(), layoutContainer);
                    }
                    break;
            }
        }catch (Exception e){
            AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }
    @SuppressLint("NonConstantResourceId")
    private static void onListItemClick(View view, int position) {
        switch (view.getId()){
            case R.id.layoutCard:
                break;
        }
    }
    /**
     * Pairs with the registration in onResume. The two must stay matched, because unregistering a
     * receiver that is not registered throws.
     */
    @Override public final void onPause() {
        super.onPause();
        this.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registering on every resume means connectivity broadcasts reach this screen only while
        // it is in the foreground.
        registerInternetCheckReceiver();
    }
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Both actions are delivered to the same receiver, so one network change can cause several
        // callbacks. The internetConnected flag in SnackBarConnectivity keeps the notice to one
        // per change of state.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(broadcastReceiver,intentFilter);
    }
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only these two status strings, compared case-insensitively, count as online; any
            // other string from Connectivity is treated as offline.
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
     * Loads only the district dropdown; the block, PS and result lists follow from the selection
     * callbacks.
     */
    public void onLoadingSubmittedUser() {
        SPDistrict();
    }
    public void onLoadingSwipeRefresh() {
        swipeRefreshLayout.post( new Runnable() {
            @Override
            public void run() {
                onLoadingSubmittedUser();
            }
        });
    }
    @Override
    public void onRefresh() {
        // Setting the text to empty fires the watcher, which clears the filter on the current
        // adapter before the districts are reloaded.
        searchField.setText("");
        searchField.clearFocus();
        onLoadingSwipeRefresh();
    }
    private TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged:s.length() " + s.length());

            try {
                if(rvarip!=null) {
                    // The adapter's filter receives the query in lowercase. Before the first
                    // result list arrives rvarip is null and the query is ignored.
                    rvarip.getFilter().filter(s.toString().toLowerCase());
                }
            } catch (Exception e) {
                Log.d(TAG, "onTextChanged: "+e.getMessage());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Requests the result list for the four codes, with "null" meaning no filter, and rebuilds the
     * RecyclerView on every non-empty response.
     */
    private void RIPMIS(String districtCode, String localBodyType, String blockCode, String psCode) {
        try {
            // The refresh indicator is turned on for the request and turned off on each exit path
            // below: success, empty list, error response, thrown exception and network failure.
            swipeRefreshLayout.setRefreshing(true);
            apiServices.RIP(districtCode, localBodyType, blockCode, psCode).enqueue(new Callback<List<RIPClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<RIPClass>> call, @NotNull Response<List<RIPClass>> response) {
                    try {
                        if(response.isSuccessful() && response.body()!=null) {
                            ripClassList = response.body();
                            // A successful response that is not 200, or one with an empty list,
                            // clears the RecyclerView instead of keeping rows from an earlier
                            // query.
                            if (response.code() == 200 && ripClassList.size() > 0) {
                                try {

                                    // A new layout manager and adapter are built each time, so the
                                    // search filter and the click listener bind to the latest
                                    // list. initListener must come after rvarip is assigned.
                                    layoutManager = new LinearLayoutManager(RIP.this);
                                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                                    ripRecyclerView.setLayoutManager( layoutManager);
                                    rvarip = new RVARIP(ripClassList,RIP.this);
                                    ripRecyclerView .setAdapter(rvarip);
                                    initListener();
                                    swipeRefreshLayout.setRefreshing(false);
                                } catch (Exception e) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    // In this catch the alert shows the HTTP status message, not
                                    // the exception text.
                                    AlertMessageRL(response.message(), layoutContainer);
                                }
                            } else {
                                ripRecyclerView .setAdapter(null);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }else {
                            swipeRefreshLayout.setRefreshing ( false );
                            AlertMessageRL(response.message(), layoutContainer);
                        }
                    }catch (Exception e){
                        swipeRefreshLayout.setRefreshing(false);
                        AlertMessageRL(e.getMessage(), layoutContainer);
                    }

                }
                @Override
                public void onFailure(@NotNull Call<List<RIPClass>> call, @NotNull Throwable t) {
                    // Retrofit calls this for network errors and for failures while reading the
                    // response.
                    swipeRefreshLayout.setRefreshing(false);
                    AlertMessageRL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception e) {
            swipeRefreshLayout.setRefreshing ( false );
            AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * Binds the view fields by id. The three spinner ids are the ones onItemSelected switches on,
     * and tvHideDetails is the one onClick handles.
     */
    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        searchField = findViewById(R.id.etSearch);
        hideDetailsText = (TextView) findViewById(R.id.tvHideDetails);
        LinearLayout showHideLayout = (LinearLayout) findViewById(R.id.linShowHide);
        hiddenFromLayout = (LinearLayout) findViewById(R.id.linHiddenFrom);
        showHideCard = (CardView) findViewById(R.id.CVShowHide);
        ripRecyclerView = findViewById(R.id.rvAmbulanceProviderContactDetails);
        districtSpinner = findViewById(R.id.SPDistrict);
        blockSpinner = findViewById(R.id.SPBlock);
        psSpinner = findViewById(R.id.SPPS);
        blockLayout = findViewById(R.id.linBlock);
        psLayout = findViewById(R.id.linPS);
        localBodyTypeLayout = findViewById(R.id.linLocalBodyType);
        LinearLayout dsitrictLayout = findViewById(R.id.linDist);
        radioGroupLocalBodyType = findViewById(R.id.radioGroupLocalBodyType);
        radiobuttonAll = findViewById(R.id.radiobuttonAll);
    }
    /**
     * Fetches the districts and fills districtSpinner with parallel code and name arrays.
     * onItemSelected treats entry 0 with code "-SL-" as the placeholder.
     */
    private void SPDistrict(){
        try{
            swipeRefreshLayout.setRefreshing ( true );
            apiServices.DistDropdown().enqueue(new Callback<List<ExcDistrict>>() {
                        @Override
                        public void onResponse(@NotNull Call<List<ExcDistrict>> call, @NotNull Response<List<ExcDistrict>> response) {
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    excDistrictList = response.body ();
                                    if(response.code ()==200 && excDistrictList.size ()>0 ) {
                                        // codeArray[i] and nameArray[i] come from the same
                                        // element, so index i in the adapter, in both arrays and
                                        // in excDistrictList all refers to the same district.
                                        String codeArray[] = new String[excDistrictList.size()];
                                        String nameArray[] = new String[excDistrictList.size()];
                                        for(int i=0; i<excDistrictList.size(); i++){
                                            codeArray[i] = excDistrictList.get ( i ).getDistrict_Code ();
                                            nameArray[i] =  excDistrictList.get ( i ).getDistrict_Name ();
                                        }
                                        final CustomSpinnerAdapter customSpinnerAdapter =new CustomSpinnerAdapter(RIP.this, codeArray, nameArray);
                                        districtSpinner.setAdapter(customSpinnerAdapter);
                                        swipeRefreshLayout.setRefreshing ( false );
                                    }else{
                                        districtSpinner.setAdapter(null);
                                        swipeRefreshLayout.setRefreshing ( false );
                                        // Reached on an empty list or on a success code other than
                                        // 200. An empty list shows the HTTP message, and otherwise
                                        // the first element's return message is shown; for
                                        // example, a 200 response with [] shows
                                        // response.message().
                                        AlertMessageRL(excDistrictList.isEmpty () ? response.message () : excDistrictList.get ( 0 ).getReturnMessage (), layoutContainer);
                                    }
                                }else{
                                    swipeRefreshLayout.setRefreshing ( false );
                                    AlertMessageRL(response.message(), layoutContainer);
                                }
                            } catch (Exception e){
                                swipeRefreshLayout.setRefreshing ( false );
                                AlertMessageRL(e.getMessage(), layoutContainer);
                            }
                        }
                        @Override
                        public void onFailure(@NotNull Call<List<ExcDistrict>> call, @NotNull Throwable t) {
                            swipeRefreshLayout.setRefreshing(false);
                            AlertMessageRL(t.getMessage(), layoutContainer);
                        }
                    });
        }catch (Exception e){
            AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }
    /**
     * Works like SPDistrict for the block dropdown, queried by district and local-body code. With
     * districtCode "null" it runs with no district, as in onCreate, and onItemSelected reads
     * "-ALL-" at entry 0 as no block filter.
     */
    private void SPBlock(String districtCode, String localBodyType){
        try{
            swipeRefreshLayout.setRefreshing ( true );
            apiServices.BlockDropdownAll(districtCode, localBodyType).enqueue(new Callback<List<BlockClass>>() {
                        @Override
                        public void onResponse(@NotNull Call<List<BlockClass>> call, @NotNull Response<List<BlockClass>> response) {
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    blockClassList = response.body ();
                                    if(response.code ()==200 && blockClassList.size ()>0 ) {
                                        String codeArray[] = new String[blockClassList.size()];
                                        String nameArray[] = new String[blockClassList.size()];
                                        for(int i=0; i<blockClassList.size(); i++){
                                            codeArray[i] = blockClassList.get ( i ).getBlock_Code ();
                                            nameArray[i] =  blockClassList.get ( i ).getBlock_Name ();
                                        }
                                        final CustomSpinnerAdapter customSpinnerAdapter =new CustomSpinnerAdapter(RIP.this, codeArray, nameArray);
                                        blockSpinner.setAdapter(customSpinnerAdapter);
                                        swipeRefreshLayout.setRefreshing ( false );
                                    }else{
                                        blockSpinner.setAdapter(null);
                                        swipeRefreshLayout.setRefreshing ( false );
                                        // Uses the same message rule as SPDistrict: the HTTP
                                        // message for an empty list, otherwise the first element's
                                        // return message.
                                        AlertMessageRL(blockClassList.isEmpty () ? response.message () : blockClassList.get ( 0 ).getReturnMessage (), layoutContainer);
                                    }
                                }else{
                                    swipeRefreshLayout.setRefreshing ( false );
                                    AlertMessageRL(response.message(), layoutContainer);
                                }
                            } catch (Exception e){
                                swipeRefreshLayout.setRefreshing ( false );
                                AlertMessageRL(e.getMessage(), layoutContainer);
                            }
                        }
                        @Override
                        public void onFailure(@NotNull Call<List<BlockClass>> call, @NotNull Throwable t) {
                            swipeRefreshLayout.setRefreshing(false);
                            AlertMessageRL(t.getMessage(), layoutContainer);
                        }
                    });
        }catch (Exception e){
            AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }
    /**
     * Fills the PS dropdown for a district and a block, either of which may be "null".
     * onItemSelected reads entry 0 with "-ALL-" as no PS filter.
     */
    private void SPPS(String districtCode, String blockCode){
        try{
            swipeRefreshLayout.setRefreshing ( true );
            apiServices.PSDropdownALL(districtCode, blockCode).enqueue(new Callback<List<PSClass>>() {
                        @Override
                        public void onResponse(@NotNull Call<List<PSClass>> call, @NotNull Response<List<PSClass>> response) {
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    psClassList = response.body ();
                                    if(response.code ()==200 && psClassList.size ()>0 ) {
                                        String codeArray[] = new String[psClassList.size()];
                                        String nameArray[] = new String[psClassList.size()];
                                        for(int i=0; i<psClassList.size(); i++){
                                            codeArray[i] = psClassList.get ( i ).getPS_Code ();
                                            nameArray[i] =  psClassList.get ( i ).getPS_Desc ();
                                        }
                                        final CustomSpinnerAdapter customSpinnerAdapter =new CustomSpinnerAdapter(RIP.this, codeArray, nameArray);
                                        psSpinner.setAdapter(customSpinnerAdapter);
                                        swipeRefreshLayout.setRefreshing ( false );
                                    }else{
                                        psSpinner.setAdapter(null);
                                        swipeRefreshLayout.setRefreshing ( false );
                                        AlertMessageRL(psClassList.isEmpty () ? response.message () : psClassList.get ( 0 ).getReturnMessage (), layoutContainer);
                                    }
                                }else{
                                    swipeRefreshLayout.setRefreshing ( false );
                                    AlertMessageRL(response.message(), layoutContainer);
                                }
                            } catch (Exception e){
                                swipeRefreshLayout.setRefreshing ( false );
                                AlertMessageRL(e.getMessage(), layoutContainer);
                            }
                        }
                        @Override
                        public void onFailure(@NotNull Call<List<PSClass>> call, @NotNull Throwable t) {
                            swipeRefreshLayout.setRefreshing(false);
                            AlertMessageRL(t.getMessage(), layoutContainer);
                        }
                    });
        }catch (Exception e){
            AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }
    /**
     * Shows a notice only when the state changes. internetConnected records what was last shown,
     * so repeated offline broadcasts produce a single indefinite snackbar, and the first online
     * broadcast after them produces a single long one.
     */
    private void SnackBarConnectivity(String status) {
        try {
            String message;

            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message="Could not connect to internet";
            }

            // The message text, not the status, selects the branch, so the literal here must stay
            // identical to the one assigned above.
            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected){
                    Toast.makeText(RIP.this, message, Toast.LENGTH_SHORT).show();
                    View sbView;
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);
                    sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    // The snackbar view's params are cast to FrameLayout.LayoutParams to move the
                    // snackbar to the top. If the params are of another type the cast throws, and
                    // the catch below shows the exception as a toast.
                    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);
                    // Set after showing, so later offline broadcasts skip this branch until an
                    // online broadcast resets the flag.
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    internetConnected = true;
                    Toast.makeText(RIP.this, message, Toast.LENGTH_SHORT).show();
                    View sbView;
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_LONG);
                    sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);

                }
            }
        }catch (Exception e){
            Toast.makeText(RIP.this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Attaches the item click handler to the current rvarip. RIPMIS calls this after creating each
     * new adapter.
     */
    private void initListener() {
        try {
            rvarip.setOnItemClickListener ( RIP::onListItemClick);
        }catch (Exception e){
            AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    // Static entry points used by the listener and callback classes
    public static void onLocalBodyTypeChecked(RIP activity, RadioGroup group, int checkedId) {
        // Forwards to the private handler for the given activity instance, with the same effect as
        // a check change on that activity's radio group.
        activity.handleLocalBodyTypeChecked(group, checkedId);
    }
}
