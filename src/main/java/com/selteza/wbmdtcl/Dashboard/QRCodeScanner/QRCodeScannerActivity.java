/*
 * Runs a camera code scanner that checks each decoded text and, when it passes, opens
 * DashboardScannerUser with the value taken from it. onCreate builds the CodeScanner and installs
 * the decode callback. onResume registers a connectivity receiver and asks for camera permission,
 * which starts the preview once granted. onPause releases the scanner and unregisters the
 * receiver, and onDestroy frees the tone generator. Decoded results are moved to the UI thread,
 * then accepted or rejected with a tone and, on rejection, a non-cancelable alert. The
 * connectivity receiver updates a static status string and icon and shows a snackbar only when the
 * online or offline state actually changes.
 */
package com.selteza.wbmdtcl.Dashboard.QRCodeScanner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.ScanMode;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.Result;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.DashboardScannerUser;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

public class QRCodeScannerActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreate and read for the "isSignedIn" flag that decides whether this screen may stay
     * open.
     */
    public PreferenceManager preferenceManager;
    private CodeScanner codeScanner;
    private TextView tvScanCodeType;
    private CodeScannerView codeScannerView;
    public RelativeLayout layoutContainer;
    /**
     * Static, so the last status the receiver saw ("Online" or "Offline") carries over to later
     * instances; it starts empty, which onCreate treats as offline.
     */
    public static String ConStringStatus = "";
    /**
     * Starts true, so an "online" broadcast arriving first shows nothing, while the first
     * "offline" one does show a message.
     */
    private boolean internetConnected = true;
    /**
     * Static; each instance's castId points it at that instance's status icon, and the receiver
     * writes to it.
     */
    public static ImageView conStatus;
    public static ApiServices apiServices;
    private ProgressDialog progressDialog;
    /**
     * Created in QRCodeScan and released in onDestroy.
     */
    private ToneGenerator toneGenerator;

    /**
     * Called on every onResume and paired with unregisterReceiver in onPause, so the receiver is
     * registered only while the screen is in the foreground.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter internetFilter = new IntentFilter();
        internetFilter.addAction("android.net.wifi.STATE_CHANGE");
        internetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, internetFilter);
    }

    /**
     * Maps the connectivity text to an online or offline state. Only the two exact "enabled"
     * strings, in any letter case, count as online.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String status = Connectivity.getConnectivityStatusString(context);
            // Runs before the state is updated, so the snackbar logic compares against the
            // previous state held in internetConnected.
            SnackBarConnectivity(status);

            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
                conStatus.setImageResource(R.drawable.ic_baseline_wifi_24);
            }
            else {
                ConStringStatus = "Offline";
                conStatus.setImageResource(R.drawable.ic_baseline_wifi_off_24);
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows a non-cancelable alert whose only button is "Try Again", so the dialog can only be
     * closed through OnReset, which restarts the preview.
     */
    private void DialogMessage(String Title, String strMessage, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(QRCodeScannerActivity.this, com.selteza.wbmdtcl.R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        Dialog qAlertDialog = builder.create();
        builder.setCancelable(false);
        // The type argument is used as the icon drawable resource id.
        builder.setIcon(type);
        builder.setTitle(Title);
        builder.setMessage(strMessage);

        builder.setPositiveButton("Try Again", this::OnReset);
        qAlertDialog.setCancelable(false);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Volume 100 is the top of ToneGenerator's 0 to 100 range. The decode callback only forwards
     * to postResultToUi, which moves the handling onto the UI thread.
     */
    private void QRCodeScan() {
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        codeScanner.setDecodeCallback(result -> postResultToUi(toneGenerator, result));
    }

    /**
     * Shows a snackbar only when the state flips. Offline while internetConnected is true shows a
     * red, indefinite snackbar and sets the flag false. Online while it is false sets it true and
     * shows a green, long snackbar. Repeated broadcasts of the same state show nothing.
     */
    private void SnackBarConnectivity(String message) {
        int flagType;

        try {
            if (message.equalsIgnoreCase("Wifi enabled") || message.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
                flagType = Snackbar.LENGTH_LONG;
            } else {
                message = "Could not connect to internet";
                flagType = Snackbar.LENGTH_INDEFINITE;
            }

            // Tests the rewritten message from the step above, not the raw status, so the two
            // branches line up with the online and offline cases.
            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar1 = Snackbar.make(layoutContainer, message, flagType);
                    View snackbarView = snackbar1.getView();
                    snackbarView.setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar1.show();

                    View view = snackbar1.getView();
                    // Snackbars show at the bottom by default; changing the gravity of the view's
                    // FrameLayout params after show moves this one to the top.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    internetConnected = true;
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar1 = Snackbar.make(layoutContainer, message, flagType);
                    View snackbarView = snackbar1.getView();
                    snackbarView.setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar1.show();

                    View view = snackbar1.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                }
            }

        } catch (Exception ex) {
            Toast.makeText(this, "SnackBar " + ex, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both buttons start a fresh instance of this activity; neither finishes the current one.
     */
    private void alertMessage(String title, String message) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getApplicationContext(), com.selteza.wbmdtcl.R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);

        Dialog qAlertDialog = builder.create();
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("Try Another", this::onTryAnotherClicked);

        builder.setNegativeButton("Cancel", this::onCancelClicked);
        qAlertDialog.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Binds the views that later code relies on. onCreate calls this before building the
     * CodeScanner, which needs codeScannerView.
     */
    private void castId() {
        layoutContainer = findViewById(R.id.layoutContainer);
        codeScannerView = findViewById(R.id.scannerView);
        conStatus = findViewById(R.id.conStatus);
        tvScanCodeType = findViewById(R.id.tvScanCodeType);
        tvScanCodeType = findViewById(R.id.tvScanCodeType);
    }

    private void hideKeyboard() {
        // Any exception here is printed and otherwise ignored.
        try {
            ((Activity) getApplicationContext()).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            if (((Activity) getApplicationContext()).getCurrentFocus() != null && ((Activity) getApplicationContext()).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(((Activity) getApplicationContext()).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the alert, then restarts the preview. In SINGLE scan mode scanning stops after one
     * decode, so this is what allows the next code to be read.
     */
    private void OnReset(DialogInterface dialog, int i) {
        dialog.dismiss();
        try {
            codeScanner.startPreview();
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageRL(ex.getMessage(), layoutContainer);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the scanner view restarts the preview, just as the alert's "Try Again" button
        // does.
        switch (v.getId()) {
            case R.id.scannerView: {
                try {
                    codeScanner.startPreview();
                } catch (Exception ex) {
                    SnackBarMessage.AlertMessageRL(ex.getMessage(), layoutContainer);
                }
            }
            break;
            default:
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_qrcode_scanner);

        try {

            castId();

            // Uses the back camera, all formats and single-scan mode, so each decoded code pauses
            // scanning until the preview is restarted.
            codeScanner = new CodeScanner(getApplicationContext(), codeScannerView);
            codeScanner.setCamera(CodeScanner.CAMERA_BACK);
            codeScanner.setFormats(CodeScanner.ALL_FORMATS);
            codeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
            codeScanner.setScanMode(ScanMode.SINGLE);
            codeScanner.setAutoFocusEnabled(true);

            QRCodeScan();

            codeScannerView.setOnClickListener(this);

            // Stored in a static field, so the client built here is shared with any code that
            // reads it through the class.
            apiServices = ApiClient.getClient().create(ApiServices.class);

            //Check Login authentication.
            preferenceManager = new PreferenceManager(getApplicationContext());
            // finish() does not return, so for a signed-out user the rest of onCreate still runs
            // once before the activity closes.
            if (!preferenceManager.getBoolean("isSignedIn")) {
                startActivity(new Intent(getApplicationContext(), StartUpScreen.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                preferenceManager.clearPreference();
                finish();
            }

            preferenceManager.getString("User_role");

            preferenceManager.getString("user_mobile_no");

            // The icon is set here only when a connection is present. It then reflects the static
            // status from the last broadcast, which starts empty and so shows the wifi-off icon.
            int conFlag = Connectivity.checkInternet(this) ? 1 : 0;
            if (conFlag == 1) {

                try {
                    if (ConStringStatus.equals("Online")) {
                        conStatus.setImageResource(R.drawable.ic_baseline_wifi_24);
                    } else {
                        conStatus.setImageResource(R.drawable.ic_baseline_wifi_off_24);
                    }

                } catch (Exception ex) {
                    SnackBarMessage.AlertMessageRL(ex.getMessage(), layoutContainer);
                }
            }

        } catch (Exception ex) {
            SnackBarMessage.AlertMessageRL(ex.getMessage(), layoutContainer);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            tvScanCodeType.setText(R.string.qrCode);
        } catch (Exception ex) {
            SnackBarMessage.AlertMessageRL(ex.getMessage(), layoutContainer);
        }
    }

    /**
     * Accepts a scan only if the first 24 characters equal the expected site prefix and some text
     * follows the last "="; for a text ending in "?id=42" the value passed on is "42". A text
     * ending in "=", or with no "=", gives an empty value and is rejected. A text shorter than 24
     * characters makes substring throw, and the catch block rejects it the same way.
     */
    private void handleScanResult(Result result,ToneGenerator toneGen2){

        try {

            String resultData = result.getText();
            String currentURL = result.getText().substring(0, 24);

            if ("https://mdtcl.wb.gov.in/".equals(currentURL)) {
                int eqIndex = resultData.lastIndexOf("=");
                String no = eqIndex < 0 ? "" : resultData.substring(eqIndex + 1);

                if (no.length() > 0) {
                    // TONE_SUP_CONFIRM marks an accepted scan and TONE_CDMA_ABBR_ALERT a rejected one. Each
                    // plays for 150 ms.
                    toneGen2.startTone(ToneGenerator.TONE_SUP_CONFIRM, 150);
                    // The extracted value travels in the "Bundle_Pass_No" extra of the launched
                    // activity.
                    Intent it = new Intent(QRCodeScannerActivity.this, DashboardScannerUser.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Bundle_Pass_No", no);
                    it.putExtras(bundle);
                    startActivity(it);

                } else {

                    toneGen2.startTone(ToneGenerator.TONE_CDMA_ABBR_ALERT, 150);
                    DialogMessage("Alert", "This e-Challan may be fake. Further investigation is required.", R.drawable.ic_baseline_error_24);

                }
            } else {

                DialogMessage("Alert", "This e-Challan may be fake. Further investigation is required.", R.drawable.ic_baseline_error_24);
                toneGen2.startTone(ToneGenerator.TONE_CDMA_ABBR_ALERT, 150);

            }

        } catch (Exception ex) {
            toneGen2.startTone(ToneGenerator.TONE_CDMA_ABBR_ALERT, 150);
            DialogMessage("Alert", "This e-Challan may be fake. Further investigation is required.", R.drawable.ic_baseline_error_24);
        }
    }

    /**
     * Per the class overview, handleScanResult only runs on the UI thread so it can start
     * activities and show dialogs.
     */
    private void postResultToUi(ToneGenerator toneGen2,Result result){
        QRCodeScannerActivity.this.runOnUiThread(()-> {
            handleScanResult(result,toneGen2);
        });
    }

    /**
     * Dismisses the alert before starting the new instance; onCancelClicked does the same two
     * steps in the reverse order.
     */
    private void onTryAnotherClicked(DialogInterface dialog, int i) {
        dialog.dismiss();
        startActivity(new Intent(QRCodeScannerActivity.this, QRCodeScannerActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void onCancelClicked(DialogInterface dialog, int i) {
        startActivity(new Intent(QRCodeScannerActivity.this, QRCodeScannerActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        dialog.dismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
        requestCameraPermission();
    }

    private void requestCameraPermission() {
        // When permission is granted the preview starts. When it is denied only a toast appears
        // and the preview stays off. When a rationale is due, the request simply continues without
        // showing one.
        Dexter.withContext(getApplicationContext()).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                codeScanner.startPreview();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Toast.makeText(getApplicationContext(), "Camera permission is required", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    private void showProgress() {
        progressDialog = new ProgressDialog(getApplicationContext());
        progressDialog.setTitle("Data Mapping");
        progressDialog.setMessage("Sync in progress. Please Wait...");
        progressDialog.show();
    }

    @Override
    public final void onPause() {
        codeScanner.releaseResources();
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        // The null check and reset make a second release impossible.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onDestroy();
    }

    // Static entry points used by the listener and callback classes
    public static void onDialogTryAgain(QRCodeScannerActivity activity, DialogInterface dialog, int i) {
        // Delegates to the instance method, so the dialog is dismissed and the preview restarted
        // on that activity.
        activity.OnReset(dialog, i);
    }

    public static void onTryAnotherClicked(QRCodeScannerActivity activity, DialogInterface dialog, int i) {
        activity.onTryAnotherClicked(dialog, i);
    }

    public static void onCancelClicked(QRCodeScannerActivity activity, DialogInterface dialog, int i) {
        activity.onCancelClicked(dialog, i);
    }

    /**
     * Safe to call from any thread, because the instance method moves the work onto the UI thread.
     */
    public static void postResultToUi(ToneGenerator toneGen2, Result result, QRCodeScannerActivity activity) {
        activity.postResultToUi(toneGen2, result);
    }

    /**
     * Runs the handling on the caller's thread, so it is meant for callers that are already on the
     * UI thread.
     */
    public static void handleScanResult(ToneGenerator toneGen2, Result result, QRCodeScannerActivity activity) {
        activity.handleScanResult(result, toneGen2);
    }
}
