/*
 * Shows one hospital's bed counts: header totals come from the launching intent's extras, and a
 * per-category breakdown is then fetched with Retrofit and written into five groups of total and
 * vacant text views. Each group can be collapsed or expanded by tapping its header. A
 * pull-to-refresh repeats the fetch using the hospital code and flag that onCreate stored in
 * static fields. A connectivity broadcast receiver is registered in onResume and unregistered in
 * onPause, and shows a top snackbar only when the online or offline state changes. castId must run
 * after setContentView, and apiServices must be created before any fetch, because every later step
 * uses those views and that client.
 */
package com.selteza.wbmdtcl.Dashboard.MIS;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.R;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Model.CheckBedAvailabilityBreakupClass;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.SnackBarMessage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as click listener for the five section headers and as refresh listener for the swipe
 * container, so both kinds of callback arrive on this same instance.
 */
public class ViewBreakUpDetails extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set to "Online" or "Offline" by the receiver on each connectivity broadcast; it stays empty
     * until the first broadcast arrives, and being static it keeps its last value across
     * instances.
     */
    public static String ConStringStatus = "";
    /**
     * Static, so a second instance of this screen overwrites the code and flag of the first;
     * onRefresh reads whatever value was stored last.
     */
    public static String _Hospital_Code;
    public static String _Govt_Flag;
    public SwipeRefreshLayout swipeContainer;
    /**
     * Header views filled once from intent extras in onCreate; hideFromToggle is the tap target
     * that shows or hides the regular-bed group.
     */
    public TextView hospitalName,hospitalAddress,totalBeds,vacantBeds,totalMale,vacantMale,totalFemale,vacantFemale,totalUnisex,vacantUnisex,updatedDate,hideFromToggle;
    public RelativeLayout layoutContainer;
    /**
     * Each category group has four total views (beds, male, female, unisex) and four vacant views,
     * all filled from one response row whose category code matches that group.
     */
    public TextView regularTotalBeds,regularTotalMale,regularTotalFemale,regularTotalUnisex;
    public TextView regularVacantBeds,regularVacantMale,regularVacantFemale,regularVacantUnisex;
    public TextView oxygenToggle;
    public TextView oxygenTotalBeds,oxygenTotalMale,oxygenTotalFemale,oxygenTotalUnisex;
    public TextView oxygenVacantBeds,oxygenVacantMale,oxygenVacantFemale,oxygenVacantUnisex;
    public TextView hduToggle;
    public TextView hduTotalBeds,hduTotalMale,hduTotalFemale,hduTotalUnisex;
    public TextView hduVacantBeds,hduVacantMale,hduVacantFemale,hduVacantUnisex;
    public TextView ccuWithoutToggle;
    public TextView ccuWithoutTotalBeds,ccuWithoutTotalMale,ccuWithoutTotalFemale,ccuWithoutTotalUnisex;
    public TextView ccuWithoutVacantBeds,ccuWithoutVacantMale,ccuWithoutVacantFemale,ccuWithoutVacantUnisex;
    public TextView ccuWithToggle;
    public TextView ccuWithTotalBeds,ccuWithTotalMale,ccuWithTotalFemale,ccuWithTotalUnisex;
    public TextView ccuWithVacantBeds,ccuWithVacantMale,ccuWithVacantFemale,ccuWithVacantUnisex;
    /**
     * Replaced by each successful response body; it is read only inside the response callback that
     * assigned it.
     */
    private List<CheckBedAvailabilityBreakupClass> checkBedAvailabilityBreakupClassList;
    private static final String TAG = "ViewBreakUpDetails";
    private ApiServices apiServices;
    /**
     * Starts true, so an "online" broadcast arriving right after registration shows nothing; only
     * a switch from one state to the other produces a message.
     */
    private boolean internetConnected = true;

    /**
     * Runs on every broadcast matching the filter built in registerInternetCheckReceiver, first
     * updating the snackbar and then the static status string.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String status = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(status);

            String CheckBedStatus;
            // Matching is case-insensitive but otherwise exact, so any other status text,
            // including an unknown one, counts as Offline.
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                CheckBedStatus = "Online";
            } else {
                CheckBedStatus = "Offline";
            }
            ConStringStatus = CheckBedStatus;
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling, so the activity is closed whether or
        // not super already closed it.
        finish();
    }

    /**
     * Starts the spinner, sends the request asynchronously and fills the category views when the
     * reply arrives; Retrofit on Android runs these callbacks on the main thread, so the views can
     * be touched directly. Every exit path, including the empty, unsuccessful, failing and
     * exception cases, turns the spinner off again.
     */
    private void BedAvailabilityCategoryBreakup(String _HIS_Hospital_Code, String _Govt_Flag) {

        try {
            swipeContainer.setRefreshing(true);
            // Slashes are replaced before the call, so a code such as "AB/12/3" reaches the server
            // as "AB-12-3". A null code throws here, and the outer catch then shows the message in
            // a snackbar.
            _HIS_Hospital_Code = _HIS_Hospital_Code.replaceAll("/", "-");
            Call<List<CheckBedAvailabilityBreakupClass>> call = apiServices.CheckBedAvailabilityCategoryBreakup(_HIS_Hospital_Code, _Govt_Flag);
            call.enqueue(new Callback<List<CheckBedAvailabilityBreakupClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<CheckBedAvailabilityBreakupClass>> call, @NotNull Response<List<CheckBedAvailabilityBreakupClass>> response) {
                    try {
                        // isSuccessful alone covers any 2xx code; the null check also lets a
                        // successful reply with no body fall to the error branch, which shows
                        // response.message().
                        if (response.isSuccessful() && response.body() != null) {
                            checkBedAvailabilityBreakupClassList = response.body();

                            // Requires exactly 200 and at least one row. A 204 reply or an empty
                            // list only stops the spinner, shows no message and leaves the
                            // previous text in every view.
                            if (response.code() == 200 && checkBedAvailabilityBreakupClassList.size() > 0) {
                                try {
                                    swipeContainer.setRefreshing(false);
                                    // Rows are matched by category code, and rows with any other
                                    // code are skipped. If two rows share a code the later one
                                    // wins, and a category with no row keeps its earlier text.
                                    // Appending "" passes the value to setText as text rather than
                                    // as an int, which Android would read as a string resource id.
                                    for (int i = 0; i < checkBedAvailabilityBreakupClassList.size(); i++) {
                                        // A row whose category code is null throws here. The catch
                                        // below then reports it, and any groups filled by earlier
                                        // rows keep their new values.
                                        if (checkBedAvailabilityBreakupClassList.get(i).getBedCategoryCode().equals("02")) {
                                            regularTotalBeds.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBed() + "");
                                            regularTotalMale.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBed() + "");
                                            regularTotalFemale.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBed() + "");
                                            regularTotalUnisex.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBed() + "");

                                            // The getters ending in A fill the vacant views,
                                            // matching how onCreate maps the "_A" extras to the
                                            // header's vacant views.
                                            regularVacantBeds.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBedA() + "");
                                            regularVacantMale.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBedA() + "");
                                            regularVacantFemale.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBedA() + "");
                                            regularVacantUnisex.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBedA() + "");

                                        }
                                        // Each code is tested separately instead of with else-if,
                                        // so each row is compared against all five codes.
                                        if (checkBedAvailabilityBreakupClassList.get(i).getBedCategoryCode().equals("03")) {
                                            oxygenTotalBeds.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBed() + "");
                                            oxygenTotalMale.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBed() + "");
                                            oxygenTotalFemale.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBed() + "");
                                            oxygenTotalUnisex.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBed() + "");

                                            oxygenVacantBeds.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBedA() + "");
                                            oxygenVacantMale.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBedA() + "");
                                            oxygenVacantFemale.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBedA() + "");
                                            oxygenVacantUnisex.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBedA() + "");
                                        }
                                        if (checkBedAvailabilityBreakupClassList.get(i).getBedCategoryCode().equals("04")) {
                                            hduTotalBeds.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBed() + "");
                                            hduTotalMale.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBed() + "");
                                            hduTotalFemale.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBed() + "");
                                            hduTotalUnisex.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBed() + "");

                                            hduVacantBeds.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBedA() + "");
                                            hduVacantMale.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBedA() + "");
                                            hduVacantFemale.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBedA() + "");
                                            hduVacantUnisex.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBedA() + "");
                                        }
                                        if (checkBedAvailabilityBreakupClassList.get(i).getBedCategoryCode().equals("05")) {
                                            ccuWithoutTotalBeds.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBed() + "");
                                            ccuWithoutTotalMale.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBed() + "");
                                            ccuWithoutTotalFemale.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBed() + "");
                                            ccuWithoutTotalUnisex.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBed() + "");

                                            ccuWithoutVacantBeds.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBedA() + "");
                                            ccuWithoutVacantMale.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBedA() + "");
                                            ccuWithoutVacantFemale.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBedA() + "");
                                            ccuWithoutVacantUnisex.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBedA() + "");
                                        }
                                        if (checkBedAvailabilityBreakupClassList.get(i).getBedCategoryCode().equals("06")) {
                                            ccuWithTotalBeds.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBed() + "");
                                            ccuWithTotalMale.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBed() + "");
                                            ccuWithTotalFemale.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBed() + "");
                                            ccuWithTotalUnisex.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBed() + "");

                                            ccuWithVacantBeds.setText(checkBedAvailabilityBreakupClassList.get(i).getTotalBedA() + "");
                                            ccuWithVacantMale.setText(checkBedAvailabilityBreakupClassList.get(i).getMaleBedA() + "");
                                            ccuWithVacantFemale.setText(checkBedAvailabilityBreakupClassList.get(i).getFemaleBedA() + "");
                                            ccuWithVacantUnisex.setText(checkBedAvailabilityBreakupClassList.get(i).getUnisexBedA() + "");
                                        }
                                    }
                                } catch (Exception er) {
                                    swipeContainer.setRefreshing(false);
                                    Log.d(TAG, "onResponse: " + er.getMessage());
                                    SnackBarMessage.AlertMessageRL(er.getMessage(), layoutContainer);
                                }
                            } else {
                                // The spinner stops here without a message, so an empty or non-200
                                // reply looks to the user like an unchanged screen.
                                swipeContainer.setRefreshing(false);
                            }
                        } else {
                            swipeContainer.setRefreshing(false);
                            // response.message() is the HTTP reason text, which may be empty on
                            // some servers, so the snackbar can appear with no words.
                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                        }
                    } catch (Exception er) {
                        // Catches anything thrown while checking or reading the response outside
                        // the inner loop.
                        swipeContainer.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(er.getMessage(), layoutContainer);
                    }
                }

                // Called for network errors and for failures to convert the body, and shows the
                // throwable's message.
                @Override
                public void onFailure(@NotNull Call<List<CheckBedAvailabilityBreakupClass>> call, @NotNull Throwable t) {
                    swipeContainer.setRefreshing(false);
                    String error = t.getMessage();
                    SnackBarMessage.AlertMessageRL(error, layoutContainer);
                }
            });
        } catch (Exception er) {
            // Catches errors raised before the request is queued, such as a null hospital code or
            // a null apiServices.
            swipeContainer.setRefreshing(false);
            SnackBarMessage.AlertMessageRL(er.getMessage(), layoutContainer);
        }
    }


    /**
     * Listens for Wi-Fi network state changes and for the general connectivity action given by its
     * string name. It is called from onResume and paired with unregisterReceiver in onPause, so
     * the receiver is active only while the screen is in the foreground.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * Turns the status text into one of two messages and uses internetConnected so that only
     * transitions are shown. For example, starting from true, an offline broadcast shows a red
     * snackbar that stays up and sets the flag to false, a second offline broadcast shows nothing,
     * and the next online broadcast sets the flag back to true and shows a green snackbar for a
     * long duration.
     */
    private void SnackBarConnectivity(String connectivity){
        try {
            String status;
            if (connectivity.equalsIgnoreCase("Wifi enabled") || connectivity.equalsIgnoreCase("Mobile data enabled")) {
                status = "Online...";
            } else {
                status = "Could not connect to internet";
            }

            // Compares against the exact message chosen just above, so the two strings must be
            // kept in step if either is changed.
            if (status.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
                    // LENGTH_INDEFINITE keeps the offline notice on screen until another snackbar
                    // replaces it or it is dismissed.
                    Snackbar snackbar = Snackbar.make(layoutContainer, status, BaseTransientBottomBar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View snackBarView = snackbar.getView();
                    // The cast assumes the snackbar view sits in a FrameLayout parent; any other
                    // layout params type throws a ClassCastException, which the catch below
                    // reports as a toast.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                    // Gravity is changed after show(), and setLayoutParams applies it to the view
                    // already on screen, moving the bar to the top.
                    params.gravity = Gravity.TOP;
                    snackBarView.setLayoutParams(params);
                    internetConnected = false;
                }
            }

            else {
                if (!internetConnected) {
                    // The flag is set before the snackbar is built, so even if building it throws,
                    // the state still reads as online.
                    internetConnected = true;
                    Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, status, BaseTransientBottomBar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View snackBarView = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    snackBarView.setLayoutParams(params);
                }
            }
        }

        catch (Exception er) {
            // Errors in this method are shown as a toast, not a snackbar, because layoutContainer
            // may itself be the cause.
            Toast.makeText(this, "SnackBar "+er, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Binds every view field from the layout set in onCreate; it must run after setContentView,
     * because findViewById returns null before then and later setText calls would throw.
     */
    private void castId() {
        swipeContainer = findViewById(R.id.swipeContainer);
        layoutContainer = findViewById(R.id.layoutContainer);

        hospitalName = findViewById(R.id.tvHospitalName);
        hospitalAddress = findViewById(R.id.tvHospitalAddress);
        totalBeds = findViewById(R.id.tvTotBeds);
        vacantBeds = findViewById(R.id.tvVacantBeds);
        totalMale = findViewById(R.id.tvTotalMale);
        vacantMale = findViewById(R.id.tvVacantMale);
        totalFemale = findViewById(R.id.tvTotalFemale);
        vacantFemale = findViewById(R.id.tvVacantFemale);
        totalUnisex = findViewById(R.id.tvTotalUnisex);
        vacantUnisex = findViewById(R.id.tvVacantUnisex);
        updatedDate = findViewById(R.id.tvUpdatedDate);
        // The four headers bound next use the tvHiddenFrom2 to tvHiddenFrom5 ids in order: oxygen,
        // HDU, CCU without and CCU with.
        hideFromToggle = findViewById(R.id.tvHideFrom);
        oxygenToggle = findViewById(R.id.tvHiddenFrom2);
        hduToggle = findViewById(R.id.tvHiddenFrom3);
        ccuWithoutToggle = findViewById(R.id.tvHiddenFrom4);
        ccuWithToggle = findViewById(R.id.tvHiddenFrom5);


        regularTotalBeds = findViewById(R.id.tvTotBedRegular);
        regularTotalMale = findViewById(R.id.tvTotalMaleRegular);
        regularTotalFemale = findViewById(R.id.tvTotalFemaleRegular);
        regularTotalUnisex = findViewById(R.id.tvTotalUnisexRegular);

        regularVacantBeds = findViewById(R.id.tvVacantBedsRegular);
        regularVacantMale = findViewById(R.id.tvVacantMaleRegular);
        regularVacantFemale = findViewById(R.id.tvVacantFemaleRegular);
        regularVacantUnisex = findViewById(R.id.tvVacantUnisexRegular);

        oxygenTotalBeds = findViewById(R.id.tvTotBedOxygen);
        oxygenTotalFemale = findViewById(R.id.tvTotalFemaleOxygen);
        oxygenTotalMale = findViewById(R.id.tvTotalMaleOxygen);
        oxygenTotalUnisex = findViewById(R.id.tvTotalUnisexOxygen);

        oxygenVacantBeds = findViewById(R.id.tvVacantBedsOxygen);
        oxygenVacantMale = findViewById(R.id.tvVacantMaleOxygen);
        oxygenVacantFemale = findViewById(R.id.tvVacantFemaleOxygen);
        oxygenVacantUnisex = findViewById(R.id.tvVacantUnisexOxygen);

        hduTotalBeds = findViewById(R.id.tvTotBedHDU);
        hduTotalFemale = findViewById(R.id.tvTotalFemaleHDU);
        hduTotalMale = findViewById(R.id.tvTotalMaleHDU);
        hduTotalUnisex = findViewById(R.id.tvTotalUnisexHDU);

        hduVacantBeds = findViewById(R.id.tvVacantBedsHDU);
        hduVacantMale = findViewById(R.id.tvVacantMaleHDU);
        hduVacantFemale = findViewById(R.id.tvVacantFemaleHDU);
        hduVacantUnisex = findViewById(R.id.tvVacantUnisexHDU);

        ccuWithoutTotalBeds = findViewById(R.id.tvTotBedsCCUWithout);
        ccuWithoutTotalFemale = findViewById(R.id.tvTotalFemaleCCUWithout);
        ccuWithoutTotalMale = findViewById(R.id.tvTotalMaleCCUWithout);
        ccuWithoutTotalUnisex = findViewById(R.id.tvTotalUnisexCCUWithout);

        ccuWithoutVacantBeds = findViewById(R.id.tvVacantBedsCCUWithout);
        ccuWithoutVacantMale = findViewById(R.id.tvVacantMaleCCUWithout);
        ccuWithoutVacantFemale = findViewById(R.id.tvVacantFemaleCCUWithout);
        ccuWithoutVacantUnisex = findViewById(R.id.tvVacantUnisexCCUWithout);

        ccuWithTotalBeds = findViewById(R.id.tvTotBedsCCUWith);
        ccuWithTotalFemale = findViewById(R.id.tvTotalFemaleCCUWith);
        ccuWithTotalMale = findViewById(R.id.tvTotalMaleCCUWith);
        ccuWithTotalUnisex = findViewById(R.id.tvTotalUnisexCCUWith);

        ccuWithVacantBeds = findViewById(R.id.tvVacantBedsCCUWith);
        ccuWithVacantMale = findViewById(R.id.tvVacantMaleCCUWith);
        ccuWithVacantFemale = findViewById(R.id.tvVacantFemaleCCUWith);
        ccuWithVacantUnisex = findViewById(R.id.tvVacantUnisexCCUWith);

    }

    /**
     * Each case toggles one group: a GONE layout becomes VISIBLE with the collapse icon, and any
     * other state, including INVISIBLE, becomes GONE with the expand icon. beginDelayedTransition
     * is called before the visibility change so that the change is animated.
     */
    @Override
    public void onClick(View v) {

        try {

            switch (v.getId()) {
                case  R.id.tvHideFrom:
                    try {

                        // The layout is looked up again on every tap instead of being cached in
                        // castId; a missing id gives null, and the catch below logs the error.
                        LinearLayout linearLayout = findViewById(R.id.linBedRegular);
                        TextView textView = findViewById(R.id.tvHideFrom);
                        if (linearLayout.getVisibility() == View.GONE) {
                            // The transition is limited to the group's own layout, so only its
                            // children animate.
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.VISIBLE);
                            // The drawable goes in the end slot, so the icon sits to the right of
                            // the header text.
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);
                        } else {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.GONE);
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
                        }
                    } catch (Exception er) {
                        String err = "initListener: " + er.getMessage();
                        Log.d(TAG, err);
                    }
                    break;

                case  R.id.tvHiddenFrom2:
                    try {

                        LinearLayout linearLayout = findViewById(R.id.linOxygen);
                        TextView textView = findViewById(R.id.tvHiddenFrom2);
                        if (linearLayout.getVisibility() == View.GONE) {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.VISIBLE);
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);
                        } else {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.GONE);
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
                        }
                    } catch (Exception er) {
                        String err = "initListener: " + er.getMessage();
                        Log.d(TAG, err);
                    }
                    break;

                case  R.id.tvHiddenFrom3:
                    try {

                        LinearLayout linearLayout = findViewById(R.id.linHDU);
                        TextView textView = findViewById(R.id.tvHiddenFrom3);
                        if (linearLayout.getVisibility() == View.GONE) {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.VISIBLE);
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);
                        } else {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.GONE);
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
                        }
                    } catch (Exception er) {
                        String err = "initListener: " + er.getMessage();
                        Log.d(TAG, err);
                    }
                    break;

                case  R.id.tvHiddenFrom4:
                    try {

                        LinearLayout linearLayout = findViewById(R.id.LinCCUWithout);
                        TextView textView = findViewById(R.id.tvHiddenFrom4);
                        if (linearLayout.getVisibility() == View.GONE) {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.VISIBLE);
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);
                        } else {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.GONE);
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
                        }
                    } catch (Exception er) {
                        String err = "initListener: " + er.getMessage();
                        Log.d(TAG, err);
                    }
                    break;

                case  R.id.tvHiddenFrom5:
                    try {

                        LinearLayout linearLayout = findViewById(R.id.linCCUWith);
                        TextView textView = findViewById(R.id.tvHiddenFrom5);
                        if (linearLayout.getVisibility() == View.GONE) {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.VISIBLE);
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);
                        } else {
                            TransitionManager.beginDelayedTransition(linearLayout, new AutoTransition());
                            linearLayout.setVisibility(View.GONE);
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
                        }
                    } catch (Exception er) {
                        String err = "initListener: " + er.getMessage();
                        Log.d(TAG, err);
                    }
                    break;
            }

        } catch (Exception er) {
            // The outer catch covers errors from v.getId() or the switch itself, which the
            // per-case catches do not reach.
            SnackBarMessage.AlertMessageRL(er.getMessage(), layoutContainer);
        }


    }

    /**
     * Sets up the window and layout, binds the views, fills the header from the extras and starts
     * the first fetch, then wires the taps and the refresh gesture.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // A status bar colour only takes effect when the translucent flag is cleared and system
        // bar backgrounds are drawn, so these two flag changes must come before setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_view_break_up_details);
        try {
            // The API client must exist before the first fetch, which onLoadingSwipeRefresh queues
            // further down.
            apiServices = ApiClient.getClient().create(ApiServices.class);
            castId();
            // If there is no connection at launch, nothing is fetched and no tap or refresh
            // listener is set, so the headers and pull-to-refresh stay inert until the activity is
            // recreated.
            if (Connectivity.checkInternet(this)) {
                Bundle bundle = getIntent().getExtras();
                // Without extras the header keeps its layout text and no fetch starts, but the
                // toggles and the refresh listener are still wired.
                if (bundle != null) {

                    // These static fields are the only source onRefresh uses, so they must be set
                    // before any pull-to-refresh.
                    _Hospital_Code = bundle.getString("Hospital_Code");
                    String _HIS_District_Code = bundle.getString("District_Code");
                    String _Hospital_Name_Public = bundle.getString("Display_Hospital_Name_Public");
                    String _Hospital_Address = bundle.getString("Hospital_Address");
                    // getInt returns 0 for a missing key, so absent counts appear as "0" instead
                    // of causing an error.
                    int _Total_Bed = bundle.getInt("Total_Bed");
                    int _Total_Bed_A = bundle.getInt("Total_Bed_A");
                    int _Total_Male_Bed = bundle.getInt("Male_Bed");
                    int _Total_Male_Bed_A = bundle.getInt("Male_Bed_A");
                    int _Total_Female_Bed = bundle.getInt("Female_Bed");
                    int _Total_Female_A = bundle.getInt("Female_Bed_A");
                    int _Total_Unisex_Bed = bundle.getInt("Unisex_Bed");
                    int _Total_Unisex_Bed_A = bundle.getInt("Unisex_Bed_A");
                    String _Entry_Date = bundle.getString("Entry_Date");
                    String _Available_Type = bundle.getString("AvailableBedOnly");
                    _Govt_Flag = bundle.getString("Govt_Flag");


                    // Concatenating with "" shows a missing string extra as the text "null".
                    hospitalName.setText(_Hospital_Name_Public + "");
                    hospitalAddress.setText(_Hospital_Address + "");
                    updatedDate.setText("" + _Entry_Date);
                    totalBeds.setText("" + _Total_Bed);
                    vacantBeds.setText("" + _Total_Bed_A);
                    totalMale.setText("" + _Total_Male_Bed);
                    vacantMale.setText("" + _Total_Male_Bed_A);
                    totalFemale.setText("" + _Total_Female_Bed);
                    vacantFemale.setText("" + _Total_Female_A);
                    totalUnisex.setText("" + _Total_Unisex_Bed);
                    vacantUnisex.setText("" + _Total_Unisex_Bed_A);

                    // Queues the first breakdown fetch with the same values a later refresh will
                    // reuse.
                    onLoadingSwipeRefresh(_Hospital_Code, _Govt_Flag);
                }

                hideFromToggle.setOnClickListener(this);
                oxygenToggle.setOnClickListener(this);
                hduToggle.setOnClickListener(this);
                ccuWithoutToggle.setOnClickListener(this);
                ccuWithToggle.setOnClickListener(this);
                // Setup refresh listener which triggers new data loading
                swipeContainer.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
                swipeContainer.setOnRefreshListener(this);
            }
        } catch (Exception er) {
            Log.d(TAG, "onCreate: " + er.getMessage());
            SnackBarMessage.AlertMessageRL(er.getMessage(), layoutContainer);
        }

    }

    @Override
    public void onRefresh() {
        // Reuses the static code and flag stored in onCreate; if they were never set, the null
        // code makes the fetch report an error in a snackbar.
        onLoadingSwipeRefresh(_Hospital_Code, _Govt_Flag);
    }

    public void onLoadingSubmittedUser(String hospitalCode, String _Govt_Flag) {
        // Calls the fetch directly, with no extra checks or delay.
        BedAvailabilityCategoryBreakup(hospitalCode, _Govt_Flag);
    }

    /**
     * View.post queues the call on the UI thread and, while the view is not yet attached, holds it
     * until attachment, so setRefreshing(true) runs on a view that is ready to show the spinner.
     */
    public void onLoadingSwipeRefresh(String hospitalCode, String _Govt_Flag) {

        swipeContainer.post(() -> onLoadingSubmittedUser(hospitalCode, _Govt_Flag));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers again on every resume, balancing the unregister done in onPause.
        registerInternetCheckReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters on every pause; since registration happens only in onResume, the receiver
        // gets no broadcasts while the screen is in the background.
        unregisterReceiver(broadcastReceiver);
    }

    // Static entry points used by the listener and callback classes
    public static void forwardSubmittedUser(ViewBreakUpDetails activity, String hospitalCode, String _Govt_Flag) {
        // Calls the fetch directly on the given instance, skipping the post used by the refresh
        // path; a null activity throws a NullPointerException here.
        activity.onLoadingSubmittedUser(hospitalCode, _Govt_Flag);
    }
}
