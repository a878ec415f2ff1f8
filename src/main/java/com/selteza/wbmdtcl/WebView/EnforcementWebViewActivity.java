/*
 * Opens the enforcement entry page inside a WebView for a signed-in user. The page address carries
 * the Enf_* intent extras and the stored login number as query values. One listener object gets
 * both the bottom-navigation selections and the pull-to-refresh events and reaches back through
 * the static methods here. The refresh spinner is driven by page load events rather than by the
 * refresh gesture alone.
 */
package com.selteza.wbmdtcl.WebView;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.ClickRouter;
import com.selteza.wbmdtcl.Dashboard.DashboardScannerUser;
import com.selteza.wbmdtcl.Dashboard.OffilineSave.DialogClickDispatcher;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

/**
 * Shows the portal's enforcement entry page for the signed-in officer, filled from the Enf_*
 * extras. The bottom navigation goes home, reloads the page or logs out.
 */
public class EnforcementWebViewActivity extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public LinearLayout layoutContainer;
    private WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));

        setContentView(R.layout.activity_enforcement_web_view);
        preferenceManager = new PreferenceManager(this.getApplicationContext());
        // Without a session the start screen opens, the preferences are cleared and this screen
        // finishes. The return leaves webView null, which is why onBackPressed checks it.
        if (!preferenceManager.getBoolean("isSignedIn")) {
            startActivity(new Intent(this.getApplicationContext(), StartUpScreen.class));
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            preferenceManager.clearPreference();
            this.finish();
            return;
        }
        layoutContainer = findViewById(R.id.layoutContainer);
        webView = findViewById(R.id.webViewEnforcement);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshWebView);
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationEnforcement);

        // The same listener is registered for navigation and for refresh, so it must implement
        // both interfaces.
        EnforcementWebViewListener listener = new EnforcementWebViewListener(this);
        bottomNavigationView.setOnNavigationItemSelectedListener(listener);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
        swipeRefreshLayout.setOnRefreshListener(listener);

        // When there is no connection nothing is loaded and webView keeps no URL. A later reload
        // then loads the entry page fresh instead of reloading.
        if (!Connectivity.checkInternet(this)) {
            SnackBarMessage.AlertMessageLL("Could not connect to internet", layoutContainer);
            return;
        }
        loadEnforcementEntry();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadEnforcementEntry() {
        // The spinner is turned on in onPageStarted and off in onPageFinished, so it follows any
        // load, including ones started by a swipe.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Each query value is Uri-encoded, so an Enf_Vehicle_Reg_No of "WB 12 A 3456" is sent as
        // "WB%2012%20A%203456". The login number has its spaces removed before encoding, so "98765
        // 43211" becomes "9876543211".
        webView.loadUrl(System.getProperty("wbmdtcl.portal.url", "http://localhost:8080/")
                + "MDTCL/WBMD/Page/Enforcement_Entry.aspx?Vehicle_Reg_No=" + extra("Enf_Vehicle_Reg_No")
                + "&Pass_No=" + extra("Enf_Pass_No")
                + "&Mineral_Code=" + extra("Enf_Mineral_Code")
                + "&Lat=" + extra("Enf_lat")
                + "&Long=" + extra("Enf_long")
                + "&Sand_Qty=" + extra("Enf_Sand_Qty")
                + "&Login_Id=" + Uri.encode(preferenceManager.getString("user_mobile_no").replaceAll(" ", "")));
    }

    /**
     * The extra as query text: callers put Strings and doubles (a Double for the quantity); a
     * missing or null one gives "".
     */
    private String extra(String key) {
        // Bundle.get returns the value whatever its type, so a Double quantity of 12.5 becomes
        // "12.5" through String.valueOf.
        Bundle extras = getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        return value == null ? "" : Uri.encode(String.valueOf(value));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and leaves the screen only when there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons.
     */
    private void Logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Logout Alert");
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_logout);
        builder.setMessage("Are You Sure You Want To Logout ?");
        builder.setNegativeButton("No", new ClickRouter(10));
        builder.setPositiveButton("Yes", new DialogClickDispatcher(3, this));
        builder.create().show();
    }

    /**
     * Home is the only item left selected; reload and logout keep the current selection.
     */
    public static boolean onMenuItemSelected(EnforcementWebViewActivity activity, MenuItem item) {
        // Returning true keeps the tapped item selected. Home opens DashboardScannerUser and
        // finishes this screen, so it is not left on the back stack.
        switch (item.getItemId()) {
            case R.id.nav_enf_home:
                activity.startActivity(new Intent(activity, DashboardScannerUser.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                activity.finish();
                return true;
            case R.id.nav_enf_reload:
                reloadWebView(activity);
                return false;
            case R.id.nav_enf_logout:
                activity.Logout();
                return false;
            default:
                return false;
        }
    }

    public static void reloadWebView(EnforcementWebViewActivity activity) {
        // A null URL means no page was ever loaded here, for example when the screen opened
        // offline.
        if (activity.webView.getUrl() == null) {
            activity.loadEnforcementEntry();
        } else {
            activity.webView.reload();
        }
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Clears the session and opens the start screen, as UserAccount's logout does.
     */
    public static void onLogoutConfirmed(EnforcementWebViewActivity activity, DialogInterface dialog, int which) {
        // The session is cleared before the task's activities are finished, and then the start
        // screen is opened on its own.
        activity.preferenceManager.clearPreference();
        activity.finish();
        activity.finishAffinity();
        activity.startActivity(new Intent(activity, StartUpScreen.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
