/*
 * Second login step: the user enters a 6-digit PIN, which is checked against two PINs passed in
 * the launching Intent along with the user's profile. A match stores the profile and an isSignedIn
 * flag in preferences and opens the scanner dashboard. While the activity is resumed, a local otp
 * broadcast can fill the PIN view, and a system connectivity receiver shows Snackbars when the
 * connection is lost or regained. An OtpExpCount timer counts down 30 seconds before the resend
 * text becomes clickable again. Back presses must come twice within two seconds to exit.
 */
package com.selteza.wbmdtcl.Common;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chaos.view.PinView;
import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.Dashboard.DashboardScannerUser;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

public class VerifyMobile extends AppCompatActivity {

    private static final String TAG = "VerifyMobile";
    /**
     * Static, so every instance shares it. broadcastReceiver sets it to Online or Offline on each
     * connectivity broadcast, and it stays empty until the first one arrives.
     */
    public static String ConStringStatus = "";
    public ImageView backImage;
    public PreferenceManager preferences;
    public TextView mobileNoText;
    public PinView pinView;
    public RelativeLayout containerLayout;
    public Button verifyButton;
    public ProgressBar progressBar;
    public TextView resendText;
    public TextView timerText;
    /**
     * Holds the last connection state shown to the user. It starts true, so an online broadcast at
     * start-up shows nothing, and only a change of state produces a message.
     */
    private boolean internetConnected = true;
    /**
     * These profile fields keep their empty defaults unless onCreate copies them from the Intent
     * extras. GotoDashboard writes all of them to preferences.
     */
    private int User_Level = 0;
    private String Mobile_No = "";
    private String User_Name = "";
    private String User_Designation = "";
    private String office = "";
    private String District_Code = "";
    private String District_Name = "";
    private String Block_Code = "", Block_Name = "";

    /**
     * callDashBoardScreen accepts either of these two PINs to open the dashboard.
     */
    private String Login_Pin = "";
    private String Universal_Pin = "";
    private String User_Role = "";
    private String User_Role_Desc = "";
    /**
     * The running countdown. invokeResendOtp replaces it, and an otp broadcast cancels it.
     */
    public OtpExpCount otpTimer;
    private String otp = "";
    private String smsGetWayUrl = "", smsFormat = "", mobileNo = "";


