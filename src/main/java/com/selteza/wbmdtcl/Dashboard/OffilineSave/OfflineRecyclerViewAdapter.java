/*
 * Lists locally stored beneficiary records and lets the user open a record's sectors, delete the
 * record or upload it to the server. Each bound row shows the record's fields and sets the sync
 * and delete buttons from its status flags; the holder's click handler reads the record at the
 * clicked position and branches on the button id. Uploading follows a fixed order: loading()
 * creates the shared progress dialog, a confirmation dialog follows, then the sector check, then
 * UploadCapturedDetailsDT enqueues a Retrofit call whose BeneficiaryUploadCallback reaches back
 * through getProgressDialog and complete_post. Navigation, storage and network calls go through
 * the static fragment manager, DAO and API service held by OfflineData.
 */
package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.wbmdtcl.Dashboard.ClickRouter;
import com.selteza.wbmdtcl.Model.ServerErrorResponse;
import com.selteza.wbmdtcl.R;
import com.selteza.wbmdtcl.RoomDatabase.OfflineBeneficiaryEntities;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class OfflineRecyclerViewAdapter extends RecyclerView.Adapter<OfflineRecyclerViewAdapter.MyViewHolder> {
    private static final String TAG = "OfflineRecyclerViewAdap";

    private List<OfflineBeneficiaryEntities> entitiesList;
    private Context mContext;
    /**
     * Shared by every row and recreated by each loading() call; callbacks dismiss whichever dialog
     * is stored here when they run, so a newer sync click replaces the dialog an older call will
     * close.
     */
    private ProgressDialog pd;
    /**
     * fileExt is overwritten on each sync click with the extension of that row's document.
     */
    public String fileExt,  generated_file_name;

    /**
     * One row view; it registers itself as the click listener of the sync, delete and
     * sector-details controls, so onClick must branch on the view id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imgUploadedfile;
        private TextView tvRecycleLati, tvRecycleLongi, tvRecycleOprDate;
        private TextView tvRecycleUserId, tvRecycleLicenseId, tv_recycle_delete_status,tvViewSectorDetails;
        private ImageButton btnRecycleOnlineSave, btnRecycleDelete;
        private RelativeLayout relativeLayout_bg_color;
        /**
         * Trimmed document path of the row last synced from this holder, read from the list at
         * click time.
         */
        public String imagePath;


        public MyViewHolder(View view) {
            super(view);
            tvViewSectorDetails = view.findViewById(R.id.tvViewSectorDetails);
            tvRecycleLati = view.findViewById(R.id.tv_recycle_latitude);
            tvRecycleLongi = view.findViewById(R.id.tv_recycle_longitude);
            tvRecycleOprDate = view.findViewById(R.id.tv_recycle_uploaded_date);
            tvRecycleUserId = view.findViewById(R.id.tv_recycle_user_id);
            tvRecycleLicenseId = view.findViewById(R.id.tv_recycle_license_id);
            tv_recycle_delete_status = view.findViewById(R.id.tv_recycle_delete_status);
            imgUploadedfile = view.findViewById(R.id.img_recycle_uploaded_file);
            btnRecycleOnlineSave = view.findViewById(R.id.img_btn_recycle_sync);
            btnRecycleDelete = view.findViewById(R.id.img_btn_recycle_delete);
            relativeLayout_bg_color = view.findViewById(R.id.relativeLayout_bg_color);
            btnRecycleOnlineSave.setOnClickListener(this);
            btnRecycleDelete.setOnClickListener(this);
            tvViewSectorDetails.setOnClickListener(this);
        }

        private static void showViewFragmentWithBackStack(DialogInterfaceHolder.Unused unused) {
        }

        @Override
        public void onClick(View view) {
            // Only track_id and track_reg_id are copied into this fresh entity, and it is what the
            // delete path hands to the DAO.
            OfflineBeneficiaryEntities entities = new OfflineBeneficiaryEntities();
            int track_id = entitiesList.get(getAdapterPosition()).getTrack_id();
            String track_reg_id = entitiesList.get(getAdapterPosition()).getTrack_reg_id();
            String track_user_id = entitiesList.get(getAdapterPosition()).getTrack_user_id();
            String track_office_code = entitiesList.get(getAdapterPosition()).getTrack_office_code();
            String track_grievance_code = entitiesList.get(getAdapterPosition()).getTrack_grievance_code();
            // The latitude and longitude strings are parsed on every click, before the switch and
            // outside its try blocks, so "22.57" becomes 22.57 but a non-numeric string throws
            // from the click itself.
            Double latitude = Double.valueOf(entitiesList.get(getAdapterPosition()).getTrack_latitude());
            Double longitude = Double.valueOf(entitiesList.get(getAdapterPosition()).getTrack_longitude());
            entities.setTrack_id(track_id);
            entities.setTrack_reg_id(track_reg_id);
            switch (view.getId()) {
                case R.id.tvViewSectorDetails:
                    try {
                        // The registration id is written to the RegIdPreference store as
                        // session_reg_id before the sector view replaces this list; apply()
                        // updates the in-memory preferences at once and writes to disk
                        // asynchronously.
                        SharedPreferences spr = getContext(OfflineRecyclerViewAdapter.this).getSharedPreferences("RegIdPreference", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = spr.edit();
                        edit.putString("session_reg_id", track_reg_id);
                        edit.apply();

                        // addToBackStack lets Back return to this list.
                        OfflineData.fragmentManager.beginTransaction()
                                .replace(R.id.frame_layout_container, new OfflineViewSectorFragment(), null)
                                .addToBackStack(null)
                                .commit();
                    } catch (Exception e) {
                        Log.d(TAG, "onClick: ", e.getCause());
                    }
                    break;
                case R.id.img_btn_recycle_delete:
                    try {
                        // Deletion is refused while the DAO still returns any sector row for this
                        // registration id; two stored sectors give size 2, so only the toast
                        // appears and no dialog opens.
                        if (OfflineData.roomDatabaseClass.locationDao().getAllSector(track_reg_id).size() > 0) {
                            Toast.makeText(getContext(OfflineRecyclerViewAdapter.this), "First Delete All Sector Details Against This Registration No.:" + track_reg_id, Toast.LENGTH_LONG).show();
                        } else {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(OfflineRecyclerViewAdapter.this), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
                            builder.setMessage("Delete Alert").setTitle("Data Transaction");
                            builder.setIcon(R.drawable.ic_delete_black_24dp);
                            builder.setMessage("Are you sure you want to delete Beneficiary Details?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", (dialog, which) -> deleteBeneficiary(entities, dialog, which))
                                    .setNegativeButton("No", new ClickRouter(7));
                            android.app.AlertDialog alertDialog = builder.create();
                            alertDialog.setTitle("Delete Alert");
                            // The animation style is set on the window before show() so the dialog
                            // opens with it.
                            Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.animationDialog;//style id
                            alertDialog.show();
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "onClick: ", e.getCause());
                    }
                    break;
                case R.id.img_btn_recycle_sync:
                    try {
                        // The connection state is a string held by OfflineData; only the exact
                        // value "Offline" stops the sync here, before any dialog appears.
                        if (OfflineData.ConStringStatus.equals("Offline")) {
                            Toast.makeText(getContext(OfflineRecyclerViewAdapter.this), "Could Not Connect To Internet Please Turn On Your Internet Connection", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // The progress dialog is created and shown before the user confirms;
                            // the No button, the sector check and each outcome of the upload
                            // callback dismiss it.
                            loading(R.drawable.progress_animation);
                            pd.show();

                            String track_reg_id1;

                            imagePath = entitiesList.get(getAdapterPosition()).getTrack_document_url().toString().trim();
                            File file = new File(imagePath);
                            // The extension comes from the file URI, so /storage/x/img.jpg gives
                            // jpg, and for registration id REG1 the server file name becomes
                            // REG1_Beneficiary.jpg.
                            fileExt = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(imagePath)).toString());
                            track_reg_id1 = track_reg_id;
                            String generated_file_name = track_reg_id1 + "_Beneficiary." + fileExt;
                            // The date is read from this row's bound text view, which
                            // onBindViewHolder filled from getTrack_uploaded_date, rather than
                            // from the list entry.
                            String track_date = tvRecycleOprDate.getText().toString().trim();
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(OfflineRecyclerViewAdapter.this), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
                            builder.setMessage("Conformation").setTitle("Data Transaction");
                            builder.setIcon(R.drawable.ic_right_side);
                            // Yes runs the sector check and, if it passes, the upload with the
                            // values captured above; No closes both the confirmation and the
                            // progress dialog.
                            builder.setMessage("Are you sure you want to upload Beneficiary Details?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", (dialog, which) -> checkSectorsThenUpload(track_reg_id1, file, generated_file_name, track_user_id,
                                            track_office_code, track_grievance_code, latitude, longitude, track_date, track_id, dialog, which))
                                    .setNegativeButton("No", (dialog, which) -> dismissDialogs(dialog, which));
                            android.app.AlertDialog alertDialog = builder.create();
                            alertDialog.setTitle("Synchronization");
                            Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.animationDialog;//style id
                            alertDialog.show();
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "onClick: ", e.getCause());
                    }
                    break;
            }
        }

        /**
         * Removes the record through the DAO, then replaces the list with a new
         * OfflineViewFragment without a back-stack entry so the reloaded list shows the deletion.
         */
        private void deleteBeneficiary(OfflineBeneficiaryEntities entities, DialogInterface dialog, int which) {
            OfflineData.roomDatabaseClass.locationDao().deleteBeneficiaryData(entities);
            Toast.makeText(getContext(OfflineRecyclerViewAdapter.this), "Offline Beneficiary Details Deleted Successfully", Toast.LENGTH_LONG).show();
            OfflineData.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new OfflineViewFragment(), null).commit();
        }

        private void checkSectorsThenUpload(String track_reg_id1, File file, String generated_file_name, String track_user_id,
                                            String track_office_code, String track_grievance_code, Double latitude, Double longitude,
                                            String track_date, int track_id, DialogInterface dialog, int which) {
            try {
                // Any row returned for this registration id blocks the beneficiary upload: a toast
                // asks for the sectors first and the progress dialog is dismissed. Otherwise the
                // upload is enqueued with flag "B".
                if (OfflineData.roomDatabaseClass.locationDao().getAllSectorDetailsSyncOrNot(track_reg_id1).size() > 0) {
                    Toast.makeText(getContext(OfflineRecyclerViewAdapter.this), "First The Sector Details Will Be Uploaded Then The Beneficiary Details Will Be Uploaded.", Toast.LENGTH_LONG).show();
                    getProgressDialog(OfflineRecyclerViewAdapter.this).dismiss();
                } else {
                    uploadBeneficiaryDetails(OfflineRecyclerViewAdapter.this, file, generated_file_name, track_reg_id1, track_user_id, track_office_code, track_grievance_code, latitude, longitude, track_date, track_id);
                }
            } catch (Exception e) {
                getProgressDialog(OfflineRecyclerViewAdapter.this).dismiss();
                Log.d(TAG, "onClick: " + e.getMessage());
            }
            // Runs after both branches and after a caught exception, so the confirmation dialog
            // closes on each of these paths.
            dialog.dismiss();
        }

        private void dismissDialogs(DialogInterface dialog, int which) {
            dialog.dismiss();
            getProgressDialog(OfflineRecyclerViewAdapter.this).dismiss();
        }

        // Static entry points used by the listener and callback classes
        public static void deleteBeneficiary(MyViewHolder holder, OfflineBeneficiaryEntities entities, DialogInterface dialog, int which) {
            holder.deleteBeneficiary(entities, dialog, which);
        }

        /**
         * Each of these forwards its arguments unchanged to the instance method of the given
         * holder.
         */
        public static void checkSectorsThenUpload(MyViewHolder holder, String track_reg_id1, File file, String generated_file_name, String track_user_id,
                                                  String track_office_code, String track_grievance_code, Double latitude, Double longitude,
                                                  String track_date, int track_id, DialogInterface dialog, int which) {
            holder.checkSectorsThenUpload(track_reg_id1, file, generated_file_name, track_user_id, track_office_code, track_grievance_code,
                    latitude, longitude, track_date, track_id, dialog, which);
        }

        public static void dismissDialogs(MyViewHolder holder, DialogInterface dialog, int which) {
            holder.dismissDialogs(dialog, which);
        }
    }

    /**
     * The list is kept by reference; the context builds the progress, completion and confirmation
     * dialogs and the toasts, so it must be one that can show dialogs, such as an activity.
     */
    public OfflineRecyclerViewAdapter(List<OfflineBeneficiaryEntities> entitiesList, Context mContext) {
        this.entitiesList = entitiesList;
        this.mContext = mContext;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_recycler_view_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull MyViewHolder holder, int position) {
        // The row image is loaded straight from the stored document path as a file URI.
        File imgFile = new File(entitiesList.get(position).getTrack_document_url());
        holder.imgUploadedfile.setImageURI(Uri.fromFile(imgFile));
        holder.tvRecycleLati.setText(entitiesList.get(position).getTrack_latitude());
        holder.tvRecycleLongi.setText(entitiesList.get(position).getTrack_longitude());
        holder.tvRecycleUserId.setText(entitiesList.get(position).getTrack_user_id());
        holder.tvRecycleLicenseId.setText(entitiesList.get(position).getTrack_reg_id());
        holder.tvRecycleOprDate.setText(entitiesList.get(position).getTrack_uploaded_date());
        holder.tv_recycle_delete_status.setText(entitiesList.get(position).getTrack_delete_status());

        // The four status checks are independent: sync "Y" shows the check icon and disables the
        // button, "N" shows the sync icon and enables it, and delete "Y" or "N" both leave the
        // delete button enabled. A status other than Y or N keeps the recycled holder's previous
        // icon and clickability.
        if (entitiesList.get(position).getTrack_sync_status().trim().equals("Y")) {
            holder.btnRecycleOnlineSave.setImageResource(R.drawable.ic_check_circle_black_24dp);
            holder.btnRecycleOnlineSave.setClickable(false);
        }

        if (entitiesList.get(position).getTrack_delete_status().trim().equals("Y")) {
            holder.btnRecycleDelete.setImageResource(R.drawable.ic_delete_black_24dp);
            holder.btnRecycleDelete.setClickable(true);
        }

        if (entitiesList.get(position).getTrack_sync_status().trim().equals("N")) {
            holder.btnRecycleOnlineSave.setImageResource(R.drawable.ic_sync_black_24dp);
            holder.btnRecycleOnlineSave.setClickable(true);

        }

        if (entitiesList.get(position).getTrack_delete_status().trim().equals("N")) {
            holder.btnRecycleDelete.setImageResource(R.drawable.ic_delete_black_24dp);
            holder.btnRecycleDelete.setClickable(true);
        }
    }

    @Override
    public int getItemCount() {
        return entitiesList.size();
    }

    /**
     * Builds a new indeterminate progress dialog into pd without showing it; callers show it
     * afterwards, and Anim is applied as the window animation style.
     */
    private void loading(int Anim) {
        pd = new ProgressDialog(mContext);
        pd.setIndeterminate(true);
        pd.getWindow().getAttributes().windowAnimations = Anim;
        pd.setTitle("Please Wait");
        pd.setMessage("Loading.....");
    }

    /**
     * Called by the upload callbacks after a successful upload; the dialog cannot be cancelled, so
     * OK is the only way out, and BackClickListener then dismisses it and puts a fresh
     * OfflineViewFragment on the back stack.
     */
    public void complete_post(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        Dialog alertDialog = builder.create();
        builder.setCancelable(false);
        builder.setTitle("Thank You");
        builder.setMessage(message);
        builder.setPositiveButton("OK", new BackClickListener());
        alertDialog.setCancelable(false);
        // The dialog shown is this second create(), made after the title, message and OK button
        // were set on the builder.
        alertDialog = builder.create();
        //style id
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.animationDialog;
        alertDialog.show();
    }

    /**
     * Sends one file as the multipart part "photo" plus a plain-text name made of s_img_filename,
     * a dot and s_privateok, so REG1_Beneficiary and jpg give REG1_Beneficiary.jpg. code goes to
     * ImageUploadCallback as the track id it updates, and message is what its completion dialog
     * shows.
     */
    private void SpotFileUpload(File file, String s_img_filename, String s_privateok, String message, int code) {
        Call<Void> call;
        try {
            RequestBody requestImgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part image = MultipartBody.Part.createFormData("photo", file.getName(), requestImgFile);
            RequestBody namebody1 = RequestBody.create(MediaType.parse("text/plain"), s_img_filename + "." + s_privateok);
            call = OfflineData.apiServices.UploadLocationFileOnline(image, namebody1);
            call.enqueue(new ImageUploadCallback(code, OfflineRecyclerViewAdapter.this, message));
        } catch (Exception e) {
            Log.d(TAG, "SpotFileUpload: " + e.getMessage());
        }
    }

    /**
     * Package-level accessors that let the callback classes reach the private context and progress
     * dialog; pd is non-null only after loading() has run.
     */
    static Context getContext(OfflineRecyclerViewAdapter offlineRecyclerViewAdapter) {
        return offlineRecyclerViewAdapter.mContext;
    }

    static ProgressDialog getProgressDialog(OfflineRecyclerViewAdapter offlineRecyclerViewAdapter) {
        return offlineRecyclerViewAdapter.pd;
    }

    /**
     * Fixes the flag to "B" and forwards to UploadCapturedDetailsDT on the adapter it is given,
     * which the holder passes as this adapter.
     */
    private void uploadBeneficiaryDetails(OfflineRecyclerViewAdapter offlineRecyclerViewAdapter, File file, String generated_file_name, String track_reg_id1, String track_user_id, String track_office_code, String track_grievance_code, Double latitude, Double longitude, String track_date, int track_id2) {
        offlineRecyclerViewAdapter.UploadCapturedDetailsDT(file, generated_file_name, track_reg_id1, track_user_id, track_office_code, track_grievance_code, "B", latitude, longitude, track_date, track_id2);
    }

    /**
     * Needs pd created by an earlier loading() call. The image goes as the multipart part
     * "CaptureImage" with the server file name as a text part, the other values travel as
     * parameters of the API call, and BeneficiaryUploadCallback then handles the answer for
     * trackId.
     */
    private void UploadCapturedDetailsDT(File removeTextURL, String strgenerated_file_name, String track_reg_id1, String track_user_id, String track_office_code, String track_grievance_code, String s_flag, Double latitude, Double longitude, String track_date, int trackId) {
        pd.show();
        try {
            // A null file dismisses the progress dialog and sends nothing.
            if (removeTextURL != null) {
                RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), removeTextURL);
                MultipartBody.Part body1 = MultipartBody.Part.createFormData("CaptureImage", removeTextURL.getName(), requestFile1);
                RequestBody namebody1 = RequestBody.create(MediaType.parse("text/plain"), strgenerated_file_name);
                Call<List<ServerErrorResponse>> upload = OfflineData.apiServices.UploadDocumentDTOffline(track_reg_id1, track_user_id, track_office_code, track_grievance_code, s_flag, latitude, longitude, track_date, body1, namebody1);
                upload.enqueue(new BeneficiaryUploadCallback(trackId, OfflineRecyclerViewAdapter.this, s_flag));
            } else {
                pd.dismiss();
                Log.d(TAG, "UploadCapturedDetailsDT: Invalid Capture Image");
            }
        } catch (Exception e) {
            pd.dismiss();
            Log.d(TAG, "UploadCapturedDetailsDT: " + e.getMessage());
        }
    }
}
