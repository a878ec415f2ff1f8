/*
 * Shows a menu of six explore buttons, each opening one detail activity with a shared-element
 * transition that starts from the tapped button. onCreate colours the status bar and inflates the
 * layout, then castId looks up the buttons. The Call… handlers depend on that lookup having run,
 * because each uses its button field as the shared element. Every launch passes EventFlag "0" and
 * a fade animation, and any exception during a launch is only logged. Both system back and
 * CallDashboardScreen close the screen with a fade.
 */
package com.selteza.wbmdtcl.Dashboard.MIS;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selteza.wbmdtcl.R;

public class ImportantInformation extends AppCompatActivity {


    /**
     * Each button field is the shared element for one launch. It is paired with a transition name,
     * and the target screen's view must carry the same name for the shared-element animation to
     * match up.
     */
    private Button btnBedAvailabilityExplore;
    private Button btnSafeHomeExplore;
    private Button btnAmbulanceProviderExplore;
    private Button btnHearseVanExplore;
    private Button btnDistCoOrdCentExplore;
    private Button btnNodalOffExplore;
    private TextView tvImportantInformation;
    private static final String TAG = "ImportantInformation";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing the translucent-status flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // what lets the setStatusBarColor call below take effect.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDarkDashboard));

        setContentView(R.layout.activity_important_information);
        // castId has to come after setContentView, because findViewById only searches the inflated
        // layout and would return null before it.
        castId();
    }

    /**
     * Public and taking a View, so it can act as a click handler; it is not called anywhere in
     * this class.
     */
    public void CallBedAvailabilityScreen(View view) {
        try {
            Intent intent = new Intent(this, CheckBedAvailability.class);
            // Every handler sends the same EventFlag extra, "0"; only the target class and the
            // transition name differ.
            intent.putExtra("EventFlag", "0");
            Pair<View, String> p1 = Pair.create((View) btnBedAvailabilityExplore, "transition_BedAvailabilityExplore");
            // makeSceneTransitionAnimation builds the options that animate
            // btnBedAvailabilityExplore into the target screen's view with the matching transition
            // name.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, p1);
            startActivity(intent, options.toBundle());
            // Called right after startActivity so that the fade replaces the default window
            // animation for this launch.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } catch (Exception e) {
            // A failed launch is only logged, so the user stays on this screen with no visible
            // message.
            Log.d(TAG, "callUnlockScreen: " + e.getMessage());
        }
    }

    public void CallSafeHomeScreen(View view) {
        try {
            Intent intent = new Intent(this, SafeHomeAvailability.class);
            intent.putExtra("EventFlag", "0");
            Pair<View, String> p1 = Pair.create((View) btnSafeHomeExplore, "transition_SafeHome");
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, p1);
            startActivity(intent, options.toBundle());
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } catch (Exception e) {
            Log.d(TAG, "callUnlockScreen: " + e.getMessage());
        }
    }

    public void CallAmbulanceProviderScreen(View view) {
        try {
            Intent intent = new Intent(this, AmbulanceProviderContactDetails.class);
            intent.putExtra("EventFlag", "0");
            Pair<View, String> p1 = Pair.create((View) btnAmbulanceProviderExplore, "transition_AmbulanceProvider");
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, p1);
            startActivity(intent, options.toBundle());
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } catch (Exception e) {
            Log.d(TAG, "callUnlockScreen: " + e.getMessage());
        }
    }

    public void CallHearseVanScreen(View view) {
        try {
            Intent intent = new Intent(this, HearseVan.class);
            intent.putExtra("EventFlag", "0");
            Pair<View, String> p1 = Pair.create((View) btnHearseVanExplore, "transition_HearseVan");
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, p1);
            startActivity(intent, options.toBundle());
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } catch (Exception e) {
            Log.d(TAG, "callUnlockScreen: " + e.getMessage());
        }
    }

    public void CallDistCoOrdCentScreen(View view) {
        try {
            Intent intent = new Intent(this, DistCoordinationCentre.class);
            intent.putExtra("EventFlag", "0");
            Pair<View, String> p1 = Pair.create((View) btnDistCoOrdCentExplore, "transition_DistCoOrdCent");
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, p1);
            startActivity(intent, options.toBundle());
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } catch (Exception e) {
            Log.d(TAG, "callUnlockScreen: " + e.getMessage());
        }
    }

    public void CallNodalOffScreen(View view) {
        try {
            // This handler opens RIP, using btnNodalOffExplore as the shared element.
            Intent intent = new Intent(this, RIP.class);
            intent.putExtra("EventFlag", "0");
            Pair<View, String> p1 = Pair.create((View) btnNodalOffExplore, "transition_NodalOff");
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, p1);
            startActivity(intent, options.toBundle());
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } catch (Exception e) {
            Log.d(TAG, "callUnlockScreen: " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade is set after super.onBackPressed so it applies to the closing transition of
        // this screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    public void CallDashboardScreen(View view) {
        try {
            // Calls the superclass back behaviour directly, bypassing this class's onBackPressed
            // override, so the fade and finish are repeated here.
            super.onBackPressed();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        } catch (Exception e) {
            Log.d(TAG, "CallDashboardScreen: ");
        }
    }

    /**
     * Binds the view fields by id. Any id missing from the inflated layout leaves its field null.
     */
    private void castId() {
        btnBedAvailabilityExplore = findViewById(R.id.btnBedAvailabilityExplore);
        btnSafeHomeExplore = findViewById(R.id.btnSafeHomeExplore);
        btnAmbulanceProviderExplore = findViewById(R.id.btnAmbulanceProviderExplore);
        btnHearseVanExplore = findViewById(R.id.btnHearseVanExplore);
        btnDistCoOrdCentExplore = findViewById(R.id.btnDistCoOrdCentExplore);
        btnNodalOffExplore = findViewById(R.id.btnNodalOffExplore);
        tvImportantInformation = findViewById(R.id.tvImportantInformation);
    }
}
