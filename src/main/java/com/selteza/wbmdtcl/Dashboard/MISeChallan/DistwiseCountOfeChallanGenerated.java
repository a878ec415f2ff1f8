/*
 * Shows per-district counts of generated e-challans for the signed-in user in a RecyclerView, with
 * pull-to-refresh, text search and connectivity banners. onCreate checks sign-in and wires up
 * refresh and search. When the device is online and a mobile number is stored, it also starts the
 * first load. Loads from onCreate and from refresh are posted through the SwipeRefreshLayout and
 * end in MISCountOfeChallansGenerated, whose Retrofit callback builds a fresh adapter. Search
 * filters that adapter. A network broadcast receiver, registered in onResume and removed in
 * onPause, switches between Online and Offline banners.
 */
package com.selteza.wbmdtcl.Dashboard.MISeChallan;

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
import com.selteza.wbmdtcl.Dashboard.MISeChallan.ChallanAdapter.RVAChallanCount;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.CountOfeChallansGenerated;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistwiseCountOfeChallanGenerated extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Static, so one Retrofit service is shared by all instances and rebuilt on each onCreate.
     */
    public static ApiServices apiServices;
    /**
     * Static, so the last Online/Offline value set by the receiver outlives a single instance of
     * this screen.
     */
    public static String ConStringStatus = "";
    private static final String TAG = "DistwiseCountOfeChallanGenerated";
    public RelativeLayout layoutContainer;
    public SwipeRefreshLayout swipeRefresh;
    public EditText searchEditText;
    public RecyclerView challanRecyclerView;
    public LinearLayoutManager layoutManager;
    public PreferenceManager preferenceManager;
    private List<CountOfeChallansGenerated> countOfeChallansGeneratedList;
    private RVAChallanCount rvaChallanCount;
    /**
     * Starts true, so an online broadcast shows no banner until an offline one has been seen. It
     * flips each time a banner is shown.
     */
    private boolean internetConnected = true;
    public String mobileNo = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears translucency and lets the window draw the status bar, so the dashboard colour set
        // on the next lines is the one that shows.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_distwise_count_ofe_challan_generated);

        try {
            castId();
            apiServices = ApiClient.getClient().create(ApiServices.class);
            preferenceManager = new PreferenceManager(getApplicationContext());
            // A user who is not signed in is sent to the start screen, and stored preferences are
            // cleared before this screen closes.
            if (!preferenceManager.getBoolean("isSignedIn")) {
                startActivity(new Intent(getApplicationContext(), StartUpScreen.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                preferenceManager.clearPreference();
                finish();
            }
            preferenceManager.getString("User_role");
            mobileNo = preferenceManager.getString("user_mobile_no");

            swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            // The activity itself handles the pull gesture through onRefresh.
            swipeRefresh.setOnRefreshListener(this);

            searchEditText.addTextChangedListener(checkStatsWatcher);

            // Returning here skips only the first load. Pull-to-refresh and search stay attached
            // for when the connection returns.
            if(!Connectivity.checkInternet(this))
            {
                return;
            }

            // Loads only when a non-empty mobile number is stored. The ulId sent to the server is
            // the literal text "null".
            if(preferenceManager.getString("user_mobile_no") !=null & !mobileNo.equals("")){
                onLoadingSwipeRefresh(mobileNo,"null");
            }

        }catch (Exception ex){
            SnackBarMessage.AlertMessageRL(ex.getMessage(), layoutContainer);
        }
    }

    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);
        swipeRefresh = findViewById(R.id.swipeContainer);
        searchEditText = findViewById(R.id.etSearch);
        challanRecyclerView = findViewById(R.id.rveChallanGenerated);
    }

    /**
     * Fetches the counts for one mobile number and shows them, or shows a message in a snackbar on
     * the layout container.
     */
    private void MISCountOfeChallansGenerated(String mobileNo, String ulId)
    {
        try {
            // The spinner is shown before the request, and every branch below turns it off again.
            swipeRefresh.setRefreshing(true);
            Call<List<CountOfeChallansGenerated>> countofeChallansCallback = apiServices.DistwiseCountOfeChallansGenerated(mobileNo, ulId);
            // enqueue sends the request in the background. Retrofit on Android delivers onResponse
            // and onFailure on the main thread, so views are updated directly.
            countofeChallansCallback.enqueue(new Callback<List<CountOfeChallansGenerated>>() {
                @Override
                public void onResponse(@NotNull Call<List<CountOfeChallansGenerated>> call, @NotNull Response<List<CountOfeChallansGenerated>> response) {
                    try{
                        if (response.isSuccessful()&&response.body()!=null) {

                            countOfeChallansGeneratedList=(response.body());
                            // Example: a 200 response with three rows takes this branch. A 200
                            // response with an empty list, or a success code such as 201 with
                            // rows, goes to the else branch instead.
                            if (response.code()==200 && countOfeChallansGeneratedList.size()>0){
                                try {
                                    // A new layout manager and adapter are built on every load, so
                                    // any search filter starts over on the fresh list.
                                    layoutManager = new LinearLayoutManager(DistwiseCountOfeChallanGenerated.this);
                                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                                    challanRecyclerView.setLayoutManager(layoutManager);
                                    rvaChallanCount = new RVAChallanCount(countOfeChallansGeneratedList,DistwiseCountOfeChallanGenerated.this);
                                    challanRecyclerView.setAdapter(rvaChallanCount);
                                    swipeRefresh.setRefreshing(false);
                                }catch (Exception ex){
                                    swipeRefresh.setRefreshing(false);
                                    SnackBarMessage.AlertMessageRL(response.message(),layoutContainer);
                                }
                            }else {
                                // Detaching the adapter removes rows left over from an earlier
                                // load.
                                challanRecyclerView.setAdapter(null);
                                swipeRefresh.setRefreshing(false);
                                // The server's message is read from the first row. An empty list
                                // shows a no-data message instead.
                                SnackBarMessage.AlertMessageRL(countOfeChallansGeneratedList.isEmpty() ? "No data found" : countOfeChallansGeneratedList.get(0).getReturnMessage(),layoutContainer);
                            }

                        }else {
                            // Reached on a non-2xx code or an empty body; the HTTP reason phrase
                            // is shown.
                            swipeRefresh.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(),layoutContainer);
                        }

                    }catch (Exception ex){
                        swipeRefresh.setRefreshing(false);
                        SnackBarMessage.AlertMessageRL(ex.getMessage(),layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<CountOfeChallansGenerated>> call,@NotNull Throwable t) {
                    // Network errors and failures to convert the response body land here, not in
                    // onResponse.
                    swipeRefresh.setRefreshing(false);
                    SnackBarMessage.AlertMessageRL(t.getMessage(), layoutContainer);
                }

            });
        }catch (Exception ex)
        {
            swipeRefresh.setRefreshing(false);
            SnackBarMessage.AlertMessageRL(ex.getMessage(), layoutContainer);
        }
    }

    public void onLoadingSubmittedUser(String mobileNo, String ulId) {
        // The ulId argument is not forwarded; the request always sends "null".
        MISCountOfeChallansGenerated(mobileNo,"null");
    }
    public void onLoadingSwipeRefresh(String keyword,String ulId) {
        // Posting defers the load to the view's message queue, so setRefreshing(true) runs after
        // the current pass and not inside onCreate itself.
        swipeRefresh.post(() -> loadSubmittedUserFromRefresh(keyword, ulId));
    }

    private void loadSubmittedUserFromRefresh(String mobileNo, String ulId) {
        onLoadingSubmittedUser(mobileNo,ulId);
    }

    @Override
    public void onRefresh() {
        // Clearing the text fires the watcher with an empty query, which resets the old adapter's
        // filter before the reload replaces it.
        searchEditText.setText("");
        searchEditText.clearFocus();
        onLoadingSwipeRefresh(mobileNo,"null");
    }

    private TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try{
                // Null until the first successful load, so typing before then does nothing. The
                // query is lowercased before filtering, and any exception is ignored.
                if(rvaChallanCount!=null) {
                    rvaChallanCount.getFilter().filter(charSequence.toString().toLowerCase());
                }
            }catch (Exception ex){
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only these two status strings count as online. Any other text from Connectivity is
            // treated as offline.
            String cStatus = Connectivity.getConnectivityStatusString(context);

            SnackBarConnectivity(cStatus);
            if (cStatus.equalsIgnoreCase("Wifi enabled")
                    || cStatus.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
            } else {
                ConStringStatus = "Offline";
            }
        }
    };
    private void registerInternetCheckReceiver() {
        IntentFilter internetFilter = new IntentFilter();
        internetFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        internetFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Must stay paired with the unregister in onPause, because unregistering a receiver that
        // is not registered throws.
        registerReceiver(broadcastReceiver, internetFilter);
    }

    private void SnackBarConnectivity(String cStatus) {
        try{
            String message = "";
            if (cStatus.equalsIgnoreCase("Wifi enabled")
                    || cStatus.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message = "Could not connect to internet";
            }

            Snackbar snackbar;
            // The red, indefinite banner appears once per loss of connection. Setting
            // internetConnected to false blocks repeats until a green banner sets it back.
            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this,message, Toast.LENGTH_SHORT).show();
                    snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View view = snackbar.getView();
                    // The cast expects the Snackbar view's layout params to be FrameLayout params.
                    // A failure here, or anywhere above, is caught and reported in a toast.
                    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    internetConnected = true;
                    Toast.makeText(this,message, Toast.LENGTH_SHORT).show();
                    snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                }
            }
        }catch (Exception ex){
            Toast.makeText(this, "SnackBar "+ ex, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Together with onResume, this keeps the receiver live only while the screen is in the
        // foreground.
        unregisterReceiver(broadcastReceiver);
    }
    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    // Static entry points used by the listener and callback classes
    public static void runLoadingSubmittedUser(DistwiseCountOfeChallanGenerated activity, String mobileNo, String ulId) {
        // Calls the load directly, skipping the post that onLoadingSwipeRefresh adds.
        activity.loadSubmittedUserFromRefresh(mobileNo, ulId);
    }
}
