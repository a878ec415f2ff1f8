/*
 * Drives the document upload screen under Robolectric against the server Host starts, and checks
 * both the screen and the request bodies that server received. Each test opens the screen through
 * openAsItsHostWould with a signed-in session and the registration extras. pickAndCrop plays the
 * image chooser and a real CropImageActivity so the screen uploads a cropped photo; press answers
 * the latest dialog, and last reads the newest body sent to one endpoint. Steps that can send
 * requests end in settle, which waits until the OkHttp dispatcher behind ApiClient is idle and
 * then drains the main looper, so the assertions see responses already handled.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.Dashboard.BeneficiaryDocumentUpload;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** A beneficiary's photo and geotag, then a sector's, uploaded from the document upload screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileImageDecoder.class)
public class BeneficiaryDocumentUploadTest {
    /**
     * The activity under test. refusesASubmitWithoutAFixOrWithTheOtherTabsPhoto replaces it with a
     * second instance, and the helpers act on whichever instance is stored here.
     */
    private BeneficiaryDocumentUpload screen;

    @Before
    public void openAsItsHostWould() {
        Host.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so that its storage, location and camera checks
        // already pass when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        PreferenceManager session = new PreferenceManager(app);
        // The session the screen reads: the signed-in flag and the user's mobile number, which
        // later comes back as Mobile_No in the geotag request.
        session.putBoolean("isSignedIn", true);
        session.putString("user_mobile_no", "9876543212");
        // Reg_Id also names the uploaded files, as REG2001_Beneficiary.jpg shows; the other extras
        // fill the status card.
        Intent intent = new Intent(app, BeneficiaryDocumentUpload.class).putExtra("Reg_Id", "REG2001")
                .putExtra("Beneficiary_Name", "Rina Biswas").putExtra("Block_Name", "Krishnanagar-I")
                .putExtra("Dist_Name", "Nadia").putExtra("Mob_No", "9000000003");
        screen = Robolectric.buildActivity(BeneficiaryDocumentUpload.class, intent).setup().get();
        // Lets the requests sent while the screen starts be answered, so the first assertions see
        // the screen after them.
        settle();
    }

    @Test
    public void uploadsBeneficiaryThenSectorPhotoWithGeotags() throws IOException {
        TextView status = screen.findViewById(R.id.tvStatus);
        assertTrue(Host.texts(screen.findViewById(R.id.cvStatus)).containsAll(List.of("Rina Biswas", "REG2001", "Nadia", "Krishnanagar-I")));
        assertEquals("Not Uploaded", status.getText().toString());
        // The fix goes straight into the activity's location callback; its latitude 23.4 comes
        // back as Lati in the geotag request.
        Location fix = new Location("fused");
        fix.setLatitude(23.4);
        fix.setLongitude(88.5);
        screen.onLocationChanged(fix);

        // Beneficiary tab first: the cropped photo goes to UploadDocumentDT with Flag B.
        pickAndCrop();
        assertTrue(dialogText().contains("Your Beneficiary Image Successfully Uploaded "));
        JsonObject photo = last("UploadDocumentDT");
        assertEquals("B", photo.get("Flag").getAsString());
        assertTrue(photo.get("Img_Url").getAsString().endsWith("/REG2001_Beneficiary.jpg"));
        // The negative button only closes the upload dialog. The geotag is then sent from the
        // capture button and confirmed with the positive button.
        press(DialogInterface.BUTTON_NEGATIVE);
        screen.findViewById(R.id.btnCaptureGeoLocation).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialogText().contains("Data Successfully Submitted"));
        JsonObject tag = last("AddDuareTranImageUpload");
        assertEquals("B", tag.get("Flag").getAsString());
        assertEquals(23.4, tag.get("Lati").getAsDouble(), 0);
        assertEquals("9876543212", tag.get("Mobile_No").getAsString());
        // The status reads Uploaded only after this success dialog is closed.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Uploaded", status.getText().toString());

        // The sector tab loads its sector list, so settle waits for that request; the status drops
        // back to Not Uploaded.
        screen.findViewById(R.id.btnGrpDocumentUpload).performClick();
        settle();
        Spinner sectors = screen.findViewById(R.id.spSector);
        assertEquals(4, sectors.getCount());
        assertEquals("Not Uploaded", status.getText().toString());
        // The sector at position 2 supplies the codes in the file name
        // REG2001_OF01_GC02_Sector.jpg and the G_Cat_Code GC02 sent with the geotag.
        sectors.setSelection(2);
        settle();
        pickAndCrop();
        assertTrue(dialogText().contains("Your Sector Image Successfully Uploaded "));
        assertTrue(last("UploadDocumentDT").get("Img_Url").getAsString().endsWith("/REG2001_OF01_GC02_Sector.jpg"));
        press(DialogInterface.BUTTON_NEGATIVE);
        // On the sector tab the geotag is sent by the upload button rather than the geolocation
        // button, and it carries Flag S.
        screen.findViewById(R.id.btnUploadDocument).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        tag = last("AddDuareTranImageUpload");
        assertEquals("S", tag.get("Flag").getAsString());
        assertEquals("GC02", tag.get("G_Cat_Code").getAsString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Uploaded", status.getText().toString());
    }

    @Test
    public void refusesAPhotoBeforeASectorIsChosenAndASubmitWithoutPhoto() {
        screen.findViewById(R.id.btnGrpDocumentUpload).performClick();
        settle();
        // No sector is selected, so the photo card refuses with a toast and starts no chooser,
        // which leaves getNextStartedActivity null.
        screen.findViewById(R.id.cvDocumentCaptureBeneficiary).performClick();
        assertEquals("Please Select Sector Type", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // With neither a photo nor a fix, submitting shows the same combined message.
        screen.findViewById(R.id.btnUploadDocument).performClick();
        assertEquals("Please Pick Location and Capture Photo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesASubmitWithoutAFixOrWithTheOtherTabsPhoto() throws IOException {
        // Another registration, so that the upload test still finds REG2001 not uploaded
        Intent intent = new Intent(screen, BeneficiaryDocumentUpload.class).putExtra("Reg_Id", "REG1002");
        // This second activity replaces screen, and the helpers below act on it.
        screen = Robolectric.buildActivity(BeneficiaryDocumentUpload.class, intent).setup().get();
        settle();
        pickAndCrop();
        // A photo has been taken but no fix has arrived, so the geolocation button refuses.
        screen.findViewById(R.id.btnCaptureGeoLocation).performClick();
        assertEquals("Please Pick Location and Capture Photo", ShadowToast.getTextOfLatestToast());

        Location fix = new Location("fused");
        fix.setLatitude(23.4);
        fix.setLongitude(88.5);
        screen.onLocationChanged(fix);
        // Now a fix exists, but the photo was taken on the beneficiary tab; after switching tabs
        // and choosing a sector, the sector submit still refuses.
        screen.findViewById(R.id.btnGrpDocumentUpload).performClick();
        settle();
        ((Spinner) screen.findViewById(R.id.spSector)).setSelection(2);
        settle();
        // The same toast text was shown before, so it is cleared; the assertion below can then
        // pass only on a new toast.
        ShadowToast.reset();
        screen.findViewById(R.id.btnUploadDocument).performClick();
        assertEquals("Please Pick Location and Capture Photo", ShadowToast.getTextOfLatestToast());
    }

    /** Plays the image chooser and runs the cropper on a real photo file: the screen then uploads the cropped image. */
    private void pickAndCrop() throws IOException {
        // A 40 by 30 PNG is written to the cache so the chooser result points at a file the
        // cropper can read.
        File picked = new File(screen.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF208040);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.cvDocumentCaptureBeneficiary).performClick();
        // The card click starts the chooser for a result with the cropper library's request code,
        // and the reply hands back the file's Uri.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE, chooser.requestCode);
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Receiving the chosen image makes the screen start the crop activity for a result.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Only creating CropImageActivity is needed: the assertion requires it to have set
        // RESULT_OK by then, and its result intent is passed back to the screen, which then
        // uploads.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        settle();
    }

    private static List<String> dialogText() {
        // Collects every text in the latest dialog's window, so callers check with contains
        // against the whole dialog.
        return Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    private static JsonObject last(String endpoint) {
        // Filters everything the server received by its Endpoint field and returns the newest
        // match; if that endpoint was never called the list is empty and get(-1) throws.
        List<JsonObject> sent = Host.server().received().stream()
                .filter(r -> r.get("Endpoint").getAsString().equals(endpoint)).collect(Collectors.toList());
        return sent.get(sent.size() - 1);
    }

    /**
     * Runs the main looper until every request the screen sent has been answered and handled. The
     * time allowed is long because drawing the material buttons' outlines takes seconds here.
     */
    private static void settle() {
        // Retrofit's call factory here is the OkHttp client, whose dispatcher counts calls still
        // in flight.
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        // Allows up to 30 s for in-flight calls; the test fails instead of going on if they are
        // still running.
        assertTrue(Host.await(30000, () -> calls.runningCallsCount() == 0));
        // Runs the callbacks that the finished calls posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Those callbacks can send further requests, so settle repeats until a drain leaves none
        // running.
        if (calls.runningCallsCount() > 0) {
            settle();
        }
    }
}
