/*
 * Shows the signed-in user's profile from PreferenceManager, along with a logout action and a
 * connectivity banner. onCreate sends a user who is not signed in to StartUpScreen. When the
 * device is online, it fills the profile fields and wires the back and logout controls through
 * UserAccountClickListener. A BroadcastReceiver registered in onResume and unregistered in onPause
 * updates the shared ConStringStatus and a Snackbar on each network change. Logout first asks for
 * confirmation, and confirmLogout clears the stored preferences, closes the task's activities and
 * opens StartUpScreen.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.OffilineSave.DialogClickDispatcher;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;
import com.squareup.picasso.Picasso;

public class UserAccount extends AppCompatActivity {
    public RelativeLayout layoutContainer;
    private static final String TAG = "UserAccount";
    private ApiServices apiServices;
    /**
     * Remembers the state last shown, so a banner appears once per change rather than on every
     * broadcast. It starts true, so a first online broadcast shows nothing.
     */
    private boolean internetConnected = true;

    public TextView districtText;
    public TextView userNameText;
    public TextView locationText;
    public TextView mobileText;
    public TextView designationText;
    public TextView versionText;
    public TextView roleText;
    public LinearLayout logoutLayout;
    public ImageView profileImage;
    public ImageView backButton;

    /**
     * Static and public, so it is shared across the process and other screens can read it. It
     * holds "" until the first broadcast, then Online or Offline.
     */
    public static String ConStringStatus = "";
    public PreferenceManager preferenceManager;

    //OnResume and OnPause
    @Override
    public void onPause() {
        super.onPause();

        //---Unregister broadcast receiver----
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        //---check internet connection available---------
        registerInternetCheckReceiver();
    }

    //---Internet Connectivity---
    //---BroadcastReceiver receive the connectivity status
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(status);
            // Only these two status strings count as online; any other text from Connectivity
            // yields Offline.
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
            } else {
                ConStringStatus = "Offline";
            }
        }
    };

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listening for both actions also reports a switch between Wi-Fi and mobile data.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void Logout() {
        AlertDialog.Builder uAGAlertDiaLog = new AlertDialog.Builder(this);

        uAGAlertDiaLog.create();
        uAGAlertDiaLog.setTitle("Logout Alert");
        // Because the dialog is not cancelable, tapping outside or pressing Back leaves it open
        // until No or Yes is chosen.
        uAGAlertDiaLog.setCancelable(false);
        uAGAlertDiaLog.setIcon(R.drawable.ic_logout);
        uAGAlertDiaLog.setMessage("Are You Sure You Want To Logout ?");
        // No goes to ClickRouter mode 9, which only dismisses the dialog. Yes hands this activity
        // to DialogClickDispatcher mode 2.
        uAGAlertDiaLog.setNegativeButton("No", new ClickRouter(9));
        uAGAlertDiaLog.setPositiveButton("Yes", new DialogClickDispatcher(2, this));
        AlertDialog uAGAlertDialog = uAGAlertDiaLog.create();
        uAGAlertDialog.show();
    }

    private void SnackBarConnectivity(String status) {
        try {
            String message = null;
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message = "Could not connect to internet";
            }

            // Offline branch: the banner appears only when moving from connected, and clearing
            // internetConnected keeps repeated offline broadcasts silent.
            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

                    // LENGTH_INDEFINITE keeps the red banner on screen until another Snackbar,
                    // such as the green online one, replaces it.
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View view = snackbar.getView();
                    // The cast requires the Snackbar to sit in a parent that uses FrameLayout
                    // parameters; otherwise the exception reaches the catch below.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                    //----- to set snackbar position----
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    internetConnected = false;
                }
            } else {
                // Online branch acts only when coming back from offline. It sets the flag first,
                // then shows a green LENGTH_LONG Snackbar that takes the red one's place.
                if (!internetConnected) {
                    internetConnected = true;
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make
                            (layoutContainer, message, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                    //----- to set snackbar position----
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            // Any failure while building the banner ends in a Toast with the exception text
            // instead of leaving the receiver.
            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }

    //---Cast Id---
    private void castId() {
        districtText = (TextView) findViewById(R.id.tvUserDist);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pbLoading);
        backButton = (ImageView) findViewById(R.id.imgBack);
        profileImage = (ImageView) findViewById(R.id.circleImgViewProfile);
        userNameText = (TextView) findViewById(R.id.tvUserName);
        locationText = (TextView) findViewById(R.id.tvUserLocation);
        mobileText = (TextView) findViewById(R.id.tvUserMobile);
        designationText = (TextView) findViewById(R.id.tvUserDesignation);
        // Both the connectivity banner and the error messages attach to layoutContainer, so it
        // must be found before any Snackbar is made.
        layoutContainer = (RelativeLayout) findViewById(R.id.layoutContainer);
        versionText = (TextView) findViewById(R.id.tvVersion);
        logoutLayout = (LinearLayout) findViewById(R.id.linLogout);
        roleText = (TextView) findViewById(R.id.tvUserRole);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Clearing translucent status and enabling system-bar drawing are both needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));

        setContentView(R.layout.activity_user_account);

        try {
            apiServices = ApiClient.getClient().create(ApiServices.class);
            preferenceManager = new PreferenceManager(getApplicationContext());
            // finish() does not end this method, so castId and the code after it still run for a
            // user who is not signed in.
            if (!preferenceManager.getBoolean("isSignedIn")) {
                Intent intent = new Intent(getApplicationContext(), StartUpScreen.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
            castId();
            // Everything below runs only when online. Offline, the layout shows without data, and
            // neither the back nor the logout listener is attached.
            Boolean isOnline = Connectivity.checkInternet(UserAccount.this);
            if (isOnline) {
                backButton.setOnClickListener(new UserAccountClickListener(this, 0));

                // The presence of user_name alone decides whether the profile is filled; the other
                // keys are not checked one by one.
                if (preferenceManager.getString("user_name") != null) {
                    userNameText.setText("" + preferenceManager.getString("user_name"));
                    districtText.setText("" + preferenceManager.getString("dist_name"));
                    locationText.setText("" + preferenceManager.getString("user_office"));
                    mobileText.setText("" + preferenceManager.getString("user_mobile_no"));
                    designationText.setText("" + preferenceManager.getString("user_designation"));
                    // getPackageInfo can throw NameNotFoundException, which is handled by the
                    // outer catch.
                    versionText.setText("" + "Version : " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                    Picasso.with(this).load(R.drawable.wbmd_logo)
                            .placeholder(R.drawable.progress_animation)
                            .error(R.drawable.wbmd_logo)
                            .into(profileImage);

                    // Role code 02 shows Admin and 03 shows System Admin. Any other value shows
                    // Officer.
                    if (preferenceManager.getString("User_role").equals("02")) {
                        roleText.setText("Admin");
                    } else if (preferenceManager.getString("User_role").equals("03")) {
                        roleText.setText("System Admin");
                    } else {
                        roleText.setText("Officer");
                    }

                } else {
                    SnackBarMessage.AlertMessageRL("Preference Manager Data Null", layoutContainer);
                }

                logoutLayout.setOnClickListener(new UserAccountClickListener(this, 1));
            }
        } catch (Exception exc) {
            // The error is logged and shown in a Snackbar on layoutContainer, and the screen stays
            // open.
            Log.d(TAG, "onCreate: " + exc.getMessage());
            SnackBarMessage.AlertMessageRL(exc.getMessage(), layoutContainer);
        }
    }

    /**
     * Static so ClickRouter can call it without holding an activity.
     */
    public static void cancelLogout(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    public static void onLogoutClicked(UserAccount account, View v) {
        account.Logout();
    }

    /**
     * Finishing this screen after starting the scanner means Back from the scanner does not return
     * here.
     */
    public static void openScanner(UserAccount account, View v) {
        Intent W = new Intent(account, DashboardScannerUser.class);
        account.startActivity(W);
        account.finish();
    }

    /**
     * Clears the store that onCreate's isSignedIn check reads before anything else. finishAffinity
     * then closes every activity in this task, and StartUpScreen is started from the finishing
     * activity with a fade.
     */
    public static void confirmLogout(UserAccount account, DialogInterface dialog, int id) {
        account.preferenceManager.clearPreference();
        account.finish();
        account.finishAffinity();
        Intent intent = new Intent(account, StartUpScreen.class);
        account.startActivity(intent);
        account.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
