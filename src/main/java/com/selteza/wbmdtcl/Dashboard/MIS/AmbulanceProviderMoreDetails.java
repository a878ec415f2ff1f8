/*
 * Shows one organisation's name, type and address from the launching intent's extras, then fetches
 * its ambulance capacity rows through Retrofit and fills one label per category plus a grand
 * total. The first load starts in onCreate when the device is online, and each swipe-to-refresh
 * repeats it for the stored organisation code. Every outcome of a load stops the refresh spinner,
 * and errors appear as snackbars on the root layout. A connectivity receiver is registered in
 * onResume and unregistered in onPause, so it only runs while the screen is in the foreground. It
 * shows a top snackbar whenever the connection changes between online and offline.
 */
package com.selteza.wbmdtcl.Dashboard.MIS;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Model.AmbulanceCapacityClass;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmbulanceProviderMoreDetails extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ViewBreakUpDetails";
    public TextView hospitalName, hospitalAddress, hospitalType;
    public TextView totalAmbulance, normalAmbulance, nonCovidAmbulance, ccuAmbulance, oxygenAmbulance;
    /**
     * Static, so every instance of this screen shares it; onCreate sets it only when extras are
     * present, and onRefresh reads it.
     */
    public static String Org_Code;
    private ApiServices apiServices;
    /**
     * Holds the most recent non-null response body; it is replaced on every successful load.
     */
    private List<AmbulanceCapacityClass> ambulanceCapacityClassList;
    /**
     * Starts true, so no "Online" snackbar appears until an offline broadcast has been seen first.
     */
    private boolean internetConnected = true;
    /**
     * Set to "Online" or "Offline" by the receiver on each connectivity broadcast.
     */
    public static String ConStringStatus = "";
    public RelativeLayout layoutContainer;
    public SwipeRefreshLayout swipeContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = AmbulanceProviderMoreDetails.this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_ambulance_provider_more_details);
        try {
            apiServices = ApiClient.getClient().create(ApiServices.class);
            swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
           layoutContainer = (RelativeLayout) findViewById(R.id.layoutContainer);
            hospitalName = (TextView) findViewById(R.id.tvHospitalName);
            hospitalType = (TextView) findViewById(R.id.tvHospitalType);
            hospitalAddress = (TextView) findViewById(R.id.tvHospitalAddress);
            totalAmbulance = (TextView) findViewById(R.id.tvTotAmbulance);
            normalAmbulance = (TextView) findViewById(R.id.tvTotAmbulanceNormal);
            ccuAmbulance = (TextView) findViewById(R.id.tvTotAmbulanceWithCCU);
            oxygenAmbulance = (TextView) findViewById(R.id.tvTotAmbulanceWithOxygen);
            nonCovidAmbulance = (TextView) findViewById(R.id.tvTotAmbulanceNonCovid);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Org_Code = extras.getString("Org_Code");
                String orgNsme = extras.getString("Org_Name");
                String orgType = extras.getString("hospital_type");
                String orgAddress = extras.getString("Org_Address");
                Log.d(TAG, "onCreateName: " + Org_Code + orgNsme+orgAddress);
                hospitalName.setText("" + orgNsme);
                hospitalType.setText("" + orgType);
                hospitalAddress.setText("" + orgAddress);
                // Without connectivity only the first load is skipped; a swipe loads once the
                // connection is back.
                if (Connectivity.checkInternet(this)) {
                    onLoadingSwipeRefresh(Org_Code);
                }
            }
            swipeContainer.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeContainer.setOnRefreshListener(this);
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                default:
                    break;
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    /**
     * Used both by onCreate and by onRefresh, so the initial load and swipe loads follow the same
     * path.
     */
    public void onLoadingSwipeRefresh(String orgCode) {
        // Queues the load on the view's message queue, so it runs after the current UI work such
        // as onCreate finishes, not inside it.
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                onLoadingSubmittedUser(orgCode);
            }
        });
    }

    public void onLoadingSubmittedUser(String loadingSubmittedUser) {
        MoreDetails(loadingSubmittedUser);
    }

    private void MoreDetails(String org_code) {
        try {
            // The spinner is turned on for the initial load as well as for swipes; each branch of
            // the callbacks below turns it off again.
            swipeContainer.setRefreshing(true);
            Call<List<AmbulanceCapacityClass>> call;
            // Every slash in the code becomes a hyphen before it is sent, so "AB/12" is requested
            // as "AB-12".
            call = apiServices.AmbulanceCapacity(org_code.replaceAll("/","-"));
            // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
            // main thread by default, so they can set view text directly.
            call.enqueue(new Callback<List<AmbulanceCapacityClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<AmbulanceCapacityClass>> call, @NotNull Response<List<AmbulanceCapacityClass>> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                ambulanceCapacityClassList = response.body();
                                // Other 2xx codes that still carry a body fall to the else branch
                                // below, which only stops the spinner and leaves the labels as
                                // they were.
                                if (response.code() == 200) {
                                    // An empty list leaves every label showing its previous value.
                                    if (ambulanceCapacityClassList.size() > 0) {
                                        try {
                                            // total is copied from the running sum on each pass,
                                            // so after the loop it equals the sum of every row,
                                            // including rows whose category matches no label. For
                                            // example, rows (01, 3), (02, 5) and (07, 2) set
                                            // non-covid to 3 and normal to 5, and give a total of
                                            // 10.
                                            int total =0;
                                            int totalAmbulanceReg = 0;
                                            swipeContainer.setRefreshing(false);
                                            // category codes: 01 non-covid, 02 normal, 03 with oxygen, 04 with CCU
                                            for (int i = 0; i < ambulanceCapacityClassList.size(); i++) {
                                                totalAmbulanceReg = totalAmbulanceReg + ambulanceCapacityClassList.get(i).getAmbulance_Qunatity();
                                                total =totalAmbulanceReg;
                                                Log.d(TAG, "onResponse: "+totalAmbulanceReg);
                                                // If one category appears in two rows, its label
                                                // shows the later row's quantity while the total
                                                // counts both. Categories missing from the response
                                                // keep their old text. A null category code throws
                                                // here and goes to the catch below.
                                                if (ambulanceCapacityClassList.get(i).getAmbulance_Category_Code().equals("01")) {
                                                    nonCovidAmbulance.setText(ambulanceCapacityClassList.get(i).getAmbulance_Qunatity()+"");
                                                } else if (ambulanceCapacityClassList.get(i).getAmbulance_Category_Code().equals("02")) {
                                                    normalAmbulance.setText(ambulanceCapacityClassList.get(i).getAmbulance_Qunatity()+"");
                                                } else if (ambulanceCapacityClassList.get(i).getAmbulance_Category_Code().equals("03")) {
                                                    oxygenAmbulance.setText(ambulanceCapacityClassList.get(i).getAmbulance_Qunatity()+"");
                                                } else if (ambulanceCapacityClassList.get(i).getAmbulance_Category_Code().equals("04")) {
                                                    ccuAmbulance.setText(ambulanceCapacityClassList.get(i).getAmbulance_Qunatity()+"");
                                                }else {
                                                    Log.d(TAG, "onResponse: ");
                                                }

                                            }
                                            Log.d(TAG, "onResponse: "+total);
                                            totalAmbulance.setText(total+"");
                                        }catch (Exception e){
                                            swipeContainer.setRefreshing(false);
                                            Log.d(TAG, "onResponse: "+e.getMessage());
                                          SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                                        }
                                    } else {
                                        swipeContainer.setRefreshing(false);
                                    }
                                } else {
                                    swipeContainer.setRefreshing(false);
                                }
                            } else {
                                // A successful status with no body reports the HTTP status message
                                // instead of an exception message.
                                swipeContainer.setRefreshing(false);
                               SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                            }
                        } else {
                            swipeContainer.setRefreshing(false);
                            SnackBarMessage.AlertMessageRL(response.message(), layoutContainer);
                        }
                    }catch (Exception e){
                        swipeContainer.setRefreshing(false);
                     SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<AmbulanceCapacityClass>> call, @NotNull Throwable t) {
                    swipeContainer.setRefreshing(false);
                   SnackBarMessage.AlertMessageRL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception e) {
            swipeContainer.setRefreshing(false);
         SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is never left registered after
        // the activity leaves the foreground.
        unregisterReceiver(broadcastReceiver);
    }

    private void registerInternetCheckReceiver() {
        // Listens for both Wi-Fi state changes and general connectivity changes, so either one can
        // trigger the status check.
        IntentFilter internetFilter = new IntentFilter();
        internetFilter.addAction("android.net.wifi.STATE_CHANGE");
        internetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, internetFilter);
    }
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the exact strings "Wifi enabled" and "Mobile data enabled", compared without
            // regard to case, count as online. Every other status, including an unknown one, is
            // treated as offline.
            String status = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(status);

            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
            } else {
                ConStringStatus = "Offline";
            }
        }
    };

    private void SnackBarConnectivity(String status) {
        // internetConnected makes the messages appear only on a change of state. For example, the
        // broadcasts offline, offline, Wi-Fi show one red indefinite snackbar and then one green
        // long snackbar.
        try {
            String message;
            // The offline snackbar uses an indefinite length, so it stays on screen until a later
            // snackbar, such as the green "Online" one, replaces it.
            int timeDuration = Snackbar.LENGTH_INDEFINITE;
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message = "Could not connect to internet";
            }
            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, timeDuration);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View view = snackbar.getView();
                    // Moves the snackbar to the top of its parent. If this cast or any other step
                    // throws, the catch below shows the exception in a toast.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    // The flag is updated before the messages are shown. In the offline branch it
                    // is only cleared after the snackbar has been placed.
                    internetConnected = true;
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_LONG);
                    View sbViews = snackbar.getView();
                    sbViews.setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View views = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) views.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    views.setLayoutParams(params);
                }
            }
        } catch (Exception e) {

            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRefresh() {
        // Reloads whichever organisation code was last stored by onCreate. A swipe while offline
        // still sends the request, and the failure callback reports the error.
        onLoadingSwipeRefresh(Org_Code);
    }
}
