/*
 * Shows an auto-advancing image slider and watches network changes so it can flag when the device
 * goes offline or comes back online. onCreate tints the status bar, inflates the layout and binds
 * the views through castId. It fills the slider only when Connectivity.checkInternet passes. A
 * receiver registered in onResume and removed in onPause passes each connectivity broadcast to
 * SnackBarConnectivity, which uses internetConnected so a banner appears only on a change between
 * offline and online. The receiver also writes a static Online/Offline string.
 */
package com.selteza.wbmdtcl.Dashboard.WHOInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.R;

import java.util.HashMap;

public class WHOInfo extends AppCompatActivity {
    private static final String TAG = "WHOInfo";
    private Context mContext;

    public RelativeLayout layoutContainer;
    /**
     * Starts true, so the first online broadcast after launch shows nothing. Only a loss of
     * connection produces the first banner, and only after that can a reconnection banner appear.
     */
    private boolean internetConnected = true;
    private Handler handler = new Handler();
    private ViewPager2 viewPager2;
    /**
     * Static, so it holds the result of the last broadcast received by any instance and outlives
     * the activity. It stays empty until the first broadcast arrives.
     */
    public static String ConStringStatus = "";
    public SliderLayout sliderLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        // The content view must be set before castId, because findViewById returns null when no
        // layout has been inflated.
        setContentView(R.layout.activity_whoinfo);
        castId();
        // When the check fails, onCreate returns before autoSlideAnimation. The slider then stays
        // empty for this activity's life, even if the connection comes back later.
        if (!Connectivity.checkInternet(this)) {
            return;
        }
        autoSlideAnimation();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This balances the registration in onResume. The lifecycle runs onResume before onPause,
        // so the receiver is registered when this line is reached.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Listening is tied to the foreground period. Each resume adds one registration, and
        // onPause removes it.
        registerInternetCheckReceiver();
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Connectivity.getConnectivityStatusString(context);
            updateConnectivityStatus(WHOInfo.this, status);

            // These are the same two strings that SnackBarConnectivity tests, compared ignoring
            // case. Any other status text counts as Offline, so changing the wording Connectivity
            // returns means changing both places.
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
            } else ConStringStatus = "Offline";
        }
    };


    /**
     * A static bridge to the private instance method; the receiver passes WHOInfo.this.
     */
    public static void updateConnectivityStatus(WHOInfo context, String status) {
        context.SnackBarConnectivity(status);
    }

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // A single network switch may deliver broadcasts for both actions. The internetConnected
        // check keeps the repeats from stacking banners.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Maps the raw status to one of two messages, then shows a banner only on a transition.
     * Example: with the flag true, "Wifi enabled" does nothing. A disconnected status then shows
     * the red indefinite banner and sets the flag false. A later "Mobile data enabled" sets it
     * true and shows a green long banner.
     */
    private void SnackBarConnectivity(String message) {
        try {
            if (message.equalsIgnoreCase("Wifi enabled") || message.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message = "Could not connect to internet";
            }


            // Initialize a new instance of snack bar
            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    // The indefinite banner stays until it is dismissed or replaced. Snackbar
                    // shows one at a time, so the later online banner takes its place.
                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_INDEFINITE);
                    View sbView = snackbar.getView();
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    // The cast needs the Snackbar view's layout params to be
                    // FrameLayout.LayoutParams. Any exception here falls to the catch below.
                    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);
                    // The flag is set only after showing the banner. If anything above throws, it
                    // stays true and the next offline broadcast tries again.
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    // The flag is set before any view work, so the online state sticks even if
                    // building the banner fails.
                    internetConnected = true;
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

                    Snackbar snackbar = Snackbar.make(layoutContainer, message, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View sbView = snackbar.getView();
                    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);
                }
            }
        } catch (Exception ex) {
            // Any failure is reported as a short toast carrying the exception text instead of
            // propagating out of the receiver callback.
            Toast.makeText(WHOInfo.this, "SnackBar " + ex, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds five slides, one per drawable, each captioned with its map key.
     */
    private void autoSlideAnimation() {
        /*setDuration() function takes time in millisecond
        so 4 second = 4000ms
         * */
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
        hashMap.put("1", R.drawable.who1);
        hashMap.put("2", R.drawable.who2);
        hashMap.put("3", R.drawable.who3);
        hashMap.put("4", R.drawable.who4);
        hashMap.put("5", R.drawable.who5);

        // HashMap does not guarantee iteration order, so slides are added in the map's iteration
        // order rather than the order of the put calls.
        for (String name : hashMap.keySet()) {
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView.description(name)
                    .image(hashMap.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener((BaseSliderView.OnSliderClickListener) mContext);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The same key goes into the slide's bundle under "extra", so a click handler can tell
            // the slides apart.
            textSliderView.getBundle().putString("extra", name);

            sliderLayout.addSlider(textSliderView);
        }
        // These settings apply to every slide added above, because they are set on the layout
        // rather than on each slide.
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(4000);
        sliderLayout.addOnPageChangeListener((ViewPagerEx.OnPageChangeListener) mContext);

    }

    /**
     * Must run after setContentView. layoutContainer anchors every Snackbar, and sliderLayout
     * receives the slides.
     */
    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);
        sliderLayout = findViewById(R.id.sliderLayout);
    }

}
