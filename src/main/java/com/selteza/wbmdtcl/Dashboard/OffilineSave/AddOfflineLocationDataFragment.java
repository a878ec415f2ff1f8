package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.R;
import com.selteza.wbmdtcl.RoomDatabase.OfflineBeneficiaryEntities;
import com.selteza.wbmdtcl.RoomDatabase.OfflineLocationDao;
import com.selteza.wbmdtcl.RoomDatabase.OfflineSectorEntities;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

/**
 * Form for one offline row: a beneficiary ('B') or a sector ('S') of a registration, with a camera
 * photo and the current location, saved in Room for a later sync. Both lists open it without
 * arguments; the registration number is prefilled from the "session_reg_id" preference that the
 * sector list reads, and the row type is chosen on the form.
 */
public class AddOfflineLocationDataFragment extends Fragment implements View.OnClickListener, LocationListener {
    private static final String TAG = "AddOfflineLocationData";
    private static final int REQUEST_CAMERA = 0;
    private static final int PERMISSIONS_REQUEST_CODE = 1240;

    private RadioGroup rgDataType;
    private EditText etRegNo, etOfficeCode, etSectorCode, etSectorDesc;
    private LinearLayout linSector;
    private ImageView imgCapturedPhoto;
    private TextView tvLatitude, tvLongitude;
    private LocationManager locationManager;
    /**
     * Path of the saved photo file; the lists show it and the sync uploads it from there.
     */
    private String imagePath = null;
    private Location mLocation = null;

    public static void confirmOfflineSave(AddOfflineLocationDataFragment fragment, DialogInterface dialogInterface, int i) {
        fragment.saveOfflineData(dialogInterface, i);
    }

