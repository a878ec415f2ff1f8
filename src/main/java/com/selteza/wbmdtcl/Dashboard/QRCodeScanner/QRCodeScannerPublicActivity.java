/*
 * Runs a camera screen that scans one code at a time and checks whether it is a genuine e-Challan
 * link. Each decode travels through DecodeCallbackDispatcher (kind 1), runDecodeOnUiThread and
 * postDecodeToUi onto the UI thread. checkScannedChallan then either opens
 * DashboardPublicUserChallanVerification with the extracted number or shows a non-cancelable error
 * dialog. onResume registers a connectivity receiver and requests camera permission, which starts
 * the preview, and onPause releases the scanner and unregisters that receiver, so the two must
 * stay paired. The connection icon and its status string are static and shared with the receiver.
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
import com.selteza.wbmdtcl.Dashboard.ActivityActionRunnable;
import com.selteza.wbmdtcl.Dashboard.DashboardPublicUserChallanVerification;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.R;

import java.util.Objects;

public class QRCodeScannerPublicActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public PreferenceManager preferenceManager;
    public static ApiServices apiServices;
    private CodeScanner codeScanner;
    private CodeScannerView codeScannerView;
    private ProgressDialog progressDialog;
    private ToneGenerator toneGenerator;
     /**
      * Static, so the receiver and onCreate reach the icon through the class; it holds the view
      * found by the most recent bindViews call.
      */
     public static ImageView conStatus;
     /**
      * Set to "Online" or "Offline" by the receiver; any value other than "Online", including the
      * initial one, makes onCreate show the wifi-off icon.
      */
     public static String ConStringStatus = "";
    public RelativeLayout rootLayout;

    private TextView tvScanCodeType;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));
        setContentView(R.layout.activity_qrcode_scanner);
        try
        {
            // set up the code scanner
            bindViews();
            // The scanner is bound to codeScannerView, so bindViews must run before this line for
            // the view to have been looked up.
            codeScanner = new CodeScanner(getApplicationContext(), codeScannerView);

            codeScanner.setCamera(CodeScanner.CAMERA_BACK);

             codeScanner.setFormats(CodeScanner.ALL_FORMATS);

            codeScanner.setAutoFocusMode(AutoFocusMode.SAFE); // or AutoFocusMode.CONTINUOUS

            // SINGLE mode stops the preview after one decode, so every new scan needs startPreview
            // again, as onClick, the Try Again button and the permission grant in onResume do.
            codeScanner.setScanMode(ScanMode.SINGLE); // or CONTINUOUS or PREVIEW

            codeScanner.setAutoFocusEnabled(true); // Whether to enable auto focus or not

            // Creates the shared tone generator and installs the decode callback before any
            // preview can start.
            setupCodeScanner();//  code scanner ends here

            codeScannerView.setOnClickListener(this);

            apiServices = ApiClient.getClient().create(ApiServices.class);

            preferenceManager = new PreferenceManager(getApplicationContext());
            preferenceManager.getString("User_role");
            preferenceManager.getString("user_mobile_no");

            // When Connectivity.checkInternet reports no connection, the icon setup below is
            // skipped and only the receiver registered in onResume sets the icon.
            if (!Connectivity.checkInternet(this)) {
                return;
            }

            try
            {
                if (ConStringStatus.equals("Online")) {
                    conStatus.setImageResource(R.drawable.ic_baseline_wifi_24);
                } else {
                    conStatus.setImageResource(R.drawable.ic_baseline_wifi_off_24);
                }
            }
            catch (Exception e)
            {
                SnackBarMessage.AlertMessageRL(e.getMessage(),rootLayout);
            }

        }
        catch (Exception exception)
        {
            SnackBarMessage.AlertMessageRL(exception.getMessage(),rootLayout);
        }

    }
    @Override
    public void onCheckedChanged(final CompoundButton buttonView,
                                 final boolean isChecked)
    {
        try
        {
            // Both checked states set the same label.
            tvScanCodeType.setText(R.string.qrCode);
        }
        catch (Exception e)
        {
            SnackBarMessage.AlertMessageRL(e.getMessage(),rootLayout);
        }
    }

    @Override
    protected void onDestroy() {
        // The generator is created once in onCreate, so its audio resource is released once, when
        // the activity is destroyed.
        if (toneGenerator != null) {
            toneGenerator.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The camera is released on every pause and is started again only through the permission
        // check in onResume.
        codeScanner.releaseResources();
        super.onPause();
        // Pairs with registerReceiver in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so this pairing must be kept.
        unregisterReceiver(broadcastReceiver);
    }
    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
        // Runs on every resume, so a granted permission restarts the preview that onPause
        // released.
        requestCameraPermission();
    }


    @Override
    public void onClick(View v) {
        // Tapping the scanner view restarts the preview that SINGLE mode stopped after the last
        // decode.
        if (v.getId() == R.id.scannerView) {
            try {
                codeScanner.startPreview();
            } catch (Exception e) {
                SnackBarMessage.AlertMessageRL(e.getMessage(), rootLayout);
            }
        }
    }
    //--------------------------------Checking Connectivity
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only "Wifi enabled" and "Mobile data enabled", with case ignored, count as online;
            // every other status string counts as offline.
            String status = Connectivity.getConnectivityStatusString(context);
            // The snackbar is updated first, then the shared status string and icon are set for
            // this broadcast.
            showConnectivityStatus(QRCodeScannerPublicActivity.this, status);
            if (status.equalsIgnoreCase("Wifi enabled") ||
                    status.equalsIgnoreCase("Mobile data enabled")) {
                QRCodeScannerPublicActivity.ConStringStatus = "Online";
                conStatus.setImageResource(R.drawable.ic_baseline_wifi_24);
            }else {
                QRCodeScannerPublicActivity.ConStringStatus = "Offline";
                conStatus.setImageResource(R.drawable.ic_baseline_wifi_off_24);
            }
        }
    };

    /**
     * Last connectivity state shown to the user. It starts true, so an online report right after
     * launch shows nothing. For example, the broadcasts offline, offline, online give one red
     * snackbar, then none, then one green one.
     */
    private boolean internetConnected = true;
    /**
     * Static bridge through which the receiver calls the private showConnectivitySnackBar.
     */
    public static void showConnectivityStatus(QRCodeScannerPublicActivity activity, String status) {
        activity.showConnectivitySnackBar(status);
    }

    private void registerInternetCheckReceiver() {
        IntentFilter internetFilter = new IntentFilter();
        // Both wifi state and general connectivity changes trigger onReceive, which re-reads the
        // status instead of inspecting the intent.
        internetFilter.addAction("android.net.wifi.STATE_CHANGE");
        internetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, internetFilter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
    /**
     * Builds a non-cancelable alert whose only button, Try Again, goes through
     * PublicActivityDialogClickListener kind 0 to restartPreviewAfterDialog. The dialog shown
     * comes from the last create() call, after every builder setting is applied.
     */
    private void showErrorDialog(final String textMessage, final String screenMessage, final int errorImage) {
        AlertDialog.Builder builderResult = new AlertDialog.Builder(QRCodeScannerPublicActivity.this, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        Dialog dialog = builderResult.create();
        builderResult.setCancelable(false);
        builderResult.setIcon(errorImage);
        builderResult.setTitle(textMessage);
        builderResult.setMessage(screenMessage);
        builderResult.setPositiveButton("Try Again", new PublicActivityDialogClickListener(this, 0));
        dialog.setCancelable(false);
        builderResult.create().show();
    }
    private void setupCodeScanner() {
        // ToneGenerator volume runs from 0 to 100, so this is full volume on the music stream; the
        // one instance serves every decode and is released in onDestroy.
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC,100);
        // Kind 1 makes the dispatcher cast to this class and call runDecodeOnUiThread.
        codeScanner.setDecodeCallback(new DecodeCallbackDispatcher(this,toneGenerator,1));
    }

    private void showConnectivitySnackBar(final String status) {
        try {
            String message;
            if (status.equalsIgnoreCase("Wifi enabled") ||
                    status.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            }
            else{
                message = "Could not connect to internet";
            }
            // On the offline path, the red indefinite snackbar appears only on the first offline
            // report after being online; clearing internetConnected keeps repeated offline
            // broadcasts silent.
            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(this, message,
                            Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_INDEFINITE);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    // move the snackbar to the top of the screen
                    View view = snackbar.getView();
                    // Gravity can only be moved through FrameLayout.LayoutParams; if the snackbar
                    // view's params are of another type, the cast fails and the catch below shows
                    // it as a toast.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    internetConnected = false;
                }
            }
            else {
                // On the online path, the code reacts only when the last shown state was offline,
                // and it sets the flag before showing the green snackbar.
                if(!internetConnected){
                    internetConnected = true;
                    Toast.makeText(this, message,
                            Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                }
            }
        }
        catch (Exception e)
        {
            Toast.makeText(this, "SnackBar "+e,Toast.LENGTH_SHORT).show();
        }
    }
    private void showAlertDialog(final String title, final String message)
    {
        AlertDialog.Builder builderResult = new AlertDialog.Builder(getApplicationContext(), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        Dialog dialog = builderResult.create();
        builderResult.setCancelable(false);
        builderResult.setTitle(title);
        builderResult.setMessage(message);
        // Try Another (kind 1) dismisses the dialog and then relaunches this activity; Cancel
        // (kind 2) relaunches it and then dismisses.
        builderResult.setPositiveButton("Try Another",  new PublicActivityDialogClickListener(this, 1));
        builderResult.setNegativeButton("Cancel", new PublicActivityDialogClickListener(this, 2));
        dialog.setCancelable(false);
        builderResult.create().show();
    }
    private void bindViews() {
        rootLayout = findViewById(R.id.layoutContainer);
        codeScannerView = findViewById(R.id.scannerView);
        conStatus = findViewById(R.id.conStatus);
        tvScanCodeType = findViewById(R.id.tvScanCodeType);
        tvScanCodeType = findViewById(R.id.tvScanCodeType);
    }

    private void hideKeyboard() {
        try {
            ((Activity) Objects.requireNonNull(this.getApplicationContext())).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (((Activity) this.getApplicationContext()).getCurrentFocus() != null && ((Activity) this.getApplicationContext()).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(((Activity) this.getApplicationContext()).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Dismisses the dialog first, then restarts the preview that the last SINGLE-mode decode
     * stopped; a failure to start is shown as a snackbar.
     */
    private void restartPreviewAfterDialog(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
        try {
            codeScanner.startPreview();
        } catch (Exception exception) {
            SnackBarMessage.AlertMessageRL(exception.getMessage(), rootLayout);
        }
    }
    private void checkScannedChallan(final Result result, final ToneGenerator toneGenerator) {
        try {
            String challanNo = result.getText();
            String uid = result.getText().substring(0, 24);
            if ("https://scanner.example/".equals(uid)) {
                // With no '=' there is no number, so the code is treated as fake.
                int start = challanNo.lastIndexOf("=");
                // Because lastIndexOf is used, "a=1&b=2" keeps only "2", and a trailing '=' leaves
                // an empty number.
                challanNo = start < 0 ? "" : challanNo.substring(start + 1);

                if (challanNo.length() <= 0) {
                    // TONE_CDMA_ABBR_ALERT marks failure and TONE_SUP_CONFIRM marks success. Both last
                    // 150 ms.
                    toneGenerator.startTone(ToneGenerator.TONE_CDMA_ABBR_ALERT, 150);
                    showErrorDialog("Alert", "This e-Challan may be fake. Further investigation is required.", R.drawable.ic_baseline_error_24);
                }
                else {
                    toneGenerator.startTone(ToneGenerator.TONE_SUP_CONFIRM, 150);
                    Intent intent = new Intent(QRCodeScannerPublicActivity.this, DashboardPublicUserChallanVerification.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Bundle_Pass_No", challanNo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            else {
                // A wrong prefix gets the same alert tone and error dialog as an empty number.
                toneGenerator.startTone(ToneGenerator.TONE_CDMA_ABBR_ALERT, 150);
                showErrorDialog("Alert", "This e-Challan may be fake. Further investigation is required.", R.drawable.ic_baseline_error_24);
            }

        } catch (Exception exception) {
            // Any exception, including the short-text case, ends in the alert tone and the error
            // dialog, whose Try Again restarts the preview.
            toneGenerator.startTone(ToneGenerator.TONE_CDMA_ABBR_ALERT, 150);
            showErrorDialog("Alert", "This e-Challan may be fake. Further investigation is required.", R.drawable.ic_baseline_error_24);
        }
    }
    private void postDecodeToUi(final ToneGenerator toneGenerator, final Result result) {


        // The decode callback may arrive off the UI thread, so the result and tone generator are
        // wrapped in ActivityActionRunnable with kind 8 and run on the UI thread.
        runOnUiThread(new ActivityActionRunnable(this, result, toneGenerator, 8));

    }

    /**
     * Dismisses the dialog, then starts a fresh instance of this activity with a fade; this
     * instance is not finished here.
     */
    private void retryScanActivity(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
        startActivity(new Intent(this, QRCodeScannerPublicActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Does the same relaunch as retryScanActivity, but dismisses the dialog after the new activity
     * is started.
     */
    private void cancelAndRestartActivity(final DialogInterface dialogInterface, final int i) {
        startActivity(new Intent(this, QRCodeScannerPublicActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        dialogInterface.dismiss();
    }

    // Static entry points used by the listener and callback classes
    public static void onTryAgainClicked(QRCodeScannerPublicActivity activity, DialogInterface dialogInterface, int i) {
        activity.restartPreviewAfterDialog(dialogInterface, i);
    }

    public static void onTryAnotherClicked(QRCodeScannerPublicActivity activity, DialogInterface dialogInterface, int i) {
        activity.retryScanActivity(dialogInterface, i);
    }

    public static void runDecodeOnUiThread(ToneGenerator toneGenerator, Result result, QRCodeScannerPublicActivity activity) {
        activity.postDecodeToUi(toneGenerator, result);
    }

    public static void onCancelClicked(QRCodeScannerPublicActivity activity, DialogInterface dialogInterface, int i) {
        activity.cancelAndRestartActivity(dialogInterface, i);
    }

    public static void handleScanResult(ToneGenerator toneGenerator, Result result, QRCodeScannerPublicActivity activity) {
        // Static bridge to the private checkScannedChallan, which needs both the result and the
        // tone generator to signal success or failure.
        activity.checkScannedChallan(result, toneGenerator);
    }

    public static CodeScanner getCodeScanner(QRCodeScannerPublicActivity activity) {
        // Accessor through which the permission callback starts the preview.
        return activity.codeScanner;
    }

    private void requestCameraPermission() {
        // Dexter checks the CAMERA permission on each resume. If it is denied, a toast appears and
        // no preview starts, so the screen stays idle. In the rationale case the request continues
        // without any explanation, and on grant the preview starts.
        Dexter.withContext(getApplicationContext()).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Toast.makeText(getApplicationContext(), "Camera permission is required", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                getCodeScanner(QRCodeScannerPublicActivity.this).startPreview();
            }
            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }
    private void showProgress() {
        progressDialog = new ProgressDialog(getApplicationContext());
        progressDialog.setTitle("Data Mapping");
        progressDialog.setMessage("Sync in progress. Please Wait...");
        progressDialog.show();
    }
}
