/*
 * Entry activity that either sends a user who is already signed in straight to the scanner
 * dashboard, or shows the login and challan verification choices and asks for runtime permissions.
 * onCreate checks the isSignedIn preference first, and only when it is false does it bind the
 * views and start the permission request. requestMultiPermission builds a Dexter request whose
 * permission list depends on the API level. It hands errors to a StartUpErrorListener, which calls
 * back into the forward methods. Each click handler re-runs the permission request and then opens
 * its screen with a shared-element transition.
 */
package com.selteza.wbmdtcl.Common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selteza.wbmdtcl.Dashboard.DashboardPublicUserChallanVerification;
import com.selteza.wbmdtcl.Dashboard.DashboardScannerUser;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.R;

import java.util.List;

public class StartUpScreen extends AppCompatActivity {

    private static final String TAG = "StartUpScreenActivity";
    public Button loginButton;
    public LinearLayout qrScanLayout;


    /**
     * Reached only from onPermissionsChecked when Dexter reports a permanently denied permission,
     * because the system will no longer prompt for it. The positive button cancels the dialog and
     * then calls openSettings; the negative button only cancels.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(StartUpScreen.this, R.style.Theme_AppCompat_DayNight_Dialog);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }


    /**
     * After the default back handling, finishAffinity also finishes the activities below this one
     * in the task that share its affinity, so going back from here leaves the app instead of
     * returning to an earlier screen.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        StartUpScreen.super.onBackPressed();
        finish();
        finishAffinity();
    }

    /**
     * Must run after setContentView, or findViewById finds nothing. loginButton and qrScanLayout
     * are the shared-element sources that the two click handlers pass to
     * makeSceneTransitionAnimation.
     */
    private void castId() {
        loginButton = findViewById(R.id.startup_login_btn);
        Button challanVerification = findViewById(R.id.startup_Challan_Verification_btn);
        qrScanLayout = findViewById(R.id.linQRScan);

    }


    /**
     * Targets this app's own system details page through a package: URI built from getPackageName,
     * and starts it for result with request code 101.
     */
    private void openSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }


    /**
     * Builds one Dexter multi-permission request and starts it. The three branches differ only in
     * the storage permission they ask for and in the variant number given to StartUpErrorListener.
     */
    private void requestMultiPermission() {

        int version = Build.VERSION.SDK_INT;
        DexterBuilder builder;
        StartUpErrorListener errorListener;
        // For example, SDK 30 takes this branch and asks for read and write external storage. SDK
        // 34 takes the next branch and asks for READ_MEDIA_IMAGES instead. SDK 21 falls to the
        // last branch, which has the same list as this one.
        if (version >= 23 && version < 33) {
            builder = Dexter.withContext(StartUpScreen.this)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE
                    ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            // Continuing the token lets the system prompt go ahead without showing
                            // a custom rationale first.
                            permissionToken.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                            multiplePermissionsReport.areAllPermissionsGranted();
                            // A permanently denied permission can no longer be requested through a
                            // dialog, so the user is pointed to the settings page instead.
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog();
                            }
                        }


                    });
            // Errors from this request reach forwardPermissionError0.
            errorListener = new StartUpErrorListener(this, 0);

        } else if (version >= 33) {
            builder = Dexter.withContext(StartUpScreen.this)
                    .withPermissions(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE
                    ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            permissionToken.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                            multiplePermissionsReport.areAllPermissionsGranted();
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog();
                            }
                        }


                    });
            // Errors from this request reach forwardPermissionError1.
            errorListener = new StartUpErrorListener(this, 1);
        } else {
            builder = Dexter.withContext(StartUpScreen.this)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE
                    ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            permissionToken.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                            multiplePermissionsReport.areAllPermissionsGranted();
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog();
                            }
                        }


                    });
            // Errors from this request reach forwardPermissionError2.
            errorListener = new StartUpErrorListener(this, 2);
        }
        // onSameThread delivers the listener callbacks on the calling thread, which is the main
        // thread here, as the dialog and Toast code needs. check only starts the request; the
        // result arrives later through the listeners.
        builder.withErrorListener(errorListener).onSameThread().check();
    }

        /**
         * Click handler that takes the clicked View. It starts the permission request again and
         * then, without waiting for its result, opens the public challan verification screen with
         * qrScanLayout as the shared element named transition_challan_verification.
         */
        public void callChallanVerificationScreen(View view){
            requestMultiPermission();
            startActivity(new Intent(getApplicationContext(), DashboardPublicUserChallanVerification.class),
                    ActivityOptions.makeSceneTransitionAnimation(this, new Pair<View, String>(qrScanLayout, "transition_challan_verification")).toBundle()
            );
            // The fade pair replaces the default window animation for this switch.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        }

        /**
         * Same pattern as callChallanVerificationScreen, but it opens Login with loginButton as
         * the shared element named transition_login.
         */
        public void callLoginScreen(View view){
            requestMultiPermission();
            startActivity(new Intent(getApplicationContext(), Login.class),
                    ActivityOptions.makeSceneTransitionAnimation(this, new Pair<View, String>(loginButton, "transition_login")).toBundle()
            );
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        }
    /**
     * All three forward methods show the same long Toast with the error's text. They are
     * package-private so that StartUpErrorListener, in the same package, can call them.
     */
    void forwardPermissionError0(DexterError dexterError) {
        Toast.makeText(StartUpScreen.this, "Error occurred! " + dexterError.toString(), Toast.LENGTH_LONG).show();
    }

    void forwardPermissionError1(DexterError dexterError) {
        Toast.makeText(StartUpScreen.this, "Error occurred! " + dexterError.toString(), Toast.LENGTH_LONG).show();
    }

    void forwardPermissionError2(DexterError dexterError) {
        Toast.makeText(StartUpScreen.this, "Error occurred! " + dexterError.toString(), Toast.LENGTH_LONG).show();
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

        setContentView(R.layout.activity_start_up_screen);

        PreferenceManager preferences;

        preferences = new PreferenceManager(getApplicationContext());
        // VerifyMobile's GotoDashboard sets this flag to true after a PIN match.
        boolean isSignedIn = preferences.getBoolean("isSignedIn");
        if (isSignedIn) {
            startActivity(new Intent(getApplicationContext(), DashboardScannerUser.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // finish followed by return skips castId and the permission request, so a signed-in
            // user never reaches this screen's buttons or its permission prompts.
            finish();
            return;
        }
        castId();

        requestMultiPermission();
    }

}
