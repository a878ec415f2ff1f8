/*
 * Shows bed availability for one hospital, first as header totals copied from the launching
 * intent's extras and then as a per-category breakdown fetched with Retrofit. A swipe gesture, or
 * the first load in onCreate, reaches BedAvailabilityCategoryBreakup through the
 * onLoadingSwipeRefresh, loadSubmittedUserFromRefresh and onLoadingSubmittedUser pass-throughs,
 * and the response fills five collapsible sections keyed by category code. The static hospital
 * code and government flag are set in onCreate and read again by onRefresh. A connectivity
 * receiver is live only between onResume and onPause, and it shows a top snackbar only when the
 * online or offline state flips.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Model.CheckBedAvailabilityBreakupClass;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafeHomeViewBreakUpDetails extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag shared by every Log.d call in this activity.
     */
    private static final String TAG = "ViewBreakUpDetails";
    /**
     * Built in onCreate before the first load; BedAvailabilityCategoryBreakup calls through it,
     * and any call made before it is set ends in that method's catch block.
     */
    private ApiServices apiServices;
    /**
     * Its spinner runs from the start of each request until a response or a failure arrives, and
     * its refresh gesture calls onRefresh.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Anchor view for every snackbar on this screen, so castId must assign it before any snackbar
     * can be shown.
     */
    public RelativeLayout layoutContainer;
    /**
     * Holds the body of the latest successful response and is replaced on each one.
     */
    private List<CheckBedAvailabilityBreakupClass> checkBedAvailabilityBreakupClassList;
    /**
     * Static, so one value is shared by every instance of this activity. ConStringStatus holds
     * "Online" or "Offline" after the first broadcast and "" before it. The other two come from
     * the extras and keep their previous values when a launch brings no extras.
     */
    public static String ConStringStatus = "", _Hospital_Code, _Govt_Flag;
    /**
     * Last connectivity state that was shown. It starts true, so the first offline broadcast shows
     * the red banner and an initial online broadcast shows nothing.
     */
    private boolean internetConnected = true;
    /**
     * Header totals, then five toggle labels, then eight fields for each of five categories: a
     * total and a vacant count for all, male, female and unisex beds, which makes forty breakdown
     * fields.
     */
    public TextView hospitalNameText, hospitalAddressText, totalBedsText, vacantBedsText,
            totalMaleText, vacantMaleText, totalFemaleText, vacantFemaleText, totalUnisexText, vacantUnisexText,
            updatedDateText, regularToggleText, oxygenToggleText, hduToggleText, ccuWithoutToggleText,
            ccuWithToggleText, totalBedRegularText, totalMaleRegularText, totalFemaleRegularText, totalUnisexRegularText,
            vacantBedsRegularText, vacantMaleRegularText, vacantFemaleRegularText, vacantUnisexRegularText, totalBedOxygenText,
            totalFemaleOxygenText, totalMaleOxygenText, totalUnisexOxygenText, vacantBedsOxygenText, vacantMaleOxygenText,
            vacantFemaleOxygenText, vacantUnisexOxygenText, totalBedHduText, totalFemaleHduText, totalMaleHduText, totalUnisexHduText,
            vacantBedsHduText, vacantMaleHduText, vacantFemaleHduText, vacantUnisexHduText, totalBedsCcuWithoutText,
            totalFemaleCcuWithoutText, totalMaleCcuWithoutText, totalUnisexCcuWithoutText, vacantBedsCcuWithoutText,
            vacantMaleCcuWithoutText, vacantFemaleCcuWithoutText, vacantUnisexCcuWithoutText, totalBedsCcuWithText,
            totalFemaleCcuWithText, totalMaleCcuWithText, totalUnisexCcuWithText, vacantBedsCcuWithText, vacantMaleCcuWithText,
            vacantFemaleCcuWithText, vacantUnisexCcuWithText;

    /**
     * Runs on each registered network broadcast. It gets a status string from the Connectivity
     * helper, passes it to SnackBarConnectivity and records the result in ConStringStatus.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(status);

            // Only these two strings, in any letter case, count as online, and every other status
            // is treated as offline.
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
            } else {
                ConStringStatus = "Offline";
            }
        }
    };

    /**
     * Both actions go to the same receiver, so one network change can cause two calls to
     * onReceive. The internetConnected flag keeps the second call from showing a second banner.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Registers the receiver on every resume. This pairs with the unregister in onPause, so the
     * receiver is registered exactly once while the activity is in the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    /**
     * Unregistering a receiver that is not registered throws, and the onResume pairing is what
     * keeps this call valid.
     */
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
     * Turns a status into either "Online..." or the offline text and acts only on a change of
     * state. For example, offline, offline, online shows a red banner with no time limit, then
     * nothing, then a green banner for a long duration.
     */
    private void SnackBarConnectivity(String message) {
        String _Message;
        Snackbar snackbar;
        try {
            if (message.equalsIgnoreCase("Wifi enabled") || message.equalsIgnoreCase("Mobile data enabled")) {
                _Message = "Online...";
            } else {
                _Message = "Could not connect to internet";
            }
            // This compares the derived text rather than the status, so it picks the same branch
            // as the test above.
            if (_Message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(SafeHomeViewBreakUpDetails.this, _Message, Toast.LENGTH_SHORT).show();
                    // LENGTH_INDEFINITE keeps the offline banner up until it is dismissed or
                    // replaced, for example by the green online banner.
                    snackbar = Snackbar.make(layoutContainer, _Message, Snackbar.LENGTH_INDEFINITE);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View view = snackbar.getView();
                    // The cast needs the snackbar view to carry FrameLayout params. A different
                    // params type throws ClassCastException, which ends up in the catch below.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    // Moves the banner to the top edge. Changing the params after show() still
                    // applies because setLayoutParams requests a new layout.
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    // Cleared only after the banner is shown, so later offline broadcasts skip
                    // this branch until an online one sets the flag again.
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    // Set before showing, so the online toast and green banner appear once for
                    // each reconnect.
                    internetConnected = true;
                    Toast.makeText(SafeHomeViewBreakUpDetails.this, _Message, Toast.LENGTH_SHORT).show();
                    snackbar = Snackbar.make(layoutContainer, _Message, Snackbar.LENGTH_LONG);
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
            // Any failure while building the banner is shown as a short toast with "SnackBar "
            // before the exception's toString.
            Toast.makeText(SafeHomeViewBreakUpDetails.this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = SafeHomeViewBreakUpDetails.this.getWindow();
        // The status bar colour only takes effect while the window draws system bar backgrounds
        // and the translucent status flag is off, so both flags are adjusted before the colour is
        // set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        // Must come before castId, because findViewById only searches the view tree inflated here.
        setContentView(R.layout.activity_safe_home_view_break_up_details);
        try {
            apiServices = ApiClient.getClient().create(ApiServices.class);
            // Binds every view before the extras are written into them.
            castId();
            // With no extras, the header keeps its layout text, no first load starts and the
            // static hospital fields keep whatever they held before.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                _Hospital_Code = bundle.getString("Hospital_Code");
                String _District_Code = bundle.getString("District_Code");
                String _HospitalNamePublic = bundle.getString("Display_Hospital_Name_Public");
                String _HospitalAddress = bundle.getString("Hospital_Address");
                // Bundle.getInt returns 0 for a missing key, so an absent count appears as "0".
                int _TotalBed = bundle.getInt("Total_Bed");
                int _TotalBed_A = bundle.getInt("Total_Bed_A");
                int _MaleBed = bundle.getInt("Male_Bed");
                int _MaleBed_A = bundle.getInt("Male_Bed_A");
                int _FemaleBed = bundle.getInt("Female_Bed");
                int _FemaleBed_A = bundle.getInt("Female_Bed_A");
                int _UnisexBed = bundle.getInt("Unisex_Bed");
                int _UnisexBed_A = bundle.getInt("Unisex_Bed_A");
                String _EntryDate = bundle.getString("Entry_Date");
                String _AvailableBedOnly = bundle.getString("AvailableBedOnly");
                _Govt_Flag = bundle.getString("Govt_Flag");
                // Appending "" is what passes a String. For the ints it avoids
                // TextView.setText(int), which would treat a count such as 12 as a resource id. A
                // missing string extra is null and shows as "null".
                hospitalNameText.setText(_HospitalNamePublic + "");
                hospitalAddressText.setText(_HospitalAddress + "");
                updatedDateText.setText(_EntryDate + "");
                totalBedsText.setText(_TotalBed + "");
                vacantBedsText.setText(_TotalBed_A + "");
                totalMaleText.setText(_MaleBed + "");
                vacantMaleText.setText(_MaleBed_A + "");
                totalFemaleText.setText(_FemaleBed + "");
                vacantFemaleText.setText(_FemaleBed_A + "");
                totalUnisexText.setText(_UnisexBed + "");
                vacantUnisexText.setText(_UnisexBed_A + "");

                // When offline at creation, the header and listeners are still set up and only the
                // first load is skipped. Pull-to-refresh loads once the connection is back.
                if (Connectivity.checkInternet(SafeHomeViewBreakUpDetails.this)) {
                    // This goes through onLoadingSwipeRefresh, so the request starts from a posted
                    // task after onCreate returns rather than inside it.
                    onLoadingSwipeRefresh(_Hospital_Code, _Govt_Flag);
                }
            }
            // All five section labels share the onClick handler below, which tells them apart by
            // view id.
            regularToggleText.setOnClickListener(this);
            oxygenToggleText.setOnClickListener(this);
            hduToggleText.setOnClickListener(this);
            ccuWithoutToggleText.setOnClickListener(this);
            ccuWithToggleText.setOnClickListener(this);

            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            // A pull gesture calls onRefresh, which reloads the hospital stored in the static
            // fields.
            swipeRefreshLayout.setOnRefreshListener(this);
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * Each field gets the view with the matching id from the inflated layout. A missing id gives
     * null, and the first call on that field throws.
     */
    private void castId() {
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        layoutContainer = findViewById(R.id.layoutContainer);
        hospitalNameText = findViewById(R.id.tvHospitalName);
        hospitalAddressText = findViewById(R.id.tvHospitalAddress);
        totalBedsText = findViewById(R.id.tvTotBeds);
        vacantBedsText = findViewById(R.id.tvVacantBeds);
        totalMaleText = findViewById(R.id.tvTotalMale);
        vacantMaleText = findViewById(R.id.tvVacantMale);
        totalFemaleText = findViewById(R.id.tvTotalFemale);
        vacantFemaleText = findViewById(R.id.tvVacantFemale);
        totalUnisexText = findViewById(R.id.tvTotalUnisex);
        vacantUnisexText = findViewById(R.id.tvVacantUnisex);
        updatedDateText = findViewById(R.id.tvUpdatedDate);

        // These five labels are the tap targets that expand or collapse the sections in onClick:
        // tvHideFrom for regular, then tvHiddenFrom2 to tvHiddenFrom5 for oxygen, HDU, CCU without
        // and CCU with.
        regularToggleText = findViewById(R.id.tvHideFrom);
        oxygenToggleText = findViewById(R.id.tvHiddenFrom2);
        hduToggleText = findViewById(R.id.tvHiddenFrom3);
        ccuWithoutToggleText = findViewById(R.id.tvHiddenFrom4);
        ccuWithToggleText = findViewById(R.id.tvHiddenFrom5);

        totalBedRegularText = findViewById(R.id.tvTotBedRegular);
        totalMaleRegularText = findViewById(R.id.tvTotalMaleRegular);
        totalFemaleRegularText = findViewById(R.id.tvTotalFemaleRegular);
        totalUnisexRegularText = findViewById(R.id.tvTotalUnisexRegular);

        vacantBedsRegularText = findViewById(R.id.tvVacantBedsRegular);
        vacantMaleRegularText = findViewById(R.id.tvVacantMaleRegular);
        vacantFemaleRegularText = findViewById(R.id.tvVacantFemaleRegular);
        vacantUnisexRegularText = findViewById(R.id.tvVacantUnisexRegular);

        totalBedOxygenText = findViewById(R.id.tvTotBedOxygen);
        totalFemaleOxygenText = findViewById(R.id.tvTotalFemaleOxygen);
        totalMaleOxygenText = findViewById(R.id.tvTotalMaleOxygen);
        totalUnisexOxygenText = findViewById(R.id.tvTotalUnisexOxygen);

        vacantBedsOxygenText = findViewById(R.id.tvVacantBedsOxygen);
        vacantMaleOxygenText = findViewById(R.id.tvVacantMaleOxygen);
        vacantFemaleOxygenText = findViewById(R.id.tvVacantFemaleOxygen);
        vacantUnisexOxygenText = findViewById(R.id.tvVacantUnisexOxygen);

        totalBedHduText = findViewById(R.id.tvTotBedHDU);
        totalFemaleHduText = findViewById(R.id.tvTotalFemaleHDU);
        totalMaleHduText = findViewById(R.id.tvTotalMaleHDU);
        totalUnisexHduText = findViewById(R.id.tvTotalUnisexHDU);

        vacantBedsHduText = findViewById(R.id.tvVacantBedsHDU);
        vacantMaleHduText = findViewById(R.id.tvVacantMaleHDU);
        vacantFemaleHduText = findViewById(R.id.tvVacantFemaleHDU);
        vacantUnisexHduText = findViewById(R.id.tvVacantUnisexHDU);

        totalBedsCcuWithoutText = findViewById(R.id.tvTotBedsCCUWithout);
        totalFemaleCcuWithoutText = findViewById(R.id.tvTotalFemaleCCUWithout);
        totalMaleCcuWithoutText = findViewById(R.id.tvTotalMaleCCUWithout);
        totalUnisexCcuWithoutText = findViewById(R.id.tvTotalUnisexCCUWithout);

        vacantBedsCcuWithoutText = findViewById(R.id.tvVacantBedsCCUWithout);
        vacantMaleCcuWithoutText = findViewById(R.id.tvVacantMaleCCUWithout);
        vacantFemaleCcuWithoutText = findViewById(R.id.tvVacantFemaleCCUWithout);
        vacantUnisexCcuWithoutText = findViewById(R.id.tvVacantUnisexCCUWithout);

        totalBedsCcuWithText = findViewById(R.id.tvTotBedsCCUWith);
        totalFemaleCcuWithText = findViewById(R.id.tvTotalFemaleCCUWith);
        totalMaleCcuWithText = findViewById(R.id.tvTotalMaleCCUWith);
        totalUnisexCcuWithText = findViewById(R.id.tvTotalUnisexCCUWith);

        vacantBedsCcuWithText = findViewById(R.id.tvVacantBedsCCUWith);
        vacantMaleCcuWithText = findViewById(R.id.tvVacantMaleCCUWith);
        vacantFemaleCcuWithText = findViewById(R.id.tvVacantFemaleCCUWith);
        vacantUnisexCcuWithText = findViewById(R.id.tvVacantUnisexCCUWith);
    }

    @Override
    public void onClick(View v) {
        try {

            switch (v.getId()) {
                case R.id.tvHideFrom:
                    try {
                        // Looked up on every tap instead of stored in a field; this is the
                        // regular-bed section.
                        LinearLayout linearLayout = findViewById(R.id.linBedRegular);
                        TextView textView = findViewById(R.id.tvHideFrom);
                        //If Condition (if Layout is not visible then true part or else False part)
                        if (linearLayout.getVisibility() == View.GONE) {
                            // The transition has to start before the visibility change so it
                            // records the old layout and animates the difference.
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.VISIBLE);

                            // The arguments are left, top, right and bottom, and 0 means no
                            // drawable, so only the end icon changes: collapse while the section
                            // is open.
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

                        } else {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.GONE);

                            // Expand icon while the section is hidden.
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
                        }
                    } catch (Exception e) {
                        // A failure inside one case is only logged, and the other sections are not
                        // affected.
                        Log.d(TAG, "initListener: " + e.getMessage());
                    }
                    break;
                case R.id.tvHiddenFrom2:
                    try {
                        // Oxygen section, with the same toggle steps as the regular section.
                        LinearLayout linearLayout = findViewById(R.id.linOxygen);
                        TextView textView = findViewById(R.id.tvHiddenFrom2);
                        //If Condition (if Layout is not visible then true part or else False part)
                        if (linearLayout.getVisibility() == View.GONE) {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.VISIBLE);

                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

                        } else {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.GONE);

                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "initListener: " + e.getMessage());
                    }
                    break;
                case R.id.tvHiddenFrom3:
                    try {
                        // HDU section, with the same toggle steps.
                        LinearLayout linearLayout = findViewById(R.id.linHDU);
                        TextView textView = findViewById(R.id.tvHiddenFrom3);
                        //If Condition (if Layout is not visible then true part or else False part)
                        if (linearLayout.getVisibility() == View.GONE) {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.VISIBLE);

                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

                        } else {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.GONE);

                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "initListener: " + e.getMessage());
                    }
                    break;
                case R.id.tvHiddenFrom4:
                    try {
                        // CCU-without section. The id starts with a capital L.
                        LinearLayout linearLayout = findViewById(R.id.LinCCUWithout);
                        TextView textView = findViewById(R.id.tvHiddenFrom4);
                        //If Condition (if Layout is not visible then true part or else False part)
                        if (linearLayout.getVisibility() == View.GONE) {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.VISIBLE);

                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

                        } else {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.GONE);

                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "initListener: " + e.getMessage());
                    }
                    break;
                case R.id.tvHiddenFrom5:
                    try {
                        // CCU-with section, with the same toggle steps.
                        LinearLayout linearLayout = findViewById(R.id.linCCUWith);
                        TextView textView = findViewById(R.id.tvHiddenFrom5);
                        //If Condition (if Layout is not visible then true part or else False part)
                        if (linearLayout.getVisibility() == View.GONE) {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.VISIBLE);

                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);

                        } else {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.GONE);

                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "initListener: " + e.getMessage());
                    }
                    break;

            }
        } catch (Exception e) {
            // Catches anything thrown outside the per-case blocks and shows it in a snackbar.
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    @Override
    public void onRefresh() {
        // Uses the static fields set in onCreate. If no extras ever set the code, it is null and
        // the load fails inside BedAvailabilityCategoryBreakup's catch block.
        onLoadingSwipeRefresh(_Hospital_Code, _Govt_Flag);
    }

    /**
     * The parameters shadow the static fields, so the values passed in are the ones used.
     */
    public void onLoadingSwipeRefresh(String _Hospital_Code, String _Govt_Flag) {
        // post queues the work on the main thread for later. Called from onCreate, the spinner and
        // request therefore start after onCreate has returned.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                loadSubmittedUserFromRefresh(_Hospital_Code, _Govt_Flag);
            }
        });
    }

    private void loadSubmittedUserFromRefresh(String _Hospital_Code, String _Govt_Flag) {
        // Pass-through, and part of the chain that ends in BedAvailabilityCategoryBreakup.
        onLoadingSubmittedUser(_Hospital_Code, _Govt_Flag);
    }

    public void onLoadingSubmittedUser(String _Hospital_Code, String _Govt_Flag) {
        // Pass-through to the request method.
        BedAvailabilityCategoryBreakup(_Hospital_Code, _Govt_Flag);
    }

    /**
     * Starts the spinner, sends the breakup request asynchronously and writes each returned
     * category row into its section. Every exit path turns the spinner off again.
     */
    private void BedAvailabilityCategoryBreakup(String _Hospital_Code, String govt) {
        try {
            swipeRefreshLayout.setRefreshing(true);
            // Every slash becomes a hyphen before sending, for example "X/1/2" becomes "X-1-2". A
            // null code throws here and is handled by the outer catch.
            _Hospital_Code = _Hospital_Code.replaceAll("/", "-");
            // enqueue returns at once, and Retrofit on Android calls the callbacks on the main
            // thread, which is why they can update views directly.
            apiServices.CheckSafeHomeBedAvailabilityCategoryBreakup(_Hospital_Code, govt).enqueue(new Callback<List<CheckBedAvailabilityBreakupClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<CheckBedAvailabilityBreakupClass>> call, @NotNull Response<List<CheckBedAvailabilityBreakupClass>> response) {
                    try {
                        // An error status or an empty body shows the HTTP reason text from
                        // response.message() in a snackbar.
                        if (response.isSuccessful() && response.body() != null) {
                            checkBedAvailabilityBreakupClassList = response.body();
                            // isSuccessful accepts any 2xx, but only 200 with at least one row
                            // fills the sections. For example, a 204 or an empty list stops the
                            // spinner and leaves the earlier values showing, with no message.
                            if (response.code() == 200 && checkBedAvailabilityBreakupClassList.size() > 0) {
                                try {
                                    swipeRefreshLayout.setRefreshing(false);

                                    // Each row is checked against all five codes. A row with any
                                    // other code changes nothing, and when two rows share a code
                                    // the later row wins. A null code throws, which stops the loop
                                    // but keeps the rows already written.
                                    for (int i = 0; i < checkBedAvailabilityBreakupClassList.size(); i++) {
                                        if (checkBedAvailabilityBreakupClassList.get(i).getBedCategoryCode().equals("02")) { // code for regular bed
                                            totalBedRegularText.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBed() + "");
                                            totalMaleRegularText.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBed() + "");
                                            totalFemaleRegularText.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBed() + "");
                                            totalUnisexRegularText.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBed() + "");

                                            // Getters ending in A feed the vacant fields, and the
                                            // plain getters feed the totals; the same split
                                            // applies to every category below.
                                            vacantBedsRegularText.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBedA() + "");
                                            vacantMaleRegularText.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBedA() + "");
                                            vacantFemaleRegularText.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBedA() + "");
                                            vacantUnisexRegularText.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBedA() + "");
                                        }
                                        if (checkBedAvailabilityBreakupClassList.get(i).getBedCategoryCode().equals("03")) { // code for oxygen facility bed
                                            totalBedOxygenText.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBed() + "");
                                            totalMaleOxygenText.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBed() + "");
                                            totalFemaleOxygenText.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBed() + "");
                                            totalUnisexOxygenText.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBed() + "");

                                            vacantBedsOxygenText.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBedA() + "");
                                            vacantMaleOxygenText.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBedA() + "");
                                            vacantFemaleOxygenText.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBedA() + "");
                                            vacantUnisexOxygenText.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBedA() + "");
                                        }
                                        if (checkBedAvailabilityBreakupClassList.get(i).getBedCategoryCode().equals("04")) { // code for HDU bed
                                            totalBedHduText.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBed() + "");
                                            totalMaleHduText.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBed() + "");
                                            totalFemaleHduText.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBed() + "");
                                            totalUnisexHduText.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBed() + "");

                                            vacantBedsHduText.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBedA() + "");
                                            vacantMaleHduText.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBedA() + "");
                                            vacantFemaleHduText.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBedA() + "");
                                            vacantUnisexHduText.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBedA() + "");
                                        }
                                        if (checkBedAvailabilityBreakupClassList.get(i).getBedCategoryCode().equals("05")) { // code for CCU Without ventilator bed
                                            totalBedsCcuWithoutText.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBed() + "");
                                            totalMaleCcuWithoutText.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBed() + "");
                                            totalFemaleCcuWithoutText.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBed() + "");
                                            totalUnisexCcuWithoutText.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBed() + "");

                                            vacantBedsCcuWithoutText.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBedA() + "");
                                            vacantMaleCcuWithoutText.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBedA() + "");
                                            vacantFemaleCcuWithoutText.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBedA() + "");
                                            vacantUnisexCcuWithoutText.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBedA() + "");
                                        }
                                        if (checkBedAvailabilityBreakupClassList.get(i).getBedCategoryCode().equals("06")) { // code for CCU With ventilator bed
                                            totalBedsCcuWithText.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBed() + "");
                                            totalMaleCcuWithText.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBed() + "");
                                            totalFemaleCcuWithText.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBed() + "");
                                            totalUnisexCcuWithText.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBed() + "");

                                            vacantBedsCcuWithText.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBedA() + "");
                                            vacantMaleCcuWithText.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBedA() + "");
                                            vacantFemaleCcuWithText.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBedA() + "");
                                            vacantUnisexCcuWithText.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBedA() + "");
                                        }
                                    }
                                } catch (Exception e) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    Log.d(TAG, "onResponse: " + e.getMessage());
                                    SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                                }
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                        }
                    } catch (Exception e) {
                        swipeRefreshLayout.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                    }
                }

                // Called for transport or conversion errors. The throwable's message may be null,
                // and it is passed to the snackbar as it is.
                @Override
                public void onFailure(@NotNull Call<List<CheckBedAvailabilityBreakupClass>> call, @NotNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception e) {
            // Reached when the request cannot be built or sent, for example with a null code or a
            // missing service.
            swipeRefreshLayout.setRefreshing(false);
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    // Static entry points used by the listener and callback classes
    public static void runSubmittedUserLoad(SafeHomeViewBreakUpDetails activity, String _Hospital_Code, String _Govt_Flag) {
        // Calls the private loader directly without the post used by onLoadingSwipeRefresh, so the
        // request starts at once on the caller's thread. That thread should be the main thread,
        // because the loader turns the refresh spinner on.
        activity.loadSubmittedUserFromRefresh(_Hospital_Code, _Govt_Flag);
    }
}
