/*
 * Shows a web portal login page for the signed-in user's stored mobile number in a WebView, with
 * swipe-to-refresh and connectivity banners. onCreate checks a sign-in flag first and either sends
 * the user to StartUpScreen or finds the views and loads the page. A broadcast receiver is
 * registered in onResume and removed in onPause. It turns network-change broadcasts into status
 * strings, which SnackBarConnectivity uses to show a banner only when the state flips. The
 * WebViewClient injects a script that clicks the element 'Button1' on page loads until the first
 * page finishes, which sets loginClicked.
 */
package com.selteza.wbmdtcl.WebView;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.R;

public class EnquiryDataEntry extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "CovidHospitalInState";
    public PreferenceManager preferenceManager;
    public static ApiServices apiServices;
    /**
     * Shared across instances; the receiver sets it to "Online" or "Offline" on each network
     * broadcast.
     */
    public static String ConStringStatus = "";
    public LinearLayout layoutContainer;
    private WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts true, so an online broadcast that arrives first shows nothing; only an
     * offline-to-online change shows the green banner.
     */
    private boolean internetConnected = true;
    /**
     * Once set by the first finished page, the injected click script is no longer run.
     */
    private boolean loginClicked = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));

        setContentView(R.layout.activity_enquiry_data_entry);
        preferenceManager = new PreferenceManager(this.getApplicationContext());
        // A signed-out user is sent to the start screen and preferences are cleared; the return
        // keeps castId and the page load from running.
        if (!preferenceManager.getBoolean("isSignedIn")) {
            Intent intent = new Intent(this.getApplicationContext(), StartUpScreen.class);
            startActivity(intent);
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            preferenceManager.clearPreference();
            this.finish();
            return;
        }
        castId();
        // If the connectivity check fails, setup stops here: no page is loaded and the refresh
        // listeners below are not attached.
        if (!Connectivity.checkInternet(this))
            return;

        if (!preferenceManager.getString("user_mobile_no").equals("")) {
            // Spaces are stripped before the number goes into the URL, so a stored "12 34" is sent
            // as "1234".
            String userMobileNo = preferenceManager.getString("user_mobile_no").replaceAll(" ", "");
            WebViewEnquiryDataEntry(userMobileNo);
        } else {
            Intent intent = new Intent(this.getApplicationContext(), StartUpScreen.class);
            startActivity(intent);
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            Toast.makeText(EnquiryDataEntry.this, "User Mobile Number Null", Toast.LENGTH_SHORT).show();
            // finish() does not return, so the API client and refresh setup below still run on
            // this path.
            this.finish();

        }
        apiServices = ApiClient.getClient().create(ApiServices.class);

        this.getIntent().getExtras();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
        // SwipeRefreshLayout holds a single listener, so the lambda on the next line replaces this
        // activity; a pull only stops the spinner and onRefresh is not called.
        swipeRefreshLayout.setOnRefreshListener(this);//implements SwipeRefreshLayout.OnRefreshListener
        swipeRefreshLayout.setOnRefreshListener(() -> swipeRefreshLayout.setRefreshing(false));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is registered once per visible
        // period.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Static accessors that take the instance; the WebViewClient and receiver reach the spinner,
     * WebView and banner logic through these.
     */
    public static void stopRefreshing(EnquiryDataEntry enquiryDataEntry) {
        enquiryDataEntry.swipeRefreshLayout.setRefreshing(false);
    }

    public static WebView getWebView(EnquiryDataEntry enquiryDataEntry) {
        return enquiryDataEntry.webView;
    }

    public static void handleConnectivity(EnquiryDataEntry enquiryDataEntry, String conStatus) {
        enquiryDataEntry.SnackBarConnectivity(conStatus);
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String status = Connectivity.getConnectivityStatusString(context);
            handleConnectivity(EnquiryDataEntry.this, status);
            // Only the two exact status strings, ignoring case, count as online; any other text,
            // including an unknown status, marks the app offline.
            if (!status.equalsIgnoreCase("Wifi enabled") && !status.equalsIgnoreCase("Mobile data enabled"))
                ConStringStatus = "Offline";
            else
                ConStringStatus = "Online";
        }
    };

    /**
     * Listens for both Wi-Fi state and general connectivity changes; this runs on every onResume
     * and is undone in onPause.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter internetFilter = new IntentFilter();
        internetFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        internetFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, internetFilter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The banner appears only on transitions: the first offline status shows a toast and an
     * indefinite red snackbar and clears internetConnected. Repeated offline statuses do nothing.
     * The next online status sets the flag again and shows a long green snackbar.
     */
    private void SnackBarConnectivity(String connectionStatus) {
        try {
            String message;
            if (connectionStatus.equalsIgnoreCase("Wifi enabled") || connectionStatus.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message = "Could not connect to internet";
            }

            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(EnquiryDataEntry.this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View view = snackbar.getView();
                    // The cast assumes the snackbar's view sits in a FrameLayout; any exception
                    // here or above is caught below and shown as a toast.
                    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);

                    internetConnected = false;
                }
            } else if (!internetConnected) {
                internetConnected = true;
                Toast.makeText(EnquiryDataEntry.this, message, Toast.LENGTH_SHORT).show();
                Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                snackbar.show();
                View view = snackbar.getView();
                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                params.gravity = Gravity.TOP;
                view.setLayoutParams(params);
            }
        } catch (Exception e) {
            Toast.makeText(EnquiryDataEntry.this, "SnackBar "+e, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void WebViewEnquiryDataEntry(String user_mobile_no) {
        Log.d(TAG, "eRetailWebView: "+user_mobile_no);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished page restores the title and stops the spinner. Only the first
                // finished page runs the click script and sets loginClicked, so later pages are
                // left alone.
                super.onPageFinished(view, url);
                setTitle("eRetail");
                stopRefreshing(EnquiryDataEntry.this);
                if (loginClicked)
                    return;
                loginClicked = true;
                String click = "javascript:(function(){document.getElementById('Button1').click();})();";
                getWebView(EnquiryDataEntry.this).loadUrl(click);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Until the first page finishes, each page start also runs the click script
                // against whatever document is current at that moment.
                super.onPageStarted(view, url, favicon);
                setTitle("Loading...");
                swipeRefreshLayout.setRefreshing(true);
                if (loginClicked)
                    return;
                String click = "javascript:(function(){document.getElementById('Button1').click();})();";
                getWebView(EnquiryDataEntry.this).loadUrl(click);
            }
        });
        // The base comes from a system property, defaulting to localhost:8080. With number "1234"
        // and the default, the URL ends in "Mobile_Login.aspx?Login_Id=1234&User_Role=6".
        webView.loadUrl(System.getProperty("wbmdtcl.portal.url", "http://localhost:8080/") + "MDTCL/WBMD/Page/Mobile_Login.aspx?Login_Id=" +user_mobile_no+ "&User_Role=6");
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setDatabaseEnabled(false);
        // clearCache(true) also removes disk files, so the cache-first mode set above starts with
        // nothing cached.
        webView.clearCache(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Must run before WebViewEnquiryDataEntry and the refresh setup, which use these fields.
     */
    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);
        webView = findViewById(R.id.webViewRetail);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshWevView);
    }
}