        /**
         * Local receiver for the otp action, registered in onResume and removed in onPause. It
         * strips the fixed sender prefix and the trailing suffix from the message extra and puts
         * what remains in the PIN view. For example, the prefix followed by 123456,GOWBEX leaves
         * 123456. A missing extra clears the view.
         */
        public BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            // requireNonNull throws if the intent has no action. The filter already matches only
            // otp, so equalsIgnoreCase is a second check.
            if (Objects.requireNonNull(intent.getAction()).equalsIgnoreCase("otp")) {
                String message;
                if (intent.getStringExtra("message") != null) {
                    message = intent.getStringExtra("message").replace("Excise-From: Duare Traan :: Your OTP  for Sign-in is ", "").replace(",GOWBEX", "").trim();
                } else message = "";
                pinView.setText(message);
                resendText.setClickable(true);
                resendText.setText("Rresend");
                // Cancelling stops onFinish from later overwriting the resend text and timer
                // label.
                if (otpTimer != null) otpTimer.cancel();
            }
        }
    };


    private void DialogMessage(String title, String message) {
        Dialog dialog;
        AlertDialog.Builder builderDialog = new AlertDialog.Builder(this);
        dialog = builderDialog.create();

        builderDialog.setCancelable(false);
        builderDialog.setTitle(title);
        builderDialog.setMessage(message);
        builderDialog.setNegativeButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface,
                                        int i) {
                        dialogInterface.dismiss();
                    }
                });
        dialog.setCancelable(false);
        builderDialog.create().show();
    }

    /**
     * Time of the last back press in milliseconds, shared by onBackPressed and
     * invokeBackPressExit. Because it starts at 0, the first press only shows the Toast.
     */
    private static long back_pressed;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. For example, presses at t and t+1500 exit, while
        // presses at t and t+2500 show the Toast again and restart the window.
        if (back_pressed + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            finishAffinity();
        } else {
            Toast.makeText(getBaseContext(), "Press once again to exit",
                    Toast.LENGTH_LONG).show();
            back_pressed = System.currentTimeMillis();
        }
    }

    /**
     * Same two-press rule for the back image, but without super.onBackPressed. finishAffinity
     * alone closes this activity and those below it that share its affinity.
     */
    void invokeBackPressExit(View view) {
        if (back_pressed + 2000 > System.currentTimeMillis()) {
            finishAffinity();
        } else {
            Toast.makeText(getBaseContext(), "Press once again to exit",
                    Toast.LENGTH_LONG).show();
            back_pressed = System.currentTimeMillis();
        }
    }

    /**
     * Called by VerifyMobileClickListener for the resend text. It starts a new 30-second countdown
     * with 1-second ticks, clears the entered PIN and disables the resend text until the timer
     * finishes or an otp broadcast arrives.
     */
    void invokeResendOtp(View view) {
        otpTimer = new OtpExpCount(30000, 1000);
        otpTimer.start();
        pinView.setText("");
        resendText.setClickable(false);
        resendText.setText("Please wait...");
    }

    /**
     * Inner class, so it can reach the activity's timerText and resendText.
     */
    public class OtpExpCount extends CountDownTimer
    {
        public OtpExpCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Integer division truncates: 29999 ms shows 29s and 999 ms shows 0s.
            int progress = (int) (millisUntilFinished / 1000);
            Log.d(TAG, "onTick: " + String.valueOf(progress));
            timerText.setText(String.valueOf(progress) + "s");
        }

        @Override
        public void onFinish()
        {
            Log.d(TAG, "onFinish: ");
            // Resets the label to the full 30s and enables resend again.
            timerText.setText(String.valueOf(30) + "s");
            resendText.setClickable(true);
            resendText.setText("Resend");
        }
    }


    /**
     * Listens for Wi-Fi state and general connectivity changes. The unregisterReceiver in onPause
     * pairs with this call, so the receiver is active only while the activity is resumed.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * Only the status strings Wifi enabled and Mobile data enabled, in any letter case, count as
     * online; every other string counts as offline.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(status);
            ConStringStatus = status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")
                    ? "Online"
                    : "Offline";
        }
    };


    public void SnackBarMessage(String msg) {
        try {
            Snackbar sb = Snackbar.make(findViewById(R.id.layoutContainer), msg, Snackbar.LENGTH_LONG);
            sb.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            sb.show();

            View sbView = sb.getView();
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) sbView.getLayoutParams();
            params.gravity = Gravity.TOP;
            sbView.setLayoutParams(params);

        } catch (Exception e) {
            Log.d(TAG, "SnackBarNull: " + e);
        }

    }

    /**
     * Stores the isSignedIn flag and every profile field, including both PINs, in preferences.
     * StartUpScreen and this activity's onCreate check that flag and jump straight to
     * DashboardScannerUser. It then opens that dashboard with verifyButton as the shared element.
     */
    private void GotoDashboard() {


        preferences.putBoolean("isSignedIn", true);
        preferences.putString("user_name", User_Name);
        preferences.putString("user_designation", User_Designation);
        preferences.putString("user_mobile_no", Mobile_No);
        preferences.putString("user_office", office);
        preferences.putString("User_role", User_Role);
        preferences.putInt("user_level", User_Level);
        preferences.putString("user_level_desc", User_Role_Desc);
        preferences.putString("dist_code", District_Code);
        preferences.putString("dist_name", District_Name);
        preferences.putString("block_code", Block_Code);
        preferences.putString("block_name", Block_Name);
        preferences.putString("user_mpin", Login_Pin);
        preferences.putString("universal_mpin", Universal_Pin);
        progressBar.setVisibility(View.GONE);

        startActivity(new Intent(getApplicationContext(), DashboardScannerUser.class),
                ActivityOptions.makeSceneTransitionAnimation(this, new Pair<View, String>(verifyButton, "transition_next_btn")).toBundle()
        );
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * Shows a message only when the state held in internetConnected changes. Going offline shows a
     * Toast and a persistent red-orange Snackbar at the top; coming back online shows a Toast and
     * a green long Snackbar. Repeated broadcasts with the same state show nothing.
     */
    private void SnackBarConnectivity(String status) {

        try {
            String msg = status
                    .equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")
                    ? "Online..."
                    : "Could not connect to internet";

            if (msg.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(VerifyMobile.this, msg, Toast.LENGTH_SHORT).show();
                    // LENGTH_INDEFINITE keeps the offline banner up until it is dismissed or
                    // replaced by the next Snackbar, such as the online one.
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.layoutContainer), msg, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View view = snackbar.getView();
                    // The cast requires the Snackbar view's parent to use FrameLayout params. Any
                    // other type throws, and the catch below turns that into a Toast.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);

                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    internetConnected = true;
                    Toast.makeText(VerifyMobile.this, msg, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.layoutContainer), msg, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);

                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();

        }
    }


    private void callSmsGetWay() {
        otp = randomNumber();
        mobileNo = Mobile_No.replaceAll(" ", "");
        smsFormat = "From: Duare Traan :: Your OTP  for Sign-in is " + otp;
        smsGetWayUrl = "https://sms-gateway.example/APISMS.aspx?mobileno=" + mobileNo + "&message=" + smsFormat;
        Log.d(TAG, "callSmsGetWayMob: " + Mobile_No);
        WebView view = new WebView(this);

        view.loadUrl(smsGetWayUrl.trim());
    }


    /**
     * Must run after setContentView. Every later use of these fields depends on it, and a view id
     * absent from the layout leaves its field null.
     */
    private void castId() {
        backImage = findViewById(R.id.imageBack);
        mobileNoText = findViewById(R.id.tvMobileNo);
        verifyButton = findViewById(R.id.verified_btn);
        pinView = findViewById(R.id.pinView);
        containerLayout = findViewById(R.id.layoutContainer);
        LinearLayout bodyLayout = findViewById(R.id.layoutBody);
        progressBar = findViewById(R.id.PBar);
        resendText = (TextView) findViewById(R.id.tv_resend);
        timerText = (TextView) findViewById(R.id.tv_timer);

    }


    private String randomNumber() {
        Random rand = new SecureRandom();
        int n = rand.nextInt(999999);
        return String.format("%06d", n);
    }


    /**
     * Compares the trimmed entry with Login_Pin and Universal_Pin after removing their spaces. For
     * example, the entry 123456 matches a stored 123 456. A match with either PIN opens the
     * dashboard; otherwise the progress bar is hidden again.
     */
    public void callDashBoardScreen(View view) {
        progressBar.setVisibility(View.VISIBLE);
        String pin = pinView.getText().toString().trim();
        boolean isMPin = pin.equals(Login_Pin.replaceAll(" ", ""));
        boolean isUniversal = pin.equals(Universal_Pin.replaceAll(" ", ""));
        if (isMPin | isUniversal) {
            GotoDashboard();
        } else {

            // The failure message depends only on whether Mobile_No is empty, not on what was
            // typed.
            String info = Mobile_No.isEmpty() ? "Empty Mobile Number Not Allow!" : "Invalid OTP/MPIN!";
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onResume() {
        // Both receivers are registered here and removed in onPause, so they run only while the
        // activity is visible. The two registrations must stay paired, because unregisterReceiver
        // throws for a receiver that is not registered.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("otp"));
        registerInternetCheckReceiver();

        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing the translucent flag and enabling system bar backgrounds are both needed for
        // setStatusBarColor to take effect.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_verify_mobile);

        try {
            preferences = new PreferenceManager(getApplicationContext());
            // A stored sign-in starts the dashboard and finishes this activity.
            if (preferences.getBoolean("isSignedIn")) {
                startActivity(new Intent(getApplicationContext(), DashboardScannerUser.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }

            castId();

            // With no connection, onCreate stops here: the extras are not read, and the click
            // listeners and the countdown are not set up.
            if (!Connectivity.checkInternet(this)) {
                return;
            }

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // PhoneNoWithCountryCode is used only in the prompt text; Mobile_No is the value
                // saved to preferences.
                mobileNoText.setText("Enter 6-digit Secret PIN against  " + extras.getString("PhoneNoWithCountryCode") + "  Mobile Number ");
                User_Level = extras.getInt("User_Level");
                Mobile_No = extras.getString("Mobile_No");
                User_Name = extras.getString("User_Name");
                User_Designation = extras.getString("User_Designation");
                office = extras.getString("office");
                District_Code = extras.getString("District_Code");
                District_Name = extras.getString("District_Name");
                Block_Code = extras.getString("Block_Code");
                Block_Name = extras.getString("Block_Name");
                Login_Pin = extras.getString("Login_Pin");
                Universal_Pin = extras.getString("Universal_Pin");
                User_Role = extras.getString("User_Role");
                User_Role_Desc = extras.getString("User_Role_Desc");

            }


            // Each listener forwards to invokeBackPressExit or invokeResendOtp according to its
            // variant.
            backImage.setOnClickListener(new VerifyMobileClickListener(this, 0));
            resendText.setOnClickListener(new VerifyMobileClickListener(this, 1));
            // Starts the first 30-second countdown. Resend stays disabled until it finishes or an
            // otp broadcast arrives.
            otpTimer = new OtpExpCount(30000, 1000);
            otpTimer.start();
            resendText.setClickable(false);
            resendText.setText("Please wait...");
        }catch (Exception e){
            // Any exception during setup is shown as an alert in containerLayout instead of ending
            // the activity.
            SnackBarMessage.AlertMessageRL(e.getMessage(),containerLayout);
        }
    }
}
