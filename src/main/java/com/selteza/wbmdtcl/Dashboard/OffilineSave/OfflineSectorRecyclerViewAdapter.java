/*
 * Lists locally saved sector records (photo, coordinates, ids, upload date, delete status) in a
 * RecyclerView and lets the user sync or delete each row. A tap on sync opens a confirmation
 * dialog, checks the local database for sector rows under the row's reg id, then posts the image
 * and fields as a multipart Retrofit request; on a 200 reply the record is updated through the DAO
 * and a thank-you dialog reloads the sector list fragment. A tap on delete confirms, removes the
 * record through the DAO and swaps the fragment. State is shared through the static OfflineData
 * members and one adapter-wide progress dialog, which loading() must create before any holder
 * shows or dismisses it.
 */
package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.wbmdtcl.Model.ServerErrorResponse;
import com.selteza.wbmdtcl.R;
import com.selteza.wbmdtcl.RoomDatabase.OfflineBeneficiaryEntities;
import com.selteza.wbmdtcl.RoomDatabase.OfflineSectorEntities;

import java.io.File;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holders are inner (non-static) classes, so each one reaches this adapter's list, context and
 * progress dialog directly.
 */
public class OfflineSectorRecyclerViewAdapter extends RecyclerView.Adapter<OfflineSectorRecyclerViewAdapter.MyViewHolder>
{

    /**
     * Rows are read by position on every bind and click, so the list must stay in step with what
     * the RecyclerView was told about.
     */
    private List<OfflineSectorEntities> entitiesList;
    /**
     * Used for toasts, dialogs and the progress dialog, so it must be a context that can host
     * windows, such as an Activity.
     */
    private Context mContext;

    /**
     * Overwritten on each sync tap with the extension of that row's image file.
     */
    public String fileExt;
    /**
     * Replaced by loading() on every sync tap; the dismiss calls in the dialog handlers and upload
     * callbacks act on whichever instance was created last.
     */
    private ProgressDialog progressDialog;
    private static final String TAG = "OfflineRecyclerViewAdap";
    public String generated_file_name;

