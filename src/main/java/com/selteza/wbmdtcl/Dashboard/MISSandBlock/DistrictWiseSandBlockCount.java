/*
 * Shows a district-wise count of sand blocks fetched from the server for the signed-in user's
 * mobile number, with pull-to-refresh, a search box and connectivity banners. onCreate checks the
 * stored sign-in flag, wires the views and listeners, and, when online with a stored mobile
 * number, starts the first load. onRefresh and the static entry point reach the same request
 * through onLoadingSwipeRefresh or onLoadingSubmittedUser. MISCountOfSandBlock makes the Retrofit
 * call and, on a usable response, builds a new RVACountOfSandBlock that the search watcher then
 * filters. A receiver registered in onResume and removed in onPause records connectivity in
 * ConStringStatus and internetConnected, and the latter makes banners appear only when the state
 * changes.
 */
package com.selteza.wbmdtcl.Dashboard.MISSandBlock;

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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.MISSandBlock.SandBlockAdapter.RVACountOfSandBlock;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.CountOfSandBlock;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictWiseSandBlockCount extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared by all instances. It holds "Online" after a Wi-Fi or mobile-data enabled status and
     * "Offline" after any other status string.
     */
    public static String ConStringStatus = "";
    private static final String TAG = "DistrictWiseSandBlockCount";
    /**
     * Static, so each onCreate replaces it and every instance shares the latest one.
     */
    public static ApiServices apiServices;
    private List<CountOfSandBlock> countOfSandBlockList;
    public SwipeRefreshLayout swipeRefreshLayout;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RelativeLayout containerLayout;
    public PreferenceManager preferenceManager;
    /**
     * Null until the first successful load, and replaced by each successful load after that.
     */
    private RVACountOfSandBlock rvaCountOfSandBlock;
    /**
     * Starts true, so the first online status shows no banner while the first offline status does.
     */
    private boolean internetConnected = true;

    public String mobileNumber="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // Clearing translucent status and enabling system bar backgrounds lets the
        // setStatusBarColor call below take effect.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_district_wise_sand_block_count);

        try {
            // Views are looked up first because every later step, including the snackbar in the
            // catch, uses them.
            castId();

            apiServices = ApiClient.getClient().create(ApiServices.class);

            preferenceManager = new PreferenceManager(getApplicationContext());

            // When the stored sign-in flag is false, this opens the start-up screen, clears all
            // preferences and finishes the activity. finish does not end onCreate, so the steps
            // below still run.
            if (!preferenceManager.getBoolean("isSignedIn")) {
                Intent intent = new Intent(getApplicationContext(), StartUpScreen.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                preferenceManager.clearPreference();
                finish();
            }

            String role = preferenceManager.getString("User_role");
            mobileNumber = preferenceManager.getString("user_mobile_no");

            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeRefreshLayout.setOnRefreshListener(this);

            searchEditText.addTextChangedListener(checkStatsWatcher);

            // Without internet this returns before the first load, after the refresh listener and
            // the search watcher are set up.
            if (!Connectivity.checkInternet(this)) {
                return;
            }

            // Loads only when a mobile number is stored and is not empty. The single & evaluates
            // both sides.
            if (preferenceManager.getString("user_mobile_no") != null & !mobileNumber.equals("")) {
                onLoadingSwipeRefresh(mobileNumber, "null");
            }

        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), containerLayout);
        }
    }

    private void castId() {
        containerLayout = findViewById(R.id.layoutContainer);
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        searchEditText = findViewById(R.id.etSearch);
        recyclerView = findViewById(R.id.rveSandBlocksCount);
    }


    /**
     * Posting to the swipe layout runs the request later on the UI thread, after the view is
     * attached, instead of inside the current call.
     */
    public void onLoadingSwipeRefresh(final String mob, final String msg) {
        swipeRefreshLayout.post(() -> onLoadingSubmittedUser(mob, msg));
    }


    /**
     * The msg argument is not used, and the request always sends the string "null".
     */
    public void onLoadingSubmittedUser(String mobile, String msg) {
        MISCountOfSandBlock(mobile, "null");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRefresh() {
        // Clearing the text fires the search watcher, which passes an empty constraint to the
        // current adapter's filter before the new request replaces that adapter.
        searchEditText.setText("");
        searchEditText.clearFocus();

        onLoadingSwipeRefresh(mobileNumber, "null");
    }



    private TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {

                if (rvaCountOfSandBlock != null) {
                    // Lowercases the typed text before filtering. Before the first successful load
                    // there is no adapter, so typing has no effect; exceptions here are swallowed.
                    rvaCountOfSandBlock.getFilter().filter(s.toString().toLowerCase());
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };



    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg1) {
            // Runs on each Wi-Fi state or connectivity broadcast. Because the connectivity
            // broadcast is sticky, registering in onResume delivers the current state at once.
            String status = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(status);

            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
            } else {
                ConStringStatus = "Offline";
            }
        }
    };

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on every onResume and removed on every onPause, so the receiver is only
        // active while the activity is in the foreground.
        registerReceiver(broadcastReceiver,intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This must stay paired with the registration in onResume, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
    }


    private void SnackBarConnectivity(String msg) {
        try {
            String message;

            // Only the two enabled strings count as online, and any other status is treated as no
            // connection.
            if (msg.equalsIgnoreCase("Wifi enabled") || msg.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message = "Could not connect to internet";
            }

            if (message.equalsIgnoreCase("Could not connect to internet")) {

                // The red banner shows only when the state moves from connected to disconnected,
                // and it stays until replaced. For example: starting true, "Wifi enabled" shows
                // nothing; any other status then shows red and sets false; "Mobile data enabled"
                // then sets true and shows green.
                if (internetConnected) {
                    Toast.makeText(DistrictWiseSandBlockCount.this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(containerLayout, message, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();


                    View view = snackbar.getView();
                    // The cast expects FrameLayout layout params on the snackbar view. If it
                    // fails, the catch below shows the exception in a toast.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);


                    internetConnected = false;
                }
            } else {

                if (!internetConnected) {

                    // The flag is set back before the banner, so a repeated online status shows
                    // nothing more.
                    internetConnected = true;
                    Toast.makeText(DistrictWiseSandBlockCount.this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(containerLayout, message, Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();


                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            Toast.makeText(DistrictWiseSandBlockCount.this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }
    
    
    private void MISCountOfSandBlock(String mobile, String msg) {
        try {
            // Every path below, including failures, turns the spinner off again.
            swipeRefreshLayout.setRefreshing(true);

            // Retrofit runs the request in the background and delivers both callbacks on the main
            // thread, so they can update views directly.
            apiServices.CountOfSandBlock(mobile, msg).enqueue(new Callback<List<CountOfSandBlock>>() {
                @Override
                public void onResponse(@NotNull Call<List<CountOfSandBlock>> call, @NotNull final Response<List<CountOfSandBlock>> response) {

                    try {
                        if (response.isSuccessful()) {

                            if (response.body() != null) {

                                countOfSandBlockList = response.body();

                                // A list is shown only for HTTP 200 with at least one row.
                                // Otherwise the first row's return message is shown, or a
                                // no-data message when the list is empty.
                                if (response.code() == 200 && countOfSandBlockList.size() > 0) {
                                    try {
                                        // A fresh layout manager and adapter are built on each
                                        // successful load, so text already in the search box is
                                        // not applied to the new rows until it changes.
                                        layoutManager = new LinearLayoutManager(DistrictWiseSandBlockCount.this);
                                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                                        recyclerView.setLayoutManager(layoutManager);

                                        rvaCountOfSandBlock = new RVACountOfSandBlock(countOfSandBlockList, DistrictWiseSandBlockCount.this);
                                        recyclerView.setAdapter(rvaCountOfSandBlock);

                                        swipeRefreshLayout.setRefreshing(false);

                                    } catch (Exception e) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        SnackBarMessage.AlertMessageRL(response.message(), containerLayout);
                                    }
                                } else {
                                    // Clearing the adapter removes rows left from an earlier load.
                                    recyclerView.setAdapter(null);
                                    swipeRefreshLayout.setRefreshing(false);
                                    SnackBarMessage.AlertMessageRL(countOfSandBlockList.isEmpty() ? "No sand block found" : countOfSandBlockList.get(0).getReturnMessage(), containerLayout);
                                }
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                                // A successful response with no body shows the HTTP reason phrase.
                                SnackBarMessage.AlertMessageRL(response.message(), containerLayout);
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), containerLayout);
                        }
                    } catch (Exception e) {
                        swipeRefreshLayout.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(e.getMessage(), containerLayout);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<CountOfSandBlock>> call, @NotNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), containerLayout);
                }
            });
        } catch (Exception e) {
            swipeRefreshLayout.setRefreshing(false);
            SnackBarMessage.AlertMessageRL(e.getMessage(), containerLayout);
        }
    }

    // Static entry points used by the listener and callback classes
    public static void callLoadSubmittedUser(DistrictWiseSandBlockCount activity, String mobile, String msg) {
        // Starts the request at once, without the post done by onLoadingSwipeRefresh, and msg is
        // ignored here as well.
        activity.onLoadingSubmittedUser(mobile, msg);
    }
}
