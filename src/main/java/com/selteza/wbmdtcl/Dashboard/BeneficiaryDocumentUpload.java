/*
 * Runs one screen that attaches a photo and a location to a beneficiary registration, either for
 * the beneficiary itself or for a sector chosen from a spinner the server fills. The registration
 * id and display names arrive as intent extras, and a toggle group switches uploadMode between
 * "Active" (beneficiary, flag B) and "DeActive" (sector, flag S), clearing imageUrl on each
 * switch. Tapping the capture card starts CropImage's picker; onActivityResult hands the cropped
 * file to setSelectedImage, and UploadCaptureImage stores the generated name in imageUrl only when
 * the server answers 200. A GoogleApiClient connected in onStart feeds the static lat and longi,
 * and a submit button sends registration, codes, coordinates and imageUrl once both an accepted
 * image and a position exist. A connectivity receiver, registered in onResume and removed in
 * onPause, reports online and offline transitions.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.loader.content.CursorLoader;

import com.daasuu.cat.CountAnimationTextView;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.Snackbar;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.ApiClient.ApiServices;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.MIS.Adapter.CustomSpinnerAdapter;
import com.selteza.wbmdtcl.Model.Connectivity;
import com.selteza.wbmdtcl.Model.DTranTransactionClass;
import com.selteza.wbmdtcl.Model.LocationAddress;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.Model.SectorClass;
import com.selteza.wbmdtcl.Model.ServerErrorResponse;
import com.selteza.wbmdtcl.Model.SnackBarMessage;
import com.selteza.wbmdtcl.Model.UploadStatusClassClass;
import com.selteza.wbmdtcl.Model.UploadStatusClassSector;
import com.selteza.wbmdtcl.Model.Utility;
import com.selteza.wbmdtcl.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficiaryDocumentUpload extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {
    /**
     * Request code used by requestLocationPermission; onRequestPermissionsResult sets
     * mLocationPermissionGranted only for results that carry this code and whose first entry is
     * granted.
     */
    public static final int PERMISSION_REQUEST_CODE = 9001;
    /**
     * Request code handed to the Play services error dialog that isServiceOk shows for a
     * user-resolvable problem.
     */
    public static final int PLAY_SERVICES_ERROR_CODES = 9002;
    private static final String TAG = "BeneficiaryDocumentUplo";
    /**
     * Asked for together by verifyPermissions as soon as any one of the three is not granted, so
     * the user may see all three prompts at once.
     */
    private static String[] APP_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
    /**
     * Set to "Online" or "Offline" by broadcastReceiver on every connectivity broadcast; it stays
     * an empty string until the first broadcast arrives.
     */
    public static String ConStringStatus = "";
    public static Geocoder geocoder;
    /**
     * Assigned in onCreate only after the internet check passes; every server call in this class
     * goes through it, including the status, sector, upload and submit requests.
     */
    public static ApiServices apiServices;
    /**
     * Latest position in degrees, written by onConnected and onLocationChanged and read when a
     * submit button is pressed. Static, so a value written by one instance of this activity stays
     * visible to the next while the process lives.
     */
    public static double lat;
    public static double longi;
    public static LocationManager locationManager;
    /**
     * Each session string starts as the literal text "null", not a null reference, so a null test
     * on any of them is never true until something assigns null.
     */
    public static String SessionDistCode = "null",
            SessionUserId = "null",
            SessionUserName = "null",
            SessionUserTitle = "null",
            SessionUserTypeCode = "null",
            SessionUserRank = "null",
            SessionUserTypeDesc = "null",
            SessionUserAccessCode = "null",
            SessionUserMobNo = "null";
    /**
     * Request code for the combined request in verifyPermissions; it differs from
     * PERMISSION_REQUEST_CODE, so answering that combined request never sets
     * mLocationPermissionGranted.
     */
    private static int PERMISSIONS_REQUEST_CODE_Access = 1240;
    public LinearLayout layoutHeader;
    public TextView tvBenefName, tvRegId, tvStatus;
    public PreferenceManager preferenceManager;
    /**
     * Holds the CropImage result read in onActivityResult; it is overwritten by every crop result,
     * whether the crop succeeded, failed or was cancelled.
     */
    public CropImage.ActivityResult activityResult = null;
    public String fileExt, dt_attach, gnrt_file_id, generated_file_name;
    public ProgressDialog progressDialog;
    /**
     * Registration id from the "Reg_Id" extra. Uploads are skipped while it is empty, and it is
     * sent with every status, sector, upload and submit call.
     */
    public String regId = "";
    /**
     * Receives wifi state and connectivity broadcasts once registerInternetCheckReceiver has run,
     * passes the status text to SnackBarConnectivity, and mirrors it into ConStringStatus.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg1) {
            String status = Connectivity.getConnectivityStatusString(context);
            showConnectivitySnack(BeneficiaryDocumentUpload.this, status);
            // Only these two status texts count as online; any other text, including one not
            // listed here, is treated as offline.
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                ConStringStatus = "Online";
            } else {
                ConStringStatus = "Offline";
            }
        }
    };
    private String lcData = "";
    private SliderLayout sliderLayout;
    private String[] dist_array_string,
            block_array_string,
            exc_gp_ward_array_string,
            exc_venue_array_string,
            licensee_name_id_array_string;
    private String selected_GP_Ward_Code_code = "null", selected_UID = "null";
    private String selected_dist_code = "null", selected_block_code = "null", selected_exc_station_code = "null";
    /**
     * Both values are milliseconds, so the fused provider is asked for a new position about every
     * 2 seconds and never delivers faster than that.
     */
    private long UPDATE_INTERVAL = 2000, FASTEST_INTERVAL = 2000;
    private TextView tvBlockName1, tvDistName1;
    private LinearLayout linDist, linBlock;
    private LinearLayout linGeoLocationTab, linDocumentUploadTab;
    private Context mContext;
    private GoogleApiClient mGoogleApiClient;
    private Location mLocation;
    private LocationManager mLocationManager;
    private LocationRequest mLocationRequest;
    private com.google.android.gms.location.LocationListener listener;
    private long id;
    private MaterialButtonToggleGroup toggleGroup2;
    private Button btnUploadDocument, btnCaptureGeoLocation;
    private CardView cvDocumentCaptureBeneficiary;
    private ImageView imgDocumentCapture;
    private TextView tvOfflineDataCount;
    private DownloadManager dm;
    private String DistCode = "", BlockCode = "", MobileNo = "";
    private boolean mLocationPermissionGranted;
    private TextView tvCampLatitude, tvCampLongitude, tvTotScannedQRCumltv,
            tvTotScannedQRToday, tvTotScannedBarToday,
            tvDistrict, tvTotScannedBarCumltv, tvFoodPrintClick, tvSchWiseCountClick, tvTotScheme, tvDistSchWiseCountClick,
            tvTotSchemeWiseFootprintCum,
            tvTotSchemeWiseFootprintToday, tvBlockLocalBody, tvUID_Desc;
    private ImageView ivAreaLoc, imgBack;
    private LinearLayout linModifyCurrentLoc, linVenue, linUIDDesc;
    private Integer ServerMapTotFootprint, ServerTotCampSetup, ServerTotScheme, ServerTotSchemeCum, ServerTotSchemeToday;
    private CountAnimationTextView tvTotFootprint, count_animation_textView;
    private ProgressBar ProgressBar;
    private ObjectAnimator animation;
    private Integer hasMapTotFootprint, hasMapTotCampSetup, hasMapTotScheme, hasMapTotCSchemeCum, hasMapTotSchemeToday;
    private int UserLevel = 0;
    private CardView cvDistSchWiseCount, cvDocumentCaptureSector, cvLocationPick;
    /**
     * Request codes passed by captureImageIntent and galleryImageIntent when they start the camera
     * app and the gallery chooser.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private String imagePath = null;
    /**
     * Size in MB of the last file sized by the camera or gallery path; setSelectedImage sizes the
     * cropped file into a local of its own instead.
     */
    private double fileSizeInMB = 0.0;
    private Spinner spDist, spBlock, spGPWard, spUID, spSector;
    private String userChoosenTask;
    private List<SectorClass> sectorClassList;
    private List<UploadStatusClassClass> uploadStatusBenefList;
    private List<UploadStatusClassSector> uploadStatusClassSectorList;
    /**
     * selectedRegId and the two selected codes are a snapshot of regId and the sector codes taken
     * when a submit button is pressed, and the submit methods read this snapshot rather than the
     * live fields. imageUrl holds the server file name of the last accepted upload; it is cleared
     * on every tab switch and before each new upload from the crop path.
     */
    public String selectedRegId = null,
            selectedOfficeCode = null,
            selectedCategoryCode = null,
            imageUrl = null;
    /**
     * Boxed copies of lat and longi taken at click time; a null latitude marks that no position
     * has arrived yet and blocks the submit dialog.
     */
    public Double latitude = null, longitude = null;
    private List<DTranTransactionClass> dTranTransactionClassList;
    /**
     * Remembers the last reported connectivity so SnackBarConnectivity reacts only to changes;
     * starting at true means an online report right after launch shows nothing.
     */
    private boolean internetConnected = true;
    /**
     * uploadMode starts as "B", but onCreate sets it to "Active" and the toggle group then flips
     * it between "Active" and "DeActive"; the file naming and the B or S flag both test those two
     * values. officeCode and grievanceCategoryCode hold the text "null" until a sector is selected
     * in spSector.
     */
    public String uploadMode = "B", officeCode = "null", grievanceCategoryCode = "null";
    private CountDownTimer mCountDownTimer;

    public static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * This method and the static ones after it, down to showConnectivitySnack, each forward to a
     * single instance member of the passed activity, giving static access to its private fields
     * and methods. None adds a check, so the passed activity must be non-null.
     */
    public static void onSuccessDialogOk(BeneficiaryDocumentUpload beneficiaryDocumentUpload, DialogInterface dialog, int id) {
        beneficiaryDocumentUpload.onSuccessDialogOk(dialog, id);
    }

    public static void startGalleryImageIntent(BeneficiaryDocumentUpload beneficiaryDocumentUpload) {
        beneficiaryDocumentUpload.galleryImageIntent();
    }

    public static void submitBeneficiaryDocument(BeneficiaryDocumentUpload beneficiaryDocumentUpload, DialogInterface dialog, int id) {
        beneficiaryDocumentUpload.submitBeneficiaryDocument(dialog, id);
    }

    public static void submitSectorDocument(BeneficiaryDocumentUpload beneficiaryDocumentUpload, DialogInterface dialog, int id) {
        beneficiaryDocumentUpload.submitSectorDocument(dialog, id);
    }

    public static void dismissCancelDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    public static void showDataSubmittedSuccess(BeneficiaryDocumentUpload beneficiaryDocumentUpload) {
        beneficiaryDocumentUpload.DialogMessageSuccess("Success", "Data Successfully Submitted");
    }

    public static List getDTranTransactionClassList(BeneficiaryDocumentUpload beneficiaryDocumentUpload) {
        return beneficiaryDocumentUpload.dTranTransactionClassList;
    }

    public static void setDTranTransactionClassList(BeneficiaryDocumentUpload beneficiaryDocumentUpload, List list) {
        beneficiaryDocumentUpload.dTranTransactionClassList = list;
    }

    public static void setUserChoosenTask(BeneficiaryDocumentUpload beneficiaryDocumentUpload, String string) {
        beneficiaryDocumentUpload.userChoosenTask = string;
    }

    public static void startCaptureImageIntent(BeneficiaryDocumentUpload beneficiaryDocumentUpload) {
        beneficiaryDocumentUpload.captureImageIntent();
    }

    public static Spinner getSpSector(BeneficiaryDocumentUpload beneficiaryDocumentUpload) {
        return beneficiaryDocumentUpload.spSector;
    }

    public static List getSectorClassList(BeneficiaryDocumentUpload beneficiaryDocumentUpload) {
        return beneficiaryDocumentUpload.sectorClassList;
    }

    public static void setSectorClassList(BeneficiaryDocumentUpload beneficiaryDocumentUpload, List list) {
        beneficiaryDocumentUpload.sectorClassList = list;
    }

    public static List getUploadStatusBenefList(BeneficiaryDocumentUpload beneficiaryDocumentUpload) {
        return beneficiaryDocumentUpload.uploadStatusBenefList;
    }

    public static void setUploadStatusBenefList(BeneficiaryDocumentUpload beneficiaryDocumentUpload, List uploadStatusBenefList) {
        beneficiaryDocumentUpload.uploadStatusBenefList = uploadStatusBenefList;
    }

    public static List getUploadStatusClassSectorList(BeneficiaryDocumentUpload beneficiaryDocumentUpload) {
        return beneficiaryDocumentUpload.uploadStatusClassSectorList;
    }

    public static void setUploadStatusClassSectorList(BeneficiaryDocumentUpload beneficiaryDocumentUpload, List list) {
        beneficiaryDocumentUpload.uploadStatusClassSectorList = list;
    }

    public static ProgressBar getProgressBar(BeneficiaryDocumentUpload beneficiaryDocumentUpload) {
        return beneficiaryDocumentUpload.ProgressBar;
    }

    public static ImageView getImgDocumentCapture(BeneficiaryDocumentUpload beneficiaryDocumentUpload) {
        return beneficiaryDocumentUpload.imgDocumentCapture;
    }

    public static void showCapturedImageDialog(BeneficiaryDocumentUpload beneficiaryDocumentUpload, String string2) {
        beneficiaryDocumentUpload.DialogMessage("Captured Image ", string2);
    }

    /**
     * Called by broadcastReceiver with the raw status text, which SnackBarConnectivity turns into
     * an online or offline snackbar.
     */
    public static void showConnectivitySnack(BeneficiaryDocumentUpload beneficiaryDocumentUpload, String string) {
        beneficiaryDocumentUpload.SnackBarConnectivity(string);
    }

    /**
     * Shows a non-cancelable alert with a single OK button that only closes it; UploadCaptureImage
     * uses it to report an accepted image.
     */
    private void DialogMessage(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Dialog d = builder.create();
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        d.setCancelable(false);
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /*Image part */
    private void onCaptureImageResult(Intent data) {
        try {
            // Reads the small bitmap that the camera app returns in the "data" extra, recompresses
            // it as JPEG at quality 100, and inserts it into MediaStore under a name built from
            // the current time with its dashes and colons removed, so that a file path and size
            // can then be looked up.
            Bitmap thumbnail = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String CurrentDate = DateFormat.format("dd-MM-yyyy HH:mm:ss", (new Date())).toString();

            Uri tempUri = Uri.parse(MediaStore.Images.Media.insertImage(BeneficiaryDocumentUpload.this.getContentResolver(), thumbnail, "PSCaptureImage" + CurrentDate.replaceAll("-", "").replaceAll(":", "").trim(), null));

            imagePath = getRealPathFromUrl(tempUri);
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);

            File imgFile = new File(imagePath);
            // Size is bytes divided by 1024 twice: 4,194,304 bytes gives 4096 KB, which is exactly
            // 4.0 MB and still passes the greater-than-4.0 test here, while setSelectedImage
            // refuses the same size with its at-or-above test.
            double fileSizeInBytes = imgFile.length();
            double fileSizeInKB = fileSizeInBytes / 1024;
            fileSizeInMB = fileSizeInKB / 1024;
            Log.d(TAG, "FileSIze: " + fileSizeInBytes + "Bytes");
            Log.d(TAG, "FileSIze: " + decimalFormat.format(fileSizeInMB) + " MB");
            if (fileSizeInMB > 4.0) {
                imgDocumentCapture.setImageResource(R.drawable.ic_camera);
                Toast.makeText(this, "Capture profile size should be less then  or equal 4.0 MB !", Toast.LENGTH_LONG).show();
            } else {
                String url = tempUri.toString();
                String mime = MimeTypeMap.getFileExtensionFromUrl(url);
                Log.d(TAG, "Upload_file: File Extension" + mime);
                // With an empty regId nothing is uploaded and nothing is reported to the user;
                // otherwise the name and the B or S flag follow uploadMode.
                if (!regId.equals("")) {
                    String str_eUpload_file_name = "";
                    String mode_beneofsector = "";
                    if (uploadMode.equals("Active")) {
                        str_eUpload_file_name = regId + "_Beneficiary" + mime;
                        mode_beneofsector = "B";
                    } else if (uploadMode.equals("DeActive")) {
                        str_eUpload_file_name = regId + "_" + officeCode + "_" + grievanceCategoryCode + "Sector" + mime;
                        mode_beneofsector = "S";
                    }

                    Log.d(TAG, "onCaptureImageResult: " + tempUri + imgFile + str_eUpload_file_name
                            + regId + officeCode + grievanceCategoryCode + mode_beneofsector);
                    UploadCaptureImage(tempUri, imgFile, str_eUpload_file_name,
                            regId, officeCode, grievanceCategoryCode, mode_beneofsector);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "onCaptureImageResult: " + e.getMessage());
        }

    }

    /**
     * Listens for wifi state changes and general connectivity changes. Each call must be balanced
     * by the unregisterReceiver in onPause, which is why this runs from onResume.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Offers to open the system location settings screen; Cancel just closes the dialog.
     * checkLocation shows it when neither the GPS nor the network provider is on.
     */
    private void showAlert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // -1 is the value of RESULT_OK. The picked image's Uri comes from CropImage, and while
            // storage permission is still required the crop is not started and the user sees
            // nothing.
            if (requestCode == 200 && resultCode == -1) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);

                // For API >= 23 we need to check specifically that we have permissions to read external storage.
                if (!CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    // no permissions required or already granted, can start crop image activity
                    startCrop(imageUri);
                }
            }

            // Crop results are matched on request code 203. A successful crop's file goes to
            // setSelectedImage, which sizes it, names it and uploads it; a crop error's message
            // appears as a toast; any other result code, such as a cancelled crop, only leaves
            // activityResult overwritten.
            if (requestCode == 203) {
                activityResult = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    File file = new File(activityResult.getUri().getPath());
                    setSelectedImage(file, activityResult.getUri());
                    Log.d(TAG, "onActivityResult: " + file);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(this, activityResult.getError().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "onActivityResult: " + e.getMessage());

        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Opens the cropper with guidelines, multi-touch and rotation enabled; its result returns to
     * onActivityResult under request code 203.
     */
    private void startCrop(Uri imageUri) {
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .setAllowRotation(true)
                .start(this);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // Fills the coordinate labels from the static lat and longi and looks up their
                // address; before any position arrives this shows 0.0 and 0.0.
                case R.id.linModifyCurrentLoc:
                    getTheAddress(lat, longi);
                    break;
                // Beneficiary submit button, visible only on the geo location tab.
                case R.id.btnCaptureGeoLocation:
                    try {
                        // Worked example: with lat 22.5 and longi 88.3 from a position and an
                        // upload accepted, all five checks pass and a Yes/No dialog opens whose
                        // Yes calls submitBeneficiaryDocument. With no accepted upload imageUrl is
                        // null, so only the toast appears.
                        selectedRegId = regId;
                        selectedOfficeCode = officeCode;
                        selectedCategoryCode = grievanceCategoryCode;
                        // lat and longi start at 0.0 and change only in onConnected and
                        // onLocationChanged. While both are still 0.0 no fix has arrived, so the
                        // boxed latitude stays null.
                        latitude = (lat != 0.0 || longi != 0.0) ? lat : null;
                        longitude = longi;
                        // imageUrl stays null until an image upload succeeds, and latitude until
                        // a fix arrives. The officeCode and category codes default to the
                        // string "null", not to null.
                        if (selectedRegId != null
                                && selectedOfficeCode != null
                                && selectedCategoryCode != null
                                && imageUrl != null
                                && latitude != null) {
                            // The alert is non-cancelable, so only No, which just closes it, or
                            // Yes, which submits, can dismiss it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(BeneficiaryDocumentUpload.this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                            Dialog d = builder.create();
                            builder.setCancelable(false);
                            builder.setMessage("Do You Want To Submit ? Yes/No");
                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    submitBeneficiaryDocument(dialog, which);
                                }
                            });
                            d.setCancelable(false);
                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        } else {
                            Toast.makeText(BeneficiaryDocumentUpload.this, "Please Pick Location and Capture Photo", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Log.e(TAG, "onClick: " + e.getMessage());
                        Toast.makeText(BeneficiaryDocumentUpload.this, "Please Pick Location and Capture Photo", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Sector submit button, visible only on the document upload tab. It runs the same
                // five checks as the beneficiary button, and its Yes calls submitSectorDocument,
                // so the sector codes sent are whatever spSector selected last.
                case R.id.btnUploadDocument:
                    try {
                        selectedRegId = regId;
                        selectedOfficeCode = officeCode;
                        selectedCategoryCode = grievanceCategoryCode;
                        latitude = (lat != 0.0 || longi != 0.0) ? lat : null;
                        longitude = longi;
                        if (selectedRegId != null
                                && selectedOfficeCode != null
                                && selectedCategoryCode != null
                                && imageUrl != null
                                && latitude != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(BeneficiaryDocumentUpload.this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                            Dialog d = builder.create();
                            builder.setCancelable(false);
                            builder.setMessage("Do You Want To Submit ? Yes/No");
                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    submitSectorDocument(dialog, which);
                                }
                            });
                            d.setCancelable(false);
                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        } else {
                            Toast.makeText(BeneficiaryDocumentUpload.this, "Please Pick Location and Capture Photo", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Log.e(TAG, "onClick: " + e.getMessage());
                        Toast.makeText(BeneficiaryDocumentUpload.this, "Please Pick Location and Capture Photo", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.cvDocumentCaptureBeneficiary:
                    try {
                        // In sector mode the picker stays closed until a sector is chosen: with no
                        // selection both codes are still the text "null" and a toast asks for one.
                        // The single & evaluates both sides, and neither side changes any state.
                        // In beneficiary mode the picker always opens.
                        if (uploadMode.equals("DeActive") && (officeCode.equals("null") & grievanceCategoryCode.equals("null"))) {
                            Toast.makeText(BeneficiaryDocumentUpload.this, "Please Select Sector Type", Toast.LENGTH_SHORT).show();
                        } else {
                            // Starts CropImage's image chooser; its result comes back to
                            // onActivityResult, which starts the crop.
                            CropImage.startPickImageActivity(BeneficiaryDocumentUpload.this);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "onClick: " + e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "onClick: " + e.getMessage());
        }
    }

    @Override
    public final void onStart() {
        try {
            super.onStart();
            // mGoogleApiClient stays null when onCreate returned before building it, hence the
            // check. Connecting leads to onConnected, which requests location updates.
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            }

        } catch (Exception e) {
            Log.e(TAG, "onStop: " + e.getMessage());
        }
    }

    @Override
    public final void onStop() {
        try {
            super.onStop();

            // Disconnects the client while the activity is not visible; onStart connects it again,
            // and onConnected then requests updates afresh.
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "onStop: " + e.getMessage());
        }
    }

    /**
     * Builds a popup offering camera, gallery or cancel. Permission is checked once, when the
     * popup is built: if Utility.checkPermission returned false, both options only record
     * userChoosenTask and close the popup without launching anything.
     */
    private void CustomPopupChooseFile() {
        try {
            // inflate the layout of the popup window
            LayoutInflater inflater = LayoutInflater.from(BeneficiaryDocumentUpload.this);
            View popupView = inflater.inflate(R.layout.popup_choose_file, null);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(BeneficiaryDocumentUpload.this);
            dialogBuilder.setView(popupView);
            AlertDialog dialog = dialogBuilder.create();
            TextView tvCapturePhoto = (TextView) popupView.findViewById(R.id.tvCapturePhoto);
            TextView tvGallery = (TextView) popupView.findViewById(R.id.tvGallery);
            TextView tvCancel = (TextView) popupView.findViewById(R.id.tvCancel);

            boolean result = Utility.checkPermission(BeneficiaryDocumentUpload.this);

            tvCapturePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userChoosenTask = "Take Photo";
                    if (result) {
                        captureImageIntent();
                    }
                    dialog.dismiss();
                }
            });

            tvGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userChoosenTask = "Choose from Library";
                    if (result) {
                        galleryImageIntent();
                    }
                    dialog.dismiss();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.closeOptionsMenu();
            dialog.setCancelable(true);
            dialog.show();

        } catch (Exception e) {
            Log.d(TAG, "CustomPopupChooseFile: ");
        }

    }

    /**
     * Success alert with an icon; its only button, OK, runs onSuccessDialogOk, which resets the
     * preview and refreshes the upload status.
     */
    private void DialogMessageSuccess(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Dialog d = builder.create();
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_success);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                onSuccessDialogOk(dialog, which);
            }
        });
        d.setCancelable(false);
        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * Only builds progressDialog; UploadCaptureImage shows and dismisses it. onCreate calls this
     * as its last step, so every upload relies on onCreate having run to its end.
     */
    private void PDialogShow() {
        progressDialog = new ProgressDialog(BeneficiaryDocumentUpload.this);
        //Set properties for ProgressDialog
        progressDialog.setMessage("Please Wait...");
        progressDialog.setTitle("Uploading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);  //not cancelable
    }

    /**
     * Loads the sectors for a registration and fills spSector with parallel code and description
     * arrays in list order, so a spinner position equals an index into sectorClassList, which
     * onItemSelected relies on. Each callback branch hides the progress bar again.
     */
    private void SPSector(String regId) {
        try {
            ProgressBar.setVisibility(View.VISIBLE);
            apiServices.DropdownSector(regId).enqueue(new Callback<List<SectorClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<SectorClass>> call, @NotNull Response<List<SectorClass>> response) {

                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            sectorClassList = response.body();
                            // Example: two sectors arriving as (C1, Roads) and (C2, Water) fill
                            // both arrays in that order, and selecting position 1 later gives
                            // onItemSelected the office and category of the second entry. A 2xx
                            // code other than 200 clears the spinner and shows the server's return
                            // message from the first entry.
                            if (response.code() == 200 && sectorClassList.size() > 0) {
                                String[] category_code = new String[sectorClassList.size()];
                                String[] category_name = new String[sectorClassList.size()];
                                for (int i = 0; i < sectorClassList.size(); i++) {
                                    category_code[i] = sectorClassList.get(i).getGrievanceCategoryCode();
                                    category_name[i] = sectorClassList.get(i).getGrievanceCategoryDesc();
                                }
                                CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(BeneficiaryDocumentUpload.this, category_code, category_name);
                                spSector.setAdapter(customSpinnerAdapter);
                                ProgressBar.setVisibility(View.GONE);
                            } else {
                                spSector.setAdapter(null);
                                ProgressBar.setVisibility(View.GONE);
                                SnackBarMessage.AlertMessageLL(sectorClassList.get(0).getReturnMessage(), layoutHeader);
                            }

                        } else {
                            // A non-2xx answer or an empty body shows the HTTP reason phrase and
                            // leaves the spinner's adapter as it was.
                            ProgressBar.setVisibility(View.GONE);
                            SnackBarMessage.AlertMessageLL(response.message(), layoutHeader);

                        }
                    } catch (Exception e) {
                        ProgressBar.setVisibility(View.GONE);
                        SnackBarMessage.AlertMessageLL(e.getMessage(), layoutHeader);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<SectorClass>> call, @NotNull Throwable t) {
                    ProgressBar.setVisibility(View.GONE);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutHeader);
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), layoutHeader);
        }
    }

    /**
     * Shows a snackbar at the top of layoutHeader only when connectivity changes, using
     * internetConnected as memory. Example sequence starting online: an offline report shows a
     * toast and an indefinite red snackbar and sets false; a second offline report shows nothing;
     * the next online report sets true and shows a green snackbar for the long duration.
     */
    private void SnackBarConnectivity(String status) {
        try {
            String message;
            if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
                message = "Online...";
            } else {
                message = "Could not connect to internet";
            }

            if (message.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    Toast.makeText(BeneficiaryDocumentUpload.this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutHeader, message, Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View sbView = snackbar.getView();
                    // The snackbar is moved to the top by changing its gravity through FrameLayout
                    // params; any exception raised on the way is caught below and shown as a
                    // toast.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {

                    internetConnected = true;
                    Toast.makeText(BeneficiaryDocumentUpload.this, message, Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(layoutHeader, message, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View sbView = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);
                }
            }


        } catch (Exception ex) {
            Toast.makeText(BeneficiaryDocumentUpload.this, "SnackBar " + ex, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server whether a beneficiary image exists for regId and writes tvStatus: "Uploaded"
     * in green when the first entry carries a non-empty registration id, and "Not Uploaded" in red
     * for every other answer. On a network failure tvStatus keeps its previous text and only a
     * snackbar appears.
     */
    private void UpdatedBeneficiaryStatus(String regId) {
        try {
            apiServices.UploadloadedImageBeneficiary(regId).enqueue(new Callback<List<UploadStatusClassClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<UploadStatusClassClass>> call, @NotNull Response<List<UploadStatusClassClass>> response) {

                    if (response.isSuccessful() && response.body() != null) {
                        uploadStatusBenefList = response.body();
                        if (response.code() == 200 && uploadStatusBenefList.size() > 0) {
                            if (!uploadStatusBenefList.get(0).getRegistrationId().equals("")) {
                                tvStatus.setText("Uploaded");
                                tvStatus.setTextColor(Color.parseColor("#4CAF50"));

                            } else {
                                tvStatus.setText("Not Uploaded");
                                tvStatus.setTextColor(Color.parseColor("#E91E63"));
                            }

                        } else {
                            tvStatus.setText("Not Uploaded");
                            tvStatus.setTextColor(Color.parseColor("#E91E63"));
                        }

                    } else {
                        tvStatus.setText("Not Uploaded");
                        tvStatus.setTextColor(Color.parseColor("#E91E63"));

                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<UploadStatusClassClass>> call, @NotNull Throwable t) {
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutHeader);
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), layoutHeader);
        }
    }

    /**
     * Same status logic as UpdatedBeneficiaryStatus but keyed by regId, office code and category
     * code, so it reflects only the currently selected sector; before any selection both codes are
     * the text "null".
     */
    private void UpdatedSectorStatus(String regId, String office_code, String cat_code) {
        try {
            apiServices.UploadloadedImageSector(regId, office_code, cat_code).enqueue(new Callback<List<UploadStatusClassSector>>() {
                @Override
                public void onResponse(@NotNull Call<List<UploadStatusClassSector>> call, @NotNull Response<List<UploadStatusClassSector>> response) {

                    if (response.isSuccessful() && response.body() != null) {
                        uploadStatusClassSectorList = response.body();
                        if (response.code() == 200 && uploadStatusClassSectorList.size() > 0) {
                            if (!uploadStatusClassSectorList.get(0).getRegistrationId().equals("")) {
                                tvStatus.setText("Uploaded");
                                tvStatus.setTextColor(Color.parseColor("#4CAF50"));

                            } else {
                                tvStatus.setText("Not Uploaded");
                                tvStatus.setTextColor(Color.parseColor("#E91E63"));
                            }

                        } else {
                            tvStatus.setText("Not Uploaded");
                            tvStatus.setTextColor(Color.parseColor("#E91E63"));
                        }

                    } else {
                        tvStatus.setText("Not Uploaded");
                        tvStatus.setTextColor(Color.parseColor("#E91E63"));

                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<UploadStatusClassSector>> call, @NotNull Throwable t) {
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutHeader);
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), layoutHeader);
        }
    }

    /**
     * Sends one image as multipart field "CaptureImage" under the file's own name, plus img_name
     * as a plain-text part, to UploadDocumentDT together with the registration, sector codes and B
     * or S flag. It needs progressDialog from PDialogShow, shows it first, and dismisses it on
     * every outcome.
     */
    private void UploadCaptureImage(Uri imageUri,
                                    File file,
                                    String img_name,
                                    String reg_id,
                                    String office_code,
                                    String category_code,
                                    String mode_beneofsector) {

        progressDialog.show();
        try {
            if (file != null) {
                RequestBody fileToUpload = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part fileNameImg = MultipartBody.Part.createFormData("CaptureImage", file.getName(), fileToUpload);
                RequestBody capture_image_name = RequestBody.create(MediaType.parse("text/plain"), img_name);

                apiServices.UploadDocumentDT(reg_id,
                        office_code,
                        category_code,
                        mode_beneofsector, fileNameImg, capture_image_name).enqueue(new Callback<List<ServerErrorResponse>>() {
                    @Override
                    public void onResponse(@NotNull Call<List<ServerErrorResponse>> call, @NotNull Response<List<ServerErrorResponse>> response) {
                        // The body check is part of success, so a 204 with no body counts as a
                        // failed upload. != binds tighter than &, so this reads as isSuccessful
                        // and body-not-null.
                        boolean error_status = response.isSuccessful() & response.body() != null;
                        String message = "";
                        if (error_status) {
                            List<ServerErrorResponse> serverErrorResponses = response.body();
                            progressDialog.dismiss();
                            // Only HTTP 200 accepts the image: the preview shows it, imageUrl
                            // takes img_name so the submit checks can pass, and the method returns
                            // before the snackbar so only the dialog appears. Another 2xx code
                            // shows the server's first return message instead and leaves imageUrl
                            // unchanged.
                            if (response.code() == 200) {
                                if (mode_beneofsector.equals("B")) {
                                    imgDocumentCapture.setImageURI(imageUri);
                                    message = "Your Beneficiary Image Successfully Uploaded ";
                                } else if (mode_beneofsector.equals("S")) {
                                    imgDocumentCapture.setImageURI(imageUri);
                                    message = "Your Sector Image Successfully Uploaded ";
                                } else {
                                    SnackBarMessage.AlertMessageLL("Flag value null", layoutHeader);
                                }

                                imageUrl = img_name;
                                DialogMessage("Captured Image ", message);
                                return;

                            } else {
                                progressDialog.dismiss();
                                message = serverErrorResponses.get(0).getReturnMessage();
                            }
                        } else {
                            // A failed or bodiless answer resets the preview to the camera icon,
                            // leaves imageUrl unchanged, and shows a generic retry message.
                            progressDialog.dismiss();
                            if (mode_beneofsector.equals("B") || mode_beneofsector.equals("S")) {
                                imgDocumentCapture.setImageResource(R.drawable.ic_camera_png);
                            } else {
                                SnackBarMessage.AlertMessageLL("Flag value null", layoutHeader);

                            }
                            message = "Uploading Failed! Try Again";

                        }
                        SnackBarMessage.AlertMessageLL(message, layoutHeader);
                    }

                    @Override
                    public void onFailure(@NotNull Call<List<ServerErrorResponse>> call, @NotNull Throwable t) {
                        progressDialog.dismiss();
                        SnackBarMessage.AlertMessageLL(t.getMessage(), layoutHeader);
                    }
                });

            } else {
                progressDialog.dismiss();
                SnackBarMessage.AlertMessageLL("Invalid Capture Image", layoutHeader);
            }


        } catch (Exception e) {
            progressDialog.dismiss();
            SnackBarMessage.AlertMessageLL(e.getMessage(), layoutHeader);
        }
    }

    /**
     * Launches the camera app with request code REQUEST_CAMERA; the small bitmap comes back in the
     * result's "data" extra, the form onCaptureImageResult reads.
     */
    private void captureImageIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_CAMERA);

    }

    /**
     * Binds the layout's views to fields. onCreate calls it right after setContentView and before
     * its internet check, so the views exist even when onCreate stops early.
     */
    private void castId() {

        tvStatus = (TextView) findViewById(R.id.tvStatus);
        layoutHeader = (LinearLayout) findViewById(R.id.layoutHeader);

        tvRegId = (TextView) findViewById(R.id.tvRegId);
        tvBenefName = (TextView) findViewById(R.id.tvBenefName);

        ProgressBar = (ProgressBar) findViewById(R.id.ProgressBar);

        spSector = (Spinner) findViewById(R.id.spSector);
        ivAreaLoc = (ImageView) findViewById(R.id.ivAreaLoc);
        linModifyCurrentLoc = (LinearLayout) findViewById(R.id.linModifyCurrentLoc);
        tvCampLatitude = (TextView) findViewById(R.id.tvCampLatitude);
        tvCampLongitude = (TextView) findViewById(R.id.tvCampLongitude);

        btnCaptureGeoLocation = (Button) findViewById(R.id.btnCaptureGeoLocation);

        imgBack = (ImageView) findViewById(R.id.imgBack);

        toggleGroup2 = (MaterialButtonToggleGroup) findViewById(R.id.toggleGroup2);
        linGeoLocationTab = (LinearLayout) findViewById(R.id.linGeoLocationTab);
        linDocumentUploadTab = (LinearLayout) findViewById(R.id.linDocumentUploadTab);
        btnUploadDocument = (Button) findViewById(R.id.btnUploadDocument);
        cvLocationPick = (CardView) findViewById(R.id.cvLocationPick);
        cvDocumentCaptureBeneficiary = (CardView) findViewById(R.id.cvDocumentCaptureBeneficiary);
        imgDocumentCapture = (ImageView) findViewById(R.id.imgDocumentCapture);


        ImageView imgStatusCompletionWork = (ImageView) findViewById(R.id.imgStatusCompletionWork);
        ImageView imgStatusProgressWork = (ImageView) findViewById(R.id.imgStatusProgressWork);
        ImageView imgStatusBeforeWork = (ImageView) findViewById(R.id.imgStatusBeforeWork);
        ImageView imgStatusGeoLocation = (ImageView) findViewById(R.id.imgStatusGeoLocation);
        TextView statusUIDDesc = (TextView) findViewById(R.id.statusUIDDesc);
        CardView cvStatus = (CardView) findViewById(R.id.cvStatus);
        tvDistName1 = (TextView) findViewById(R.id.tvDistName1);
        tvBlockName1 = (TextView) findViewById(R.id.tvBlockName1);
        linDist = (LinearLayout) findViewById(R.id.linDist);
        linBlock = (LinearLayout) findViewById(R.id.linBlock);


    }

    /**
     * Shows the settings alert when no location provider is on, then checks again; the alert does
     * not block, so the result reflects the state at the moment of the call.
     */
    private boolean checkLocation() {

        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    /**
     * True only for fine location; a coarse-only grant counts as not granted here, although
     * startLocationUpdates and onConnected accept either.
     */
    private boolean checkLocationPermission() {

        return (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Opens a chooser for any image type with ACTION_PICK under request code SELECT_FILE;
     * onSelectFromGalleryResult reads the picked Uri from the returned data.
     */
    private void galleryImageIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, "Choose File"), SELECT_FILE);
    }

    /**
     * Resolves a content Uri to a file path by querying MediaStore's DATA column. loadInBackground
     * runs the query on the calling thread, the first row's value is returned, and the cursor is
     * closed before returning.
     */
    private String getRealPathFromUrl(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(BeneficiaryDocumentUpload.this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Writes the given coordinates into the labels, shows the area icon, and reverse geocodes one
     * address, logging its first address line. An IOException from the geocoder is only printed;
     * other exceptions, such as get(0) on an empty result list, reach onClick's outer catch, which
     * logs them.
     */
    private void getTheAddress(double latitude, double longitude) {
        tvCampLatitude.setText(String.valueOf(latitude));
        tvCampLongitude.setText(String.valueOf(longitude));
        ivAreaLoc.setVisibility(View.VISIBLE);
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            String address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName(); // Only if available else return NULL
            Log.d("current address", address);

            if (!address.equals("")) {
                String lt = ", lat-" + latitude;
                String longi = ", long-" + longitude;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks Play services first, then asks for fine location when it is not granted; when it is
     * already granted this only logs.
     */
    private void initGoogleMap() {  //To check the google play service.
        if (isServiceOk()) {
            if (checkLocationPermission()) {

                Log.d(TAG, "initGoogleMap: Ready to map");
            } else {
                requestLocationPermission();
            }

        }
    }

    /**
     * Either the GPS or the network provider being on counts as enabled. Each call also reassigns
     * the static locationManager.
     */
    private boolean isLocationEnabled() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-resolvable problem shows Play
     * services' own error dialog, and cancelling it shows a toast; any other problem is only
     * logged. Both of those paths return false.
     */
    private boolean isServiceOk() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int available = googleApiAvailability.isGooglePlayServicesAvailable(BeneficiaryDocumentUpload.this);
        if (available == ConnectionResult.SUCCESS) {
            return true;
        } else if (googleApiAvailability.isUserResolvableError(available)) {
            Dialog dialog = googleApiAvailability.getErrorDialog(BeneficiaryDocumentUpload.this,
                    available, PLAY_SERVICES_ERROR_CODES, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            Toast.makeText(BeneficiaryDocumentUpload.this, "Dialog is cancelled by user", Toast.LENGTH_SHORT).show();
                        }
                    });
            dialog.show();

        } else {
            Log.d(TAG, "isServiceOk: Play Service required by application");
        }
        return false;
    }


    /**
     * Resets the preview and refreshes the status of the shown tab only: both status answers
     * write tvStatus, so refreshing both showed whichever answer came last.
     */
    private void onSuccessDialogOk(DialogInterface dialog, int id) {

        dialog.dismiss();
        imgDocumentCapture.setImageResource(R.drawable.ic_camera_png);

        if (uploadMode.equals("DeActive"))
            UpdatedSectorStatus(regId, officeCode, grievanceCategoryCode);
        else
            UpdatedBeneficiaryStatus(regId);
    }

    /**
     * Sends the click-time snapshot with flag B and the mobile number stored under the preference
     * key "user_mobile_no". HTTP 200 shows the success dialog, whose OK refreshes the status;
     * another 2xx shows the first entry's return message; a non-2xx answer or an empty body shows
     * a generic server error.
     */
    private void submitBeneficiaryDocument(DialogInterface dialog, int id) {
        DTranTransactionClass dTranTransactionClass = new DTranTransactionClass();
        dTranTransactionClass.setRId(selectedRegId);
        dTranTransactionClass.setOffice_Code(selectedOfficeCode);
        dTranTransactionClass.setG_Cat_Code(selectedCategoryCode);
        dTranTransactionClass.setLati(latitude);
        dTranTransactionClass.setLongi(longitude);
        dTranTransactionClass.setImg_Url(imageUrl);
        dTranTransactionClass.setFlag("B"); //mode of B = Beneficiary S= Sector
        dTranTransactionClass.setMobile_No(preferenceManager.getString("user_mobile_no"));

        try {
            ProgressBar.setVisibility(View.VISIBLE);
            apiServices.AddDuareTranImageUpload(dTranTransactionClass).enqueue(new Callback<List<DTranTransactionClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<DTranTransactionClass>> call, @NotNull Response<List<DTranTransactionClass>> response) {

                    ProgressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        dTranTransactionClassList = response.body();
                        if (response.code() == 200) {
                            DialogMessageSuccess("Success", "Data Successfully Submitted");

                        } else {
                            SnackBarMessage.AlertMessageLL(dTranTransactionClassList.get(0).getReturnMessage(), layoutHeader);

                        }

                    } else {
                        SnackBarMessage.AlertMessageLL("Internal Server Error! Try Again", layoutHeader);

                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<DTranTransactionClass>> call, @NotNull Throwable t) {
                    ProgressBar.setVisibility(View.GONE);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutHeader);
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), layoutHeader);
        }

    }

    /**
     * Same request and result handling as submitBeneficiaryDocument except the flag is S, so the
     * server receives the sector that selectedOfficeCode and selectedCategoryCode held at click
     * time.
     */
    private void submitSectorDocument(DialogInterface dialog, int id) {

        DTranTransactionClass dTranTransactionClass = new DTranTransactionClass();
        dTranTransactionClass.setRId(selectedRegId);
        dTranTransactionClass.setOffice_Code(selectedOfficeCode);
        dTranTransactionClass.setG_Cat_Code(selectedCategoryCode);
        dTranTransactionClass.setLati(latitude);
        dTranTransactionClass.setLongi(longitude);
        dTranTransactionClass.setImg_Url(imageUrl);
        dTranTransactionClass.setFlag("S"); //mode of B = Beneficiary S= Sector
        dTranTransactionClass.setMobile_No(preferenceManager.getString("user_mobile_no"));

        try {
            ProgressBar.setVisibility(View.VISIBLE);
            apiServices.AddDuareTranImageUpload(dTranTransactionClass).enqueue(new Callback<List<DTranTransactionClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<DTranTransactionClass>> call, @NotNull Response<List<DTranTransactionClass>> response) {

                    ProgressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        dTranTransactionClassList = response.body();
                        if (response.code() == 200) {
                            DialogMessageSuccess("Success", "Data Successfully Submitted");

                        } else {
                            SnackBarMessage.AlertMessageLL(dTranTransactionClassList.get(0).getReturnMessage(), layoutHeader);

                        }

                    } else {
                        SnackBarMessage.AlertMessageLL("Internal Server Error! Try Again", layoutHeader);

                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<DTranTransactionClass>> call, @NotNull Throwable t) {
                    ProgressBar.setVisibility(View.GONE);
                    SnackBarMessage.AlertMessageLL(t.getMessage(), layoutHeader);
                }
            });
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), layoutHeader);
        }
    }

    /**
     * Resolves the picked image's path, sizes it, and shows it in the preview only up to 3.0 MB; a
     * larger file resets the icon and shows its size. Example: 3,670,016 bytes is 3.5 MB, refused
     * here though the crop path would accept it. Nothing is uploaded from this method.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            Uri contentURI = data.getData();
            imagePath = getRealPathFromUrl(contentURI);
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);

            File imgFile = new File(imagePath);
            double fileSizeInBytes = imgFile.length();
            double fileSizeInKB = fileSizeInBytes / 1024;
            fileSizeInMB = fileSizeInKB / 1024;
            Log.d(TAG, "FileSIze: " + fileSizeInBytes + "Bytes");
            Log.d(TAG, "FileSIze: " + decimalFormat.format(fileSizeInMB) + " MB");
            if (fileSizeInMB > 3.0) {
                imgDocumentCapture.setImageResource(R.drawable.ic_camera);
                Toast.makeText(BeneficiaryDocumentUpload.this, "Uploaded file size :" + decimalFormat.format(fileSizeInMB) + "MB", Toast.LENGTH_LONG).show();
            } else {
                imgDocumentCapture.setImageURI(contentURI);
            }
        }
    }

    /**
     * Asks for fine location only when it is not granted and only from API 23, where runtime
     * requests exist; the answer arrives in onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
            }
        }

    }

    /**
     * Sizes the cropped file, derives a server file name from regId, mode and extension, and
     * uploads it. Anything at or above 4.0 MB is refused with a toast: 4,194,304 bytes is 4096 KB,
     * exactly 4.0 MB, and is therefore rejected.
     */
    private void setSelectedImage(File file, Uri imageUri) {
        if (imageUri != null) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
            double fileSizeInBytes = file.length();
            double fileSizeInKB = fileSizeInBytes / 1024;
            double fileSizeInMB1 = fileSizeInKB / 1024;
            Log.d(TAG, "FileSIze: " + fileSizeInBytes + "Bytes");
            Log.d(TAG, "FileSIze: " + decimalFormat.format(fileSizeInMB1) + " MB");
            if (fileSizeInMB1 >= 4.0) {
                imgDocumentCapture.setImageResource(R.drawable.ic_camera_png);
                Toast.makeText(this, "Capture profile size should be less then  or equal 4.0 MB !", Toast.LENGTH_LONG).show();
            } else {
                // The extension comes from the Uri text, so a Uri ending in crop.jpg gives "jpg".
                // With regId R1 the name becomes R1_Beneficiary.jpg in beneficiary mode, or
                // R1_O1_C1_Sector.jpg in sector mode with office O1 and category C1.
                String url = imageUri.toString();
                String mime = MimeTypeMap.getFileExtensionFromUrl(url);
                Log.d(TAG, "eUpload_fil: File Extension" + mime);
                // With an empty regId no upload starts and nothing is reported to the user.
                if (!regId.equals("")) {
                    String str_eUpload_file_name = "";
                    String mode_beneofsector = "";
                    if (uploadMode.equals("Active")) {
                        str_eUpload_file_name = regId + "_Beneficiary." + mime;
                        mode_beneofsector = "B";
                    } else if (uploadMode.equals("DeActive")) {
                        str_eUpload_file_name = regId + "_" + officeCode + "_" + grievanceCategoryCode + "_Sector." + mime;
                        mode_beneofsector = "S";
                    }

                    Log.d(TAG, "onCaptureImageResult: " + imageUri + file + str_eUpload_file_name
                            + regId + officeCode + grievanceCategoryCode + mode_beneofsector);
                    // imageUrl is cleared while the upload is in flight, and UploadCaptureImage
                    // sets it only when the server accepts the image.
                    imageUrl = null;
                    UploadCaptureImage(imageUri, file, str_eUpload_file_name, regId, officeCode, grievanceCategoryCode, mode_beneofsector);
                }

            }
        }
    }

    /**
     * Requests high-accuracy fused updates every UPDATE_INTERVAL ms, limited by FASTEST_INTERVAL,
     * delivered to onLocationChanged. It needs a connected mGoogleApiClient; without fine or
     * coarse permission it returns quietly, and onRequestPermissionsResult calls it again after a
     * grant.
     */
    private void startLocationUpdates() {
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        Log.d("reque", "--->>>>");

    }

    /**
     * Requests storage, fine location and camera together when any one is not granted; the answer
     * arrives under PERMISSIONS_REQUEST_CODE_Access, and onRequestPermissionsResult starts updates
     * if fine location is then held and the client is connected.
     */
    private static void verifyPermissions(Activity activity) {
        int permission1 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int permission3 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, APP_PERMISSIONS, PERMISSIONS_REQUEST_CODE_Access);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        // Runs once the client connects after onStart. Without fine or coarse permission it
        // returns here, leaving lat and longi as they were until a later permission result starts
        // updates.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Updates are requested before the last known location is read, so lat and longi keep
        // following the device even when a cached position exists.
        startLocationUpdates();

        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        // A null last location requests updates a second time with the same request and listener;
        // the first position then arrives through onLocationChanged.
        if (mLocation == null) {
            startLocationUpdates();
        }
        // A cached position is copied to lat and longi at once, so submission can go ahead before
        // the first update arrives.
        if (mLocation != null) {
            lat = mLocation.getLatitude();
            longi = mLocation.getLongitude();
            Log.d(TAG, "onConnected: Late: " + mLocation.getLatitude());
            Log.d(TAG, "onConnected: Late: " + mLocation.getLongitude());
            Log.d(TAG, "onConnected: Speed: " + mLocation.getSpeed());
            Log.d(TAG, "onConnected: Accuracy: " + mLocation.getAccuracy());
            if (Build.VERSION.SDK_INT >= 26) {
                Log.d(TAG, "onConnected: SpeedAccuracyMetersPerSecond: " + mLocation.getSpeedAccuracyMetersPerSecond());
            }

            if (Build.VERSION.SDK_INT >= 26) {
                Log.d(TAG, "onConnected: SpeedAccuracyMetersPerSecond: " + mLocation.getSpeedAccuracyMetersPerSecond());
            }
            Log.d(TAG, "onConnected: Accuracy: " + mLocation.getTime());

            if (mLocation != null) {
                double latti = mLocation.getLatitude();
                double longi = mLocation.getLongitude();
                LocationAddress locationAddress = new LocationAddress();
            }
        } else {
            // With no cached position, lat and longi keep their previous values, 0.0 in a fresh
            // process, until onLocationChanged fires.
            Toast.makeText(BeneficiaryDocumentUpload.this, "Location not Detected", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.i(TAG, "Connection failed. Error: " + connectionResult.getErrorCode());

    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once; onConnected then requests updates again.
        Log.i(TAG, "Connection Suspended");
        mGoogleApiClient.connect();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off the translucent status bar and lets the window draw system bar backgrounds,
        // both needed for setStatusBarColor to take effect.
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDashboard));


        setContentView(R.layout.activity_beneficiary_document_upload);

        // Views are bound before the internet check, so they exist even if onCreate stops there.
        castId();
        // Without internet onCreate returns here, so this instance never assigns apiServices or
        // builds the location client, the listeners, the mode or progressDialog set up below.
        if (!Connectivity.checkInternet(BeneficiaryDocumentUpload.this)) {
            return;
        }
        apiServices = ApiClient.getClient().create(ApiServices.class);

        // The extras Reg_Id, Beneficiary_Name, Block_Name and Dist_Name fill the header; Reg_Id
        // becomes regId and preloads the sector spinner. Without extras regId stays empty and no
        // upload can start.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String Beneficiary_Name = bundle.getString("Beneficiary_Name");
            regId = bundle.getString("Reg_Id");
            String Mob_No = bundle.getString("Mob_No");

            tvBenefName.setText(Beneficiary_Name);
            tvBlockName1.setText(bundle.getString("Block_Name"));
            tvDistName1.setText(bundle.getString("Dist_Name"));
            tvRegId.setText(bundle.getString("Reg_Id"));

            SPSector(regId);
        }

        // Two permission requests can be raised here: verifyPermissions asks for all three
        // permissions, and initGoogleMap separately asks for fine location.
        verifyPermissions(BeneficiaryDocumentUpload.this);
        initGoogleMap();
        // The client is only built here; onStart, which runs after onCreate, connects it.
        mGoogleApiClient = new GoogleApiClient.Builder(BeneficiaryDocumentUpload.this)
                .addConnectionCallbacks(BeneficiaryDocumentUpload.this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        checkLocation(); //check if location is enabled
        preferenceManager = new PreferenceManager(getApplicationContext());

        // A signed-out user is sent to StartUpScreen with preferences cleared. finish() does not
        // return from onCreate, so the setup below still runs before the activity closes.
        if (!preferenceManager.getBoolean("isSignedIn")) {
            startActivity(new Intent(getApplicationContext(), StartUpScreen.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            preferenceManager.clearPreference();
            finish();
        }
        spSector.setOnItemSelectedListener(this);
        linModifyCurrentLoc.setOnClickListener(this);
        btnCaptureGeoLocation.setOnClickListener(this);
        btnUploadDocument.setOnClickListener(this);
        cvDocumentCaptureBeneficiary.setOnClickListener(this);
        // Beneficiary mode is the starting mode, matching the beneficiary status refresh at the
        // end of onCreate.
        uploadMode = "Active";

        // Switching tabs resets the preview and imageUrl, so an image uploaded in one mode cannot
        // be submitted in the other, then refreshes the status for the new mode.
        toggleGroup2.addOnButtonCheckedListener((group, checkedId, isChecked) -> {

            if (isChecked) {

                if (checkedId == R.id.btnGrpGeoLocation) {
                    TransitionManager.beginDelayedTransition(toggleGroup2, new AutoTransition());
                    linGeoLocationTab.setVisibility(View.VISIBLE);
                    linDocumentUploadTab.setVisibility(View.GONE);
                    btnUploadDocument.setVisibility(View.GONE);
                    btnCaptureGeoLocation.setVisibility(View.VISIBLE);
                    imgDocumentCapture.setImageResource(R.drawable.ic_camera_png);
                    UpdatedBeneficiaryStatus(regId);
                    imageUrl = null;
                    uploadMode = "Active";
                }

                // The document tab keeps the geo panel visible too and reloads the sector list;
                // its status uses the codes selected last, or the text "null" before any
                // selection.
                if (checkedId == R.id.btnGrpDocumentUpload) {
                    TransitionManager.beginDelayedTransition(toggleGroup2, new AutoTransition());
                    linDocumentUploadTab.setVisibility(View.VISIBLE);
                    linGeoLocationTab.setVisibility(View.VISIBLE);
                    btnUploadDocument.setVisibility(View.VISIBLE);
                    btnCaptureGeoLocation.setVisibility(View.GONE);
                    imgDocumentCapture.setImageResource(R.drawable.ic_camera_png);
                    UpdatedSectorStatus(regId, officeCode, grievanceCategoryCode);
                    SPSector(regId);
                    imageUrl = null;
                    uploadMode = "DeActive";
                }

            }

        });
        // Shows the beneficiary status at start. progressDialog is built last, and every upload
        // waits for a user action that comes after onCreate.
        UpdatedBeneficiaryStatus(regId);
        PDialogShow();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            if (adapterView.getId() == R.id.spSector) {
                try {
                    // The spinner position indexes sectorClassList directly because SPSector built
                    // the adapter from that list in order. Selecting a sector sets both codes and
                    // refreshes the sector status; an index error is caught and shown as a
                    // snackbar.
                    officeCode = sectorClassList.get(i).getOfficeCode();
                    grievanceCategoryCode = sectorClassList.get(i).getGrievanceCategoryCode();
                    UpdatedSectorStatus(regId, officeCode, grievanceCategoryCode);
                } catch (Exception e) {
                    SnackBarMessage.AlertMessageLL(e.getMessage(), layoutHeader);
                    Log.d(TAG, "onItemSelected: " + e.getMessage());
                }

            }
        } catch (Exception e) {
            SnackBarMessage.AlertMessageLL(e.getMessage(), layoutHeader);

        }

    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update overwrites the static lat and longi that the submit checks read; the message
        // is built only for the log.
        String msg = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        lat = location.getLatitude();
        longi = location.getLongitude();
        Log.d(TAG, "onLocationChanged: " + msg);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Balances the registration in onResume, so the receiver is active only while the activity
        // is in the foreground.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        String permissionResult = "onRequestPermissionsResult: Permission Not Granted";
        // mLocationPermissionGranted is set only for PERMISSION_REQUEST_CODE with a granted first
        // result; the combined request from verifyPermissions never sets it.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            mLocationPermissionGranted = true;
            permissionResult = "onRequestPermissionsResult: Permission granted";
        }
        // Whatever request this answers, updates start once fine location is held and the client
        // is connected, which covers onConnected having returned early for lack of permission.
        if (checkLocationPermission() && mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
        Log.d(TAG, permissionResult);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on every resume and removed in onPause, so registrations never pile up.
        registerInternetCheckReceiver();

    }


}
