/*
 * Splash screen that animates the logo and text, then opens StartUpScreen with a shared logo
 * transition four seconds after it becomes visible. It also runs a Play in-app update check.
 * checkUpdate registers an install-state listener and requests update info. An immediate update
 * starts the update flow, which re-queries the info to offer a restart once the download finishes.
 * The launch delay is posted in onStart and cancelled in onStop. The install listener is removed
 * in onDestroy.
 */
package com.selteza.wbmdtcl.WelcomeScreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.R;

public class WelcomeScreen extends AppCompatActivity {


    public ImageView logoImage;
    public TextView versionText,tv2,tv3,developerText;

    /**
     * Matched in onActivityResult to pick out the result of the update flow.
     */
    private static final int UPDATE_REQUEST_CODE = 123;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateListener;
    /**
     * Bound to the main looper so the delayed launch runs on the UI thread.
     */
    private final Handler launchHandler = new Handler(Looper.getMainLooper());
    private Runnable launchRunnable;
    /**
     * Set by the launch runnable, so returning to this screen later does not launch StartUpScreen
     * again.
     */
    private boolean launched;

    private void checkUpdate() {
        // DOWNLOADED offers a restart and toasts; INSTALLED toasts; FAILED reports the error code.
        // Every other state returns before the toast.
        installStateListener =  state -> {
            String message;
            switch (state.installStatus()) {
                case InstallStatus.DOWNLOADED:
                    notifyUser();
                    message = "Install Success";
                    break;
                case InstallStatus.INSTALLED:
                    message = "Install Complete";
                    break;
                case InstallStatus.FAILED:
                    handleError(state.installErrorCode());
                    return;
                default:
                    return;
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        };
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(installStateListener);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Kind 0 routes the answer to onCheckUpdateInfo.
        appUpdateInfoTask.addOnSuccessListener(new UpdateResultListener(this, 0));
    }


    private void handleError(int errorCode){
        // Codes not listed fall to "Unknown error"; the result is shown as "Update Failed: " plus
        // the text.
        String message = "";
        switch (errorCode){
            case InstallErrorCode.ERROR_API_NOT_AVAILABLE:
                message = "API not available";
                break;
            case InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT:
                message = "Download not present";
                break;
            case InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED:
                message = "Install not allowed";
                break;
            case InstallErrorCode.ERROR_INSTALL_UNAVAILABLE:
                message = "Install unavailable";
                break;
            case InstallErrorCode.ERROR_INVALID_REQUEST:
                message = "Invalid request";
                break;
            default:
                message = "Unknown error";
        }
        Toast.makeText(this, "Update Failed: " + message, Toast.LENGTH_SHORT).show();
    }
    private void notifyUser() {
            // Needs a view with id layoutContainer in the current layout. The indefinite snackbar
            // stays until the user taps Restart, which calls completeUpdate to install the
            // download.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.layoutContainer), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Restart", view -> appUpdateManager.completeUpdate());
            snackbar.getView().setBackgroundColor(Color.parseColor("#068DCA"));
            snackbar.setActionTextColor(Color.parseColor("#FFFFFF"));
            snackbar.show();
            View view = snackbar.getView();
            FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
    }

    private void requestUpdate(AppUpdateInfo appUpdateInfo){
        try {
            // The request code routes the flow's outcome to onActivityResult. resume then
            // re-queries the info with kind 1. If sending the intent throws, the trace is printed
            // and resume is skipped.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE);
            resume();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void resume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateResultListener(this, 1));
    }

    public static void onCheckUpdateInfo(WelcomeScreen screen, AppUpdateInfo appUpdateInfo) {
        appUpdateInfo.packageName();
        appUpdateInfo.availableVersionCode();
        appUpdateInfo.updateAvailability();
        appUpdateInfo.installStatus();
        // An available update that allows the IMMEDIATE type starts the flow. An update already in
        // progress from the developer side only shows the restart snackbar. Any other state does
        // nothing.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            screen.requestUpdate(appUpdateInfo);
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            screen.notifyUser();
        }
    }

    public static void onResumeUpdateInfo(WelcomeScreen screen, AppUpdateInfo appUpdateInfo) {
        // The restart snackbar appears only once the download has finished; other statuses are
        // ignored.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            screen.notifyUser();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));

        setContentView(R.layout.activity_welcome_screen);
        // Runs before the views are looked up; notifyUser finds its container by id, so it does
        // not depend on these fields.
        checkUpdate();
        versionText = findViewById(R.id.welcome_version);
        ImageView img = findViewById(R.id.eabgari_image);
        TextView tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        TextView tv22 = findViewById(R.id.tv22);
        logoImage = findViewById(R.id.welcome_logo);
        developerText = findViewById(R.id.developer);

        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.splashanim);
        Animation myanim2 = AnimationUtils.loadAnimation(this, R.anim.splashanim2);
        Animation myanim3 = AnimationUtils.loadAnimation(this, R.anim.splashanim3);
        Animation myanim4 = AnimationUtils.loadAnimation(this, R.anim.splashanim4);
        Animation myanim5 = AnimationUtils.loadAnimation(this, R.anim.splashanim5);
        Animation myanim6 = AnimationUtils.loadAnimation(this, R.anim.splashanim6);
        Animation myanim7 = AnimationUtils.loadAnimation(this, R.anim.splashanim7);
        logoImage.startAnimation(myanim);
        tv2.startAnimation(myanim2);
        tv3.startAnimation(myanim3);
        versionText.startAnimation(myanim4);
        developerText.startAnimation(myanim5);
        Intent i = new Intent(this, StartUpScreen.class);
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(this, new Pair<View, String>(logoImage, "transition_welcome_logo"));

        launchRunnable = () -> {
            // The flag is set before starting so a later onStart does not post the launch again.
            launched = true;
            startActivity(i,options.toBundle());
            WelcomeScreen.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        };
        try {
            // Shows, for example, "Version : 1.2". If the package lookup fails, the trace is
            // printed and the text stays as in the layout.
            versionText.setText("" + "Version : " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == UPDATE_REQUEST_CODE){
            String message = "";
            // Any result code other than OK or CANCELED is shown with its number, so a code of 1
            // gives "Update failed! Error code: 1".
            switch (resultCode){
                case Activity.RESULT_OK:
                    message = "Update installed successfully!";
                    break;
                case Activity.RESULT_CANCELED:
                    message = "Update cancelled!";
                    break;
                default:
                    message = "Update failed! Error code: " + resultCode;
            }
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!launched) {
            // Posted on every start until launch. Because onStop removes it, leaving before four
            // seconds and coming back restarts the full delay.
            launchHandler.postDelayed(launchRunnable, 4000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        launchHandler.removeCallbacks(launchRunnable);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try{
            // Drops the install-state listener registered in checkUpdate; any RuntimeException
            // from unregistering is ignored so destruction continues.
            appUpdateManager.unregisterListener(installStateListener);
        } catch (RuntimeException e) {
        }
    }

}