    public static void cancelOfflineSave(AddOfflineLocationDataFragment fragment, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void getCastId(View view) {
        rgDataType = view.findViewById(R.id.rgDataType);
        etRegNo = view.findViewById(R.id.etRegNo);
        linSector = view.findViewById(R.id.linSector);
        etOfficeCode = view.findViewById(R.id.etOfficeCode);
        etSectorCode = view.findViewById(R.id.etSectorCode);
        etSectorDesc = view.findViewById(R.id.etSectorDesc);
        imgCapturedPhoto = view.findViewById(R.id.imgCapturedPhoto);
        tvLatitude = view.findViewById(R.id.tvLatitude);
        tvLongitude = view.findViewById(R.id.tvLongitude);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked once here, not in onResume: the permission dialog pauses the activity, and a
        // refusal would otherwise ask again on every resume.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_offline_location_data, container, false);

        getCastId(view);

        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("RegIdPreference", Context.MODE_PRIVATE);
        etRegNo.setText(sharedPreferences.getString("session_reg_id", ""));

        // The sector fields are needed only for 'S' rows.
        rgDataType.setOnCheckedChangeListener((group, checkedId) ->
                linSector.setVisibility(checkedId == R.id.rbSector ? View.VISIBLE : View.GONE));
        view.findViewById(R.id.btnCapturePhoto).setOnClickListener(this);
        view.findViewById(R.id.btnSaveOffline).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Either the GPS or the network provider is enough; the last known fix of each is used
        // until an update arrives.
        locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, 2000, 0, this);
                Location lastLocation = locationManager.getLastKnownLocation(provider);
                if (lastLocation != null && mLocation == null) {
                    onLocationChanged(lastLocation);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        mLocation = location;
        tvLatitude.setText(String.valueOf(location.getLatitude()));
        tvLongitude.setText(String.valueOf(location.getLongitude()));
    }

    // Declared for devices before API 30, where these methods have no default body.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCapturePhoto:
                try {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } catch (Exception e) {
                    Log.d(TAG, "onClick: " + e.getMessage());
                    Toast.makeText(getContext(), "Camera not available", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnSaveOffline:
                boolean sector = rgDataType.getCheckedRadioButtonId() == R.id.rbSector;
                if (etRegNo.getText().toString().replace(" ", "").isEmpty()
                        || (sector && (etOfficeCode.getText().toString().trim().isEmpty()
                        || etSectorCode.getText().toString().trim().isEmpty()))) {
                    Toast.makeText(getContext(), "Please Fill All Details", Toast.LENGTH_SHORT).show();
                } else if (imagePath == null || mLocation == null) {
                    Toast.makeText(getContext(), "Please Pick Location and Capture Photo", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    builder.setCancelable(false);
                    builder.setTitle("Offline Save");
                    builder.setMessage("Do You Want To Save ? Yes/No");
                    builder.setPositiveButton("Yes", new AddOfflineClickListener(this, 0));
                    builder.setNegativeButton("No", new AddOfflineClickListener(this, 1));
                    builder.create().show();
                }
                break;
        }
    }

    /**
     * The camera's preview bitmap ("data" extra) is written as a JPEG into the app's files
     * directory; the ".jpg" name gives the extension the sync sends.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            try {
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                String CurrentDate = DateFormat.format("ddMMyyyyHHmmss", new Date()).toString();
                File file = new File(requireContext().getFilesDir(), "OfflineCapture" + CurrentDate + ".jpg");
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                }
                imagePath = file.getAbsolutePath();
                imgCapturedPhoto.setImageBitmap(thumbnail);
            } catch (Exception e) {
                Log.d(TAG, "onActivityResult: " + e.getMessage());
                Toast.makeText(getContext(), "Photo not saved, capture again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * One row per registration and user ('B') or per registration, user, office and sector ('S'):
     * an existing row gets the new photo and location and is marked pending again, otherwise a new
     * pending row is added. Then the beneficiary list is shown.
     */
    private void saveOfflineData(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Spaces are stripped, as the sector list does before it queries.
        String regNo = etRegNo.getText().toString().replace(" ", "");
        String userId = new PreferenceManager(requireContext()).getString("user_mobile_no");
        String latitude = String.valueOf(mLocation.getLatitude());
        String longitude = String.valueOf(mLocation.getLongitude());
        OfflineLocationDao locationDao = OfflineData.roomDatabaseClass.locationDao();

        if (rgDataType.getCheckedRadioButtonId() == R.id.rbSector) {
            String officeCode = etOfficeCode.getText().toString().trim();
            String sectorCode = etSectorCode.getText().toString().trim();
            // Argument order follows the bindings in OfflineLocationDao_Impl, which differ from the
            // parameter names in OfflineLocationDao: (reg, office, sector, user) here and
            // (..., reg, user, office, sector) for the update.
            List<OfflineSectorEntities> sectorList = locationDao.getIdWiseSector(regNo, officeCode, sectorCode, userId);
            if (sectorList.size() > 0) {
                locationDao.updateSectorDetailsIdWise(latitude, longitude, imagePath, regNo, userId, officeCode, sectorCode);
                for (OfflineSectorEntities sectorEntities : sectorList) {
                    locationDao.updateBeneficiary("N", "N", sectorEntities.getTrack_id());
                }
            } else {
                addOfflineRow(locationDao, "S", regNo, userId, latitude, longitude, officeCode, sectorCode, etSectorDesc.getText().toString().trim());
            }
        } else {
            List<OfflineBeneficiaryEntities> beneficiaryList = locationDao.getIdWiseBeneficiary(regNo, userId);
            if (beneficiaryList.size() > 0) {
                locationDao.updateBeneficiaryDetailsIdWise(latitude, longitude, imagePath, regNo, userId);
                for (OfflineBeneficiaryEntities beneficiaryEntities : beneficiaryList) {
                    locationDao.updateBeneficiary("N", "N", beneficiaryEntities.getTrack_id());
                }
            } else {
                // A beneficiary has no sector; "null" is what the online upload sends for it.
                addOfflineRow(locationDao, "B", regNo, userId, latitude, longitude, "null", "null", null);
            }
        }
        Toast.makeText(getContext(), "Offline Data Saved Successfully", Toast.LENGTH_SHORT).show();

        OfflineData.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new OfflineViewFragment(), null)
                .addToBackStack(null).commit();
    }

    private void addOfflineRow(OfflineLocationDao locationDao, String dataType, String regNo, String userId, String latitude, String longitude,
                               String officeCode, String sectorCode, String sectorDesc) {
        OfflineBeneficiaryEntities entities = new OfflineBeneficiaryEntities();
        entities.setTrack_reg_id(regNo);
        entities.setTrack_user_id(userId);
        entities.setTrack_latitude(latitude);
        entities.setTrack_longitude(longitude);
        entities.setTrack_document_url(imagePath);
        entities.setTrack_uploaded_date(DateFormat.format("dd-MM-yyyy HH:mm:ss", new Date()).toString());
        entities.setTrack_office_code(officeCode);
        entities.setTrack_grievance_code(sectorCode);
        entities.setTrack_sector_desc(sectorDesc);
        entities.setTrack_data_type(dataType);
        // 'N' and 'N' mark a row pending upload; the sync sets both to 'Y'.
        entities.setTrack_delete_status("N");
        entities.setTrack_sync_status("N");
        locationDao.addBeneficiaryData(entities);
    }
}
