/*
 * Handles the server's answer to a beneficiary or sector detail upload that
 * OfflineRecyclerViewAdapter enqueues. Every outcome dismisses the adapter's current progress
 * dialog. Only an HTTP 200 with a body then passes "Y", "Y" and the record's track id to
 * updateBeneficiary through the DAO, and opens the adapter's completion dialog.
 */
package com.selteza.wbmdtcl.Dashboard.OffilineSave;

import android.util.Log;

import com.selteza.wbmdtcl.Model.ServerErrorResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BeneficiaryUploadCallback implements Callback<List<ServerErrorResponse>> {
    private static final String TAG = "OfflineRecyclerViewAdap";
    private final OfflineRecyclerViewAdapter adapter;
    /**
     * Holds the record's track id, not a list position; it is the key handed to updateBeneficiary.
     */
    private final int position;
    private final String flag;

    public BeneficiaryUploadCallback(int position, OfflineRecyclerViewAdapter adapter, String flag) {
        this.adapter = adapter;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public void onResponse(@NotNull Call<List<ServerErrorResponse>> call, @NotNull Response<List<ServerErrorResponse>> response) {
        if (response.isSuccessful() & response.body() != null) {
            List<ServerErrorResponse> responseBody = response.body();
            OfflineRecyclerViewAdapter.getProgressDialog(adapter).dismiss();
            int responsecode = response.code();
            // isSuccessful also admits other 2xx codes such as 201; those fall to the else branch
            // and only log the first returned message.
            if (responsecode == 200) {
                String sMsg = "";
                switch (flag) {
                    case "B":
                        sMsg = "Your Beneficiary Image With Details Successfully Uploaded ";
                        break;
                    case "S":
                        sMsg = "Your Sector Image With Details Successfully Uploaded ";
                        break;
                    // Any other flag leaves sMsg empty, yet the record is still updated and the
                    // completion dialog still opens with no text.
                    default:
                        Log.d(TAG, "onResponse: Flag Value Null");
                }
                // Runs only on status 200, after the message is chosen and before the completion
                // dialog opens.
                OfflineData.roomDatabaseClass.locationDao().updateBeneficiary("Y", "Y", position);
                Log.d(TAG, "onResponse: Uploaded Success");
                adapter.complete_post(sMsg);
            } else {
                OfflineRecyclerViewAdapter.getProgressDialog(adapter).dismiss();
                String ErrorMsg1 = responseBody.get(0).getReturnMessage();
                Log.d(TAG, "onResponse: " + ErrorMsg1);
            }
        } else {
            OfflineRecyclerViewAdapter.getProgressDialog(adapter).dismiss();
            Log.d(TAG, "onResponse: Uploading Failed! Try Again");
        }
    }

    @Override
    public void onFailure(@NotNull Call<List<ServerErrorResponse>> call, @NotNull Throwable t) {
        OfflineRecyclerViewAdapter.getProgressDialog(adapter).dismiss();
        Log.d(TAG, "onFailure: " + t.getMessage());
    }
}
