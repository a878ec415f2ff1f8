/*
 * Shows a searchable list of ambulance providers that can be narrowed by district, local body type
 * and block, all fetched through Retrofit calls on the shared apiServices. onCreate binds the
 * views, builds the service, wires the spinners, radio group, search box and pull-to-refresh, then
 * loads the district spinner. Picking a district reveals the type and block filters, then asks for
 * both the block list and the provider list. Picking a block or a type reloads one of these. The
 * swipeRefresh spinner is shared by every request, and each response branch turns it off. A
 * connectivity receiver lives between onResume and onPause and shows a banner when the connection
 * state flips.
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
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.RVAAmbulanceProviderContactDetails;
import com.selteza.wbmdtcl.Model.AmbulanceProviderContackDetailsClass;
import com.selteza.wbmdtcl.Model.BlockClass;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.ExcDistrict;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmbulanceProviderContactDetails  extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static and reassigned in every onCreate; SPDistrict, SPBlock and
     * AmbulanceProviderContactDetailsMIS all dereference it, so none of them may run before
     * onCreate has set it.
     */
    public static ApiServices apiServices;
    /**
     * The receiver sets this to "Offline" for any status other than the two enabled texts, and to
     * "Online" otherwise.
     */
    public static String ConStringStatus = "";
    public RelativeLayout layoutContainer;
    public SwipeRefreshLayout swipeRefresh;
    public Spinner districtSpinner;
    public Spinner blockSpinner;
    public LinearLayout blockLayout;
    public LinearLayout localBodyTypeLayout;
    public LinearLayout distLayout;
    public EditText searchEditText;
    public LinearLayout hiddenFormLayout;
    public CardView showHideCard;
    public TextView hideDetailsText;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Before any pick this is Java null. Picking the placeholder district sets it to the
     * four-letter text "null", which is sent to the services as is.
     */
    public String selectedDistrictCode = null;
    /**
     * Picking the "-ALL-" entry at position 0 sets this to the text "null". It stays Java null
     * until a block is picked, so the first list request after a district pick sends null.
     */
    public String selectedBlockCode = null;
    /**
     * One of "A", "B" or "L" once the radio group or the onCreate check has set it. It is passed
     * as the Type argument to both the block and the list services.
     */
    public String localBodyTypeCode=null;
    /**
     * onItemSelected indexes this by spinner position, which works because the spinner arrays are
     * filled in the same order from this same list.
     */
    private List<ExcDistrict> excDistrictList;
    /**
     * Replaced on each successful list response. The row click reads entries from it by the
     * position the adapter reports.
     */
    private List<AmbulanceProviderContackDetailsClass> ambulanceProviderContackDetailsClassList;
    private List<BlockClass> blockClassList;
    private RVAAmbulanceProviderContactDetails rvaAmbulanceProviderContactDetails;
    private RadioGroup radioGroupLocalBodyType;
    private RadioButton radiobuttonAll;
    /**
     * Starts true, so the first offline broadcast shows the red banner and an online broadcast at
     * start shows nothing. It flips only on a state change, which stops repeated broadcasts from
     * stacking banners.
     */
    private boolean internetConnected = true;
    private static final String TAG = "CovidHospitalInState";
    /**
     * Every keystroke passes the whole lowercased text to the adapter's filter. Until the first
     * non-empty list response creates the adapter, the null check makes typing do nothing.
     */
    private TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d(TAG, "onTextChanged:s.length() " + charSequence.length());
            try {
                if (rvaAmbulanceProviderContactDetails != null) {
                    rvaAmbulanceProviderContactDetails.getFilter().filter(charSequence.toString().toLowerCase());
                }
            } catch (Exception e) {
                Log.d(TAG, "onTextChanged: " + e.getMessage());
            }

        }
        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    /**
     * Runs for each wifi or connectivity broadcast while registered. The banner is shown before
     * ConStringStatus is updated.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(status);
            if (!status.equalsIgnoreCase("Wifi enabled") && !status.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Offline";
            } else {
                ConStringStatus = "Online";
            }
        }
    };

    /**
     * The listener is set on the adapter instance, so this must run again after every new adapter;
     * the list response does that right after setAdapter.
     */
    private void initListener() {
        try {

            rvaAmbulanceProviderContactDetails.setOnItemClickListener(
                    (sharedView, position) -> {
                        // Only the "view details" view in a row opens the detail screen; taps on
                        // other views are ignored.
                        if (sharedView.getId() == R.id.tvViewDetails) {
                            try {
                                // The shared element comes from the activity's own view tree,
                                // found by id, and is paired with the transition name below for
                                // the scene animation.
                                TextView tvHospitalName = findViewById(R.id.tvHospitalName);

                                Intent intent = new Intent(this,
                                        AmbulanceProviderMoreDetails.class);
                                // The provider's name, code, address and source description go to
                                // AmbulanceProviderMoreDetails under these four keys.
                                intent.putExtra("Org_Name", ambulanceProviderContackDetailsClassList.get(position).getOrganizationName());
                                intent.putExtra("Org_Code", ambulanceProviderContackDetailsClassList.get(position).getOrganizationCode());
                                intent.putExtra("Org_Address", ambulanceProviderContackDetailsClassList.get(position).getOrganizationAddress());
                                intent.putExtra("hospital_type", ambulanceProviderContackDetailsClassList.get(position).getAmbulanceSourceDesc());
                                ActivityOptions options = ActivityOptions
                                        .makeSceneTransitionAnimation(this,
                                                new Pair<View, String>(tvHospitalName, "transition_dashboard_ambulance_provider"));
                                startActivity(intent, options.toBundle());
                                // Replaces the default window animation with a fade in and fade
                                // out.
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            } catch (Exception e) {
                                Log.d(TAG, "initListener: " + e.getMessage());
                            }

                        }
                    }

            );

        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * A pull-to-refresh ends here, and it only reloads the district list through
     * onLoadingSubmittedUser. Blocks and providers reload later from spinner selections.
     */
    private void onSwipeRefreshLoad() {
        onLoadingSubmittedUser();

    }

    /**
     * Listens for both the wifi state action and the general connectivity action. onResume
     * registers and onPause unregisters, so the two must stay paired; unregistering a receiver
     * that is not registered throws IllegalArgumentException.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(this.broadcastReceiver, intentFilter);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish after super ends the activity even if the back handling did not already close it.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(this.broadcastReceiver);
    }

    /**
     * The three codes go to the service unchanged. A non-empty 200 response builds a fresh layout
     * manager and adapter each time and rewires the row click. Every path turns the refresh
     * indicator off.
     */
    private void AmbulanceProviderContactDetailsMIS(String district_code,String Type,String block_code) {

        try {
            swipeRefresh.setRefreshing(true);
            apiServices.AmbulanceProviderContactDetails(district_code,Type,block_code).enqueue(new Callback<List<AmbulanceProviderContackDetailsClass>>() {
                 @Override
                public void onResponse(@NotNull Call<List<AmbulanceProviderContackDetailsClass>> call, @NotNull Response<List<AmbulanceProviderContackDetailsClass>> response) {

                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            //noinspection ConstantConditions
                            ambulanceProviderContackDetailsClassList = response.body();
                            // Only status 200 with at least one row fills the list. Another 2xx
                            // code, or an empty body list, takes the else branch.
                            if (response.code() == 200 && ambulanceProviderContackDetailsClassList.size() > 0) {
                                try {
                                    layoutManager = new LinearLayoutManager(AmbulanceProviderContactDetails.this);
                                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                                    recyclerView.setLayoutManager(layoutManager);
                                    rvaAmbulanceProviderContactDetails = new RVAAmbulanceProviderContactDetails(ambulanceProviderContackDetailsClassList, AmbulanceProviderContactDetails.this);
                                    recyclerView.setAdapter(rvaAmbulanceProviderContactDetails);
                                    initListener();
                                    swipeRefresh.setRefreshing(false);
                                } catch (Exception e) {
                                    swipeRefresh.setRefreshing(false);
                                    SnackBarMessage.AlertMessageRL(response.message(),layoutContainer);
                                }

                            } else {
                                // An empty or non-200 success clears the list without any message.
                                // rvaAmbulanceProviderContactDetails keeps pointing at the
                                // previous adapter.
                                recyclerView.setAdapter((RecyclerView.Adapter) null);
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
                public void onFailure(@NotNull Call<List<AmbulanceProviderContackDetailsClass>> call, @NotNull Throwable t) {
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
     * Fills the block spinner from parallel code and name arrays built from blockClassList in list
     * order, so spinner position i matches blockClassList entry i.
     */
    private void SPBlock(String district_code,String Type) {
        try {
            swipeRefresh.setRefreshing(true);
            apiServices.BlockDropdownAll(district_code,Type).enqueue(new Callback<List<BlockClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<BlockClass>> call, @NotNull Response<List<BlockClass>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            //noinspection ConstantConditions
                            blockClassList = response.body();
                            if (response.code() == 200 && blockClassList.size() > 0) {
                                String[] blockCode = new String[blockClassList.size()];
                                String[] blockName = new String[blockClassList.size()];
                                for (int i = 0; i < blockClassList.size(); i++) {
                                    blockCode[i] = blockClassList.get(i).getBlock_Code();
                                    blockName[i] = blockClassList.get(i).getBlock_Name();
                                }
                                CustomSpinnerAdapter customSpinnerAdapterBlock = new CustomSpinnerAdapter(AmbulanceProviderContactDetails.this, blockCode, blockName);
                                blockSpinner.setAdapter(customSpinnerAdapterBlock);
                                swipeRefresh.setRefreshing(false);
                            } else {
                                blockSpinner.setAdapter(null);
                                swipeRefresh.setRefreshing(false);
                                // This branch runs when the list is empty or the code is not 200.
                                // For example, a 2xx code other than 200 with one entry shows that
                                // entry's ReturnMessage, while an empty list falls back to the
                                // HTTP status message.
                                String message = blockClassList.isEmpty() ? response.message() : blockClassList.get(0).getReturnMessage();
                                SnackBarMessage.AlertMessageRL(message,layoutContainer);
                            }
                        } else {
                            swipeRefresh.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                        }

                    } catch (Exception e) {
                        swipeRefresh.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(),layoutContainer);
                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<BlockClass>> call, @NotNull Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(),layoutContainer);
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }

    }

    /**
     * Same shape as SPBlock but for districts. The first entry is expected to be the "-SL-"
     * placeholder that onItemSelected checks for.
     */
    private void SPDistrict() {
        try {
             swipeRefresh.setRefreshing(true);
            apiServices.DistDropdown().enqueue(new Callback<List<ExcDistrict>>() {

                @Override
                public void onResponse(@NotNull Call<List<ExcDistrict>> call, @NotNull Response<List<ExcDistrict>> response) {

                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            //noinspection ConstantConditions
                            excDistrictList = response.body();
                            if (response.code() == 200 && excDistrictList.size() > 0) {
                                String[] district_Code = new String[excDistrictList.size()];
                                String[] district_Name = new String[excDistrictList.size()];
                                for (int i = 0; i < excDistrictList.size(); i++) {
                                    district_Code[i] = excDistrictList.get(i).getDistrict_Code();
                                    district_Name[i] = excDistrictList.get(i).getDistrict_Name();
                                }
                                CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(AmbulanceProviderContactDetails.this, district_Code, district_Name);
                                districtSpinner.setAdapter(customSpinnerAdapter);
                                swipeRefresh.setRefreshing(false);

                            } else {
                               districtSpinner.setAdapter(null);
                                swipeRefresh.setRefreshing(false);
                                // The message is chosen as in SPBlock: the first entry's
                                // ReturnMessage when the list has entries, else the HTTP status
                                // message.
                                String message = excDistrictList.isEmpty() ? response.message() : excDistrictList.get(0).getReturnMessage();
                                SnackBarMessage.AlertMessageRL(message,layoutContainer);
                            }
                        } else {
                            swipeRefresh.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                        }

                    } catch (Exception e) {
                        swipeRefresh.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(),layoutContainer);
                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<ExcDistrict>> call, @NotNull Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(),layoutContainer);
                }
            });

        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }


    }

    /**
     * Maps the status text to one of two messages, then acts only on a change of
     * internetConnected. Going offline shows an indefinite orange-red bar at the top, and coming
     * back online shows a long green bar. The casts assume the snackbar sits in a FrameLayout
     * parent; any exception is shown as a toast.
     */
    private void SnackBarConnectivity(String status) {
        try {
            String message;
            if (!status.equalsIgnoreCase("Wifi enabled") && !status.equalsIgnoreCase("Mobile data enabled")) {
                message = "Could not connect to internet";
            } else {
                message = "Online...";
            }

            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (this.internetConnected) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    // LENGTH_INDEFINITE keeps the offline bar until another snackbar, such as the
                    // green online one, takes its place.
                    Snackbar snackbarB = Snackbar.make(this.layoutContainer, message, Snackbar.LENGTH_INDEFINITE);
                    snackbarB.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbarB.show();
                    View snackbarView = snackbarB.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                    // Gravity TOP moves the bar from its default bottom position to the top of the
                    // container.
                    params.gravity = Gravity.TOP;
                    snackbarView.setLayoutParams(params);
                    this.internetConnected = false;
                }
            } else if (!this.internetConnected) {
                this.internetConnected = true;
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                Snackbar snackbarB = Snackbar.make(this.layoutContainer, message, Snackbar.LENGTH_LONG);
                snackbarB.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                snackbarB.show();
                View snackbarView = snackbarB.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                params.gravity = Gravity.TOP;
                snackbarView.setLayoutParams(params);
            }

        } catch (Exception e) {
            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Must run after setContentView, since every lookup reads the inflated layout, and before
     * onCreate attaches listeners to these fields.
     */
    private void castId() {
        this.layoutContainer = this.findViewById(R.id.layoutContainer);
        this.swipeRefresh = this.findViewById(R.id.swipeContainer);
        this.searchEditText = this.findViewById(R.id.etSearch);
        this.hideDetailsText = this.findViewById(R.id.tvHideDetails);
        LinearLayout linear_show_hide_details = this.findViewById(R.id.linShowHide);
        this.hiddenFormLayout = this.findViewById(R.id.linHiddenFrom);
        this.showHideCard = this.findViewById(R.id.CVShowHide);
        this.recyclerView = this.findViewById(R.id.rvAmbulanceProviderContactDetails);
        this.districtSpinner = this.findViewById(R.id.SPDistrict);
        this.blockSpinner= this.findViewById(R.id.SPBlock);
        this.blockLayout = this.findViewById(R.id.linBlock);
        this.localBodyTypeLayout= this.findViewById(R.id.linLocalBodyType);
        this.distLayout= this.findViewById(R.id.linDist);
        this.radioGroupLocalBodyType= this.findViewById(R.id.radioGroupLocalBodyType);
        this.radiobuttonAll=  this.findViewById(R.id.radiobuttonAll);
    }

    /**
     * Toggles the filter card. The right-hand arrow points up while the card is shown and down
     * while it is hidden.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.tvHideDetails) {
                try {
                    if (showHideCard.getVisibility() == View.GONE) {
                        // beginDelayedTransition has to come before the visibility change so that
                        // AutoTransition animates it.
                        TransitionManager.beginDelayedTransition(hiddenFormLayout,
                                new AutoTransition());
                        showHideCard.setVisibility(View.VISIBLE);
                        hideDetailsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter,
                                0, R.drawable.ic_arrow_up, 0);
                    } else {
                        TransitionManager.beginDelayedTransition(hiddenFormLayout,
                                new AutoTransition());
                        showHideCard.setVisibility(View.GONE);
                        hideDetailsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter,
                                0, R.drawable.ic_down, 0);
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
                        // Reading the code by position relies on the spinner arrays having been
                        // built from excDistrictList in the same order.
                        selectedDistrictCode = excDistrictList.get(position).getDistrict_Code();
                        // The placeholder is detected only at position 0 with code "-SL-". It
                        // hides the type and block rows and sends no request, so the list keeps
                        // its previous content.
                        if ((position == 0)  & (selectedDistrictCode.equals("-SL-"))) {
                            selectedDistrictCode = "null";
                            TransitionManager.beginDelayedTransition(distLayout,
                                    new AutoTransition());
                            localBodyTypeLayout.setVisibility(View.GONE);
                            blockLayout.setVisibility(View.GONE);

                        } else {
                            TransitionManager.beginDelayedTransition(distLayout,
                                    new AutoTransition());
                            localBodyTypeLayout.setVisibility(View.VISIBLE);
                            blockLayout.setVisibility(View.VISIBLE);
                            // Both requests start together. The list request uses whichever block
                            // code was selected before, because the new district's block list has
                            // not arrived yet.
                            SPBlock( selectedDistrictCode,localBodyTypeCode);
                            AmbulanceProviderContactDetailsMIS(selectedDistrictCode,localBodyTypeCode,selectedBlockCode);
                        }
                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }
                    break;
                case R.id.SPBlock:
                    try {
                        selectedBlockCode = blockClassList.get(position).getBlock_Code();
                        // "-ALL-" at position 0 becomes the text "null", which asks the service
                        // for every block in the district.
                        if ((position == 0)  & (selectedBlockCode.equals("-ALL-"))) {
                            selectedBlockCode = "null";
                        }
                        // Sent for every block pick, including the placeholder, together with the
                        // current district and type codes.
                        AmbulanceProviderContactDetailsMIS( selectedDistrictCode,localBodyTypeCode,selectedBlockCode);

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
        // The spinner reports that nothing is selected, for example when its adapter is set to
        // null.
        SnackBarMessage.AlertMessageRL("Nothing Selected", layoutContainer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Clearing the translucent flag and adding the system bar background flag lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDarkDashboard));
        this.setContentView(R.layout.activity_ambulance_provider_contact_details);

        try {
            castId();
            // Built before any listener is attached, because the spinners and refresh can trigger
            // requests that use it.
            apiServices = ApiClient.getClient().create(ApiServices.class);
            this.districtSpinner.setOnItemSelectedListener(this);
            this.blockSpinner.setOnItemSelectedListener(this);
            this.hideDetailsText.setOnClickListener(this);
            swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeRefresh.setOnRefreshListener(this);
            searchEditText.addTextChangedListener(checkStatsWatcher);
            // The first load starts from the district list. Its first entry is the placeholder, so
            // the filters stay hidden until a district is picked. Offline at creation this load is
            // skipped; a pull to refresh loads once the connection is back.
            if (Connectivity.checkInternet(AmbulanceProviderContactDetails.this)) {
                onLoadingSwipeRefresh();
            }

            // Online, the district request is still running here, so the first block request goes
            // out with selectedDistrictCode still Java null, not the text "null".
            if (radioGroupLocalBodyType.getCheckedRadioButtonId() == R.id.radiobuttonAll) {
                // This runs only when the "All" button is checked at creation; otherwise
                // localBodyTypeCode stays null until the user picks a type.
                localBodyTypeCode="A";
                SPBlock(selectedDistrictCode,localBodyTypeCode);
            }
            // Reload the block list for the chosen local body type: A = all, B = block, L = municipality
            radioGroupLocalBodyType.setOnCheckedChangeListener(this::handleLocalBodyTypeChecked);
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
           SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }

    }

    /**
     * Maps the checked button's label text to a type code and reloads only the block list. Any
     * unrecognised label falls back to "A". Renaming a button's text in the layout therefore
     * changes which code it sends.
     */
    private void handleLocalBodyTypeChecked(RadioGroup group, int checkedId) {
        try {
            RadioButton checkedButton = group.findViewById(checkedId);
            // The check is skipped when the group reports -1 after being cleared, or when the id
            // does not resolve to a view inside the group.
            if ((checkedButton != null) & (checkedId != -1)) {
                if (checkedButton.getText().equals("ALL")) {
                    localBodyTypeCode = "A";
                    SPBlock(selectedDistrictCode, "A");
                } else if (checkedButton.getText().equals("Block")) {
                    localBodyTypeCode = "B";
                    SPBlock(selectedDistrictCode, "B");
                } else if (checkedButton.getText().equals("Municipality/Municipal Corporation")) {
                    localBodyTypeCode = "L";
                    SPBlock(selectedDistrictCode, "L");
                } else {
                    localBodyTypeCode = "A";
                    SPBlock(selectedDistrictCode, "A");
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "onCheckedChanged: " + e.getMessage());
        }
    }



    /**
     * Only the district list is requested here. Later loads follow from the spinner callbacks.
     */
    public void onLoadingSubmittedUser() {
         SPDistrict();

    }

    /**
     * Posting queues the load on the view's message queue, so it runs after the current call
     * returns, for example after onCreate has finished.
     */
    public void onLoadingSwipeRefresh() {
        swipeRefresh.post(() ->
             onSwipeRefreshLoad()
        );
    }

    @Override
    public void onRefresh() {
        // Clearing the text fires onTextChanged with an empty query, which resets the current
        // adapter's filter before the reload.
        searchEditText.setText("");
        searchEditText.clearFocus();
        onLoadingSwipeRefresh();
    }

    // Static entry points used by the listener and callback classes
    public static void handleLocalBodyTypeChecked(AmbulanceProviderContactDetails activity, RadioGroup group, int checkedId) {
        // Forwards to the instance method of the given activity, which has the same effect as a
        // change in the radio group itself.
        activity.handleLocalBodyTypeChecked(group, checkedId);
    }
}
