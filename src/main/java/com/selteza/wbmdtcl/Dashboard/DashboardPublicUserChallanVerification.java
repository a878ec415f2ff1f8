/*
 * Verifies a sand-stock e-challan with the server by vehicle number, challan number or a scanned
 * pass number, and sends the device's coordinates, its reverse-geocoded address and a hardware
 * description with each lookup. A Play services location client is built in onCreate and connected
 * in onStart. It feeds the static lat and longi fields through onConnected and onLocationChanged,
 * and getTheAddress turns a fix into currentAddress. The search button and the eight-character
 * text watcher go ahead only when both coordinates are positive and currentAddress is set.
 * Matching rows fill a RecyclerView whose row buttons either confirm and post a "found okay"
 * record or open an enforcement web page, while a connectivity receiver registered in onResume and
 * removed in onPause shows online and offline bars.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.MIS.BurialCremation;
import com.selteza.wbmdtcl.Dashboard.MIS.RIP;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.ORCodeScannerModel.VerifyEChallanSeizedSandStock;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.QRCodeScannerAdapter.RVAEChallanDetails;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.QRCodeScannerPublicActivity;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.DashboardCount;
import com.selteza.wbmdtcl.Model.EServices;
import com.selteza.wbmdtcl.Model.EnforcementFoundOkay;
import com.selteza.wbmdtcl.Model.GPWord;
import com.selteza.wbmdtcl.Model.LocationAddress;
import com.selteza.wbmdtcl.Model.Notification;
import com.selteza.wbmdtcl.Model.RegisteredVehicle;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;
import com.selteza.wbmdtcl.WebView.EnforcementWebViewActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for swipe refresh, map readiness, view clicks, Play services
 * connection callbacks and fused location updates, so all those events arrive as methods of this
 * one object and share its fields.
 */
