/*
 * Shows a privacy-policy HTML page bundled in the app's assets inside a WebView, and first sends
 * anyone not marked as signed in to the start-up screen. While the activity is in the foreground,
 * a broadcast receiver (registered in onResume and removed in onPause) listens for Wi-Fi and
 * connectivity changes. Each change updates the static ConStringStatus and is passed to
 * SnackBarConnectivity, whose internetConnected flag makes a top banner appear only when the state
 * actually flips. The back arrow opens the scanner-user dashboard, while the system back key only
 * closes this screen.
 */
package com.selteza.wbmdtcl.AppInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.DashboardScannerUser;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

public class PrivacyPolicy extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "PrivacyPolicy";

    /**
     * Static, so other code can read the last value written by any instance; it holds "Online",
     * "Offline", or the empty string until the first check or broadcast sets it.
     */
    public static String ConStringStatus = "";
    /**
     * Starts true, so a first broadcast that reports a connection shows nothing, while a first
     * broadcast that reports no connection shows the red banner.
     */
    private boolean internetConnected = true;

    public WebView webView;
    public SwipeRefreshLayout swipeContainer;
    public RelativeLayout layoutContainer;
    public final String pageName = "privacy_policy.html";
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded here; a pull-down only turns the spinner off again.
        swipeContainer.setRefreshing(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with the unregister call in onPause, so the receiver is live only while this
        // screen is resumed.
        registerInternetCheckReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Must mirror the registration in onResume; unregistering a receiver that is not currently
        // registered throws IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String statusCode = Connectivity.getConnectivityStatusString(context);

            SnackBarConnectivity(statusCode);

            // Only the two exact labels (case ignored) count as online; any other string from
            // Connectivity maps to "Offline".
            ConStringStatus = statusCode.equalsIgnoreCase("Wifi enabled") || statusCode.equalsIgnoreCase("Mobile data enabled") ? "Online" : "Offline";
        }
    };

    /**
     * Registering Broadcast Receiver within application
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Both actions can fire for one network change, so a change may arrive twice; the
        // internetConnected check in SnackBarConnectivity keeps that from showing duplicate
        // banners.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * SnackBar to display Connectivity Message
     */
    private void SnackBarConnectivity(String statusCode) {
        try {
            String string;

            // Worked case: "WIFI ENABLED" gives "Online...", which takes the else branch below; a
            // banner is shown only if internetConnected was false.
            if (statusCode.equalsIgnoreCase("Wifi enabled") || statusCode.equalsIgnoreCase("Mobile data enabled")) {
                string = "Online...";
            } else {
                string = "Could not connect to internet";
            }

            if (string.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

                    // LENGTH_INDEFINITE keeps the red bar up until it is dismissed or replaced,
                    // for example by the green bar when the connection returns.
                    Snackbar snackbar = Snackbar.make(layoutContainer, string, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();

                    // The cast needs the Snackbar view's layout params to be FrameLayout params;
                    // any other type throws ClassCastException, which the catch below reports as a
                    // toast.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
                    params.gravity = Gravity.TOP;
                    snackbar.getView().setLayoutParams(params);
                    // Set only after the bar is shown, so if a step above throws, the flag stays
                    // true and the next offline broadcast tries again.
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    internetConnected = true;

                    Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

                    Snackbar snackbar = Snackbar.make(layoutContainer, string, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
                    params.gravity = Gravity.TOP;
                    snackbar.getView().setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Event Listener - Back Button
     */
    private void launchDashboard(View view) {
        // Opens a new dashboard instead of returning to the previous screen, then finishes this
        // one.
        startActivity(new Intent(PrivacyPolicy.this, DashboardScannerUser.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //StatusBar Color
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_privacy_policy);

        try {
            // Session Manager
            PreferenceManager preferenceManager = new PreferenceManager(getApplicationContext());
            // finish() does not end this method, so the view setup below still runs after the
            // redirect to the start-up screen.
            if (!preferenceManager.getBoolean("isSignedIn")) {
                Intent loginPage = new Intent(getApplicationContext(), StartUpScreen.class);
                startActivity(loginPage);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }

            // Only the offline case is written here; when online, ConStringStatus keeps its
            // earlier value until the receiver's first broadcast.
            if (!Connectivity.checkInternet(this)) {
                ConStringStatus = "Offline";
            }

            backButton = findViewById(R.id.imgBack);
            layoutContainer = findViewById(R.id.layoutContainer);
            swipeContainer = findViewById(R.id.swipeContainer);
            webView = findViewById(R.id.WVPrivacyPolicy);

            backButton.setOnClickListener(view -> launchDashboard(view));

            swipeContainer.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeContainer.setOnRefreshListener(this);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl("file:///android_asset/" + pageName);

            swipeContainer.setRefreshing(false);
        } catch (Exception e) {
            // If the exception happens before layoutContainer is found, the message is shown
            // against a null container.
            SnackBarMessage.AlertMessageRL(e.getMessage(), layoutContainer);
        }
    }
}
