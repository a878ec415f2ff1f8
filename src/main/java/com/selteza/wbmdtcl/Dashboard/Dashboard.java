/*
 * Runs the signed-in home screen. Users without a stored sign-in flag are sent back to the start
 * screen. For everyone else it binds views, wires the side drawer, bottom bar, pull-to-refresh and
 * search box, and shows the stored user and district names. Data comes from four Retrofit loads,
 * posted together when the screen opens online and again on every pull: an app-update notice, an
 * important notice, a grid of registered vehicles and two challan counters. The loads share one
 * refresh indicator. A broadcast receiver, active between onResume and onPause, keeps the static
 * ConStringStatus and a top banner in step with connectivity.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.Manifest;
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
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daasuu.cat.CountAnimationTextView;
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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.CustomSpinnerAdapter;
import com.selteza.wbmdtcl.Dashboard.MIS.AdmissionCellHelpdesk;
import com.selteza.wbmdtcl.Dashboard.MIS.AmbulanceProviderContactDetails;
import com.selteza.wbmdtcl.Dashboard.MIS.BurialCremation;
import com.selteza.wbmdtcl.Dashboard.MIS.CovidHospitalInState;
import com.selteza.wbmdtcl.Dashboard.MIS.DistCoordinationCentre;
import com.selteza.wbmdtcl.Dashboard.MIS.HearseVan;
import com.selteza.wbmdtcl.Dashboard.MIS.OxygenCylinderRetailers;
import com.selteza.wbmdtcl.Dashboard.MIS.RIP;
import com.selteza.wbmdtcl.Dashboard.MISSandBlock.DistrictWiseSandBlockCount;
import com.selteza.wbmdtcl.Dashboard.MISeChallan.DistwiseCountOfeChallanGenerated;
import com.selteza.wbmdtcl.Dashboard.OffilineSave.OfflineData;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.DashboardCount;
import com.selteza.wbmdtcl.Model.EServices;
import com.selteza.wbmdtcl.Model.GPWord;
import com.selteza.wbmdtcl.Model.Notification;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.RegisteredVehicle;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the spinner's item listener, the drawer menu listener, the pull-to-refresh
 * listener and a map-ready callback, so all of those events arrive at methods of this one
 * activity.
 */