public class DashboardPublicUserChallanVerification extends AppCompatActivity implements AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener
        , OnMapReadyCallback , View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener  {

    private static final String TAG = "Dashboard";
    private static final int PUSH = 102;

    private EditText etIdNo;
    public ImageView updateClickImage;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout containerLayout;
    public CardView updateAppNotificationCard, importantNotificationCard;
    public TextView updateAppNotificationTitle, updateAppNotificationBody, importantNotificationTitle, importantNotificationBody;
    /**
     * Holds the rows from the last verify call that returned at least one row; handleChallanItem
     * reads it by adapter position, so it has to stay the same list the current adapter was built
     * from.
     */
    private List<VerifyEChallanSeizedSandStock> verifyEChallanSeizedSandStockList;
    private List<RegisteredVehicle> registeredVehicleList;
    private List<DashboardCount> dashboardCountList;
    private List<GPWord> gpWordList;
    private List<EServices> eServicesList;
    private List<Notification> notificationList;
    private List<EnforcementFoundOkay> foundOkayList;
    private RadioButton radiobuttonVehicleNo, radiobuttonChallanNo, radiobuttonQRCodeScan;
    private RadioGroup radioGroup;
    private RecyclerView rvEChallanOfSeizedSandStock;
    public LinearLayoutManager layoutManager;
    /**
     * Adapter for the current result list; a new one is made on every successful lookup, and
     * initListener attaches the row handler to whichever one is current.
     */
    private RVAEChallanDetails rvaeChallanDetails;
    private ApiServices apiServices;
    public String appVersion;
    /**
     * Starts true, so an online status on first registration shows nothing while the first offline
     * status shows the red bar; SnackBarConnectivity flips it on each transition.
     */
    private boolean internetConnected = true;
    private boolean mLocationPermissionGranted;
    private Location mLocation;
    public String downloadUrl = "https://play.google.com/store/apps/details?id=com.selteza.wbmdtcl";
    private LocationManager mLocationManager;
    private LocationRequest mLocationRequest;
    /**
     * Play services client shared by onStart, onStop, onConnected, startLocationUpdates and
     * onRequestPermissionsResult; it stays null when onCreate returns before building it.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Milliseconds between fused location updates, used with FASTEST_INTERVAL by
     * startLocationUpdates; both are 2000, so fixes are requested and accepted no more often than
     * every two seconds.
     */
    private long UPDATE_INTERVAL = 2 * 1000;  /* 2 secs */
    private long FASTEST_INTERVAL = 2000; /* 2 sec */
    private ImageView back_btn;
    private TextView tvTitle1;
    private static long back_pressed;
    private Context mContext;
    /**
     * Static, so the last "Online" or "Offline" value written by the connectivity receiver is
     * visible to every instance and remains after this screen is gone.
     */
    public static String ConStringStatus = "";
    public static final int PLAY_SERVICES_ERROR_CODES = 9002;
    private Circle mCircle;

    public static LocationManager locationManager;
    /**
     * Static and 0.0 until onConnected or onLocationChanged stores a fix, so the search gates,
     * which need both above zero, reject lookups until then; the values also carry over from one
     * instance of this screen to the next.
     */
    public static double lat, longi;
    public static String s_long = "", s_lat = "";
    public static Geocoder geocoder;
    public static GoogleMap mGoogleMap;

    /**
     * Requested as one batch by verifyPermissions whenever any one of the three is missing.
     */
    private static String[] APP_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
    };

    /**
     * Final and empty, so every lookup from the watcher or the search button sends an empty mobile
     * number.
     */
    public final String userMobileNo = "";
    /**
     * Search code sent to the server: "V" for vehicle, "C" for challan, "Q" for QR;
     * applySearchType sets it from the checked radio button, and the pass-number path in onCreate
     * passes "Q" directly.
     */
    public String searchType = "";
    /**
     * Alert text shown by onClick when the input is empty; it is set together with searchType so
     * it names the field the current mode expects.
     */
    public String validationMessage = "";
    /**
     * Null until getTheAddress finds a non-empty address line, and set back to null when the
     * geocoder returns nothing or an empty line; otherwise it holds the address followed by the
     * coordinates.
     */
    public String currentAddress = null;

    /**
     * onRequestPermissionsResult accepts this code, 1 (used by requestLocationPermission) and
     * PERMISSIONS_REQUEST_CODE_Access, which is 1240 and used by verifyPermissions.
     */
    public static final int PERMISSION_REQUEST_CODE = 9001;
    private static int PERMISSIONS_REQUEST_CODE = 1240;
    private static int PERMISSIONS_REQUEST_CODE_Access = 1240;

    /**
     * Starts a lookup without the search button once the field holds eight characters in vehicle
     * or challan mode.
     */
    private TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                if (radioGroup.getCheckedRadioButtonId() == R.id.radiobuttonVehicleNo || radioGroup.getCheckedRadioButtonId() == R.id.radiobuttonChallanNo) {
                    // count is the number of characters this one edit inserted, so the lookup
                    // fires only when a single edit adds eight characters and the trimmed text is
                    // eight long. Example: typing "AB12CD34" one key at a time gives count 1 at
                    // every step and never fires; pasting it into an empty field gives count 8 and
                    // length 8 and fires once.
                    if (count == 8 && s.toString().trim().length() == 8) {
                        // The single & evaluates all three tests, and all must hold: a zero or
                        // negative coordinate, or no geocoded address yet, turns the lookup into a
                        // location alert.
                        if ((lat > 0) & (longi > 0) & (currentAddress != null)) {
                            GetEChallanOfSandSeizedStock(userMobileNo, searchType, etIdNo.getText().toString().trim(), lat, longi, currentAddress);
                        } else {
                            SnackBarMessage.AlertMessageLL("Please Check Your Geo-Location", containerLayout);
                        }
                        // Runs after either the request or the alert, so the keyboard closes and
                        // the field loses focus in both cases.
                        hideKeyboard();
                        etIdNo.clearFocus();
                    }
                } else {
                    // In QR mode, typing only closes the keyboard; no lookup is made from the
                    // text.
                    hideKeyboard();
                }
            } catch (Exception e) {
                SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Clears focus whenever the text is exactly eight long in vehicle or challan mode,
                // including text typed key by key that onTextChanged passed over.
                if (s.length() == 8) {
                    if (radioGroup.getCheckedRadioButtonId() == R.id.radiobuttonVehicleNo || radioGroup.getCheckedRadioButtonId() == R.id.radiobuttonChallanNo) {
                        etIdNo.clearFocus();
                    }
                }
            } catch (Exception e) {
                SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
            }
        }
    };

    /**
     * Converts each connectivity broadcast into a status string; only "Wifi enabled" or "Mobile
     * data enabled", compared without case, count as online, and anything else is treated as
     * offline.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Connectivity.getConnectivityStatusString(context);
            // The bar is shown before ConStringStatus is updated, and SnackBarConnectivity decides
            // whether anything changed from its own internetConnected flag, not from
            // ConStringStatus.
            SnackBarConnectivity(status);
            ConStringStatus = !status.equalsIgnoreCase("Wifi enabled") && !status.equalsIgnoreCase("Mobile data enabled") ? "Offline" : "Online";
        }
    };

    /**
     * Order matters here. Views have to be bound before any listener or alert can use them. When
     * Connectivity.checkInternet returns false, everything after that check is skipped, which
     * leaves apiServices and mGoogleApiClient null and attaches no listeners to the search icon,
     * text field, swipe layout or radio group.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));

        setContentView(R.layout.activity_dashboard_public_user_challan_verification);

        getSupportFragmentManager();

        try {
            // Installed versionName, later compared with the server's App_Version in
            // onLoadingUpdateAppNotification.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // castId binds every view field; everything below, including the catch block's alert
            // on containerLayout, depends on it having run.
            castId();

            if (!Connectivity.checkInternet(this)) {
                return;
            }

            // One Retrofit service instance serves every API call on this screen; no call can be
            // made until this line has run.
            apiServices = ApiClient.getClient().create(ApiServices.class);
            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeRefreshLayout.setOnRefreshListener(this);
            imgSearchRegId.setOnClickListener(this);
            etIdNo.addTextChangedListener(checkStatsWatcher);
            PackageInfo pInfo = null;
            pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            String version = pInfo.versionName;
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());

            // The update icon opens whatever downloadUrl holds at tap time, which
            // onLoadingUpdateAppNotification may have replaced.
            updateClickImage.setOnClickListener(this::openPlayStore);
            // Asks for storage, fine location and camera together with request code 1240 if any
            // one of them is missing.
            verifyPermissions(this);

            // Checks Play services and, when they are available, asks for fine location with
            // request code 1 if it is not yet granted.
            initGoogleMap();

            // Built here but connected only in onStart, which runs after onCreate; location
            // updates begin from onConnected once that connection succeeds.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                    .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this).addApi(LocationServices.API).build();

            mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Shows the enable-location dialog when neither the GPS nor the network provider is
            // on; the dialog is the only effect used here.
            checkLocation();

            // Sets the vehicle-mode state directly because the change listener is attached only
            // below, so a radio button checked in the layout would not otherwise fill searchType
            // and validationMessage.
            if (radioGroup.getCheckedRadioButtonId() == R.id.radiobuttonVehicleNo) {
                etIdNo.setHint("Enter Vehicle No.");
                etIdNo.setText("");
                searchType = "V";
                validationMessage = "Enter Vehicle No.";
            }

            // Attached after the initial state is set, so later taps on the radio buttons, and not
            // the layout's initial check, drive applySearchType.
            radioGroup.setOnCheckedChangeListener(this::applySearchType);
            Bundle extras = getIntent().getExtras();

            // When started with extras, a non-empty "Bundle_Pass_No" is looked up at once as a QR
            // search. The lookup uses the coordinates already held in the static fields and an
            // address geocoded from them just before.
            if (extras != null) {
                getTheAddress(lat, longi);
                if (extras.getString("Bundle_Pass_No") != null && !extras.getString("Bundle_Pass_No").equals("")) {
                    // The pass number is trimmed and all its spaces removed before sending, so "
                    // AB 12 34 " becomes "AB1234", and "0000000000" goes as the mobile number;
                    // this path does not check lat, longi or currentAddress first.
                    onLoadingSwipeRefresh("0000000000", "Q", extras.getString("Bundle_Pass_No").trim().replace(" ", ""), lat, longi, currentAddress);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
            SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
        }
    }

    /**
     * Looks up by id the views this screen uses and stores each in its field.
     */
    private void castId() {
        imgSearchRegId = (ImageView) findViewById(R.id.imgSearchRegId);
        ConstraintLayout cons_layout = findViewById(R.id.cons_layout);
        ConstraintLayout content = (ConstraintLayout) findViewById(R.id.content);
        containerLayout = (LinearLayout) findViewById(R.id.layoutContainer);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        updateAppNotificationCard = (CardView) findViewById(R.id.cvUpdateAppNotification);
        importantNotificationCard = (CardView) findViewById(R.id.cvImportantNotification);
        updateAppNotificationTitle = (TextView) findViewById(R.id.tvUpdateAppNotificationTitle);
        importantNotificationTitle = (TextView) findViewById(R.id.tvImportantNotificationTitle);
        updateAppNotificationBody = (TextView) findViewById(R.id.tvUpdateAppNotificationBody);
        importantNotificationBody = (TextView) findViewById(R.id.tvImportantNotificationBody);
        updateClickImage = (ImageView) findViewById(R.id.ivUpdateClick);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radiobuttonVehicleNo = (RadioButton) findViewById(R.id.radiobuttonVehicleNo);
        radiobuttonChallanNo = (RadioButton) findViewById(R.id.radiobuttonChallanNo);
        radiobuttonQRCodeScan = (RadioButton) findViewById(R.id.radiobuttonQRCodeScan);
        etIdNo = (EditText) findViewById(R.id.etIdNo);
        rvEChallanOfSeizedSandStock = (RecyclerView) findViewById(R.id.rvEChallanOfSeizedSandStock);
        tvTitle1 = (TextView) findViewById(R.id.tvTitle1);
    }

    /**
     * Only the search icon is handled; any other view falls through to the default branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgSearchRegId:
                try {
                    // Clears the previous results first, so old rows disappear even when the input
                    // check or the location check then stops the lookup.
                    rvEChallanOfSeizedSandStock.setAdapter(null);
                    // An empty or all-space input shows validationMessage, which names the field
                    // for the current search type.
                    if (etIdNo.getText().toString().trim().equals("")) {
                        SnackBarMessage.AlertMessageLL(validationMessage, containerLayout);
                    } else if ((lat > 0) & (longi > 0) & (currentAddress != null)) {
                        GetEChallanOfSandSeizedStock(userMobileNo, searchType, etIdNo.getText().toString().trim(), lat, longi, currentAddress);
                    } else {
                        SnackBarMessage.AlertMessageLL("Please Check Your Geo-Location!", containerLayout);
                    }

                } catch (Exception e) {
                    SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens BurialCremation with EventFlag "0" and a shared-element transition from the tapped
     * view named "transition_BurialCremation"; any failure is only logged.
     */
    public void callBurialCremationScreen(View view) {
        try {
            Intent intent = new Intent(this, BurialCremation.class);
            intent.putExtra("EventFlag", "0");
            startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(this, new Pair<View, String>(view, "transition_BurialCremation")).toBundle());
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
        }
    }

    /**
     * Same pattern as callBurialCremationScreen, opening RIP with the "transition_RIP" shared
     * element.
     */
    public void callRIPScreen(View view) {
        try {
            Intent intent = new Intent(this, RIP.class);
            intent.putExtra("EventFlag", "0");
            startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(this, new Pair<View, String>(view, "transition_RIP")).toBundle());
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
        }
    }

    /**
     * Posting to the swipe layout queues the load on the main thread after the current work, so
     * the views are in place when the network call starts.
     */
    public void onLoadingSwipeRefresh(String deviceIMEI, String appVersion) {
        swipeRefreshLayout.post(() -> loadImportantNotificationData(deviceIMEI, appVersion));
    }

    /**
     * Same deferral for a challan lookup; onCreate uses this overload for the pass-number path.
     */
    public void onLoadingSwipeRefresh(String mobileNo, String searchType, String idNo, Double lat, Double longi, String currentAddress) {
        swipeRefreshLayout.post(() -> loadSubmittedUserData(mobileNo, searchType, idNo, lat, longi, currentAddress));
    }

    /**
     * Forwards unchanged to onLoadingSubmittedUser, which in turn calls
     * GetEChallanOfSandSeizedStock.
     */
    private void loadSubmittedUserData(String mobileNo, String searchType, String idNo, Double lat, Double longi, String currentAddress) {
        onLoadingSubmittedUser(mobileNo, searchType, idNo, lat, longi, currentAddress);
    }

    /**
     * Forwards its two arguments in order, as the version and the user id of
     * onLoadingImportantNotification.
     */
    private void loadImportantNotificationData(String versionCode, String userId) {
        onLoadingImportantNotification(versionCode, userId);
    }

    /**
     * Shows the spinner, builds a one-line device description and sends the lookup asynchronously.
     * Retrofit delivers onResponse and onFailure on the Android main thread, so the callbacks can
     * touch views directly, and every exit path turns the spinner off.
     */
    private void GetEChallanOfSandSeizedStock(String mobileNo, String searchType, String idNo, Double lat, Double longi, String currentAddress) {
        try {
            swipeRefreshLayout.setRefreshing(true);

            // Example of the text sent: "Brand: M,Model: P,Device: D, Version: 33"; there is no
            // space after the first two commas but there is one after the third.
            String deviceDetails = "Brand: " + Build.MANUFACTURER
                    + "," + "Model: " + Build.MODEL + ""
                    + "," + "Device: " + Build.DEVICE + ""
                    + ", " + "Version: " + Build.VERSION.SDK_INT + "";
            Log.d(TAG, "GetEChallanOfSandSeizedStock: " + deviceDetails);
            Call<List<VerifyEChallanSeizedSandStock>> call = apiServices.VerifyEChallanSizedSandStock(mobileNo, searchType, idNo, lat, longi, currentAddress, deviceDetails);
            call.enqueue(new Callback<List<VerifyEChallanSeizedSandStock>>() {
                @Override
                public void onResponse(@NotNull Call<List<VerifyEChallanSeizedSandStock>> call, @NotNull Response<List<VerifyEChallanSeizedSandStock>> response) {
                    try {
                        // The list is read only from a 2xx reply that has a body; a non-2xx reply
                        // or a missing body shows the HTTP reason phrase instead.
                        if (response.isSuccessful() && response.body() != null) {
                            verifyEChallanSeizedSandStockList = response.body();

                            // Only code 200 with at least one row builds the list view.
                            if ((response.code() == 200) && (verifyEChallanSeizedSandStockList.size() > 0)) {
                                try {
                                    hideKeyboard();

                                    // A new layout manager and adapter are made for each result,
                                    // and initListener has to follow setAdapter because it
                                    // attaches the row click handler to this new adapter.
                                    layoutManager = new LinearLayoutManager(DashboardPublicUserChallanVerification.this);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    rvEChallanOfSeizedSandStock.setLayoutManager(layoutManager);
                                    rvaeChallanDetails = new RVAEChallanDetails(verifyEChallanSeizedSandStockList, DashboardPublicUserChallanVerification.this);
                                    rvEChallanOfSeizedSandStock.setAdapter(rvaeChallanDetails);
                                    swipeRefreshLayout.setRefreshing(false);
                                    initListener();
                                } catch (Exception e) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    SnackBarMessage.AlertMessageLL(response.message(), containerLayout);
                                }
                            } else {
                                // A successful reply that does not build the list comes here; the
                                // list is cleared and the server's own message is read from the
                                // first row.
                                rvEChallanOfSeizedSandStock.setAdapter(null);
                                swipeRefreshLayout.setRefreshing(false);
                                SnackBarMessage.AlertMessageLL(verifyEChallanSeizedSandStockList.get(0).getReturnMessage(), containerLayout);
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            SnackBarMessage.AlertMessageLL(response.message(), containerLayout);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply ends here, with the spinner
                        // turned off and the exception text shown.
                        swipeRefreshLayout.setRefreshing(false);
                        SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<VerifyEChallanSeizedSandStock>> call, @NotNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), containerLayout);
                }
            });
        } catch (Exception e) {
            swipeRefreshLayout.setRefreshing(false);
            SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
        }
    }

    private void RoleWiseAccessNaVMenu(String role) {
        throw new NullPointerException();
    }

    /**
     * Passes its six arguments on in order, so the first becomes the mobile number and the second
     * the search type in the request, whatever the parameter names say.
     */
    public void onLoadingSubmittedUser(String deviceIMEI, String mobileNo, String idNo, Double lat, Double longi, String currentAddress) {
        GetEChallanOfSandSeizedStock(deviceIMEI, mobileNo, idNo, lat, longi, currentAddress);
    }

    /**
     * Shows the update card and posts a system notification only when the server's first entry
     * names a version different from the installed one; equal versions hide the card. Example:
     * installed "2.1" and server "2. 1" match once spaces are stripped, so the card stays hidden,
     * while a server value of "2.2" shows it.
     */
    public void onLoadingUpdateAppNotification(String appVersion) {
        try {
            swipeRefreshLayout.setRefreshing(true);
            Call<List<Notification>> updateAppNotificationCall = apiServices.UpdateAppNotification(appVersion);
            updateAppNotificationCall.enqueue(new Callback<List<Notification>>() {
                @Override
                public void onResponse(@NotNull Call<List<Notification>> call, @NotNull Response<List<Notification>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        notificationList = response.body();
                        if ((response.code() == 200) && (notificationList.size() > 0)) {
                            // Only the server value has its spaces removed; the installed
                            // versionName is compared as it is.
                            if (DashboardPublicUserChallanVerification.this.appVersion.equals(notificationList.get(0).getApp_Version().replaceAll(" ", ""))) {
                                updateAppNotificationCard.setVisibility(View.GONE);
                            } else {
                                updateAppNotificationCard.setVisibility(View.VISIBLE);
                                // The "" + prefix makes a null title or body show as the text
                                // "null" instead of throwing.
                                updateAppNotificationTitle.setText("" + notificationList.get(0).getTitle());
                                updateAppNotificationBody.setText("" + notificationList.get(0).getBody());
                                // The system notification gets the title and body with every space
                                // removed, so "New Update" appears as "NewUpdate", while the card
                                // above keeps the original spacing.
                                sendNotification("" + notificationList.get(0).getTitle().replaceAll(" ", ""), "" + notificationList.get(0).getBody().replaceAll(" ", ""), "Tab to download updated mobile app.", "" + notificationList.get(0).getDownload_Url_Path().replaceAll(" ", ""));
                                // Replaces the default store link, so the update icon now opens
                                // the server's URL.
                                downloadUrl = notificationList.get(0).getDownload_Url_Path().replaceAll(" ", "");
                            }
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            updateAppNotificationCard.setVisibility(View.GONE);
                        }
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        updateAppNotificationCard.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<Notification>> call, @NotNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), containerLayout);
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
        }
    }

    /**
     * Shows the first server notice in the important-notice card, and hides the card for an empty
     * list, a non-2xx reply or a missing body. It writes the same notificationList field as the
     * update check, so whichever response arrives last is what that field holds.
     */
    public void onLoadingImportantNotification(String appVersion, String userId) {
        try {
            swipeRefreshLayout.setRefreshing(true);
            Call<List<Notification>> importantNotificationCall = apiServices.ImportantNotification(appVersion, userId);
            importantNotificationCall.enqueue(new Callback<List<Notification>>() {
                @Override
                public void onResponse(@NotNull Call<List<Notification>> call, @NotNull Response<List<Notification>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        notificationList = response.body();
                        if ((response.code() == 200) && (notificationList.size() > 0)) {
                            importantNotificationCard.setVisibility(View.VISIBLE);
                            importantNotificationTitle.setText("" + notificationList.get(0).getTitle());
                            importantNotificationBody.setText("" + notificationList.get(0).getBody());
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            importantNotificationCard.setVisibility(View.GONE);
                        }
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        importantNotificationCard.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<Notification>> call, @NotNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), containerLayout);
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
        }
    }

    /**
     * Posts a notification on channel id "Default Login" whose tap opens url, with its spaces
     * removed, through ACTION_VIEW. The fixed id 1 makes each call replace the previous
     * notification instead of adding another. FLAG_IMMUTABLE stops the app that receives the
     * PendingIntent from changing it.
     */
    public void sendNotification(String notificationTitle, String notificationBody, String notificationMessage, String url) {
        Intent intentLiveUpdate = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceAll(" ", "")));
        PendingIntent pendingIntentNoUpdate;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "Default Login");
        mBuilder.setSmallIcon(R.drawable.wbmd_logo);
        pendingIntentNoUpdate = PendingIntent.getActivity(this, 0, intentLiveUpdate, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingIntentNoUpdate);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.wbmd_logo));
        mBuilder.setContentTitle(notificationTitle);
        mBuilder.setContentText(notificationBody);
        mBuilder.setSubText(notificationMessage);

        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(1, mBuilder.build());
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap and wraps that for a map
     * marker. A drawable without an intrinsic size reports -1, and createBitmap rejects sizes that
     * are not positive, so the drawable needs real dimensions.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private void dropCurrentOfficeLocation(GoogleMap googleMap) {
        try {
            // No current office marker is available, so dropping it always fails and is only logged
            throw new NullPointerException();
        } catch (Exception e) {
            Log.d(TAG, "dropMultiLocation: " + e.getMessage());
        }
    }

    /**
     * Play services must be available first; when they are, it only logs if fine location is
     * already granted, and otherwise requests it with code 1.
     */
    private void initGoogleMap() {
        if (isServiceOk()) {
            if (checkLocationPermission()) {
                Log.d(TAG, "initGoogleMap: Ready to map");
            } else {
                requestLocationPermission();
            }
        }
    }

    private boolean checkLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only for SUCCESS. A problem the user can resolve shows Play services' own
     * dialog with request code 9002 and a toast if it is cancelled, and any other problem is just
     * logged; both failure paths return false.
     */
    private boolean isServiceOk() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int isAvailable = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (isAvailable == ConnectionResult.SUCCESS) {
            return true;
        } else if (googleApiAvailability.isUserResolvableError(isAvailable)) {
            Dialog dialog = googleApiAvailability.getErrorDialog(this, isAvailable, PLAY_SERVICES_ERROR_CODES, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Toast.makeText(DashboardPublicUserChallanVerification.this, "Dialog is cancelled by user", Toast.LENGTH_SHORT).show();
                }
            });
            dialog.show();
        } else {
            Log.d(TAG, "isServiceOk: Play Service required by application");
        }
        return false;
    }

    /**
     * Runtime requests exist only from API 23 (M); on older versions nothing is requested here,
     * because permissions are granted at install.
     */
    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        }
    }

    /**
     * Requests high-accuracy fixes every 2 seconds, delivered to onLocationChanged. It returns
     * silently when neither fine nor coarse location is granted, and requestLocationUpdates needs
     * mGoogleApiClient to be connected, which is why onConnected is where it runs.
     */
    private void startLocationUpdates() {
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
        Log.d("reque", "--->>>>");
    }

    /**
     * Static and given the activity, so it checks and requests on that activity. The single |
     * evaluates all three checks, and if any permission is missing, all three in APP_PERMISSIONS
     * are requested with code 1240, whose result onRequestPermissionsResult accepts.
     */
    private static void verifyPermissions(final Activity mContext) {
        final int permissionExternalMemory = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final int permissionAccessFineLocation = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        final int permissionCamera = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);

        if ((permissionExternalMemory != PackageManager.PERMISSION_GRANTED)
                | (permissionAccessFineLocation != PackageManager.PERMISSION_GRANTED)
                | (permissionCamera != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(
                    mContext,
                    APP_PERMISSIONS,
                    PERMISSIONS_REQUEST_CODE_Access
            );
        }
    }

    private void autoSlideAnimation() {
        // No slider layout is bound on this screen, so it stays null here
        SliderLayout sliderLayout = null;

        HashMap<String, Integer> file_maps = new HashMap<String, Integer>();

        file_maps.put("Emergency Service", R.drawable.banner8);
        file_maps.put("Help Line", R.drawable.banner9);
        file_maps.put("Integrated Covid Management System", R.drawable.banner10);
        file_maps.put("Corona Virus: What you need to do", R.drawable.banner7);
        file_maps.put("", R.drawable.banner6);
        for (String name : file_maps.keySet()) {
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener((BaseSliderView.OnSliderClickListener) mContext);

            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", name);
            sliderLayout.addSlider(textSliderView);
        }
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            switch (adapterView.getId()) {
                case R.id.SPDistrict:
                    try {
                        gpWordList.get(i).getGP_CODE().equals("-ALL-");
                    } catch (Exception e) {
                        SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
                        Log.d(TAG, "onItemSelected: " + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        SnackBarMessage.AlertMessageLL("Nothing Selected", containerLayout);
    }

    /**
     * Keeps the map in a static field, so it outlives this instance of the screen.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "onMapReady: Map showing on the screen");
        mGoogleMap = googleMap;
        dropCurrentOfficeLocation(googleMap);
    }

    /**
     * Swipe-down reloads the important notice with fixed arguments: "0000000000" goes through as
     * the version and "01" as the user id.
     */
    @Override
    public void onRefresh() {
        String deviceIMEI = "0000000000";
        String appVersion = "01";
        onLoadingSwipeRefresh(deviceIMEI, appVersion);
    }

    /**
     * Opens the start-up screen with a shared-element transition from the title instead of calling
     * super, and does not finish this activity, so this activity stays beneath the new screen in
     * the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), StartUpScreen.class),
                ActivityOptions.makeSceneTransitionAnimation(this, new Pair<View, String>(tvTitle1, "transition_challan_verification")).toBundle());
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    /**
     * Request codes 9001, 1 and 1240 with fine location granted set mLocationPermissionGranted and
     * start location updates if the client is connected; every other result is just logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode == PERMISSION_REQUEST_CODE || requestCode == 1 || requestCode == PERMISSIONS_REQUEST_CODE_Access) && checkLocationPermission()) {
            mLocationPermissionGranted = true;
            Log.d(TAG, "onRequestPermissionsResult: Permission granted");
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                // If the client is already connected, onConnected is called directly so that
                // location updates start now instead of after the next reconnect.
                onConnected(null);
            }
        } else {
            Log.d(TAG, "onRequestPermissionsResult: Permission Not Granted");
        }
    }

    /**
     * Listens for Wi-Fi network state changes and general connectivity changes; each matching
     * broadcast reaches broadcastReceiver.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Pairs with the registration in onResume; unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered.
     */
    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(this.broadcastReceiver);
    }

    /**
     * The receiver is registered on each resume and removed on each pause, so connectivity bars
     * appear only while this screen is in the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    /**
     * Shows a bar only when the online state changes, as tracked by internetConnected. Example:
     * starting from true, "Wifi enabled" shows nothing. A later offline status shows a red bar
     * that stays until dismissed and sets the flag to false. Then "Mobile data enabled" shows a
     * green bar for the long duration and sets the flag back to true. Any exception becomes a
     * toast.
     */
    private void SnackBarConnectivity(String message) {
        try {
            String messageToUser;
            if ((message.equalsIgnoreCase("Wifi enabled")) || (message.equalsIgnoreCase("Mobile data enabled"))) {
                messageToUser = "Online...";
            } else {
                messageToUser = "Could not connect to internet";
            }
            if (!messageToUser.equalsIgnoreCase("Could not connect to internet")) {
                if (!internetConnected) {
                    internetConnected = true;
                    Toast.makeText(this, messageToUser, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(containerLayout, messageToUser, Snackbar.LENGTH_LONG);
                    View view = snackbar.getView();
                    view.setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    // The gravity is changed after show(), moving the bar to the top of its
                    // parent; the cast needs the bar's layout params to be FrameLayout params,
                    // otherwise the catch reports the error.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                }
            } else {
                if (internetConnected) {
                    Toast.makeText(this, messageToUser, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(containerLayout, messageToUser, Snackbar.LENGTH_INDEFINITE);
                    View view = snackbar.getView();
                    view.setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    internetConnected = false;
                }
            }
        } catch (final Exception e) {
            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Connects the location client each time the screen becomes visible, and onConnected or
     * onConnectionFailed follows; the null check covers an onCreate that returned before building
     * the client.
     */
    @Override
    public final void onStart() {
        try {
            super.onStart();
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
        }
    }

    /**
     * Disconnects when the screen is hidden, which also ends the location updates tied to this
     * client; onStart connects it again later.
     */
    @Override
    public final void onStop() {
        try {
            super.onStop();

            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
        }
    }

    /**
     * Each fix, arriving about every 2 seconds, overwrites the static coordinates and runs
     * getTheAddress, whose geocoder call blocks until it returns.
     */
    @Override
    public void onLocationChanged(Location location) {
        String msg = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        lat = location.getLatitude();
        longi = location.getLongitude();
        getTheAddress(lat, longi);
    }

    /**
     * Reconnects at once; the connection callbacks then start the updates again.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        mGoogleApiClient.connect();
    }

    /**
     * Starts updates first, then seeds lat, longi and their string copies from the last known fix
     * if there is one. It does not geocode, so currentAddress stays null, and searches stay
     * blocked, until the first onLocationChanged. A null last location gives a toast and a second
     * update request.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startLocationUpdates();
        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLocation == null) {
            startLocationUpdates();
        }
        if (mLocation != null) {
            lat = mLocation.getLatitude();
            longi = mLocation.getLongitude();
            s_lat = String.valueOf(mLocation.getLatitude());
            s_long = String.valueOf(mLocation.getLongitude());
            if (mLocation != null) {
                double latitude = mLocation.getLatitude();
                double longitude = mLocation.getLongitude();

                LocationAddress locationAddress = new LocationAddress();
            }
        } else {
            Toast.makeText(this, "Location not Detected", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        SnackBarMessage.AlertMessageLL("Connection failed. Error: " + connectionResult.getErrorCode(), containerLayout);
    }

    /**
     * Shows the enable-location dialog when both providers are off, then returns a fresh check of
     * the same providers.
     */
    private boolean checkLocation() {

        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    /**
     * The positive button opens the system location settings; the negative button does nothing
     * beyond the dialog's own dismissal.
     */
    private void showAlert() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to " +
                        "use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                });
        dialog.show();
    }

    /**
     * Reports location as on when either the GPS or the network provider is enabled; it also
     * refreshes the static locationManager.
     */
    private boolean isLocationEnabled() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private LocationListener listener;

    /**
     * Reverse-geocodes one result for the given point and stores its first address line plus the
     * coordinates in currentAddress. Example: "5 Park Road, Town" at 22.5, 88.3 becomes "5 Park
     * Road, Town , lat-22.5 , long-88.3". No result sets it to null, and an IOException only
     * prints the trace and keeps the earlier value.
     */
    private void getTheAddress(double latti, double longi) {
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latti, longi, 1);
            if (addresses == null || addresses.isEmpty()) {
                currentAddress = null;
                return;
            }
            String address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
            Log.d("current address", address);
            if (!address.equals("")) {
                currentAddress = address + " " + ", lat-" + latti + " " + ", long-" + longi;
            } else {
                currentAddress = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the search mode from the checked button's visible label, so the labels must read
     * exactly "Vehicle No.", "Challan No." or "Scan QR"; any other label falls back to vehicle
     * mode. Vehicle and challan modes clear the field and reset the hint, searchType and
     * validationMessage, while QR mode sets "Q" and opens the scanner screen without touching the
     * field.
     */
    private void applySearchType(RadioGroup group, int checkedId) {
        try {
            RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
            // checkedId is -1 when the group is cleared, and in that case nothing changes.
            boolean isChecked = checkedRadioButton != null && checkedId != -1;
            if (isChecked) {
                if (checkedRadioButton.getText().equals("Vehicle No.")) {
                    etIdNo.setHint("Please Enter Vehicle No.");
                    etIdNo.setText("");
                    searchType = "V";
                    validationMessage = "Please Enter Vehicle No.";
                } else if (checkedRadioButton.getText().equals("Challan No.")) {
                    etIdNo.setHint("Enter Challan No.");
                    etIdNo.setText("");
                    searchType = "C";
                    validationMessage = "Please Enter Challan No.";
                } else if (checkedRadioButton.getText().equals("Scan QR")) {
                    searchType = "Q";
                    Intent intent = new Intent(this, QRCodeScannerPublicActivity.class);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    etIdNo.setHint("Enter Vehicle No.");
                    etIdNo.setText("");
                    searchType = "V";
                    validationMessage = "Please Enter Vehicle No.";
                }
            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
        }
    }

    /**
     * Search icon; castId binds it and onCreate wires it to onClick.
     */
    private ImageView imgSearchRegId;

    /**
     * Shows a success dialog that back or an outside touch cannot cancel, so only the Ok button,
     * which just dismisses it, closes it.
     */
    @SuppressLint("SetTextI18n")
    private void DialogMessageSuccess(String _title, String _message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alert = builder.create();
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_success);
        builder.setTitle(_title);
        builder.setMessage(_message);
        builder.setNegativeButton("Ok", DashboardPublicUserChallanVerification::closeSuccessDialog);
        alert.setCancelable(false);
        builder.create().show();
    }

    /**
     * Sets the window's soft-input state to hidden and, when a focused view exists, also hides the
     * keyboard through that view's window token; any error is only printed.
     */
    private void hideKeyboard() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches handleChallanItem to the current adapter; it runs after each new adapter is set, so
     * every new adapter gets the handler.
     */
    private void initListener() {
        try {
            rvaeChallanDetails.setOnItemClickListener(this::handleChallanItem);
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), this.containerLayout);
        }
    }

    /**
     * The clicked view's id tells which row button was used, and itemPosition indexes
     * verifyEChallanSeizedSandStockList, the list the adapter was built from.
     */
    private void handleChallanItem(View view, int itemPosition) {
        switch (view.getId()) {
            case R.id.tvFoundOkay:
                try {
                    String vehicle_Reg_No = verifyEChallanSeizedSandStockList.get(itemPosition).getVehicle_Reg_No();
                    String vehicle_Type = verifyEChallanSeizedSandStockList.get(itemPosition).getVehicle_Type_Desc();
                    double latitude = lat;
                    double longitude = longi;
                    String currentAddress = this.currentAddress;
                    String eChallanNo = verifyEChallanSeizedSandStockList.get(itemPosition).getPass_No();
                    String mineralTypeCode = verifyEChallanSeizedSandStockList.get(itemPosition).getMineral_Code();
                    String checkingOfficerMobileNo = userMobileNo;

                    // Submits only when every text value is non-empty and both coordinates are
                    // zero or more, and shows an alert otherwise; a null value throws here
                    // instead, and the catch below only logs it.
                    if (!(vehicle_Reg_No.equals("")) && !(vehicle_Type.equals("")) && (latitude>=0) && (longitude>=0) && !(currentAddress.equals("")) && !(eChallanNo.equals("")) && !(mineralTypeCode.equals("")) && !(checkingOfficerMobileNo.equals(""))) {
                        callSubmitDataFoundOkay(vehicle_Reg_No, vehicle_Type, latitude, longitude, currentAddress, eChallanNo, mineralTypeCode, checkingOfficerMobileNo);
                    } else {
                    SnackBarMessage.AlertMessageLL("Null Value Exception", this.containerLayout);
                }
                } catch (Exception e) {
                    Log.d(TAG, "initListener: " + e.getMessage());
                }
                break;
            case R.id.tvProceedToEntry:
                try {
                    // Shows the two coordinates as toasts, then opens the enforcement web page
                    // with the row's vehicle number and the coordinates as double extras.
                    Toast.makeText(this, " " + lat, Toast.LENGTH_SHORT).show();
                    Toast.makeText(this, " " + longi, Toast.LENGTH_SHORT).show();

                    Intent openAddEnforcement = new Intent(this, EnforcementWebViewActivity.class);
                    openAddEnforcement.putExtra("Enf_Vehicle_Reg_No", verifyEChallanSeizedSandStockList.get(itemPosition).getVehicle_Reg_No());
                    openAddEnforcement.putExtra("Enf_lat", lat);
                    openAddEnforcement.putExtra("Enf_long", longi);
                    startActivity(openAddEnforcement);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                    Log.d(TAG, "initListener: " + e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation in a dialog that cannot be cancelled. No only dismisses it; Yes posts
     * the record through submitFoundOkayDataBody with the values captured when the row was
     * clicked.
     */
    public void callSubmitDataFoundOkay(String vehicle_Reg_No, String vehicle_Type, double latitude, double longitude, String currentAddress, String eChallanNo, String mineralTypeCode, String checkingOfficerMobileNo) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            AlertDialog alert = builder.create();
            builder.setCancelable(false);
            builder.setMessage("Do You Want To Save Checking Details? Yes/No");

            builder.setNegativeButton("No", DashboardPublicUserChallanVerification::closeSaveDialog);
            builder.setPositiveButton("Yes", (dialogInterface, which) -> submitFoundOkayDataBody(vehicle_Reg_No, vehicle_Type, latitude, longitude, currentAddress, eChallanNo, mineralTypeCode, checkingOfficerMobileNo, dialogInterface, which));
            alert.setCancelable(false);
            builder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * Static dismiss helpers used as method references by the dialogs; each one only closes the
     * dialog it is given.
     */
    static void closeConnectDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    static void closeSuccessDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    static void closeSaveDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Packs the eight values into an EnforcementFoundOkay and sends it asynchronously. Code 200
     * with rows shows the first row's return message in a success dialog, and another 2xx code
     * with rows shows that row's error text. An empty list, a missing body or a non-2xx reply
     * shows a generic server-error alert.
     */
    private void submitFoundOkayDataBody(String vehicle_Reg_No, String vehicle_Type,
                                         double latitude, double longitude, String currentAddress,
                                         String eChallanNo, String mineralTypeCode, String checkingOfficerMobileNo,
                                         DialogInterface dialogInterface, int which) {
        EnforcementFoundOkay enforcementFoundOkay =  new EnforcementFoundOkay();
        enforcementFoundOkay.setVehicle_Reg_No(vehicle_Reg_No);
        enforcementFoundOkay.setVehicle_Type_Desc(vehicle_Type);
        enforcementFoundOkay.setLat(latitude);
        enforcementFoundOkay.setLong(longitude);
        enforcementFoundOkay.setLocation_Address(currentAddress);
        enforcementFoundOkay.seteChallan_No(eChallanNo);
        enforcementFoundOkay.setMineral_Type_Code(mineralTypeCode);
        enforcementFoundOkay.setChecking_Officer_Mobile_No(checkingOfficerMobileNo);
        try {
            swipeRefreshLayout.setRefreshing(true);
            Call<List<EnforcementFoundOkay>> call = apiServices.CheckingDataFoundOkay(enforcementFoundOkay);
            call.enqueue(new Callback<List<EnforcementFoundOkay>>() {
                @Override
                public void onResponse(@NotNull Call<List<EnforcementFoundOkay>> call, @NotNull Response<List<EnforcementFoundOkay>> response) {
                    // Stopped first, so the spinner is off whichever outcome follows.
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                        foundOkayList = response.body();
                        if ((response.code() == 200) && (foundOkayList.size() > 0)) {
                            DialogMessageSuccess("Found Okay", foundOkayList.get(0).getReturnMessage().toString());
                        } else {
                            SnackBarMessage.AlertMessageLL(foundOkayList.get(0).getErrorException(), containerLayout);
                        }
                    } else {
                        SnackBarMessage.AlertMessageLL("Internal Server Error! Try Again", containerLayout);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<EnforcementFoundOkay>> call, @NotNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), containerLayout);
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), containerLayout);
        }
    }

    /**
     * Opens downloadUrl through ACTION_VIEW, letting the system choose an app that handles the
     * link.
     */
    private void openPlayStore(View view) {
        Intent intentLiveUpdate = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
        startActivity(intentLiveUpdate);
    }

    /**
     * Builds the contact popup: three numbers are set as text, and Linkify turns each
     * phone-pattern match into a tel: link that opens the dialer. The dialog cannot be cancelled,
     * so only the close button dismisses it.
     */
    private void popupConnectWithUs() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.popup_connect_with_us, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        TextView tvControlRoomPhoneNo = dialogView.findViewById(R.id.tvControlRoomPhoneNo);
        TextView tvTollFreeNo = dialogView.findViewById(R.id.tvTollFreeNo);
        TextView tvHelpLineNo = dialogView.findViewById(R.id.tvHelpLineNo);

        String phoneNo = ("033 5550 0101/ 033 5550 0102/ 033 5550 0103");
        tvControlRoomPhoneNo.setText(phoneNo);
        Linkify.addLinks(tvControlRoomPhoneNo, Patterns.PHONE, "tel:");

        String tollFreeNo = ("033 5550 0104");
        tvTollFreeNo.setText(tollFreeNo);
        Linkify.addLinks(tvTollFreeNo, Patterns.PHONE, "tel:");

        String helpLineNo = ("1800-555-0100");
        tvHelpLineNo.setText(helpLineNo);
        Linkify.addLinks(tvHelpLineNo, Patterns.PHONE, "tel:");

        Button btnClose = (Button) dialogView.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v -> closeConnectDialog(alertDialog, v));

        alertDialog.closeOptionsMenu();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    // Static entry points used by the listener and callback classes
    public static void loadImportantNotification(DashboardPublicUserChallanVerification activity, String versionCode, String userId) {
        // Forwards to loadImportantNotificationData on the given activity.
        activity.loadImportantNotificationData(versionCode, userId);
    }

    public static void loadSubmittedUser(DashboardPublicUserChallanVerification activity, String mobileNo, String searchType, String idNo, Double lat, Double longi, String currentAddress) {
        // Forwards to loadSubmittedUserData on the given activity with the same arguments in the
        // same order.
        activity.loadSubmittedUserData(mobileNo, searchType, idNo, lat, longi, currentAddress);
    }

    public static void submitFoundOkayData(DashboardPublicUserChallanVerification activity, String vehicle_Reg_No, String vehicle_Type,
                                           double latitude, double longitude, String currentAddress,
                                           String eChallanNo, String mineralTypeCode, String checkingOfficerMobileNo,
                                           DialogInterface dialogInterface, int which) {
        // Runs submitFoundOkayDataBody on the given activity, passing every argument through
        // unchanged.
        activity.submitFoundOkayDataBody(vehicle_Reg_No, vehicle_Type, latitude, longitude, currentAddress, eChallanNo, mineralTypeCode, checkingOfficerMobileNo, dialogInterface, which);
    }

    public static void onSearchTypeChanged(DashboardPublicUserChallanVerification activity, RadioGroup group, int checkedId) {
        // Runs applySearchType on the given activity, the same handler the radio group calls on a
        // change.
        activity.applySearchType(group, checkedId);
    }
}
