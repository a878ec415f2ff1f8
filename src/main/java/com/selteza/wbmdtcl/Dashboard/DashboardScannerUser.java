/*
 * Dashboard activity for a checking officer, driven from stored preferences: onCreate checks
 * sign-in, binds views, sets up the drawer, the search radio group and the refresh spinner,
 * requests permissions, and builds a Google location client that onStart connects. The location
 * callbacks keep the static lat/longi and the reverse-geocoded currentAddress up to date. A
 * search, typed in or passed in as a pass number, sends the officer's mobile number, the search
 * type and value, the coordinates, the address and a device string to the server. The returned
 * e-challan list fills a RecyclerView, and tapping an item either saves a "found okay" record
 * after a confirmation dialog or opens a web view. A receiver registered in onResume and
 * unregistered in onPause shows connectivity snackbars, and the notification calls fill two cards.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.Manifest;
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
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import android.widget.Spinner;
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.AppInfo.PrivacyPolicy;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.CustomSpinnerAdapter;
import com.selteza.wbmdtcl.Dashboard.MIS.BurialCremation;
import com.selteza.wbmdtcl.Dashboard.MIS.RIP;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.ORCodeScannerModel.VerifyEChallanSeizedSandStock;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.QRCodeScannerActivity;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.QRCodeScannerAdapter.RVAEChallanOfSizedSandStock;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.DashboardCount;
import com.selteza.wbmdtcl.Model.EServices;
import com.selteza.wbmdtcl.Model.EnforcementFoundOkay;
import com.selteza.wbmdtcl.Model.GPWord;
import com.selteza.wbmdtcl.Model.LocationAddress;
import com.selteza.wbmdtcl.Model.Notification;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.RegisteredMobUser;
import com.selteza.wbmdtcl.Model.RegisteredVehicle;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;
import com.selteza.wbmdtcl.WebView.EnforcementWebViewActivity;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the listener for the spinner, the drawer, swipe refresh, the map, clicks,
 * the Google API client's connection callbacks and fused location updates. All of these callbacks
 * therefore read and write the same instance and static fields, so a change to one field's meaning
 * affects every callback that touches it.
 */