    public OfflineSectorRecyclerViewAdapter(List<OfflineSectorEntities> entitiesList, Context mContext)
    {
        this.entitiesList = entitiesList;
        this.mContext = mContext;


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_sector_recycler_view_list,parent,false);
        return new MyViewHolder(v);
    }

    /**
     * Rebinds every view, including both button states, because holders are recycled between rows.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The stored document URL is used as a local file path, and the image is loaded straight
        // from that file.
        holder.imgSectorCapturedPhoto.setImageURI(Uri.fromFile(new File(entitiesList.get(position).getTrack_document_url())));
        holder.ImgSectorType.setText(entitiesList.get(position).getTrack_sector_desc());

        holder.tvRecycleLati.setText(entitiesList.get(position).getTrack_latitude());
        holder.tvRecycleLongi.setText(entitiesList.get(position).getTrack_longitude());
        holder.tvRecycleUserId.setText(entitiesList.get(position).getTrack_user_id());
        holder.tvRecycleLicenseId.setText(entitiesList.get(position).getTrack_reg_id());
        holder.tvRecycleOprDate.setText(entitiesList.get(position).getTrack_uploaded_date());
        holder.tv_recycle_delete_status.setText(entitiesList.get(position).getTrack_delete_status());

        // A sync status of "Y" shows a check icon and turns the sync button off; "N" below
        // restores the sync icon and clickability, which matters when a recycled holder last
        // showed a synced row.
        if (entitiesList.get(position).getTrack_sync_status().trim().equals("Y"))
        {
            holder.btnRecycleOnlineSave.setImageResource(R.drawable.ic_check_circle_black_24dp);
            // Setting clickable to false after the listener was attached in the constructor stops
            // the button from reacting to taps.
            holder.btnRecycleOnlineSave.setClickable(false);

        }
        // Both "Y" and "N" delete statuses give the same delete icon and keep the button
        // clickable, so deletion stays available whether or not the row has been synced.
        if (entitiesList.get(position).getTrack_delete_status().trim().equals("Y"))
        {
            holder.btnRecycleDelete.setImageResource(R.drawable.ic_delete_black_24dp);
            holder.btnRecycleDelete.setClickable(true);
        }

        if (entitiesList.get(position).getTrack_sync_status().trim().equals("N"))
        {
            holder.btnRecycleOnlineSave.setImageResource(R.drawable.ic_sync_black_24dp);
            holder.btnRecycleOnlineSave.setClickable(true);
        }
        if (entitiesList.get(position).getTrack_delete_status().trim().equals("N"))
        {
            holder.btnRecycleDelete.setImageResource(R.drawable.ic_delete_black_24dp);
            holder.btnRecycleDelete.setClickable(true);
        }

    }

    @Override
    public int getItemCount() {
        return entitiesList.size();
    }

    /**
     * One holder per row; it owns the row's views and handles both button taps through a single
     * onClick.
     */
    public class MyViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {

        private TextView tvRecycleLicenseId, tvRecycleUserId, tvRecycleLati,tvRecycleLongi, tvRecycleOprDate, ImgSectorType,tv_recycle_delete_status;
        /**
         * Set on each sync tap to the trimmed local path of the row's image.
         */
        public String  imagePath;
        private ImageView imgSectorCapturedPhoto;
        private ImageButton btnRecycleOnlineSave;
        private ImageButton btnRecycleDelete;
        private  RelativeLayout relativeLayout_bg_color;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ImgSectorType = itemView.findViewById(R.id.ImgSectorType);
            tvRecycleLati = itemView.findViewById(R.id.tv_recycle_latitude);
            tvRecycleLongi = itemView.findViewById(R.id.tv_recycle_longitude);
            tvRecycleOprDate = itemView.findViewById(R.id.tv_recycle_uploaded_date);
            tvRecycleUserId = itemView.findViewById(R.id.tv_recycle_user_id);
            tvRecycleLicenseId = itemView.findViewById(R.id.tv_recycle_license_id);
            tv_recycle_delete_status = itemView.findViewById(R.id.tv_recycle_delete_status);

            imgSectorCapturedPhoto = itemView.findViewById(R.id.imgSectorCapturedPhoto);
            btnRecycleOnlineSave = itemView.findViewById(R.id.img_btn_recycle_sync);
            btnRecycleDelete = itemView.findViewById(R.id.img_btn_recycle_delete);
            relativeLayout_bg_color = itemView.findViewById(R.id.relativeLayout_bg_color);

            // The holder is the listener for both buttons; onClick tells them apart by view id.
            btnRecycleOnlineSave.setOnClickListener(this);
            btnRecycleDelete.setOnClickListener(this);
        }

        /**
         * Reads the tapped row by getAdapterPosition, then branches: sync needs connectivity and
         * goes through a confirmation dialog to the upload, delete goes through its own
         * confirmation to the DAO.
         */
        @Override
        public void onClick(View v) {

            // Built before the switch because only the delete branch uses it, as the key for
            // deleteBeneficiaryData; data type "S" marks it as a sector entry.
            OfflineBeneficiaryEntities offlineBeneficiaryEntities = new OfflineBeneficiaryEntities();
            int track_id_item = entitiesList.get(getAdapterPosition()).getTrack_id();
            String track_reg_id_item = entitiesList.get(getAdapterPosition()).getTrack_reg_id();
            String track_office_code_item = entitiesList.get(getAdapterPosition()).getTrack_office_code();
            String track_grievance_code_item = entitiesList.get(getAdapterPosition()).getTrack_grievance_code();
            String track_user_id_item = entitiesList.get(getAdapterPosition()).getTrack_user_id();
            // The coordinates are stored as text and parsed here, for example "22.57" becomes
            // 22.57, since the upload API takes Double values.
            Double track_latitude = Double.valueOf(entitiesList.get(getAdapterPosition()).getTrack_latitude());
            Double track_longitude = Double.valueOf(entitiesList.get(getAdapterPosition()).getTrack_longitude());

            offlineBeneficiaryEntities.setTrack_id(track_id_item);
            offlineBeneficiaryEntities.setTrack_reg_id(track_reg_id_item);
            offlineBeneficiaryEntities.setTrack_office_code(track_office_code_item);
            offlineBeneficiaryEntities.setTrack_grievance_code(track_grievance_code_item);
            offlineBeneficiaryEntities.setTrack_data_type("S");

            switch (v.getId())
            {
                case R.id.img_btn_recycle_sync:
                    try
                    {
                        // OfflineData.ConStringStatus holds the connection state; when it equals
                        // "Offline" only a toast is shown and nothing is sent.
                        if (OfflineData.ConStringStatus.equals("Offline"))
                        {
                            Toast.makeText(mContext, "Could Not Connect To Internet Please Turn On Your Internet Connection", Toast.LENGTH_SHORT).show();
                        } else
                        {
                            // Creates the progress dialog before anything else in this branch uses
                            // it; the No button and the upload path both dismiss this instance.
                            loading(R.drawable.progress_animation);
                            progressDialog.show();

                            imagePath = entitiesList.get(getAdapterPosition()).getTrack_document_url().toString().trim();
                            File imageFile = new File(imagePath);
                            // The extension comes from the file URI; for a path ending in
                            // "photo.jpg" it is "jpg".
                            fileExt = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(imagePath)).toString());

                            // Name sent to the server as reg_office_grievance_Sector.ext; for
                            // example reg "R1", office "O2", grievance "G3" and "jpg" give
                            // "R1_O2_G3_Sector.jpg".
                            String generated_file_name = track_reg_id_item + "_" + track_office_code_item + "_" + track_grievance_code_item + "_Sector." + fileExt;
                             // Taken from the row's TextView, which onBindViewHolder filled from
                             // getTrack_uploaded_date.
                             String uploded_date_opr = tvRecycleOprDate.getText().toString().trim();

                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);

                            // The second setMessage call replaces "Conformation", and
                            // alert.setTitle below replaces "Data Transaction", so the dialog
                            // shows "Synchronization" and the question text.
                            builder.setMessage("Conformation").setTitle("Data Transaction");
                            builder.setIcon(R.drawable.ic_right_side);
                            // Not cancelable, so the user must pick Yes or No; Yes passes every
                            // value captured above to uploadSectorIfExists, and No closes both
                            // this dialog and the progress dialog.
                            builder.setMessage("Are you sure you want to upload Sector Details?")
                                    .setCancelable(false)

                                    .setPositiveButton("Yes", (dialog, which) -> uploadSectorIfExists(track_reg_id_item, imageFile, generated_file_name,
                                            track_user_id_item, track_office_code_item, track_grievance_code_item , track_latitude , track_longitude, uploded_date_opr, track_id_item , dialog, which))
                                    .setNegativeButton("No", (dialog, which) -> dismissDialogs(dialog, which));

                            android.app.AlertDialog alert = builder.create();
                            alert.setTitle("Synchronization");
                            // getWindow is checked for null before the enter and exit animation
                            // style is set on the dialog's window.
                            Objects.requireNonNull(alert.getWindow()).getAttributes().windowAnimations = R.style.animationDialog;
                            alert.show();


                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception in this branch is only logged with its cause, so the row
                        // stays as it was.
                        Log.d(TAG, "onClick: ",e.getCause());
                    }
                    break;
                case R.id.img_btn_recycle_delete:
                    try
                    {

                        // Same confirmation pattern as sync, without a connectivity check or
                        // progress dialog, because deletion is local.
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
                        builder.setMessage("Delete Alert").setTitle("Data Transaction");
                        builder.setIcon(R.drawable.ic_delete_black_24dp);
                        // Yes deletes and reloads the sector list; No opens OfflineViewFragment
                        // instead of staying on the list. The AlertDialog closes itself after
                        // either button is pressed.
                        builder.setMessage("Are you sure you want to delete Sector Details?")
                                .setCancelable(false)
                                .setPositiveButton("Yes", (dialog, which) -> deleteBeneficiaryData2(offlineBeneficiaryEntities, dialog, which))
                                .setNegativeButton("No", (dialog, which) -> openOfflineViewFragment(dialog, which));
                        android.app.AlertDialog alert = builder.create();
                        alert.setTitle("Delete Alert");
                        Objects.requireNonNull(alert.getWindow()).getAttributes().windowAnimations = R.style.animationDialog;
                        alert.show();

                    } catch (Exception e) {
                        Log.d(TAG, "onClick: ", e.getCause());
                    }
                    break;


            }



        }

        /**
         * Deletes through the DAO using the entity built in onClick, whose key fields are the
         * track id, reg id, office and grievance codes. The sector fragment is then replaced
         * without a back stack entry, so the list reloads from the database.
         */
        private void deleteBeneficiaryData2(OfflineBeneficiaryEntities offlineBeneficiaryEntities, DialogInterface dialog, int which) {
            OfflineData.roomDatabaseClass.locationDao().deleteBeneficiaryData(offlineBeneficiaryEntities);
            Toast.makeText(mContext, "Offline Sector Details Deleted Successfully", Toast.LENGTH_LONG).show();
            OfflineData.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new OfflineViewSectorFragment(), null).commit();
        }

        /**
         * Adds the swap to the back stack, so Back returns to the previous screen.
         */
        public static void openOfflineViewFragment(DialogInterface dialog, int which) {
            OfflineData.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new OfflineViewFragment(), null).addToBackStack(null).commit();
        }

        /**
         * Runs from the sync confirmation's Yes button with the progress dialog already showing.
         * It starts the upload only when the local database holds at least one sector row for this
         * reg id, and closes the confirmation dialog in every case.
         */
        private void uploadSectorIfExists(String track_reg_id_item, File imageFile, String generated_file_name,
                                          String track_user_id_item, String track_office_code_item, String track_grievance_code_item,
                                          Double track_latitude, Double track_longitude, String uploded_date_opr, int track_id_item, DialogInterface dialog, int which) {
            try
            {
                // Asks the DAO for all sector rows under the reg id; an empty result means there
                // is nothing to upload for it.
                List<OfflineSectorEntities> sectorResult = OfflineData.roomDatabaseClass.locationDao().getAllSector(track_reg_id_item);
                if(sectorResult.size()>0){
                    // Flag "S" makes the success callback choose the sector message.
                    UploadCapturedDetailsDT(imageFile,generated_file_name, track_reg_id_item, track_user_id_item, track_office_code_item,
                            track_grievance_code_item, "S", track_latitude, track_longitude, uploded_date_opr, track_id_item);
                }else {
                    Toast.makeText(mContext, "sector details not available against this Reg. No.:" + track_reg_id_item, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                progressDialog.dismiss();
                Log.d(TAG, "onClick: " + e.getMessage());
            }
            // Placed after the try so the confirmation dialog closes even if the lookup throws.
            dialog.dismiss();
        }

        /**
         * Handles the No button: it closes the confirmation and the progress dialog that the sync
         * tap opened before asking.
         */
        private void dismissDialogs(DialogInterface dialog, int which) {
            dialog.dismiss();
            progressDialog.dismiss();
        }

        // Static entry points used by the listener and callback classes
        public static void dismissDialogs(MyViewHolder holder, DialogInterface dialog, int which) {
            holder.dismissDialogs(dialog, which);
        }

        public static void deleteBeneficiaryData2(MyViewHolder holder, OfflineBeneficiaryEntities offlineBeneficiaryEntities, DialogInterface dialog, int which) {
            holder.deleteBeneficiaryData2(offlineBeneficiaryEntities, dialog, which);
        }

        /**
         * Each static overload forwards to the instance method of the same name on the given
         * holder, so callers need a holder reference.
         */
        public static void uploadSectorIfExists(MyViewHolder holder, String track_reg_id_item, File imageFile, String generated_file_name,
                                                String track_user_id_item, String track_office_code_item, String track_grievance_code_item,
                                                Double track_latitude, Double track_longitude, String uploded_date_opr, int track_id_item, DialogInterface dialog, int which) {
            holder.uploadSectorIfExists(track_reg_id_item, imageFile, generated_file_name, track_user_id_item, track_office_code_item,
                    track_grievance_code_item, track_latitude, track_longitude, uploded_date_opr, track_id_item, dialog, which);
        }

    }

    /**
     * Builds a fresh indeterminate progress dialog into the shared field but does not show it;
     * callers call show() themselves.
     */
    private void loading(int animationDialog)
    {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setIndeterminate(true);
        // The resource id passed in is applied as the window animation style.
        progressDialog.getWindow().getAttributes().windowAnimations = animationDialog;
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading.....");
    }

    /**
     * Uploads one file as a multipart part named "photo" with its name sent as fileName.ext. On a
     * successful reply it hides the progress dialog, updates the record with "Y","Y" and the track
     * id, and shows the thank-you dialog with the given message.
     */
    private void SpotFileUpload(File imageFile, String fileName, String fileExtension, String message, int trackIdItem)
    {
        try {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("photo", imageFile.getName(), requestFile);
            // The extension is added here, so fileName must be passed without it; for example "R1"
            // and "jpg" give "R1.jpg".
            RequestBody fullFileName = RequestBody.create(MediaType.parse("text/plain"), fileName + "." + fileExtension);

            OfflineData.apiServices.UploadLocationFileOnline(body, fullFileName).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    if (response.isSuccessful())
                    {
                        progressDialog.dismiss();
                        OfflineData.roomDatabaseClass.locationDao().updateBeneficiary("Y","Y", trackIdItem);
                        Log.d(TAG, "onResponse: Uploaded Success");
                        complete_post(message);
                    } else {
                        Log.d(TAG, "onResponse: Uploaded Error" + response);
                        Toast.makeText(mContext, "File Upload error!", Toast.LENGTH_SHORT).show();
                    }
                }

                // Network failures are only logged; no toast is shown and the progress dialog is
                // left as it is.
                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    Log.d(TAG, "ImageUpload: " + t.getMessage());
                }
            });
        }
        catch (Exception e) {
            Log.d(TAG, "SpotFileUpload: " + e.getMessage());
        }
    }

    /**
     * Sends the image plus the record's ids, flag, coordinates and upload date in one multipart
     * call. The reply decides between a thank-you dialog with a DAO update and a failure toast or
     * log entry. The progress dialog is dismissed on every path: null file, thrown exception,
     * error reply and network failure.
     */
    private void UploadCapturedDetailsDT(File imageFile, String generated_file_name, String track_reg_id_item,
                                         String track_user_id_item, String track_office_code_item, String track_grievance_code_item,String flag,
                                         Double track_latitude, Double track_longitude,String uploaded_date_opr, int trackIdItem)
    {
        // Shows the dialog again; it is already showing when reached from the sync confirmation.
        progressDialog.show();
        try {
            if (imageFile != null) {

                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                // The form part is named "CaptureImage" and carries the local file's own name,
                // while the server-side name goes in the separate text part below.
                MultipartBody.Part body = MultipartBody.Part.createFormData("CaptureImage", imageFile.getName(), requestFile);
                RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), generated_file_name);

                // The call is queued asynchronously, so this method returns before any reply and
                // the callbacks below run later.
                Call<List<ServerErrorResponse>> callMultipart = OfflineData.apiServices.UploadDocumentDTOffline(track_reg_id_item, track_user_id_item, track_office_code_item, track_grievance_code_item,
                        flag, track_latitude, track_longitude, uploaded_date_opr, body, fileName);

                callMultipart.enqueue(new Callback<List<ServerErrorResponse>>() {
                    @Override
                    public void onResponse(@NotNull Call<List<ServerErrorResponse>> call, @NotNull Response<List<ServerErrorResponse>> response) {
                        // Uses the non-short-circuit &, so both checks are evaluated; a reply
                        // counts as usable only when it is a success and has a body.
                        if (response.isSuccessful() & response.body() != null)
                        {
                            List<ServerErrorResponse> self_capture_image_post = response.body();
                            progressDialog.dismiss();
                            // Only code 200 counts as uploaded; any other success code, such as
                            // 201, falls to the else branch, which logs the server's first return
                            // message.
                            if (response.code() == 200)
                            {
                                String message = "";
                                // "B" and "S" pick the beneficiary or sector text; any other flag
                                // leaves the message empty and only logs.
                                if(flag.equals("B"))
                                {
                                    message = "Your Beneficiary Image With Details Successfully Uploaded ";
                                }else if(flag.equals("S"))
                                {
                                    message = "Your Sector Image With Details Successfully Uploaded ";
                                }else{
                                    Log.d(TAG, "onResponse: Flag Value Null");
                                }
                                // Passes "Y","Y" and the track id to the DAO, so the next bind of
                                // this row shows it as synced.
                                OfflineData.roomDatabaseClass.locationDao().updateBeneficiary("Y","Y", trackIdItem);
                                Log.d(TAG, "onResponse: Uploaded Success");
                                // The thank-you dialog's OK button reloads the sector list so the
                                // new status is shown.
                                complete_post(message);
                            }else{
                                progressDialog.dismiss();
                                Log.d(TAG, "onResponse: " + self_capture_image_post.get(0).getReturnMessage());
                            }

                        } else {
                            progressDialog.dismiss();
                            Log.d(TAG, "onResponse: Uploading Failed! Try Again");
                            Toast.makeText(mContext, "Uploading Failed! Try Again", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Called when the request could not complete, for example with no network; it
                    // hides the progress dialog and tells the user to retry.
                    @Override
                    public void onFailure(@NotNull Call<List<ServerErrorResponse>> call, @NotNull Throwable t) {
                        progressDialog.dismiss();
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        Toast.makeText(mContext, "Uploading Failed! Try Again", Toast.LENGTH_SHORT).show();
                    }
                });

            }
            else
            {
                // Without a file there is nothing to send, so the dialog is closed and the request
                // is dropped.
                progressDialog.dismiss();
                Log.d(TAG, "UploadCapturedDetailsDT: " + "Invalid Capture Image");
            }
        }
        catch (Exception e) {
            progressDialog.dismiss();
            Log.d(TAG, "UploadCapturedDetailsDT: "+e.getMessage());
        }

    }

    /**
     * Shows a non-cancelable thank-you dialog with the given message. Its OK button closes it and
     * replaces the container with a new OfflineViewSectorFragment on the back stack, which reloads
     * the list from the database.
     */
    public void complete_post(String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);

        // This dialog is created from the builder before any title, message or button is set.
        Dialog dialog= builder.create();
        builder.setCancelable(false);
        builder.setTitle("Thank You");
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                OfflineData.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new OfflineViewSectorFragment(), null).addToBackStack(null).commit();
            }
        });
        dialog.setCancelable(false);
        // The dialog that is shown is this second one, built after the title, message and OK
        // button were set.
        AlertDialog alert = builder.create();
        // Applies the same window animation style as the sync and delete dialogs.
        alert.getWindow().getAttributes().windowAnimations = R.style.animationDialog;
        alert.show();
    }

}
