/*
 * Handles the response of a file upload that the adapter's SpotFileUpload enqueues. Any 2xx
 * response passes "Y", "Y" and the stored track id to updateBeneficiary and opens the completion
 * dialog with the stored message. An error status or a transport failure shows a short toast
 * instead, and the progress dialog is dismissed on every path.
 */
package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ImageUploadCallback implements Callback<Void> {
    private static final String TAG = "OfflineRecyclerViewAdap";
    /**
     * Track id of the record to update, given by the caller as its code argument.
     */
    private final int position;
    private final OfflineRecyclerViewAdapter adapter;
    private final String message;

    public ImageUploadCallback(int position, OfflineRecyclerViewAdapter adapter, String message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        // Response<Void> carries no body, so success rests on the status code alone.
        if (response.isSuccessful()) {
            OfflineRecyclerViewAdapter.getProgressDialog(adapter).dismiss();
            OfflineData.roomDatabaseClass.locationDao().updateBeneficiary("Y", "Y", position);
            Log.d(TAG, "onResponse: Uploaded Success");
            adapter.complete_post(message);
        } else {
            OfflineRecyclerViewAdapter.getProgressDialog(adapter).dismiss();
            Log.d(TAG, "onResponse: Uploaded Error" + response);
            Toast.makeText(OfflineRecyclerViewAdapter.getContext(adapter), "File Upload error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
        OfflineRecyclerViewAdapter.getProgressDialog(adapter).dismiss();
        Log.d(TAG, "ImageUpload: " + t.getMessage());
        Toast.makeText(OfflineRecyclerViewAdapter.getContext(adapter), "File Upload error!", Toast.LENGTH_SHORT).show();
    }
}