public class Dashboard extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
        NavigationView.OnNavigationItemSelectedListener, SwipeRefreshLayout.OnRefreshListener, OnMapReadyCallback {


    private static final String TAG = "Dashboard";
    private static int PERMISSIONS_REQUEST_CODE = 1240;
    public static Geocoder geocoder;
    /**
     * Request code for the location permission request; onRequestPermissionsResult treats any
     * result without this code as not granted.
     */
    public static final int PERMISSION_REQUEST_CODE = 9001;
    /**
     * Request code handed to the Play services error dialog in isServiceOk.
     */
    public static final int PLAY_SERVICES_ERROR_CODES = 9002;
    private static final int PUSH = 102;


    /**
     * Time in milliseconds of the last back press that showed the exit hint. It is static, so it
     * outlives a single instance. Its starting value of 0 makes the first press only show the
     * hint, since 0 + 2000 is far below the current clock.
     */
    private static long back_pressed;
    public RecyclerView vehicleRecyclerView;
    /**
     * Null until the first non-empty vehicle response arrives. The search watcher checks for null,
     * so typing before then filters nothing.
     */
    public RVARegisteredVehicles vehicleAdapter;
    public Spinner districtSpinner;
    /**
     * Installed version name, read in onCreate and compared as plain text against the server's app
     * version in onLoadingUpdateAppNotification.
     */
    public String versionName;
    public SliderLayout imageSlider;
    public TextView importantBodyView;
    public TextView userNameView;
    public EditText searchEditText;
    public TextView importantTitleView;
    public PreferenceManager preferenceManager;
    public CardView updateAppCard;
    public CardView importantNoticeCard;
    public ImageView menuImage;
    public DrawerLayout drawerLayout;
    public ConstraintLayout contentLayout;
    public LinearLayout layoutContainer;
    public ImageView profileImage;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView updateAppTitleView;
    public TextView updateAppBodyView;
    public ImageView updateClickImage;

    public CountAnimationTextView challanTodayCount;
    public CountAnimationTextView challanTillDateCount;

    public TextView distBlockNameView;
    /**
     * Last connectivity state the banner showed. Because it starts at true, a first online
     * broadcast shows nothing and a first offline broadcast shows the red banner. After that, only
     * changes of state produce a banner.
     */
    private boolean internetConnected = true;

    public NavigationView navigationView;
    private ApiServices apiServices;
    /**
     * Role read from the User_role preference. It decides which extra drawer items appear and is
     * sent with the important-notice request.
     */
    public String userRole = "";
    /**
     * Link from the latest update notice, with spaces removed. It stays empty until such a notice
     * arrives and is opened by onDownloadClick.
     */
    public String downloadUrl = "";

    public static LocationManager locationManager;

    private List<RegisteredVehicle> registeredVehicleList;
    private List<EServices> eServicesList;
    private List<DashboardCount> dashboardCountList;
    private List<GPWord> gpWordList;
    /**
     * Written by both notice callbacks, so it holds whichever notice list arrived last. Each
     * callback reads only what it has just stored, on the main thread, so the two lists never mix
     * within one callback.
     */
    private List<Notification> notificationList;


    /**
     * District and block codes, read from preferences once in onCreate. A later change to the
     * stored values is not seen until the activity is created again.
     */
    public String distCode = "";
    public String blockCode = "";

    public TextView updatedTimeView;
    public TextView updatedDateTimeView;

    private ImageView imgSearchRegId;

    /**
     * Static connectivity label, "Online" or "Offline", that other classes can read. It is empty
     * until the receiver gets its first broadcast.
     */
    public static String ConStringStatus = "";


    /**
     * Connectivity broadcasts arrive here while the activity is resumed. Only the two status
     * strings below, compared ignoring case, count as online; any other string from Connectivity
     * yields "Offline". The banner is updated before the label, and both use the same rule.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Connectivity.getConnectivityStatusString(context);
            SnackBarConnectivity(status);
            ConStringStatus = !status.equalsIgnoreCase("Wifi enabled") && !status.equalsIgnoreCase("Mobile data enabled") ? "Offline" : "Online";
        }
    };

    /**
     * Filters the vehicle grid as the search text changes; only onTextChanged does any work. The
     * query is lowercased, and how it matches is up to the adapter's filter. Any exception is only
     * logged, so a failed filter leaves the grid as it was.
     */
    private TextWatcher checkStatsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged:s.length() " + s.length());
            try {
                if (vehicleAdapter != null) {
                    vehicleAdapter.getFilter().filter(s.toString().toLowerCase());
                }
            } catch (Exception ex) {
                Log.d(TAG, "onTextChanged: " + ex.getMessage());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Set to true only by a granted location result; nothing in this class sets it back to false.
     */
    private boolean mLocationPermissionGranted;
    private LocationManager mLocationManager;
    private Location mLocation;
    private Context mContext;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationListener listener;
    private long UPDATE_INTERVAL = 2000;
    private long FASTEST_INTERVAL = 2000; /* 2 sec */
    /**
     * Static, so the map handed to the latest onMapReady is shared by every Dashboard instance.
     */
    public static GoogleMap mGoogleMap;
    private Circle mCircle;


    /**
     * Public, returning void and taking the tapped View, which is the shape a layout onClick
     * attribute needs. The tapped view becomes a shared element named transition_BurialCremation,
     * so the target screen's view with that transition name animates from it. EventFlag "0" is
     * passed along, and any failure is only logged.
     */
    public void callBurialCremationScreen(View view) {
        try {
            Intent intent = new Intent(this, BurialCremation.class);
            intent.putExtra("EventFlag", "0");
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(Dashboard.this, new Pair<>(view, "transition_BurialCremation"));
            startActivity(intent, options.toBundle());
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
        }
    }

    /**
     * Same launch pattern as callBurialCremationScreen, with RIP as the target and transition_RIP
     * as the shared-element name.
     */
    public void callRIPScreen(View view) {
        try {
            Intent intent = new Intent(this, RIP.class);
            intent.putExtra("EventFlag", "0");
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(Dashboard.this, new Pair<>(view, "transition_RIP"));
            startActivity(intent, options.toBundle());
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
        }
    }

    /**
     * Order matters here. The status bar is styled, the layout inflated and the sign-in flag
     * checked; then castId binds the views before any of them is touched. After the listeners and
     * the API client are set up, data loading is posted only when a mobile number is stored and
     * the device is online. Every step sits inside one try, so an exception stops the rest of
     * setup and is shown as an alert instead of crashing the activity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window w = getWindow();
        // Clearing translucency and asking the window to draw the bar background are both needed
        // before setStatusBarColor has any visible effect.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));

        setContentView(R.layout.activity_dashboard);

        FragmentManager fragmentManager = getSupportFragmentManager();
        try {
            // Read before the sign-in check. getPackageInfo throws NameNotFoundException, which
            // the outer catch turns into an alert.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;

            preferenceManager = new PreferenceManager(getApplicationContext());


            // finish() only schedules teardown, so the method returns right after it.
            if (!preferenceManager.getBoolean("isSignedIn")) {
                // Without a stored sign-in flag the user goes back to the start screen and every
                // stored preference is cleared.
                Intent intent = new Intent(getApplicationContext(), StartUpScreen.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                preferenceManager.clearPreference();
                finish();
                return;
            }
            userRole = preferenceManager.getString("User_role");
            // castId must run before any view field is used; until then districtSpinner,
            // searchEditText and the other view fields are null.
            castId();
            Log.d(TAG, "onCreate: Dist COde" + preferenceManager.getString("dist_code"));
            Log.d(TAG, "onCreate: Block COde" + preferenceManager.getString("block_code"));
            distCode = preferenceManager.getString("dist_code");
            blockCode = preferenceManager.getString("block_code");

            String USER_ID = preferenceManager.getString("user_mobile_no");

            districtSpinner.setOnItemSelectedListener(this);

            // Created before onLoadingSwipeRefresh below, because its posted runnables use
            // apiServices when they run after onCreate returns.
            apiServices = ApiClient.getClient().create(ApiServices.class);
            navigationDrawer();

            // Needs navigationView, which castId has already bound.
            RoleWiseAccessNaVMenu(userRole);

            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDarkDashboard);
            swipeRefreshLayout.setOnRefreshListener(this);

            searchEditText.addTextChangedListener(checkStatsWatcher);

            // Loading starts only when a mobile number is stored. That number is the id passed to
            // every refresh call. Offline at creation only this first load is skipped; a pull to
            // refresh loads once the connection is back.
            if (preferenceManager.getString("user_mobile_no") != null) {
                userNameView.setText(preferenceManager.getString("user_name")+" ");
                distBlockNameView.setText(preferenceManager.getString("dist_name") + ", " + preferenceManager.getString("block_name") + " ");
                if (Connectivity.checkInternet(this)) {
                    onLoadingSwipeRefresh(preferenceManager.getString("user_mobile_no"), userRole);
                }
            }

            BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
            // A method reference stands in for an anonymous listener, so onBottomNavigationItem
            // receives each tapped item.
            bottomNavigationView.setOnNavigationItemSelectedListener(this::onBottomNavigationItem);


            String userVersionName = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName;

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
            // Resolves to the private instance onDownloadClick(View), because the bound receiver
            // rules out the static two-argument overload of the same name.
            updateClickImage.setOnClickListener(Dashboard.this::onDownloadClick);
            // Clearing the box fires the search watcher with an empty query. vehicleAdapter is
            // still null at this point, since the vehicle call only runs after onCreate, so
            // nothing is filtered.
            searchEditText.setText("");

        } catch (Exception ex) {
            Log.d(TAG, "onCreate: " + ex.getMessage());
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    /**
     * Toggles the start-side drawer. It closes the drawer when any part of it is visible, even
     * mid-slide, and otherwise opens it. It is reached from the menu icon and from the static
     * overload below.
     */
    private void onNavigationIconClick(View view) {
        try {
            if (drawerLayout.isDrawerVisible(GravityCompat.START))
                drawerLayout.closeDrawer(GravityCompat.START);
            else drawerLayout.openDrawer(GravityCompat.START);
        } catch (Exception ex) {
            Log.d(TAG, "navigationDrawer: " + ex.getMessage());
        }
    }

    private void autoSlideAnimation() {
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

            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", name);

            imageSlider.addSlider(textSliderView);
        }

        imageSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        imageSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        imageSlider.setCustomAnimation(new DescriptionAnimation());
        imageSlider.setDuration(4000);
        imageSlider.addOnPageChangeListener((ViewPagerEx.OnPageChangeListener) mContext);
    }

    /**
     * Binds every view field from activity_dashboard, so it must follow setContentView. An id
     * missing from that layout leaves its field null, which surfaces later as an exception in
     * whichever method uses that field.
     */
    private void castId() {
        imgSearchRegId = findViewById(R.id.imgSearchRegId);
        distBlockNameView = findViewById(R.id.tvDistNameBlockName);
        TextView controlRoomPhoneView = findViewById(R.id.tvControlRoomPhoneNo);
        TextView helpLineView = findViewById(R.id.tvHelpLineNo);
        TextView tollFreeView = findViewById(R.id.tvTollFreeNo);
        districtSpinner = findViewById(R.id.SPDistrict);
        searchEditText = findViewById(R.id.etSearch);
        userNameView = findViewById(R.id.tvUserName);
        profileImage = findViewById(R.id.ciProfileDashboard);
        TextView importantInfoView = findViewById(R.id.tvImportantInformation);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        menuImage = findViewById(R.id.imageMenu);
        contentLayout = findViewById(R.id.content);
        imageSlider = findViewById(R.id.sliderLayout);
        layoutContainer = findViewById(R.id.layoutContainer);
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        updateAppCard = findViewById(R.id.cvUpdateAppNotification);
        importantNoticeCard = findViewById(R.id.cvImportantNotification);
        updateAppTitleView = findViewById(R.id.tvUpdateAppNotificationTitle);
        importantTitleView = findViewById(R.id.tvImportantNotificationTitle);
        updateAppBodyView = findViewById(R.id.tvUpdateAppNotificationBody);
        importantBodyView = findViewById(R.id.tvImportantNotificationBody);
        updateClickImage = findViewById(R.id.ivUpdateClick);
        vehicleRecyclerView = findViewById(R.id.rvRegisteredVehicle);
        challanTodayCount = findViewById(R.id.tvTotalChallanGenerateToday);
        challanTillDateCount = findViewById(R.id.tvTotalChallanGenerateTillDate);
        updatedTimeView = findViewById(R.id.tvUpdatedTime);
        updatedDateTimeView = findViewById(R.id.tvUpdatedDateTime);


    }

    private String GenerateRandNo() {
        String dateTimeStamp = "";
        String dayName = "";
        String time = "";

        dayName = (String) DateFormat.format("dd-MM", new Date());
        time = (String) DateFormat.format("HH:mm:ss", new Date());

        String yearName = "";
        yearName = (String) DateFormat.format("yyyy", new Date());

        dateTimeStamp = preferenceManager.getString("user_name") + "_" + yearName + "_" + dayName.replaceAll("-", "") + time.replaceAll(":", "");
        return dateTimeStamp;
    }


    /******************************* Navigation Drawer *********************************/
    private void navigationDrawer() {
        // bringToFront puts the drawer above the content in both drawing and touch order, so taps
        // on an open drawer reach its menu rather than the content behind it.
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);
        // Marks Home as checked so the drawer opens with it selected.
        navigationView.setCheckedItem(R.id.nav_home);
        menuImage.setOnClickListener(this::onNavigationIconClick);
        animateNavigationDrawer();
    }

    /**
     * Loads registered vehicles for a district code and a registration number into a two-column
     * grid. Every path ends with the refresh indicator off: success, an empty or non-200 reply, a
     * failure or an exception. Each success builds a fresh adapter, so any filter the old one held
     * is dropped; onRefresh clears the search box to match.
     */
    private void RegisteredVehicle(String Dist_Code_,String REGN_NO_) {
        try {
            swipeRefreshLayout.setRefreshing(true);

            Call<List<RegisteredVehicle>> call = apiServices.RegisteredVehicle(Dist_Code_,REGN_NO_);
            call.enqueue(new Callback<List<RegisteredVehicle>>() {
                @Override
                public void onResponse(@NotNull Call<List<RegisteredVehicle>> call, @NotNull Response<List<RegisteredVehicle>> response) {
                    try {
                        // Retrofit gives a body only for 2xx replies. Among those, only exactly
                        // 200 with at least one row fills the grid. A 200 with zero rows, or a 201
                        // with rows, empties the grid by removing the adapter, and no message is
                        // shown.
                        if (response.isSuccessful() && response.body() != null) {
                            registeredVehicleList = response.body();
                            if (response.code() == 200) {
                                if (registeredVehicleList.size() > 0) {
                                    try {
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Dashboard.this);
                                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

                                        // Two columns, laid out vertically.
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);

                                        GridLayoutManager gridLayoutHorizontal = new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.HORIZONTAL, false);

                                        vehicleRecyclerView.setLayoutManager(gridLayoutManager);


                                        vehicleAdapter = new RVARegisteredVehicles(registeredVehicleList, Dashboard.this);
                                        vehicleRecyclerView.setAdapter(vehicleAdapter);

                                        swipeRefreshLayout.setRefreshing(false);

                                    } catch (Exception ex) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        // If building the grid fails, the alert shows the HTTP
                                        // status message, not the exception text.
                                        SnackBarMessage.AlertMessageLL(response.message(), layoutContainer);
                                    }
                                } else {
                                    vehicleRecyclerView.setAdapter(null);
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            } else {
                                vehicleRecyclerView.setAdapter(null);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            // On a non-2xx reply or an empty body, the grid keeps what it showed
                            // before and the HTTP status message is shown.
                            swipeRefreshLayout.setRefreshing(false);
                            SnackBarMessage.AlertMessageLL(response.message(), layoutContainer);
                        }
                    } catch (Exception ex) {
                        swipeRefreshLayout.setRefreshing(false);
                        SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<RegisteredVehicle>> call, @NotNull Throwable t) {
                    // On a network or conversion failure, the throwable's message is shown and the
                    // grid is left unchanged.
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception ex) {
            swipeRefreshLayout.setRefreshing(false);
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }


    /**
     * Shrinks and shifts the main content as the drawer slides, so the content looks pushed aside
     * instead of covered. slideOffset runs from 0 when closed to 1 when fully open.
     */
    private void animateNavigationDrawer() {

        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Scale falls linearly from 1 to 0.7. Scaling pivots on the centre, which moves
                // the left edge right by width*diff/2, so that amount is subtracted from the
                // drawer's visible width. Example with a 300 px drawer and 1000 px content, fully
                // open: diff is 0.3 and scale 0.7, so the left edge moves in by 150. The
                // translation is 300 - 150 = 150, and the scaled left edge lands at 300, right at
                // the drawer's edge.
                final float diffScaleOffset = slideOffset * (1 - 0.7f);
                final float offsetScale = 1 - diffScaleOffset;

                contentLayout.setScaleX(offsetScale);
                contentLayout.setScaleY(offsetScale);

                final float xOffset = drawerView.getWidth() * slideOffset;
                final float xOffsetDiff = contentLayout.getWidth() * diffScaleOffset / 2;
                final float xTranslation = xOffset - xOffsetDiff;
                contentLayout.setTranslationX(xTranslation);

            }
        });
    }

    /**
     * Shows the sand block count and district challan count items for roles "A" and "I" only,
     * compared case-sensitively. The single | evaluates both equals calls but gives the same
     * result as ||. For other roles the items keep whatever visibility the menu resource gives
     * them; this method never hides anything.
     */
    private void RoleWiseAccessNaVMenu(String Role) {
        Menu menu = navigationView.getMenu();

        MenuItem navigationHome = menu.findItem(R.id.nav_home);
        MenuItem navigationSandBlockCount = menu.findItem(R.id.nav_count_of_sand_blocks);
        MenuItem navigationDistwiseCountOfechallan = menu.findItem(R.id.nav_distwise_count_of_echallans_generated);

        if (Role.equals("A") | Role.equals("I")) {
            navigationSandBlockCount.setVisible(true);
            navigationDistwiseCountOfechallan.setVisible(true);

        }
    }

    private void SPDistrict() {
        try {
            swipeRefreshLayout.setRefreshing(true);

            Call<List<GPWord>> call = apiServices.DropdownGPWard(distCode,blockCode, "null");
            call.enqueue(new Callback<List<GPWord>>() {
                @Override
                public void onResponse(@NotNull Call<List<GPWord>> call, @NotNull Response<List<GPWord>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            gpWordList = response.body();
                            if (response.code() == 200 && gpWordList.size() > 0) {
                                String[] Districts = new String[gpWordList.size()];
                                String[] Cases = new String[gpWordList.size()];
                                for (int i = 0; i < gpWordList.size(); i++) {
                                    Districts[i] = gpWordList.get(i).getGP_CODE();
                                    Cases[i] = gpWordList.get(i).getGP_DESC();
                                }

                                CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(Dashboard.this, Districts, Cases);
                                districtSpinner.setAdapter(adapter);

                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                districtSpinner.setAdapter(null);
                                swipeRefreshLayout.setRefreshing(false);
                                SnackBarMessage.AlertMessageLL(gpWordList.get(0).getReturnMessage(), layoutContainer);
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            SnackBarMessage.AlertMessageLL(response.message(), layoutContainer);
                        }
                    } catch (Exception ex) {
                        swipeRefreshLayout.setRefreshing(false);
                        SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<GPWord>> call, @NotNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    /**
     * Listens for Wi-Fi state and connectivity change broadcasts. Registration happens in onResume
     * and removal in onPause, so the receiver only runs while the screen is in front. This also
     * keeps each register paired with an unregister, which matters because unregisterReceiver
     * throws for a receiver that is not registered.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    /**
     * Turns a connectivity status into a banner at the top, but only when the state tracked by
     * internetConnected changes. Example sequence of online, offline, offline, online: the first
     * gives nothing, the second a red indefinite banner and a toast, the third nothing, and the
     * fourth a green long banner and a toast.
     */
    private void SnackBarConnectivity(String status) {
        try {
            String message;
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled"))
                message = "Online...";
            else message = "Could not connect to internet";

            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

                    // LENGTH_INDEFINITE keeps the offline bar up until another Snackbar replaces
                    // it. Only one shows at a time, so the online bar that follows a reconnection
                    // takes its place.
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    // Moves the bar from its default bottom position to the top of its parent.
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);
                    // Set after showing, so repeated offline broadcasts produce nothing more.
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    // Set before showing, the reverse of the offline branch; either way there is
                    // one banner per change.
                    internetConnected = true;
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);

                }
            }
        } catch (Exception e) {
            // Any failure, including building the layout params, is reported as a toast with the
            // exception text.
            Toast.makeText(this, "SnackBar " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes an open drawer first. Otherwise the activity exits only on a second press within 2000
     * ms. A press at t = 10000 shows the hint and stores 10000. A press at 11500 exits, because
     * 12000 > 11500. A press at 12500 would instead show the hint again and restart the window.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerVisible(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            if (back_pressed + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity.
                finishAffinity();
            } else {
                Toast.makeText(getBaseContext(), "Press once again to exit", Toast.LENGTH_LONG).show();
                back_pressed = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            switch (adapterView.getId()) {
                case R.id.SPDistrict:
                    try {
                        if (gpWordList.get(i).getGP_CODE().equals("-ALL-")) {

                        } else {

                        }
                    } catch (Exception ex) {
                        SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                        Log.d(TAG, "onItemSelected: " + ex.getMessage());
                    }
                    break;
            }
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        SnackBarMessage.AlertMessageLL("Nothing Selected", layoutContainer);
    }


    /**
     * Posts a single load of the challan counters, using the stored mobile number and the literal
     * string "null" as the role.
     */
    public void onLoadingSwipeRefresh() {
        swipeRefreshLayout.post(() -> refreshSubmittedUser());
    }

    /**
     * Posts the four loads onto the refresh layout's queue, so they start on the main thread after
     * the current work; from onCreate, that is after it returns. Each load enqueues its own
     * Retrofit call, and the replies arrive in no fixed order. The three loads that show the
     * indicator each switch it on and off independently, so it goes off when the first of them
     * replies. The counter load never touches it.
     */
    public void onLoadingSwipeRefresh(String UserId, String Role) {
        swipeRefreshLayout.post(() -> refreshUpdateAppNotification(UserId));
        swipeRefreshLayout.post(() -> refreshImportantNotification(UserId, Role));
        swipeRefreshLayout.post(() -> refreshRegisteredVehicles(UserId));
        swipeRefreshLayout.post(() -> refreshDashboardData(UserId));
    }


    /**
     * Reads the mobile number from preferences at call time rather than using a cached value.
     */
    public void onLoadingSubmittedUser() {
        String USER_ID = preferenceManager.getString("user_mobile_no");
        // The role sent is the four-letter string "null", not a null reference.
        GetDashboardData(USER_ID,"null");
    }


    /**
     * Fetches the update notice and removes all spaces from its first record's version, then
     * compares it to the installed versionName as plain text. Any difference shows the card, posts
     * a system notification and stores the download link; an equal string hides the card. Example:
     * installed "2.1" against server " 2. 2" becomes "2.2", which differs, so the card appears.
     * Server "2. 1" becomes "2.1" and hides it. An older server version also counts as different.
     */
    public void onLoadingUpdateAppNotification(String androidAppVersion) {
        try {
            swipeRefreshLayout.setRefreshing(true);

            Call<List<Notification>> call = apiServices.UpdateAppNotification(androidAppVersion);
            call.enqueue(new Callback<List<Notification>>() {
                @Override
                public void onResponse(@NotNull Call<List<Notification>> call, @NotNull Response<List<Notification>> response) {
                    // A non-2xx reply, null body, non-200 code or empty list all hide the card
                    // without a message; only a transport failure shows one.
                    if (response.isSuccessful() && response.body() != null) {
                        notificationList = response.body();
                        if (response.code() == 200 && notificationList.size() > 0) {

                            if (!versionName.equals(notificationList.get(0).getApp_Version().replaceAll(" ", ""))) {
                                updateAppCard.setVisibility(View.VISIBLE);
                                updateAppTitleView.setText("" + notificationList.get(0).getTitle());
                                updateAppBodyView.setText("" + notificationList.get(0).getBody());

                                // Spaces are removed from the title and body for the notification,
                                // so "New Update" reads "NewUpdate" there, while the card above
                                // keeps the original text.
                                sendNotification(notificationList.get(0).getTitle().replaceAll(" ", ""),
                                        notificationList.get(0).getBody().replaceAll(" ", ""),
                                        "Tab to download updated mobile app.",
                                        notificationList.get(0).getDownload_Url_Path().replaceAll(" ", ""));
                                // Saved only in this branch, so a matching version leaves any
                                // earlier link in place.
                                downloadUrl = notificationList.get(0).getDownload_Url_Path().replaceAll(" ", "");

                            } else {
                                updateAppCard.setVisibility(View.GONE);
                            }
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            updateAppCard.setVisibility(View.GONE);
                        }
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        updateAppCard.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<Notification>> call, @NotNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    /**
     * Sends both arguments to ImportantNotification and shows the first returned record's title
     * and body in the important-notice card. An empty list, a non-200 code or a non-2xx reply
     * hides the card without a message; only a failure shows an alert.
     */
    public void onLoadingImportantNotification(String androidAppVersion, String Role) {
        try {
            swipeRefreshLayout.setRefreshing(true);

            Call<List<Notification>> call = apiServices.ImportantNotification(androidAppVersion, Role);
            call.enqueue(new Callback<List<Notification>>() {
                @Override
                public void onResponse(@NotNull Call<List<Notification>> call, @NotNull Response<List<Notification>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        notificationList = response.body();
                        if (response.code() == 200 && notificationList.size() > 0) {
                            importantNoticeCard.setVisibility(View.VISIBLE);
                            // Concatenating with "" makes a null title or body appear as the word
                            // "null".
                            importantTitleView.setText("" + notificationList.get(0).getTitle());
                            importantBodyView.setText("" + notificationList.get(0).getBody());
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            importantNoticeCard.setVisibility(View.GONE);
                        }
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        importantNoticeCard.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<Notification>> call, @NotNull Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutContainer);
                }
            });
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
    }

    /**
     * Reloads all four sections using the mobile number as it is stored now. Clearing the search
     * box fires the watcher with an empty query on the current adapter, so the grid shows every
     * row until the new adapter from the reload replaces it. clearFocus takes the cursor out of
     * the box.
     */
    @Override
    public void onRefresh() {
        // Refresh sends the stored User_role, as at creation.
        onLoadingSwipeRefresh(preferenceManager.getString("user_mobile_no"),userRole);

        searchEditText.setText("");
        searchEditText.clearFocus();
    }

    /**
     * Loads the two challan counters and their update labels; unlike the other loads, it never
     * touches the refresh indicator. Retrofit leaves body() null for non-2xx replies, so those
     * fall to the status-message branch, and the isSuccessful check inside is reached only when
     * there is a body. An empty list also shows the status message.
     */
    private void GetDashboardData(String userId, String userRole) {
        try {
            Call<List<EServices>> eServicesCall = apiServices.EServices(userId, userRole);
            eServicesCall.enqueue(new Callback<List<EServices>>() {
                @Override
                public void onResponse(@NotNull Call<List<EServices>> call, @NotNull Response<List<EServices>> response) {
                    try {

                        if (response.body() != null) {
                            if (!response.isSuccessful()) {
                                return;
                            }
                            eServicesList = response.body();
                            if (eServicesList.size() > 0) {

                                // Each counter animates from 0 up to the first record's value over
                                // 4000 ms, so a refresh replays the count from zero.
                                challanTodayCount.setAnimationDuration(4000).countAnimation(0, eServicesList.get(0).getTotal_Challan_Generated_Tody());
                                challanTillDateCount.setAnimationDuration(4000).countAnimation(0, eServicesList.get(0).getTotal_Challan_Generated_Till_Date());

                                // One label gets the time field and the other the date field, each
                                // wrapped as "(Upto:...)".
                                updatedTimeView.setText("(Upto:" + eServicesList.get(0).getLastUpdatetime() + ")");
                                updatedDateTimeView.setText("(Upto:" + eServicesList.get(0).getLastUpdate() + ")");

                            } else {
                                SnackBarMessage.AlertMessageLL(response.message(), layoutContainer);
                            }
                        } else {
                            SnackBarMessage.AlertMessageLL(response.message(), layoutContainer);
                        }
                    } catch (Exception ex) {
                        SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                        Log.d(TAG, "Dashboard: " + ex.getMessage());
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<EServices>> call, @NotNull Throwable t) {
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutContainer);

                }
            });

        } catch (Exception ex) {
            Log.d(TAG, "Dashboard: " + ex.getMessage());
        }
    }


    /**
     * Opens the screen for the tapped drawer item and returns true in every case, so the item is
     * shown as selected; the drawer is not closed here. Home and Verify e-Challan both open
     * DashboardScannerUser, while Rate and Share only show a toast. An exception from a case
     * without its own catch reaches the outer catch and is shown as an alert.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.nav_home:
                    startActivity(new Intent(getApplicationContext(), DashboardScannerUser.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                    break;
                case R.id.nav_verify_echallan:
                    try {
                        startActivity(new Intent(this, DashboardScannerUser.class));
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception ex) {
                        Log.d(TAG, "callImportantInformationScreen: " + ex.getMessage());
                    }
                    break;


                case R.id.nav_count_of_sand_blocks:
                    startActivity(new Intent(getApplicationContext(), DistrictWiseSandBlockCount.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                case R.id.nav_distwise_count_of_echallans_generated:
                    startActivity(new Intent(Dashboard.this, DistwiseCountOfeChallanGenerated.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;

                case R.id.nav_rate:
                case R.id.nav_share:

                    Toast.makeText(this, "Coming Soon", Toast.LENGTH_SHORT).show();
                    break;


                case R.id.nav_Oxygen:
                    try {
                        // The MIS screens each get EventFlag "0" and a scene transition with no
                        // shared elements, followed by the fade override.
                        Intent intent = new Intent(Dashboard.this, OxygenCylinderRetailers.class);
                        intent.putExtra("EventFlag", "0");
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(Dashboard.this);
                        startActivity(intent, options.toBundle());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
                    }

                    break;
                case R.id.nav_dist_ambulance_provider:
                    try {
                        Intent intent = new Intent(Dashboard.this, AmbulanceProviderContactDetails.class);
                        intent.putExtra("EventFlag", "0");
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(Dashboard.this);
                        startActivity(intent, options.toBundle());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
                    }
                    break;
                case R.id.nav_dist_coordination_centre:
                    try {
                        Intent intent = new Intent(Dashboard.this, DistCoordinationCentre.class);
                        intent.putExtra("EventFlag", "0");
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(Dashboard.this);
                        startActivity(intent, options.toBundle());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
                    }
                    break;
                case R.id.nav_hearse_van_provider:
                    try {
                        Intent intent = new Intent(Dashboard.this, HearseVan.class);
                        intent.putExtra("EventFlag", "0");
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(Dashboard.this);
                        startActivity(intent, options.toBundle());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
                    }
                    break;
                case R.id.nav_covid_hospitals_in_state:
                    try {
                        Intent intent = new Intent(Dashboard.this, CovidHospitalInState.class);
                        intent.putExtra("EventFlag", "0");
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(Dashboard.this);
                        startActivity(intent, options.toBundle());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        Log.d(TAG, "callCovidHospitalInStateScreen: " + e.getMessage());
                    }
                    break;
                case R.id.nav_Admission_Call_Center:
                    try {
                        Intent intent = new Intent(Dashboard.this, AdmissionCellHelpdesk.class);
                        intent.putExtra("EventFlag", "0");
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(Dashboard.this);
                        startActivity(intent, options.toBundle());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
                    }
                    break;
                case R.id.nav_burial_cremation:
                    try {
                        Intent intent = new Intent(Dashboard.this, BurialCremation.class);
                        intent.putExtra("EventFlag", "0");
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(Dashboard.this);
                        startActivity(intent, options.toBundle());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
                    }
                    break;

                case R.id.nav_nodal_officer:
                    try {
                        Intent intent = new Intent(Dashboard.this, RIP.class);
                        intent.putExtra("EventFlag", "0");
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(Dashboard.this);
                        startActivity(intent, options.toBundle());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
                    }
                    break;

                case R.id.nav_offline_upload_photo:
                    try {
                        startActivity(new Intent(Dashboard.this, OfflineData.class));
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        Log.d(TAG, "callSafeHomeAvailabilityScreen: " + e.getMessage());
                    } break;

                case R.id.nav_account:
                    try {
                        startActivity(new Intent(this, UserAccount.class));
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception ex) {
                        SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                    }
                    break;

            }
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
        }
        return true;
    }

    /**
     * Posts one system notification whose tap opens url, with spaces removed, in whatever app
     * handles ACTION_VIEW for it. It uses channel id "Default Login", which must already exist on
     * Android 8 and above for the notification to appear. The fixed id 1 means each new update
     * notice replaces the previous one instead of stacking. The explicit immutable flag is what
     * PendingIntent requires when targeting Android 12 or later.
     */
    public void sendNotification(String title, String body, String subText, String url) {

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default Login");

        notificationBuilder.setSmallIcon(R.drawable.wbmd_logo);
        notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceAll(" ", ""))), PendingIntent.FLAG_IMMUTABLE));
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.wbmd_logo));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setSubText(subText);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Opens downloadUrl with ACTION_VIEW; the link is empty until an update notice has set it.
     */
    private void onDownloadClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
        startActivity(browserIntent);
    }

    /******************************* Bottom Navigation ************************************************************/
    private boolean onBottomNavigationItem(@NonNull MenuItem menuItem) {
        // Home and e-Track both open DashboardScannerUser, and Account opens UserAccount.
        // Returning true for every item, unknown ones included, marks the tapped item as selected.
        switch (menuItem.getItemId()) {
            case R.id.nav_bottom_home:

                startActivity(new Intent(this, DashboardScannerUser.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.nav_bottom_e_track:

                startActivity(new Intent(this, DashboardScannerUser.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.nav_bottom_account:
                try {
                    startActivity(new Intent(this, UserAccount.class));
                    pairingTransition();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception ex) {
                    SnackBarMessage.AlertMessageLL(ex.getMessage(), layoutContainer);
                }
                break;
            default:
                Log.d(TAG, "onNavigationItemSelected: ");
        }

        return true;
    }

    private void pairingTransition() {
        Pair[] pair = new Pair[2];
        pair[0] = new Pair<View, String>(userNameView, "transition_user_name");
        pair[1] = new Pair<View, String>(profileImage, "transition_dashboard_ciProfile");
    }

    /********************** Popup DIalog Box*******************************/
    static void dismissPopup(final AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    private void popupConnectWithUs() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popup_connect_with_us, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();

        TextView controlRoomPhoneView = dialogView.findViewById(R.id.tvControlRoomPhoneNo);
        TextView helpLineView = dialogView.findViewById(R.id.tvTollFreeNo);
        TextView tollFreeView = dialogView.findViewById(R.id.tvHelpLineNo);

        controlRoomPhoneView.setText("000 5550 0101/ 000 5550 0102/ 000 5550 0103");
        Linkify.addLinks(controlRoomPhoneView, Patterns.PHONE, "tel:");

        helpLineView.setText("000 5550 0104");
        Linkify.addLinks(helpLineView, Patterns.PHONE, "tel:");

        tollFreeView.setText("1800-000-000-000");
        Linkify.addLinks(tollFreeView, Patterns.PHONE, "tel:");

        Button dialogClose = dialogView.findViewById(R.id.btnClose);
        dialogClose.setOnClickListener(v -> dismissPopup(alertDialog, v));

        alertDialog.closeOptionsMenu();
        alertDialog.setCancelable(false);

        alertDialog.show();
    }

    /**
     * Checks fine location only, so holding coarse location alone counts as not granted.
     */
    private boolean checkLocationPermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    private void initGoogleMap() {
        if (isServiceOk()) {
            if (checkLocationPermission()) {
                //init map on the screen
                Log.d(TAG, "initGoogleMap: Ready to map");
            } else {
                requestLocationPermission();
            }
        }
    }

    private void requestLocationPermission() {
        //promt user to grant Location Permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission requests exist only from Android 6 (M) on; below that, the
            // permission is granted at install time, so the SDK check skips the request there.
            ActivityCompat.requestPermissions(Dashboard.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Counts as granted only a result carrying PERMISSION_REQUEST_CODE whose first entry is
     * granted. Only one permission is requested, so the first entry is the only one. An empty
     * result array, which the system can deliver when the request is interrupted, counts as not
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String message;
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            message = "onRequestPermissionsResult: Permission granted";
        } else {
            message = "onRequestPermissionsResult: Permission Not Granted";
        }
        Log.d(TAG, message);
    }

    /**
     * Stores the map in the static field before passing it on, so it is kept even though the call
     * below only logs.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "onMapReady: Map showing on the screen");
        mGoogleMap = googleMap;
        dropCurrentOfficeLocation(mGoogleMap);

    }

    private void dropCurrentOfficeLocation(GoogleMap mGoogleMap) {
        try{
            // no office location is available, so this always ends in the catch below
            throw new NullPointerException();
        }catch (Exception ex){
            Log.d(TAG, "dropMultiLocation: "+ex.getMessage());
        }
    }

    /**
     * Returns true only when Play services report SUCCESS. A resolvable error shows the system's
     * fix-it dialog with PLAY_SERVICES_ERROR_CODES and still returns false, so a caller has to
     * check again after the user acts. A non-resolvable error is only logged.
     */
    private boolean isServiceOk() {
        GoogleApiAvailability available = GoogleApiAvailability.getInstance();

        int isAvailable = available.isGooglePlayServicesAvailable(Dashboard.this);
        if (isAvailable == ConnectionResult.SUCCESS) {
            //Everything is fine and the user can make map request
            return true;
        } else if (available.isUserResolvableError(isAvailable)) {
            //an error occurred throw the dialog than allow user to fixed the error
            Dialog dialog = available.getErrorDialog(Dashboard.this, isAvailable, PLAY_SERVICES_ERROR_CODES, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Toast.makeText(Dashboard.this, "Dialog is cancelled by user", Toast.LENGTH_SHORT).show();
                }
            });
            dialog.show();
        } else {
            Log.d(TAG, "isServiceOk: Play Service required by application");
        }
        return false;
    }
    /**
     * These private wrappers are what the posted runnables and the static entry points call; each
     * one forwards straight to a loader.
     */
    private void refreshSubmittedUser() {
        onLoadingSubmittedUser();
    }

    private void refreshUpdateAppNotification(String UserId) {
        // Forwards its argument unchanged as the one parameter of onLoadingUpdateAppNotification,
        // which sends it with the update-notice request.
        onLoadingUpdateAppNotification(UserId);
    }

    private void refreshImportantNotification(String UserId, String Role) {
        onLoadingImportantNotification(UserId, Role);
    }

    private void refreshRegisteredVehicles(String Dist_Code) {
        // The argument is sent as the district code, with the literal string "null" as the
        // registration number.
        RegisteredVehicle(Dist_Code,"null");
    }
    private void refreshDashboardData(String userId) {
        // Sends the literal string "null" as the role, as onLoadingSubmittedUser does.
        GetDashboardData(userId, "null");
    }

    // Static entry points used by the listener and callback classes
    public static void refreshImportantNotification(Dashboard dashboard, String UserId, String Role) {
        dashboard.refreshImportantNotification(UserId, Role);
    }

    /**
     * These static overloads share names with the private instance methods. Method references such
     * as Dashboard.this::onDownloadClick bind to the instance versions, since a bound receiver
     * cannot match the two-argument static form.
     */
    public static void onDownloadClick(Dashboard dashboard, View view) {
        dashboard.onDownloadClick(view);
    }

    public static void onNavigationIconClick(Dashboard dashboard, View view) {
        dashboard.onNavigationIconClick(view);
    }

    public static void refreshUpdateAppNotification(Dashboard dashboard, String UserId) {
        dashboard.refreshUpdateAppNotification(UserId);
    }

    public static void refreshRegisteredVehicles(Dashboard dashboard, String Dist_Code) {
        dashboard.refreshRegisteredVehicles(Dist_Code);
    }

    public static void refreshDashboardData(Dashboard dashboard, String userId) {
        dashboard.refreshDashboardData(userId);
    }

}
