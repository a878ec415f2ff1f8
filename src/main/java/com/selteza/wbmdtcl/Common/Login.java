/*
 * Starts sign-in by mobile number. onCreate forwards straight to the dashboard when preferences
 * say isSignedIn; otherwise it binds views and builds the Retrofit service. callVerifyOTPScreen
 * validates the number and hands it to CheckExistingUser. That method queries the server
 * asynchronously and, on HTTP 200, passes the first returned user record and the number with
 * country code to VerifyMobile; other codes show the server's return message in a top snackbar. A
 * connectivity receiver registered in onResume and removed in onPause updates the static
 * ConStringStatus and shows a banner whenever the online state flips.
 */
package com.selteza.wbmdtcl.Common;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Dashboard.DashboardScannerUser;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.RegisteredMobUser;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;
import com.selteza.wbmdtcl.Validation.Validation;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity {

    private static final String TAG = "LoginActivity";
    public ProgressBar progressBar;
    public CountryCodePicker countryCodePicker;
    public TextInputLayout mobileNoInput;
    public Button loginButton;
    public RelativeLayout layoutContainer;
    public ImageView loginBackButton;
    /**
     * Static, so the last status written is shared with any code reading Login.ConStringStatus; it
     * is "Online", "Offline", or empty before the first broadcast.
     */
    public static String ConStringStatus = "";
    private ApiServices apiServices;
    /**
     * Replaced by each successful response body; only element 0 is ever read.
     */
    private List<RegisteredMobUser> registeredMobUserList;
    /**
     * True at start, so only a change to offline produces the first banner; later it records the
     * state already announced, which suppresses repeat banners.
     */
    private boolean internetConnected = true;

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String statusCode = Connectivity.getConnectivityStatusString(context);

            SnackBarConnectivity(statusCode);

            // Any status label other than the two exact online labels (case ignored) counts as
            // "Offline".
            ConStringStatus = statusCode.equalsIgnoreCase("Wifi enabled") || statusCode.equalsIgnoreCase("Mobile data enabled") ? "Online" : "Offline";
        }
    };
    private PreferenceManager preferenceManager;
    private static int PERMISSIONS_REQUEST_CODE_ACCESS = 1240;
    private static String[] APP_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_PHONE_STATE,
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //StatusBar Color
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_login);

        // Session Manager
        this.preferenceManager = new PreferenceManager(getApplicationContext());
        // finish() does not return from onCreate, so castId and the lines after it still run for a
        // signed-in user.
        if (this.preferenceManager.getBoolean("isSignedIn")) {
            Intent dashboardActivity = new Intent(getApplicationContext(), DashboardScannerUser.class);
            startActivity(dashboardActivity);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }

        // Must run before the listener is attached, because loginBackButton stays null until
        // castId looks it up.
        castId();

        loginBackButton.setOnClickListener(view -> navigateBack(view));

        // When offline, apiServices stays null; CheckExistingUser creates it on first use.
        if (!Connectivity.checkInternet(Login.this)) return;

        this.apiServices = ApiClient.getClient().create(ApiServices.class);
    }

    private void navigateBack(View view) {
        // Login.super calls the activity's own back handling, bypassing this class's onBackPressed
        // override; finish then closes the screen.
        Login.super.onBackPressed();
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Balances the registerReceiver call in onResume; an unmatched unregister throws
        // IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();

        registerInternetCheckReceiver();
    }

    private String GenerateRandNo() {
        String str_date = (String) DateFormat.format("dd-MM", new Date());
        String str_time = (String) DateFormat.format("HH:mm:ss", new Date());
        String str_Year = (String) DateFormat.format("yyyy", new Date());

        throw null;
    }

    /**
     * Registering Broadcast Receiver within application
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Wi-Fi state and general connectivity actions can both fire for one change; the
        // internetConnected check in SnackBarConnectivity absorbs the duplicate.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * SnackBar to display Connectivity Message
     */
    private void SnackBarConnectivity(String statusCode) {
        try {
            String string;

            // Worked case: "Mobile data enabled" becomes "Online...", which takes the else branch,
            // and a green bar appears only if internetConnected was false.
            if (statusCode.equalsIgnoreCase("Wifi enabled") || statusCode.equalsIgnoreCase("Mobile data enabled")) {
                string = "Online...";
            } else {
                string = "Could not connect to internet";
            }

            if (string.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

                    // The red bar has no timeout and stays until it is replaced, for example by
                    // the green online bar.
                    Snackbar snackbar = Snackbar.make(layoutContainer, string, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();

                    // The cast requires FrameLayout params on the Snackbar view; any other type
                    // throws, and the catch reports it as a toast.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
                    params.gravity = Gravity.TOP;
                    snackbar.getView().setLayoutParams(params);
                    // Cleared only after the bar is shown, so a failure above leaves the flag true
                    // and lets the next offline broadcast retry.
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
     * Each id must exist in activity_login; an id that is not found leaves its field null, and the
     * first use then throws.
     */
    private void castId() {
        this.loginBackButton = (ImageView) findViewById(R.id.login_back_btn);
        this.mobileNoInput = (TextInputLayout) findViewById(R.id.signup_mobile_no);
        this.countryCodePicker = (CountryCodePicker) findViewById(R.id.country_code_picker);
        this.layoutContainer = (RelativeLayout) findViewById(R.id.layoutContainer);
        this.progressBar = (ProgressBar) findViewById(R.id.PBar);
        this.loginButton = (Button) findViewById(R.id.btnLogin);
    }

    private void hideKeyboard() {
        try {
            InputMethodManager inMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's current visibility instead of setting a fixed
            // state; showKeyboard below makes the identical call.
            inMgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showKeyboard() {
        try {
            InputMethodManager inMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inMgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The public void method taking a View matches the signature Android needs for an
     * android:onClick handler; an invalid number returns before any network call.
     */
    public void callVerifyOTPScreen(View view) {
        if (!Validation.validatePhoneNumber(mobileNoInput)) {
            return;
        }
        // Only the trimmed local number goes to the server; the country code is added later, and
        // only for the VerifyMobile extras.
        CheckExistingUser(mobileNoInput.getEditText().getText().toString().trim());
    }

    private void CheckExistingUser(String indEmployeeDetails) {
        try {
            // Every exit path below (success, error code, exception, failure) sets the bar back to
            // GONE.
            progressBar.setVisibility(View.VISIBLE);

            // Covers the case where onCreate returned early because there was no connection, so
            // the service was never built.
            if (this.apiServices == null) {
                this.apiServices = ApiClient.getClient().create(ApiServices.class);
            }
            // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on
            // the main thread, so the view updates inside them are allowed.
            Call<List<RegisteredMobUser>> registeredMobileCall = this.apiServices.CheckExistingUser(indEmployeeDetails);
            registeredMobileCall.enqueue(new Callback<List<RegisteredMobUser>>() {
                @Override
                public void onResponse(@NotNull Call<List<RegisteredMobUser>> call, @NotNull Response<List<RegisteredMobUser>> response) {
                    try {
                        // isSuccessful covers every 2xx code, so 200, 202 and any other 2xx with a
                        // body all reach the branches below.
                        if (response.isSuccessful() && response.body() != null) {
                            if (registeredMobUserList != null) {
                                // This clears the list object returned by the previous call before
                                // the field is pointed at the new body.
                                registeredMobUserList.clear();
                            }

                            registeredMobUserList = response.body();
                            progressBar.setVisibility(View.GONE);

                            if (response.code() == 200) {
                                Intent intent = new Intent(Login.this, VerifyMobile.class);
                                // Example: a selected country code of 44 and the input
                                // "7000000000" give "+447000000000".
                                String phoneNoWithCountryCode = "+" + countryCodePicker.getSelectedCountryCode() + mobileNoInput.getEditText().getText().toString().trim();
                                // Every extra comes from the first record; an empty list throws
                                // IndexOutOfBoundsException, which the catch below shows as a
                                // snackbar.
                                intent.putExtra("User_Level", registeredMobUserList.get(0).getUserLevel());
                                intent.putExtra("User_Role", registeredMobUserList.get(0).getUserRole());
                                intent.putExtra("User_Role_Desc", registeredMobUserList.get(0).getUserRoleDesc());
                                intent.putExtra("PhoneNoWithCountryCode", phoneNoWithCountryCode);
                                intent.putExtra("Mobile_No", registeredMobUserList.get(0).getMobileNo());
                                intent.putExtra("User_Name", registeredMobUserList.get(0).getUserName());
                                intent.putExtra("User_Designation", registeredMobUserList.get(0).getUserDesignation());
                                intent.putExtra("office", registeredMobUserList.get(0).getOffice());
                                intent.putExtra("District_Code", registeredMobUserList.get(0).getDistrictCode());
                                intent.putExtra("District_Name", registeredMobUserList.get(0).getDistrictName());
                                intent.putExtra("Block_Code", registeredMobUserList.get(0).getBlockCode());
                                intent.putExtra("Block_Name", registeredMobUserList.get(0).getBlockName());
                                intent.putExtra("Login_Pin", registeredMobUserList.get(0).getLoginPin());
                                intent.putExtra("Universal_Pin", registeredMobUserList.get(0).getUniversal_Pin());

                                // The two pairs animate mobileNoInput and loginButton into views
                                // in the next screen that carry the matching transition names; the
                                // fade override follows.
                                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(Login.this, Pair.create((View) mobileNoInput, "transition_mobile_no"), Pair.create((View) loginButton, "transition_user_name")).toBundle());
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                            } else if (response.code() == 202) {
                                Log.d(TAG, "onResponse: " + registeredMobUserList.get(0).getReturnMessage());
                                // Code 202 and any other 2xx code both log and show the first
                                // record's return message.
                                SnackBarMessage.AlertMessageRLTop(registeredMobUserList.get(0).getReturnMessage(), layoutContainer);

                            } else {
                                Log.d(TAG, "onResponse: " + registeredMobUserList.get(0).getReturnMessage());
                                SnackBarMessage.AlertMessageRLTop(registeredMobUserList.get(0).getReturnMessage(), layoutContainer);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);

                            // For a non-2xx response or an empty body, response.message() is the
                            // HTTP reason phrase.
                            SnackBarMessage.AlertMessageRLTop(response.message(), layoutContainer);
                            Log.d(TAG, "onResponse: " + registeredMobUserList.get(0).getReturnMessage());
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);

                        // Catches failures while handling a response, such as an empty list or a
                        // missing view, so they surface as a snackbar instead of crashing the
                        // callback.
                        SnackBarMessage.AlertMessageRLTop(e.getMessage(), layoutContainer);
                        String message = "onResponse: " + e.getMessage();
                        Log.d(TAG, message);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<RegisteredMobUser>> call, @NotNull Throwable t) {
                    // Called for network errors or when the body cannot be converted, with no
                    // response available.
                    progressBar.setVisibility(View.GONE);

                    SnackBarMessage.AlertMessageRLTop(t.getMessage(), layoutContainer);
                    Log.d(TAG, "CheckExistingUser: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            // Handles synchronous failures before the call is queued, such as errors while
            // building the client or creating the call.
            progressBar.setVisibility(View.GONE);

            SnackBarMessage.AlertMessageRLTop(e.getMessage(), layoutContainer);
            String message = "CheckExistingUser: " + e.getMessage();
            Log.d(TAG, message);
        }
    }
}