public class DashboardScannerUser extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener,
        NavigationView.OnNavigationItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, OnMapReadyCallback, View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks,
        LocationListener {
    private static final String TAG = "Dashboard";
    /**
     * Both codes are 1240, and verifyPermissions sends its three-permission request with the
     * second one. onRequestPermissionsResult compares only against PERMISSION_REQUEST_CODE (9001),
     * so a result for 1240 goes to the "Not Granted" log branch whatever the user chose.
     */
    private static int PERMISSIONS_REQUEST_CODE = 1240, PERMISSIONS_REQUEST_CODE_Access = 1240;
    public ImageView ivUpdateClick, imageMenu, ciProfileDashboard;
    public TextView tvUserName;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Spinner spDistrict;
    public PreferenceManager preferenceManager;
    public LinearLayoutManager linearLayoutManager;
    public LinearLayout layoutContainer;
    public SwipeRefreshLayout swipeContainer;
    /**
     * currentVersionName comes from the package info in onCreate and is compared with the server's
     * app version. distCode and blockCode come from preferences and feed SPDistrict. searchType
     * holds "V", "C" or "Q" as set by the radio group, and searchHintMessage is the snackbar text
     * shown when the search box is empty.
     */
    public String currentVersionName, distCode = "", blockCode = "", userMobileNo = "", currentAddress,
            searchType = "", searchHintMessage = "";
    public TextView tvUpdateAppNotificationTitle, tvUpdateAppNotificationBody, tvImportantNotificationTitle,
            tvImportantNotificationBody;
    public SliderLayout sliderLayout;
    public CardView cvUpdateAppNotification, cvImportantNotification;
    public ConstraintLayout contentLayout;
    /**
     * appUpdateUrl starts as the store listing. onLoadingUpdateAppNotification replaces it with
     * the server's download path when the versions differ, and openPlayStore and the drawer's rate
     * entry open whatever value it holds at that moment.
     */
    public String userRole = "", appUpdateUrl = "https://play.google.com/store/apps/details?id=com.selteza.wbmdtcl";
    private RadioGroup radioGroup;
    private RadioButton radiobuttonVehicleNo, radiobuttonChallanNo, radiobuttonQRCodeScan;
    private List<DashboardCount> dashboardCountList;
    private RecyclerView rvEChallanOfSeizedSandStock;
    private ImageView imgSearchRegId;
    private List<EServices> eServicesList;
    private List<Notification> notificationList;
    private List<GPWord> gpWordList;
    private List<VerifyEChallanSeizedSandStock> verifyEChallanSeizedSandStockList;
    private List<EnforcementFoundOkay> foundOkayList;
    private List<RegisteredMobUser> registeredMobUserList;
    private List<RegisteredVehicle> registeredVehicleList;
    private RVAEChallanOfSizedSandStock rvaeChallanOfSizedSandStock;
    /**
     * internetConnected starts true, so the first offline broadcast shows the red snackbar.
     * Flipping it on each change means one snackbar per transition rather than one per broadcast.
     */
    private boolean internetConnected = true;
    private ApiServices apiServices;
    private EditText etIdNo;
    private Button btnSearch;
    // app permission
    private static String[] APP_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };

    private LocationRequest mLocationRequest;
    private Location mLocation;
    private Context mContext;
    private static final int PUSH = 102;
    /**
     * lat and longi are static, so they are shared by every instance in the process and outlive a
     * recreated activity. They start at 0.0. onConnected and onLocationChanged write them, and the
     * search, the item clicks and the web view extras read them.
     */
    public static double lat, longi;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. onBackPressed
     * compares it with the current time.
     */
    private static long back_pressed;
    public static LocationManager locationManager;

    public static final int PERMISSION_REQUEST_CODE = 9001;
    public static final int PLAY_SERVICES_ERROR_CODES = 9002;

    public static GoogleMap mGoogleMap;

    public static Geocoder geocoder;
    private boolean mLocationPermissionGranted;
    private GoogleApiClient mGoogleApiClient;

    private Circle mCircle;
    private LocationManager mLocationManager;
    private LocationListener listener;
    /**
     * ConStringStatus is set to "Online" or "Offline" by the connectivity receiver. s_lat and
     * s_long are the string forms of the last known location, set in onConnected.
     */
    public static String ConStringStatus = "", s_lat = "", s_long = "";
    /**
     * Both intervals are 2000 ms, so startLocationUpdates asks for a fix about every 2 seconds and
     * accepts none faster. Each fix also triggers a geocoder lookup in onLocationChanged.
     */
    private long UPDATE_INTERVAL = 2000;
    private long FASTEST_INTERVAL = 2000;


    private TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /*############### Connectivity Checker ####################*/

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The status string comes from Connectivity. It is shown through SnackBarConnectivity
            // first, then reduced to a flag: "Wifi enabled" or "Mobile data enabled", in any case,
            // gives "Online", and any other text gives "Offline".
            String status = Connectivity.getConnectivityStatusString(context);

            SnackBarConnectivity(status);

            ConStringStatus = status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled") ? "Online" : "Offline";

        }
    };

    /**
     * Asks the server whether the stored mobile number is still registered. A successful reply
     * with a body and HTTP 202 is taken to mean the user no longer exists: the start screen opens,
     * the preferences are cleared and this activity finishes. A 200 reply only stops the spinner,
     * a non-success reply shows its message, and a network failure shows the throwable's message.
     */
    private void CheckExistingUser(String iMobileNo) {
        try {
            swipeContainer.setRefreshing(true);
            Call<List<RegisteredMobUser>> call = apiServices.CheckExistingUser(iMobileNo);
            call.enqueue(new Callback<List<RegisteredMobUser>>() {
                @Override
                public void onResponse(@NotNull Call<List<RegisteredMobUser>> call, @NotNull Response<List<RegisteredMobUser>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            swipeContainer.setRefreshing(false);

                            // The branch tests for 202 specifically. Any other 2xx code, including
                            // 200, leaves the session as it is.
                            if (response.code() == 202) {
                                Intent intent = new Intent(getApplicationContext(), StartUpScreen.class);
                                startActivity(intent);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                                //clearing session of user's details
                                preferenceManager.clearPreference();
                                finish();

                            }

                        } else {
                            swipeContainer.setRefreshing(false);
                            SnackBarMessage.AlertMessageLL(response.message(), layoutContainer);
                            Log.d(TAG, "onResponse: " + response.message());
                        }
                    } catch (Exception ex) {
                        swipeContainer.setRefreshing(false);
                        Log.d(TAG, "onResponse: " + ex.getMessage());
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<RegisteredMobUser>> call, @NotNull Throwable t) {
                    swipeContainer.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutContainer);
                    Log.d(TAG, "CheckExistingUser: " + t.getMessage());
                }
            });
        } catch (Exception ex) {
            swipeContainer.setRefreshing(false);
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
            Log.d(TAG, "CheckExistingUser: " + ex.getMessage());
        }
    }

    private void dropCurrentOfficeLocation(GoogleMap mGoogleMap) {
        try {
            // No office location is available, so dropping the marker always fails and is only logged.
            throw new NullPointerException();
        } catch (Exception ex) {
            Log.d(TAG, "dropMultiLocation: " + ex.getMessage());
        }
    }


    /**
     * Called through the adapter's item listener set in initListener. position indexes
     * verifyEChallanSeizedSandStockList, which is the same list object passed to the adapter, so
     * the indexes match as long as no newer search has replaced the list.
     */
    private void initListenerItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tvFoundOkay:
                try {
                    String vehicle_reg_no = verifyEChallanSeizedSandStockList.get(position).getVehicle_Reg_No();
                    String vehicle_Type_no = verifyEChallanSeizedSandStockList.get(position).getVehicle_Type_Desc();
                    double latitude = lat;
                    double longitude = longi;
                    String geolocation = currentAddress;
                    String eChallanNo = verifyEChallanSeizedSandStockList.get(position).getPass_No();
                    String mineralCode = verifyEChallanSeizedSandStockList.get(position).getMineral_Code();
                    String checking_officer_mobile_no = userMobileNo;

                    // Every string must be non-empty and both coordinates must be >= 0. The
                    // default 0.0 coordinates therefore pass here, unlike the search check, which
                    // needs > 0. If currentAddress is still null, geolocation.equals throws a
                    // NullPointerException; the catch below only logs it, so the tap shows
                    // nothing.
                    if (!vehicle_reg_no.equals("") && !vehicle_Type_no.equals("") && latitude >= 0 && longitude >= 0 && !geolocation.equals("") && !eChallanNo.equals("") && !mineralCode.equals("") && !checking_officer_mobile_no.equals("")) {

                        callSubmitDataFoundOkay(vehicle_reg_no, vehicle_Type_no, latitude, longitude, geolocation, eChallanNo, mineralCode, checking_officer_mobile_no);
                    } else {
                        SnackBarMessage.AlertMessageLL("Null Value Exception", layoutContainer);
                    }
                } catch (Exception ex) {
                    Log.d(TAG, "initListener: " + ex.getMessage());
                }
                break;

            // Shows the current coordinates as two toasts, then opens the web view with the item's
            // registration number, pass number, mineral code and requisitioned quantity. The extra
            // keys must match the ones EnforcementWebViewActivity reads, and they are the same
            // keys the drawer's Violation and Verification entries use.
            case R.id.tvProceedToEntry:
                try {
                    Toast.makeText(DashboardScannerUser.this, " "+lat, Toast.LENGTH_SHORT).show();
                    Toast.makeText(DashboardScannerUser.this, " "+longi, Toast.LENGTH_SHORT).show();
                    String pass_no = verifyEChallanSeizedSandStockList.get(position).getPass_No();
                    String MINERAL_CODE = verifyEChallanSeizedSandStockList.get(position).getMineral_Code();
                    // The quantity is a boxed Double taken from the model, so it can be null and
                    // is put into the intent as an object.
                    Double Sand_qty=verifyEChallanSeizedSandStockList.get(position).getPass_Requisitioned_Quantity_Cft();


                    Intent excitingTrick = new Intent(this, EnforcementWebViewActivity.class);
                    excitingTrick.putExtra("Enf_Vehicle_Reg_No", verifyEChallanSeizedSandStockList.get(position).getVehicle_Reg_No());
                    excitingTrick.putExtra("Enf_lat", lat);
                    excitingTrick.putExtra("Enf_long", longi);
                    excitingTrick.putExtra("Enf_Pass_No", pass_no);
                    excitingTrick.putExtra("Enf_Mineral_Code", MINERAL_CODE);
                    excitingTrick.putExtra("Enf_Sand_Qty", Sand_qty);
                    startActivity(excitingTrick);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                } catch (Exception ex) {
                    Log.d(TAG, "initListener: " + ex.getMessage());
                }
                break;
        }
    }

    private void toggleNavigationDrawer(View v) {
        try {
            // The drawer opens from the start edge, so one handler both opens and closes it
            // depending on whether any part of it is currently visible.
            if (drawerLayout.isDrawerVisible(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
        } catch (Exception ex) {
            Log.d(TAG, "navigationDrawer: " + ex.getMessage());
        }
    }


    /**
     * Shown by checkLocation when neither the GPS provider nor the network provider is enabled.
     * The positive button opens the system location settings. The negative button has an empty
     * handler, and the dialog closes because AlertDialog buttons dismiss by default.
     */
    private void showAlert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent locationSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(locationSettings);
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

    public void callBurialCremationScreen(View view) {
        try {

            // The shared-element transition pairs the tapped view with the name
            // "transition_BurialCremation", and EventFlag "0" goes along as a string extra.
            // callRIPScreen does the same with "transition_RIP".
            Intent intent = new Intent(this, BurialCremation.class);
            intent.putExtra("EventFlag", "0");
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(this, new Pair<View, String>(view, "transition_BurialCremation")).toBundle();
            startActivity(intent, bundle);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception ex) {
            Log.d(TAG, "callSafeHomeAvailabilityScreen: " + ex.getMessage());
        }
    }

    public void callRIPScreen(View view) {
        try {

            Intent intent = new Intent(this, RIP.class);
            intent.putExtra("EventFlag", "0");
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(this, new Pair<View, String>(view, "transition_RIP")).toBundle();
            startActivity(intent, bundle);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception ex) {
            Log.d(TAG, "callSafeHomeAvailabilityScreen: " + ex.getMessage());
        }
    }

    /*##############  Important Notification ####################*/
    public void onLoadingSwipeRefresh(String iMobileNo, String DTCode) {

//        Call Important Notification
        swipeContainer.post(() -> onLoadingImportantNotification(iMobileNo, DTCode));
//        Check whether the user still exists
        swipeContainer.post(() -> CheckExistingUser(iMobileNo));

    }

    /*##############  Important Notification ####################*/

    public void onLoadingSwipeRefresh(String iMobNo, String Status, String OfiDTCode, Double latitude, Double longitude, String Geo_Location) {
        // Posting to swipeContainer queues the search on the main thread's message queue instead
        // of running it at once. When onCreate calls this with a scanned pass number, the search
        // therefore starts after onCreate has finished its setup.
        swipeContainer.post(() -> onLoadingSubmittedUser(iMobNo, Status, OfiDTCode, latitude, longitude, Geo_Location));
    }


    /*############### Submitted Users List ####################*/

    public void onLoadingSubmittedUser(String iMobNo, String Status, String OfiDTCode, Double latitude, Double longi, String Geo_Location) {

        // Passes its arguments straight on, with Status as the search type and OfiDTCode as the
        // search value.
        GetEChallanOfSandSeizedStock(iMobNo, Status, OfiDTCode, latitude, longi, Geo_Location);

    }

    /*############### Submitted Users List ####################*/

    /*##############  Update App Notification ####################*/
    public void onLoadingUpdateAppNotification(String iMobileNo) {

        // Fetches the app-update notification for the mobile number. Only the first list entry is
        // used. The card is shown, a system notification is posted and appUpdateUrl is replaced
        // only when the server's version string differs from the installed one; otherwise the card
        // is hidden.
        try {
            swipeContainer.setRefreshing(true);
            Call<List<Notification>> call = apiServices.UpdateAppNotification(iMobileNo);
            call.enqueue(new Callback<List<Notification>>() {

                @Override
                public void onResponse(@NotNull Call<List<Notification>> call, @NotNull Response<List<Notification>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        notificationList = response.body();

                        if (response.code() == 200 && notificationList.size() > 0) {
                            // Spaces are removed from the server version before an exact string
                            // comparison, so any difference counts, not only a newer version. For
                            // example, installed "1.0.5" against server "1.0 .6" compares with
                            // "1.0.6" and shows the card, while server "1.0 .5" matches and hides
                            // it.
                            if (!currentVersionName.equals(notificationList.get(0).getApp_Version().replaceAll(" ", ""))) {
                                cvUpdateAppNotification.setVisibility(View.VISIBLE);
                                tvUpdateAppNotificationTitle.setText("" + notificationList.get(0).getTitle());
                                tvUpdateAppNotificationBody.setText("" + notificationList.get(0).getBody());

                                // The title, body and URL all have every space removed before the
                                // notification is posted, so a title of "New Version" is shown as
                                // "NewVersion". The card text set just above keeps the original
                                // spacing.
                                sendNotification(notificationList.get(0).getTitle().replaceAll(" ", ""),
                                        notificationList.get(0).getBody().replaceAll(" ", ""),
                                        "Tab to download updated mobile app.",
                                        notificationList.get(0).getDownload_Url_Path().replaceAll(" ", ""));

                                appUpdateUrl = notificationList.get(0).getDownload_Url_Path().replaceAll(" ", "");
                            } else {
                                cvUpdateAppNotification.setVisibility(View.GONE);
                            }
                            swipeContainer.setRefreshing(false);
                        } else {
                            swipeContainer.setRefreshing(false);
                            cvUpdateAppNotification.setVisibility(View.GONE);
                        }
                    } else {
                        swipeContainer.setRefreshing(false);
                        cvUpdateAppNotification.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<Notification>> call, @NotNull Throwable t) {
                    swipeContainer.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    /*##############  Update App Notification ####################*/

    /*##############  Important Notification ####################*/

    public void onLoadingImportantNotification(String DTCode, String AppVersion) {

        // Fetches the important notification for the two values and shows the first entry's title
        // and body in its card. An empty list, a code other than 200 or an unsuccessful reply
        // hides the card. A network failure shows a snackbar and leaves the card as it was.
        try {
            swipeContainer.setRefreshing(true);
            Call<List<Notification>> call = apiServices.ImportantNotification(DTCode, AppVersion);
            call.enqueue(new Callback<List<Notification>>() {
                @Override
                public void onResponse(@NotNull Call<List<Notification>> call, @NotNull Response<List<Notification>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        notificationList = response.body();

                        if (response.code() == 200 && notificationList.size() > 0) {

                            cvImportantNotification.setVisibility(View.VISIBLE);
                            tvImportantNotificationTitle.setText("" + notificationList.get(0).getTitle());
                            tvImportantNotificationBody.setText("" + notificationList.get(0).getBody());

                            swipeContainer.setRefreshing(false);
                        } else {
                            swipeContainer.setRefreshing(false);
                            cvImportantNotification.setVisibility(View.GONE);
                        }
                    } else {
                        swipeContainer.setRefreshing(false);
                        cvImportantNotification.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<Notification>> call, @NotNull Throwable t) {
                    swipeContainer.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }

    }

    /*##############  Important Notification ####################*/

    private void DialogMessage(String Title, String Message, int image) {
        // create() builds a dialog from the builder's settings at that moment. The one actually
        // shown is the dialog created on the last line, after the icon, title, message,
        // non-cancelable flag and "Try Again" button have been set. DialogMessageSuccess follows
        // the same order.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);//alert is a dialog box, Its a pop up cotaining message with opt to act upon it .
        Dialog messageDialog = dialog.create();
        dialog.setCancelable(false);
        dialog.setIcon(image);
        dialog.setTitle(Title);
        dialog.setMessage(Message);
        dialog.setPositiveButton("Try Again", (dialog1, which) -> dialog1.dismiss());
        messageDialog.setCancelable(false);
        dialog.create().show();
    }

    private void DialogMessageSuccess(String Title, String Message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);//alert is a dialog box, Its a pop up cotaining message with opt to act upon it .
        Dialog messageDialog = dialog.create();
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.ic_success);
        dialog.setTitle(Title);
        dialog.setMessage(Message);
        dialog.setNegativeButton("Ok", (dialog1, which) -> dialog1.dismiss());
        messageDialog.setCancelable(false);
        dialog.create().show();
    }



    // Generate Auto RANDOM NO
    private String GenerateRandNo() {

        // Builds user_name + "_" + year + "_" + the day and month with the dash removed and the
        // time with the colons removed. The result always ends in ten digits after the year, in
        // the form ddMMHHmmss, each taken from a separate new Date() call.
        String DATE = (String) DateFormat.format("dd-MM", new java.util.Date());
        String TIME = (String) DateFormat.format("HH:mm:ss", new java.util.Date());
        String YEAR = (String) DateFormat.format("yyyy", new java.util.Date());
        return (preferenceManager.getString("user_name") + "_" + YEAR + "_" + DATE.replaceAll("-", "") + TIME.replaceAll(":", ""));
    }

    /**
     * Shows a Yes/No confirmation before any data is sent. Only Yes calls
     * callSubmitDataFoundOkayInner, which receives all eight values captured here. An exception
     * while building the dialog is caught and ignored, so nothing appears.
     */
    public void callSubmitDataFoundOkay(final String Vehicle_Reg_No, final String Vehicle_Type, final double Latitude, final double Longitude, String iLocation_Address, String iEChallanNo, String iMineral_Type_Code, String iMobile_No) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);//alert is a dialog box, Its a pop up cotaining message with opt to act upon it .
            Dialog messageDialog = dialog.create();
            dialog.setCancelable(false);
            dialog.setMessage("Do You Want To Save Checking Details? Yes/No");
            dialog.setNegativeButton("No", (dialog1, which) -> dialog1.dismiss());
            dialog.setPositiveButton("Yes", (dialog1, which) -> callSubmitDataFoundOkayInner(Vehicle_Reg_No, Vehicle_Type,
                    Latitude, Longitude, iLocation_Address, iEChallanNo, iMineral_Type_Code, iMobile_No, dialog1, which));
            messageDialog.setCancelable(false);
            dialog.create().show();
        } catch (Exception ex) {

        }


    }

    /**
     * Copies the checked item, the officer's mobile number and the coordinates into an
     * EnforcementFoundOkay model and posts it. The dialog interface and the button index are
     * accepted so that the method matches the dialog's click signature, but they are not used.
     */
    private void callSubmitDataFoundOkayInner(String vehicle_reg_no, String vehicle_type,
                                              double latitude, double longi, String iLocation_Address,
                                              String iEChallanNo, String iMineral_Type_Code,
                                              String iChecking_Officer_Mobile_No, DialogInterface dialogInterface, int i) {

        EnforcementFoundOkay enforcement = new EnforcementFoundOkay();
        enforcement.setVehicle_Reg_No(vehicle_reg_no);
        enforcement.setVehicle_Type_Desc(vehicle_type);
        enforcement.setLat(latitude);
        enforcement.setLong(longi);
        enforcement.setLocation_Address(iLocation_Address);
        enforcement.seteChallan_No(iEChallanNo);
        enforcement.setMineral_Type_Code(iMineral_Type_Code);
        enforcement.setChecking_Officer_Mobile_No(iChecking_Officer_Mobile_No);

        try {
            swipeContainer.setRefreshing(true);
            Call<List<EnforcementFoundOkay>> call = apiServices.CheckingDataFoundOkay(enforcement);
            call.enqueue(new Callback<List<EnforcementFoundOkay>>() {
                @Override
                public void onResponse(@NotNull Call<List<EnforcementFoundOkay>> call, @NotNull Response<List<EnforcementFoundOkay>> response) {
                    swipeContainer.setRefreshing(false);
                    // The default message is shown when the reply is unsuccessful, or when it is
                    // successful but has no entries to take a message from.
                    String ExMsg = "Internal Server Error! Try Again";
                    if (response.isSuccessful()) {
                        foundOkayList = response.body();
                        // Success needs HTTP 200 and at least one entry, and the first entry's
                        // ReturnMessage becomes the success dialog's text. With another successful
                        // code and a non-empty body, the first entry's ErrorException is shown as
                        // the snackbar instead.
                        if (response.code() == 200 && foundOkayList != null && foundOkayList.size() > 0) {

                            DialogMessageSuccess("Found Okay", foundOkayList.get(0).getReturnMessage().toString());
                        } else {
                            if (foundOkayList != null && foundOkayList.size() > 0)
                                ExMsg = foundOkayList.get(0).getErrorException();
                            SnackBarMessage.AlertMessageLL(ExMsg, layoutContainer);
                        }
                    } else {
                        SnackBarMessage.AlertMessageLL(ExMsg, layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<EnforcementFoundOkay>> call, @NotNull Throwable t) {
                    swipeContainer.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }

    }


    /**
     * Verifies a vehicle number, a challan number or a scanned pass against the server. The device
     * string looks like "Brand: X,Model: Y,Device: Z, Version: 33". Note that there is a space
     * before "Version" but none before "Model" or "Device".
     */
    private void GetEChallanOfSandSeizedStock(String iChecking_Officer_Mobile_No, String iSearchType, String iSearchValue, Double iCurrent_Latitude, Double iCurrent_Longitude, String iLocation_Address) {

        try {
            swipeContainer.setRefreshing(true);

            // Device Info
            String deviceInfo = "";
            deviceInfo = deviceInfo + "Brand: " + Build.MANUFACTURER;
            deviceInfo = deviceInfo + ",Model: " + Build.MODEL;
            deviceInfo = deviceInfo + ",Device: " + Build.DEVICE;
            deviceInfo = deviceInfo + ", Version: " + Build.VERSION.SDK_INT;

            Call<List<VerifyEChallanSeizedSandStock>> call = apiServices.VerifyEChallanSizedSandStock(iChecking_Officer_Mobile_No, iSearchType, iSearchValue, iCurrent_Latitude, iCurrent_Longitude, iLocation_Address, deviceInfo);
            call.enqueue(new Callback<List<VerifyEChallanSeizedSandStock>>() {
                @Override
                public void onResponse(@NotNull Call<List<VerifyEChallanSeizedSandStock>> call, @NotNull Response<List<VerifyEChallanSeizedSandStock>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            verifyEChallanSeizedSandStockList = response.body();

                            // A reply with HTTP 200 and at least one entry is shown as a list.
                            // Every other successful reply clears the list and raises the fake
                            // e-challan alert. With an empty body the snackbar shows the HTTP
                            // message, such as "OK"; a non-empty body with another code shows the
                            // first entry's ReturnMessage.
                            if (response.code() == 200  && verifyEChallanSeizedSandStockList.size() > 0) {

                                try {
                                    hideKeyboard();
                                    // A new layout manager and a new adapter are built on every
                                    // successful search. initListener therefore has to run after
                                    // the adapter is assigned, or the click listener would be
                                    // attached to the previous adapter.
                                    linearLayoutManager = new LinearLayoutManager(DashboardScannerUser.this);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    rvEChallanOfSeizedSandStock.setLayoutManager(linearLayoutManager);
                                    rvaeChallanOfSizedSandStock = new RVAEChallanOfSizedSandStock(verifyEChallanSeizedSandStockList, DashboardScannerUser.this);
                                    rvEChallanOfSeizedSandStock.setAdapter(rvaeChallanOfSizedSandStock);
                                    swipeContainer.setRefreshing(false);
                                    initListener();
                                }
                                catch (Exception ex) {
                                    swipeContainer.setRefreshing(false);
                                    SnackBarMessage.AlertMessageLL(response.message(), layoutContainer);
                                }
                            } else {
                                rvEChallanOfSeizedSandStock.setAdapter(null);
                                swipeContainer.setRefreshing(false);
                                SnackBarMessage.AlertMessageLL(verifyEChallanSeizedSandStockList.isEmpty() ? response.message() : verifyEChallanSeizedSandStockList.get(0).getReturnMessage(), layoutContainer);
                                // Volume 100 is the top of ToneGenerator's 0–100 range. The tone plays for 150 ms, and
                                // the generator is released once it has played.
                                final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                                toneGenerator.startTone(ToneGenerator.TONE_CDMA_ABBR_ALERT, 150);
                                // The release is posted on swipeContainer's handler so that it
                                // runs after the 150 ms tone, without blocking the main thread.
                                swipeContainer.postDelayed(toneGenerator::release, 150);

                                DialogMessage("Alert", "This e-Challan may be fake. Further investigation is required.", R.drawable.ic_baseline_error_24);

                            }
                        } else {
                            swipeContainer.setRefreshing(false);
                            SnackBarMessage.AlertMessageLL(response.message(), layoutContainer);

                        }
                    } catch (Exception ex) {
                        swipeContainer.setRefreshing(false);
                        SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<VerifyEChallanSeizedSandStock>> call, @NotNull Throwable t) {
                    swipeContainer.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception ex) {
            swipeContainer.setRefreshing(false);
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }

    }

    private void RoleWiseAccessNaVMenu(String user_role) {
        Menu menu = navigationView.getMenu();

        if (user_role.equals("A")) {

        } else if (user_role.equals("I")) {

        }

    }

    /**
     * Loads the GP/ward list for the stored district and block codes, passing the literal string
     * "null" as the third argument. Codes and descriptions are copied into two parallel arrays,
     * index for index, for CustomSpinnerAdapter. On an empty list, get(0) throws and the catch
     * shows the exception text.
     */
    private void SPDistrict(){
        try {
            swipeContainer.setRefreshing(true);
            Call<List<GPWord>> call = apiServices.DropdownGPWard(distCode, blockCode,"null");
            call.enqueue(new Callback<List<GPWord>>() {
                @Override
                public void onResponse(@NotNull Call<List<GPWord>> call, @NotNull Response<List<GPWord>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            gpWordList = response.body();


                            if (response.code() == 200 && gpWordList.size() > 0) {
                                String[] gpCode = new String[gpWordList.size()];
                                String[] gpDesc = new String[gpWordList.size()];

                                for(int i = 0; i<gpWordList.size(); i++){
                                    gpCode[i] = gpWordList.get(i).getGP_CODE();
                                    gpDesc[i] = gpWordList.get(i).getGP_DESC();
                                }

                                CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(DashboardScannerUser.this, gpCode, gpDesc);
                                spDistrict.setAdapter(customSpinnerAdapter);
                                swipeContainer.setRefreshing(false);

                            } else {
                                spDistrict.setAdapter(null);
                                swipeContainer.setRefreshing(false);
                                SnackBarMessage.AlertMessageLL(gpWordList.get(0).getReturnMessage(), layoutContainer);
                            }
                        } else {
                            swipeContainer.setRefreshing(false);
                            SnackBarMessage.AlertMessageLL(response.message(), layoutContainer);
                        }
                    } catch (Exception ex) {
                        swipeContainer.setRefreshing(false);
                        SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<GPWord>> call, @NotNull Throwable t) {
                    swipeContainer.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutContainer);
                }
            });
        }
        catch (Exception ex){
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    /*##############  Snack Bar  ####################*/
    private void SnackBarConnectivity(String status) {
        // Turns the raw status into either "Online..." or the offline text, then acts only when
        // the state differs from internetConnected. Going offline shows an indefinite red bar;
        // coming back shows a long green bar. For example, Wi-Fi enabled, then offline, then
        // offline again, then mobile data enabled gives one red bar and one green bar.
        try {
            String message = "Could not connect to internet";
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled"))
                message = "Online...";

            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(DashboardScannerUser.this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View view = snackbar.getView();
                    // The snackbar's view is moved to the top by rewriting its gravity. The cast
                    // assumes the snackbar sits in a FrameLayout parent; if it does not, the cast
                    // throws and the catch shows the exception as a toast.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    internetConnected = false;

                }

            } else {
                if (!internetConnected) {
                    internetConnected = true;
                    Toast.makeText(DashboardScannerUser.this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                }
            }
        } catch (Exception ex) {
            Toast.makeText(DashboardScannerUser.this, "SnackBar " + ex, Toast.LENGTH_SHORT).show();
        }
    }

    private void animateNavigationDrawer() {

        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                // The content shrinks by up to 30% and slides right. With slideOffset 1, a drawer
                // 800 px wide and content 1080 px wide, the scale is 0.7 and the translation is
                // 800 - 1080 * 0.3 / 2 = 800 - 162 = 638 px. Subtracting half the shrink keeps the
                // content's left edge next to the drawer.
                final float diffScaledOffset = slideOffset * .3f;
                final float offsetScale = 1 - diffScaledOffset;
                contentLayout.setScaleX(offsetScale);
                contentLayout.setScaleY(offsetScale);

                final float xOffset = (drawerView.getWidth() * slideOffset);
                final float xOffsetDiff = contentLayout.getWidth() * diffScaledOffset / 2;
                final float xTranslation = xOffset - xOffsetDiff;
                contentLayout.setTranslationX(xTranslation);

            }
        });

    }

    private void autoSlideAnimation() {
        // A HashMap does not keep insertion order, so the slides may appear in any order. The
        // empty key produces a slide with no description, and keys must be distinct or a later
        // entry replaces an earlier one.
        HashMap<String, Integer> file_maps = new HashMap<>();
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

//add your extra information
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", name);

            sliderLayout.addSlider(textSliderView);
        }
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(4000);
        sliderLayout.addOnPageChangeListener((ViewPagerEx.OnPageChangeListener) mContext);

    }

    /**
     * Must run after setContentView and before any code that uses these fields. onCreate calls it
     * before setting up the drawer, the swipe refresh and the search. The phone, information and
     * time TextViews are only looked up into locals and are not kept.
     */
    private void castId() {

        imgSearchRegId = findViewById(R.id.imgSearchRegId);

        TextView tvControlRoomPhoneNo = findViewById(R.id.tvControlRoomPhoneNo);
        TextView tvHelpLineNo = findViewById(R.id.tvHelpLineNo);
        TextView tvTollFreeNo = findViewById(R.id.tvTollFreeNo);
        spDistrict = findViewById(R.id.SPDistrict);

        tvUserName = findViewById(R.id.tvUserName);
        ciProfileDashboard =  findViewById(R.id.ciProfileDashboard);
        TextView tvImportantInformation = findViewById(R.id.tvImportantInformation);

        /*########## Navigation bar Change ####################*/
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        imageMenu = findViewById(R.id.imageMenu);
        contentLayout = findViewById(R.id.content);
        /*########## Navigation bar Change ####################*/

        /*########## Slider show ####################*/
        sliderLayout = findViewById(R.id.sliderLayout);

        layoutContainer = findViewById(R.id.layoutContainer);
        swipeContainer = findViewById(R.id.swipeContainer);

//*****************Notification***************************

        cvUpdateAppNotification = findViewById(R.id.cvUpdateAppNotification);
        cvImportantNotification = findViewById(R.id.cvImportantNotification);

        tvUpdateAppNotificationTitle = findViewById(R.id.tvUpdateAppNotificationTitle);
        tvImportantNotificationTitle = findViewById(R.id.tvImportantNotificationTitle);

        tvUpdateAppNotificationBody = findViewById(R.id.tvUpdateAppNotificationBody);
        tvImportantNotificationBody = findViewById(R.id.tvImportantNotificationBody);

        ivUpdateClick = findViewById(R.id.ivUpdateClick);

        TextView tvUpdatedTime = findViewById(R.id.tvUpdatedTime);
        TextView tvUpdatedDateTime = findViewById(R.id.tvUpdatedDateTime);
//*****************Notification***************************

        radioGroup = findViewById(R.id.radioGroup);
        radiobuttonVehicleNo = findViewById(R.id.radiobuttonVehicleNo);
        radiobuttonChallanNo = findViewById(R.id.radiobuttonChallanNo);
        radiobuttonQRCodeScan = findViewById(R.id.radiobuttonQRCodeScan);
        etIdNo = findViewById(R.id.etIdNo);
        btnSearch = findViewById(R.id.btnSearch);


        rvEChallanOfSeizedSandStock = findViewById(R.id.rvEChallanOfSeizedSandStock);

    }

    private void hideKeyboard() {
        try {

            // Setting the soft input mode stops the keyboard from reopening on this window. The
            // InputMethodManager call then closes a keyboard that is already open, which needs the
            // focused view's window token.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * isLocationEnabled is called twice, once before the alert and once for the result, and each
     * call refreshes the static locationManager.
     */
    private boolean checkLocation() {
        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    /**
     * Checks Play services and then the fine location permission, and requests the permission when
     * it is missing. It only logs readiness; it does not create or attach a map.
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

    private void initListener() {
        try {
            // Replaces the adapter's item listener with one that sends every tap to
            // initListenerItemClick, which switches on the tapped view's id.
            rvaeChallanOfSizedSandStock.setOnItemClickListener((view, position) -> initListenerItemClick(view, position));
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        // The bitmap has the drawable's intrinsic size. A drawable without one reports -1, and
        // Bitmap.createBitmap throws for sizes that are not positive, so only drawables with fixed
        // dimensions can be used.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private boolean checkLocationPermission() {
        // Despite the local variable's name, the permission checked is ACCESS_FINE_LOCATION.
        int permissionExStorageWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionExStorageWrite == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only on ConnectionResult.SUCCESS. A user-resolvable error shows Google's error
     * dialog with code 9002 and still returns false, as does an error that cannot be resolved,
     * which is only logged.
     */
    private boolean isServiceOk() {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int isAvailable = instance.isGooglePlayServicesAvailable(this);
        if (isAvailable == ConnectionResult.SUCCESS) {
            return true;
        } else if (instance.isUserResolvableError(isAvailable)) {
            Dialog dialog = instance.getErrorDialog(this, isAvailable, PLAY_SERVICES_ERROR_CODES, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Toast.makeText(DashboardScannerUser.this, "Dialog is cancelled by user", Toast.LENGTH_SHORT).show();
                }
            });
            dialog.show();
        } else {
            Log.d(TAG, "isServiceOk: Play Service required by application");
        }
        return false;
    }

    private boolean isLocationEnabled() {
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts, so location is treated as on with only network positioning
        // enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Reverse-geocodes one result on the calling thread; onLocationChanged calls it on every fix.
     * For a first address line "X" at 12.5, 45.25 it stores "X , lat-12.5 , long-45.25". No result
     * or an empty line sets currentAddress to null. An IOException is only printed, so the
     * previous address stays.
     */
    private void getTheAddress(double lati, double longi) {
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lati, longi, 1);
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

                String latitude = ", lat-" + lati;
                String longtitude = ", long-" + longi;
                currentAddress = address + " " + latitude + " " + longtitude;
            } else
                currentAddress = null;

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onSearchTypeChanged(RadioGroup radioGroup, int checkedId) {
        try {
            RadioButton rb = (RadioButton) radioGroup.findViewById(checkedId);

            // The single & evaluates both sides, which is harmless here because both are plain
            // booleans; rb must be non-null and an id must be checked. The labels are matched by
            // exact button text, so changing a label in the layout changes which branch runs.
            if (null != rb & checkedId != -1) {
                if (rb.getText().equals("Vehicle No.")) {
                    etIdNo.setHint("Please Enter Vehicle No.");
                    etIdNo.setText("");
                    searchType = "V";
                    searchHintMessage = "Please Enter Vehicle No.";
                } else if (rb.getText().equals("Challan No.")) {
                    etIdNo.setHint("Enter Challan No.");
                    etIdNo.setText("");
                    searchType = "C";
                    searchHintMessage = "Please Enter Challan No.";
                } else if (rb.getText().equals("Scan QR")) {
                    // Scan QR sets the type and opens the scanner but leaves the search box, its
                    // hint and searchHintMessage as they were.
                    searchType = "Q";

                    Intent intent = new Intent(this, QRCodeScannerActivity.class);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    etIdNo.setHint("Enter Vehicle No.");
                    etIdNo.setText("");
                    searchType = "V";
                    searchHintMessage = "Please Enter Vehicle No.";
                }

            }
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    private void navigationDrawer() {
        // bringToFront keeps the drawer above the scaled content so it still receives touches
        // while animateNavigationDrawer shrinks the content beside it.
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.nav_home);
        imageMenu.setOnClickListener(this::toggleNavigationDrawer);
        animateNavigationDrawer();

    }

    private void startLocationUpdates() {
        // High accuracy with 2-second intervals. The request is built before the permission check,
        // so it is kept in mLocationRequest even when the method returns without subscribing.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The activity itself is the listener, so each fix arrives in onLocationChanged. The call
        // requires mGoogleApiClient to be connected, which is why it is made from onConnected.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        Log.d("reque", "--->>>>");
    }

    private static void verifyPermissions(Activity activity) {
        int permissionExStorageWrite = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionAccFLocation = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        // If any one of the three permissions is missing, all three are requested again together
        // under code 1240.
        if (permissionExStorageWrite != PackageManager.PERMISSION_GRANTED ||
                permissionAccFLocation != PackageManager.PERMISSION_GRANTED ||
                permissionCamera != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity, APP_PERMISSIONS, PERMISSIONS_REQUEST_CODE_Access
            );
        }
    }

    private void popupConnectWithUs() {

        LayoutInflater inflater = LayoutInflater.from(this);
        View promptView = inflater.inflate(R.layout.popup_connect_with_us, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(promptView);
        final AlertDialog alertDialog = builder.create();

        TextView tvControlRoomPhoneNo = promptView.findViewById(R.id.tvControlRoomPhoneNo);
        TextView tvTollFreeNo = promptView.findViewById(R.id.tvTollFreeNo);
        TextView tvHelpLineNo = promptView.findViewById(R.id.tvHelpLineNo);
        tvControlRoomPhoneNo.setText("555 0100 0001/ 555 0100 0002/ 555 0100 0003");
        // Linkify with the phone pattern and the "tel:" scheme turns each number in the text into
        // a link that opens the dialer. Numbers separated by "/" are matched separately.
        Linkify.addLinks(tvControlRoomPhoneNo, Patterns.PHONE, "tel:");
        tvTollFreeNo.setText("555 0100 0004");
        Linkify.addLinks(tvTollFreeNo, Patterns.PHONE, "tel:");
        tvHelpLineNo.setText("1800-555-010-000");
        Linkify.addLinks(tvHelpLineNo, Patterns.PHONE, "tel:");
        Button btnClose = promptView.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v -> alertDialog.dismiss());

        // setCancelable(false) means the popup closes only through btnClose, not through back or
        // an outside tap.
        alertDialog.closeOptionsMenu();
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    private void openPlayStore(View view) {
        // Opens whichever URL appUpdateUrl holds, which is the store listing unless the update
        // notification has replaced it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdateUrl)));
    }

    private void requestLocationPermission() {
        // Request permission. It's possible this can be auto answered if device policy
        // sets the permission in a given state or the user denied the permission
        // previously and checked "Never ask again".
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerVisible(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (back_pressed + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            finishAffinity();
        } else {
            Toast.makeText(getBaseContext(), "Press once again to exit", Toast.LENGTH_LONG).show();
            back_pressed = System.currentTimeMillis();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imgSearchRegId:
                try {

                    // The old results are cleared first, so they disappear even when the search is
                    // then refused for an empty box or a missing location.
                    rvEChallanOfSeizedSandStock.setAdapter(null);
                    if (etIdNo.getText().toString().trim().isEmpty()) {
                        SnackBarMessage.AlertMessageLL(searchHintMessage, layoutContainer);
                        Log.d(TAG, "onClick: " + searchHintMessage);
                    } else {
                        // Both coordinates must be strictly positive and an address must exist.
                        // Until the first fix, lat is 0.0 and the search shows the geo-location
                        // snackbar. A location with a negative latitude or longitude is also
                        // refused here.
                        boolean LatlongCheck = (lat > 0) & (longi > 0);
                        if (LatlongCheck & currentAddress != null) {
                            GetEChallanOfSandSeizedStock(userMobileNo, searchType, etIdNo.getText().toString().trim(), lat, longi, currentAddress);
                        } else {
                            SnackBarMessage.AlertMessageLL("Please Check Your Geo-Location!", layoutContainer);
                        }
                    }

                } catch (Exception ex) {
                    SnackBarMessage.AlertMessageLL(ex.getMessage(),layoutContainer);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        SnackBarMessage.AlertMessageLL("Nothing Selected", layoutContainer);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        try {
            int id = item.getItemId();
            switch (id) {
                case R.id.nav_home:
                    // Home, like the seized-stock entry, starts a fresh copy of this same activity
                    // with no intent flags, so each tap adds another instance to the back stack.
                    Intent intentDashboard = new Intent(getApplicationContext(), DashboardScannerUser.class);
                    startActivity(intentDashboard);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                case R.id.nav_account:
                    try {
                        Intent intent = new Intent(this, UserAccount.class);
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception ex) {
                        SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                    }
                    break;
                case R.id.nav_rate:
                    //Open Google Play Store to go through Enforcement app functionality
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdateUrl)));
                    break;
                case R.id.nav_share:
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String message = "https://play.google.com/store/apps/details?id=com.selteza.wbmdtcl";
                        intent.putExtra(Intent.EXTRA_SUBJECT, "ExampleCorp(Sand)");
                        intent.putExtra(Intent.EXTRA_TEXT, message);
                        startActivity(Intent.createChooser(intent, "Share Enforcement Mobile App Link"));
                    } catch (Exception ex) {
                        SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                    }
                    break;
                // Violation and Verification share one branch. The web view receives an empty
                // registration number and the current coordinates, but no pass number, mineral
                // code or quantity.
                case R.id.nav_Violation:
                case R.id.nav_Verification:
                    Intent intentWewWebsite = new Intent(this, EnforcementWebViewActivity.class);
                    intentWewWebsite.putExtra("Enf_Vehicle_Reg_No", "");
                    intentWewWebsite.putExtra("Enf_lat", lat);
                    intentWewWebsite.putExtra("Enf_long", longi);
                    startActivity(intentWewWebsite);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                case R.id.nav_seized_sand_stock:
                    try {
                        Intent dashboard = new Intent(this, DashboardScannerUser.class);

                        startActivity(dashboard);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception ex) {
                        Log.d(TAG, "callImportantInformationScreen: " + ex.getMessage());
                    }
                    break;
                case R.id.nav_privacy_policy:
                    try {
                        Intent intent = new Intent(this, PrivacyPolicy.class);
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception ex) {
                        SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                    }

                    break;
            }
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }

        // Returning true marks the tapped item as selected, even when its branch threw and showed
        // a snackbar.
        return true;
    }

    private boolean onBottomNavItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_bottom_account:
                try {
                    Intent intent = new Intent(this, UserAccount.class);
                    Pair<View, String> p1 = Pair.create((View) tvUserName, "transition_user_name");
                    Pair<View, String> p2 = Pair.create((View) ciProfileDashboard, "transition_dashboard_ciProfile");
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception ex) {
                    SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                }
                break;
            // Home and e-track both start a new instance of this activity. Any other item only
            // logs, and the method still returns true.
            case R.id.nav_bottom_home:
            case R.id.nav_bottom_e_track:
                Intent intentDashboard = new Intent(this, DashboardScannerUser.class);

                startActivity(intentDashboard);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                Log.d(TAG, "onNavigationItemSelected: ");
                break;
        }
        return true;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        Log.d(TAG, "onMapReady: Map showing on the screen");
        // The map is kept in a static field, so it outlives this instance.
        // dropCurrentOfficeLocation is then given the same map.
        mGoogleMap = googleMap;

        dropCurrentOfficeLocation(googleMap);
    }



    @Override
    public void onLocationChanged(Location location) {
        // Each fix overwrites the static coordinates and reverse-geocodes them. currentAddress
        // follows the newest fix about every 2 seconds, and this is the only path in these
        // callbacks that sets it.
        String msg = Double.toString(location.getLatitude()) + "," + Double.toString(location.getLongitude());
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        lat=location.getLatitude();
        longi=location.getLongitude();
        getTheAddress(lat,longi);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // With neither fine nor coarse location granted, the method returns before subscribing, so
        // lat and longi stay as they were and searches keep being refused.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startLocationUpdates();

        // The last known location can be null right after the client connects, for example when
        // the device has no cached fix. Only a non-null fix fills lat, longi and their string
        // forms; otherwise the "not detected" toast appears and onLocationChanged must supply the
        // position later.
        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if (mLocation == null) {
            startLocationUpdates();
        }

        if (mLocation != null) {

            lat=mLocation.getLatitude();
            longi =mLocation.getLongitude();
            s_lat= String.valueOf(mLocation.getLatitude());
            s_long= String.valueOf(mLocation.getLongitude());

            if(mLocation!=null){
                double latitude2=mLocation.getLatitude();
                double longitude2=mLocation.getLongitude();
                LocationAddress locationAddress = new LocationAddress();
            }

        } else {
            Toast.makeText(this, "Location not Detected", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects straight away. onConnected then subscribes to updates again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        SnackBarMessage.AlertMessageLL("Connection failed. Error: " + connectionResult.getErrorCode(), layoutContainer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Setup order matters here. The content view comes before castId, preferences before
        // castId, apiServices before any network call, and the Google client is built here but
        // connected only in onStart.
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));

        setContentView(R.layout.activity_dashboard_scanner_user);
        FragmentManager fm = this.getSupportFragmentManager();
        try {

            // get App current version
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    this.getPackageName(), 0);
            currentVersionName = info.versionName;

            preferenceManager = new PreferenceManager(getApplicationContext());//we are initializing our preference storage
            // finish() does not leave onCreate, so the remaining setup, including the network
            // calls, still runs on this instance after the start screen has been opened and the
            // preferences cleared.
            if (!preferenceManager.getBoolean("isSignedIn")) {// if the user is not signed in then IF block will execute
                Intent intent = new Intent(getApplicationContext(), StartUpScreen.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                //clearing session of user's details
                preferenceManager.clearPreference();
                finish();

            }
            userRole = preferenceManager.getString("User_role");
            userMobileNo = preferenceManager.getString("user_mobile_no");

            castId();

            Log.d(TAG, "onCreate: Dist COde"+preferenceManager.getString("dist_code"));
            Log.d(TAG, "onCreate: Block COde"+preferenceManager.getString("block_code"));
            distCode = preferenceManager.getString("dist_code");
            blockCode = preferenceManager.getString("block_code");
            preferenceManager.getString("user_mobile_no");

            // With no connection the method returns here. apiServices stays null and the drawer,
            // swipe, search, bottom navigation, permission and location setup is skipped for this
            // instance.
            if (!Connectivity.checkInternet(this))//check if connection is available , if the connection is not present then the IF block will execute
                return;
            apiServices = ApiClient.getClient().create(ApiServices.class);

            navigationDrawer();

            swipeContainer.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeContainer.setOnRefreshListener(this);
            imgSearchRegId.setOnClickListener(this);

            if(preferenceManager.getString("user_mobile_no")!=null){
                tvUserName.setText(""+preferenceManager.getString("user_name")+" ");
                // The stored role is passed as the second argument to the two-argument
                // onLoadingSwipeRefresh, which posts the important-notification and existing-user
                // calls to the refresh view's queue. CheckExistingUser is also called directly on
                // the next line.
                onLoadingSwipeRefresh(preferenceManager.getString("user_mobile_no"),userRole);

                CheckExistingUser(preferenceManager.getString("user_mobile_no"));

            }



            BottomNavigationView mBottomNavigation = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
            mBottomNavigation.setOnNavigationItemSelectedListener(this::onBottomNavItemSelected);


            String versionName = getPackageManager().getPackageInfo(getPackageName(), 1).versionName;

            NotificationManagerCompat nm = NotificationManagerCompat.from(getApplicationContext());

            ivUpdateClick.setOnClickListener(this::openPlayStore);

            // The three permissions are requested first and the fine location permission may be
            // requested again in initGoogleMap. Both requests can be in flight at the same time.
            verifyPermissions(this);
            initGoogleMap();

            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

            mLocationManager = (LocationManager)
                    this.getSystemService(Context.LOCATION_SERVICE);

            checkLocation(); //check whether location service is enabled or not in your  phone


                /*###################### Challan Type **********************/
            if(radioGroup.getCheckedRadioButtonId() == R.id.radiobuttonVehicleNo){
                etIdNo.setHint("Enter Vehicle No.");
                etIdNo.setText("");
                searchType = "V";
                searchHintMessage = "Enter Vehicle No.";
            }

            radioGroup.setOnCheckedChangeListener(this::onSearchTypeChanged);


            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                // The coordinates used here are the static values, which are still 0.0 unless an
                // earlier instance in the same process received a fix. The search is therefore
                // queued with whatever address that yields, possibly null.
                getTheAddress(lat,longi);
                boolean CheckCondition = (((extras.getString("Bundle_Pass_No") !=null))) ;
                if(CheckCondition && (!extras.getString("Bundle_Pass_No").equals(""))) {
               // A non-empty Bundle_Pass_No runs a type "Q" search with every space removed, so "
               // AB 12 " becomes "AB12".
               onLoadingSwipeRefresh(userMobileNo, "Q",  extras.getString("Bundle_Pass_No").trim().replace(" ", ""),
                        lat, longi,currentAddress);
                }
            }
        }
        catch (Exception exc) {
            Log.d(TAG, "onCreate: " + exc.getMessage());
            SnackBarMessage.AlertMessageLL(exc.getMessage(), layoutContainer);
        }

    }

    @Override
    public final void onStart() {
        try {
            super.onStart();
            if (mGoogleApiClient != null) {
                // Connecting here pairs with the disconnect in onStop, so location updates run
                // only while the activity is visible. onConnected fires after each connect.
                mGoogleApiClient.connect();
            }
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    @Override
    public final void onStop() {
        try {
            super.onStop();
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the important notification with the literal "01" as the second
        // argument and rechecks the user; it does not repeat the last search.
        onLoadingSwipeRefresh(preferenceManager.getString("user_mobile_no"),"01");


    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try{
            switch (parent.getId()) {
                case R.id.SPDistrict :
                    try{
                        if (gpWordList.get(position).getGP_CODE().equals("-ALL-")) {

                        } else {

                        }
                    }catch (Exception ex){
                        SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                        Log.d(TAG, "onItemSelected: "+ex.getMessage());
                    }
                    break;
            }
        }catch (Exception ex){
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            Log.d(TAG, "onRequestPermissionsResult: Permission granted");
        } else {
            Log.d(TAG, "onRequestPermissionsResult: Permission Not Granted");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The receiver is registered on every resume and unregistered on every pause. Keeping the
        // two calls paired matters, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        registerInternetCheckReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Both actions are delivered to one receiver, so a single network change can produce two
        // broadcasts. SnackBarConnectivity's state flag keeps this to one snackbar.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    public void sendNotification(String title, String message, String subMessage, String pendingIntent) {
        // Posts under channel id "Default Login" with notification id 1, so each new call replaces
        // the previous notification. Tapping it opens the URL with every space removed, through an
        // immutable PendingIntent with request code 0.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "Default Login");
        mBuilder.setSmallIcon(R.drawable.wbmd_logo);
        mBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(pendingIntent.replaceAll(" ", ""))), PendingIntent.FLAG_IMMUTABLE));
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.wbmd_logo));
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setSubText(subMessage);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(1, mBuilder.build());
    }

    // Static entry points used by the listener and callback classes
    public static void loadImportantNotification(DashboardScannerUser activity, String DTCode, String AppVersion) {
        // These static wrappers take the activity as an argument so that code outside it can reach
        // the private instance methods. The activity passed must already have been through
        // onCreate, because the targets use views bound in castId and the apiServices client.
        activity.onLoadingImportantNotification(DTCode, AppVersion);
    }

    public static void loadSubmittedUser(DashboardScannerUser activity, String iMobNo, String Status, String OfiDTCode, Double latitude, Double longi, String Geo_Location) {
        activity.onLoadingSubmittedUser(iMobNo, Status, OfiDTCode, latitude, longi, Geo_Location);
    }

    public static void saveFoundOkayDetails(DashboardScannerUser activity, String vehicle_reg_no, String vehicle_type,
                                            double latitude, double longi, String iLocation_Address,
                                            String iEChallanNo, String iMineral_Type_Code,
                                            String iChecking_Officer_Mobile_No, DialogInterface dialogInterface, int i) {
        // Goes straight to the network submission, skipping the Yes/No confirmation that
        // callSubmitDataFoundOkay shows.
        activity.callSubmitDataFoundOkayInner(vehicle_reg_no, vehicle_type, latitude, longi, iLocation_Address, iEChallanNo, iMineral_Type_Code, iChecking_Officer_Mobile_No, dialogInterface, i);
    }

    public static void onSearchTypeChanged(DashboardScannerUser activity, RadioGroup radioGroup, int checkedId) {
        activity.onSearchTypeChanged(radioGroup, checkedId);
    }

    public static void openPlayStore(DashboardScannerUser activity, View view) {
        activity.openPlayStore(view);
    }

    public static void toggleNavigationDrawer(DashboardScannerUser activity, View v) {
        activity.toggleNavigationDrawer(v);
    }

    public static void onVerifyItemClick(DashboardScannerUser activity, View view, int position) {
        // Uses the same position-to-list mapping as the adapter's own click path, so the position
        // must come from the list currently shown.
        activity.initListenerItemClick(view, position);
    }

    public static boolean onBottomNavItemSelected(DashboardScannerUser activity, MenuItem item) {
        return activity.onBottomNavItemSelected(item);
    }

    // "Ok" of DialogMessageSuccess
    public static void dismissSuccessDialog(DialogInterface dialog, int which) {
        // Each dismiss helper closes only the dialog passed in, the same action the matching
        // inline lambda performs.
        dialog.dismiss();
    }

    // "Try Again" of DialogMessage
    public static void dismissMessageDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // "No" of the Found Okay confirmation
    public static void dismissFoundOkayDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Close button of popupConnectWithUs
    public static void dismissPopupDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

}
