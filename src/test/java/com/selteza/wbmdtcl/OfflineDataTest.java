/*
 * These tests drive OfflineData the way a person would and check what lands in Room, in the list
 * rows and on the host server. save() fills the add form, simulates a GPS fix and a camera result,
 * and confirms; the rows are then read back both through the static roomDatabaseClass DAO and from
 * the laid-out RecyclerView. Syncing sends requests that the server records; uploads() keeps only
 * the offline-upload endpoint, and thankYous() counts the dialogs still showing. Setup must grant
 * permissions and store a signed-in session before the activity is built. The
 * ShadowFileImageDecoder config lets the saved photo file be decoded when the screen displays it.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selteza.wbmdtcl.Dashboard.OffilineSave.OfflineData;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.RoomDatabase.OfflineBeneficiaryEntities;
import com.selteza.wbmdtcl.RoomDatabase.OfflineSectorEntities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/** Offline beneficiary and sector rows saved in Room, listed, synced and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileImageDecoder.class)
public class OfflineDataTest {
    private OfflineData screen;

    @Before
    public void openOfflineData() {
        // The server is started before the screen exists, so every sync request made later has a
        // recorder to reach.
        Host.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // Location and camera are granted up front because save() depends on both a location fix
        // and a photo.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        PreferenceManager session = new PreferenceManager(app);
        session.putBoolean("isSignedIn", true);
        // This number is expected back as the row's shown user number and as User_Id in the
        // upload.
        session.putString("user_mobile_no", "9876543211");
        screen = Robolectric.buildActivity(OfflineData.class).setup().get();
    }

    @After
    public void closeDatabase() {
        // roomDatabaseClass is a static field of OfflineData rather than part of the activity, so
        // it is closed here after every test.
        OfflineData.roomDatabaseClass.close();
    }

    @Test
    public void savesARowAndSyncsItOnceWhenOnline() {
        // A null office code leaves the sector fields empty, which makes this a beneficiary row.
        save(R.id.rbBeneficiary, "REG1002", null, null);
        List<OfflineBeneficiaryEntities> rows = OfflineData.roomDatabaseClass.locationDao().getAllBeneficiary();
        assertEquals(1, rows.size());
        OfflineBeneficiaryEntities row = rows.get(0);
        // The coordinates are kept as strings: the simulated fix 22.9, 88.39 from save() comes
        // back as "22.9" and "88.39".
        assertEquals("22.9", row.getTrack_latitude());
        assertEquals("88.39", row.getTrack_longitude());
        // The photo must have been written to a file of non-zero length, and its path kept in the
        // row.
        assertTrue(new File(row.getTrack_document_url()).length() > 0);
        // Two digits, a dash, two digits, a dash, four digits, then a time with seconds:
        // day-month-year order with a 24-hour time, as far as the pattern can show.
        assertTrue(row.getTrack_uploaded_date().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        List<String> shown = Host.texts(row(0));
        // shown.toString() is the failure message, so a failing run prints what the row actually
        // displayed.
        assertTrue(shown.toString(), shown.containsAll(List.of("REG1002", "9876543211", "22.9", "88.39", row.getTrack_uploaded_date())));

        // The current network info is kept so the offline check below can restore it afterwards.
        ConnectivityManager cm = screen.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        setNetwork(null);
        row(0).findViewById(R.id.img_btn_recycle_sync).performClick();
        // With no active network the sync stops at a toast, before any confirmation dialog
        // appears.
        assertEquals("Could Not Connect To Internet Please Turn On Your Internet Connection", ShadowToast.getTextOfLatestToast());
        setNetwork(network);

        // The server's record is shared across tests, so the count taken here marks where this
        // test's upload will appear. before + 1 later proves exactly one request was sent.
        int before = uploads().size();
        row(0).findViewById(R.id.img_btn_recycle_sync).performClick();
        confirm();
        // The Thank You dialog appears only after the server answers, so the test waits up to
        // 15000 ms for it.
        assertTrue(Host.await(15000, () -> !thankYous().isEmpty()));
        JsonObject sent = uploads().get(before);
        assertEquals("REG1002", sent.get("RId").getAsString());
        assertEquals("B", sent.get("Flag").getAsString());
        assertEquals("9876543211", sent.get("User_Id").getAsString());
        assertEquals(22.9, sent.get("Lati").getAsDouble(), 0);
        assertEquals(before + 1, uploads().size());
        assertEquals(1, thankYous().size());
        // A successful sync turns the row's status to "Y".
        assertEquals("Y", OfflineData.roomDatabaseClass.locationDao().getAllBeneficiary().get(0).getTrack_sync_status());
    }

    @Test
    public void sectorRowsHoldBackTheBeneficiaryRowAndSyncOnce() {
        save(R.id.rbBeneficiary, "REG1001", null, null);
        save(R.id.rbSector, "REG1001", "OF02", "GC03");
        // The sector saved against REG1001 adds no row to the beneficiary list, which still shows
        // one item.
        assertEquals(1, list().getAdapter().getItemCount());

        // A beneficiary with sector rows cannot be deleted: the toast names the registration
        // number, and the row stays.
        row(0).findViewById(R.id.img_btn_recycle_delete).performClick();
        assertEquals("First Delete All Sector Details Against This Registration No.:REG1001", ShadowToast.getTextOfLatestToast());
        int before = uploads().size();
        row(0).findViewById(R.id.img_btn_recycle_sync).performClick();
        confirm();
        // The beneficiary sync is refused while its sectors are pending, and the unchanged upload
        // count shows that nothing reached the server.
        assertEquals("First The Sector Details Will Be Uploaded Then The Beneficiary Details Will Be Uploaded.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, uploads().size());

        // This opens the sector list in the fragment container. The fragment change runs only
        // after idle(), so list() and row() then find recycler_view_sector.
        row(0).findViewById(R.id.tvViewSectorDetails).performClick();
        idle();
        assertTrue(Host.texts(screen.findViewById(R.id.frame_layout_container)).contains("Reg. No. :REG1001"));
        assertTrue(Host.texts(row(0)).contains("Agriculture"));
        row(0).findViewById(R.id.img_btn_recycle_sync).performClick();
        confirm();
        assertTrue(Host.await(15000, () -> !thankYous().isEmpty()));
        JsonObject sent = uploads().get(before);
        assertEquals("S", sent.get("Flag").getAsString());
        assertEquals("OF02", sent.get("Office_Code").getAsString());
        assertEquals("GC03", sent.get("G_Cat_Code").getAsString());
        assertEquals(1, thankYous().size());
        // The status is checked only after OK is pressed on the Thank You dialog and the looper
        // has run.
        thankYous().get(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Y", OfflineData.roomDatabaseClass.locationDao().getAllSector("REG1001").get(0).getTrack_sync_status());

        // Saving the same registration, office and sector codes again still leaves one sector row,
        // now with status "N". The new save replaces the synced row instead of adding a second
        // one.
        save(R.id.rbSector, "REG1001", "OF02", "GC03");
        List<OfflineSectorEntities> sectors = OfflineData.roomDatabaseClass.locationDao().getAllSector("REG1001");
        assertEquals(1, sectors.size());
        assertEquals("N", sectors.get(0).getTrack_sync_status());
        row(0).findViewById(R.id.tvViewSectorDetails).performClick();
        idle();
        row(0).findViewById(R.id.img_btn_recycle_delete).performClick();
        confirm();
        assertEquals("Offline Sector Details Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // Once its last row is deleted, the sector list is hidden.
        assertEquals(View.GONE, list().getVisibility());
        screen.findViewById(R.id.img_btn_back).performClick();
        idle();
        // With no sectors left, the beneficiary delete is allowed this time.
        row(0).findViewById(R.id.img_btn_recycle_delete).performClick();
        confirm();
        assertEquals("Offline Beneficiary Details Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(OfflineData.roomDatabaseClass.locationDao().getAllBeneficiary().isEmpty());
        assertEquals(View.GONE, list().getVisibility());
    }

    /** Fills the add form as a person would: type, numbers, a location fix and a camera photo; then saves. */
    private void save(int type, String regNo, String officeCode, String sectorCode) {
        // The floating button opens the add form as a fragment, and idle() lets that transaction
        // run before the form's views are looked up.
        screen.findViewById(R.id.floatingActionButton).performClick();
        idle();
        ((RadioButton) screen.findViewById(type)).setChecked(true);
        ((EditText) screen.findViewById(R.id.etRegNo)).setText(regNo);
        if (officeCode != null) {
            ((EditText) screen.findViewById(R.id.etOfficeCode)).setText(officeCode);
            ((EditText) screen.findViewById(R.id.etSectorCode)).setText(sectorCode);
            ((EditText) screen.findViewById(R.id.etSectorDesc)).setText("Agriculture");
        }
        // The fix is delivered through the shadow LocationManager as a GPS provider update, and
        // idle() delivers it to the screen's listener.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.9);
        fix.setLongitude(88.39);
        shadowOf(screen.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
        screen.findViewById(R.id.btnCapturePhoto).performClick();
        // The intent the screen started for a result is needed so receiveResult can return the
        // photo to the same request.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A small 16 by 12 bitmap filled with one colour is returned under the "data" extra, where
        // a camera places its thumbnail.
        Bitmap photo = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366AA);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        idle();
        screen.findViewById(R.id.btnSaveOffline).performClick();
        // Saving asks for confirmation first. The toast check fails the helper at once if the save
        // did not happen.
        confirm();
        assertEquals("Offline Data Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    /** Presses the positive button of the dialog shown last. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The screen may show either a framework or an AppCompat AlertDialog, so both are handled.
        // Any other Dialog subclass would fail the cast.
        Button yes = dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        yes.performClick();
        // Click handlers post work to the main looper, and idle() runs it so toasts and database
        // writes exist before the caller asserts.
        idle();
    }

    private RecyclerView list() {
        View shown = screen.getSupportFragmentManager().findFragmentById(R.id.frame_layout_container).getView();
        // The container holds either the beneficiary fragment or the sector fragment, and only one
        // of the two list ids is present.
        RecyclerView list = shown.findViewById(R.id.recycler_view) != null ? shown.findViewById(R.id.recycler_view) : shown.findViewById(R.id.recycler_view_sector);
        // A RecyclerView creates its view holders only during layout, so it is measured and laid
        // out at 1080 by 1920 every time. Without this, findViewHolderForAdapterPosition returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private View row(int position) {
        // If the position has no bound holder, this throws a NullPointerException instead of
        // returning null.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Plays the system: changes the active network and sends the broadcast the screen listens to. */
    private void setNetwork(NetworkInfo network) {
        // Changing the active network alone would not reach the screen. The CONNECTIVITY_ACTION
        // broadcast lets its receiver see the change, and null stands for offline.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static List<JsonObject> uploads() {
        // Only requests to the UploadDocumentDTOffline endpoint count, so other calls the screen
        // makes do not shift the indices the tests use.
        return Host.server().received().stream()
                .filter(r -> r.get("Endpoint").getAsString().equals("UploadDocumentDTOffline")).collect(Collectors.toList());
    }

    private static List<androidx.appcompat.app.AlertDialog> thankYous() {
        // Dismissed dialogs stay in getShownDialogs, so only dialogs still showing count. Each
        // match is cast to an AppCompat dialog so its buttons can be pressed.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && Host.texts(d.getWindow().getDecorView()).contains("Thank You"))
                .map(d -> (androidx.appcompat.app.AlertDialog) d).collect(Collectors.toList());
    }

    private static void idle() {
        // Runs the tasks queued on the paused main looper, such as posted clicks, fragment changes
        // and delivered broadcasts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
