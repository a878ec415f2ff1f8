/*
 * Tests the officer's home screen, DashboardScannerUser, and the screens it opens under
 * Robolectric, with the server Host starts and the HostGeocoder shadow answering address lookups.
 * setUp zeroes the static fix fields and gives the geocoder a single address, and each test then
 * saves a session through signedInHome and builds the activity. A search needs a fix, delivered
 * through fix, and its results land in a RecyclerView that passes waits for and lays out so that
 * rows exist as children. Replies and started activities arrive on the main looper, so checks poll
 * with Host.await, which runs that looper while it waits.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selteza.wbmdtcl.AppInfo.PrivacyPolicy;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.DashboardScannerUser;
import com.selteza.wbmdtcl.Dashboard.MIS.BurialCremation;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.QRCodeScannerActivity;
import com.selteza.wbmdtcl.Dashboard.UserAccount;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.WebView.EnforcementWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;

/** The officer's home (DashboardScannerUser) and the screens it opens: jobs 5 to 10. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class DashboardScannerUserTest {

    /**
     * The app's preference store. Tests read it after acting to see whether sign-out cleared it.
     */
    private PreferenceManager session;

    @Before
    public void setUp() {
        Host.startServer();
        // Granted before any activity is created, so its location and camera checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new process: no fix yet.
        DashboardScannerUser.lat = 0;
        // These statics persist between tests in one JVM, so both are zeroed here; the test that
        // searches without a fix depends on it.
        DashboardScannerUser.longi = 0;
        // HostGeocoder returns this one address, and its line starts Location_Address, as in
        // Chinsurah, Hooghly , lat-22.9 , long-88.39.
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Chinsurah, Hooghly");
        HostGeocoder.addresses = Collections.singletonList(address);
        session = new PreferenceManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheImportantNoticeAndReloadsItOnPullToRefresh() {
        // The server answers this number as an active officer; 9876543219 below is the one it
        // reports as no longer active.
        DashboardScannerUser home = signedInHome("9876543211", "Mita Roy");
        assertTrue(Host.await(5000, () -> visible(home, R.id.cvImportantNotification)));
        assertTrue(Host.texts(home.findViewById(R.id.cvImportantNotification)).contains("Monsoon restriction"));

        // The card is hidden by hand, so seeing it visible again shows that the pull reloaded the
        // notice.
        home.findViewById(R.id.cvImportantNotification).setVisibility(View.GONE);
        pull(home.swipeContainer);
        assertTrue(Host.await(5000, () -> visible(home, R.id.cvImportantNotification)));
        // A refresh leaves the officer signed in.
        assertTrue(session.getBoolean("isSignedIn"));
    }

    @Test
    public void anOfficerNoLongerActiveIsSignedOut() {
        DashboardScannerUser home = signedInHome("9876543219", "Dipak Pal");
        // After the server's reply the home screen starts StartUpScreen by itself, finishes, and
        // clears the signed-in flag and the mobile number.
        Intent started = started(home);
        assertEquals(StartUpScreen.class.getName(), started.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(session.getBoolean("isSignedIn"));
        assertEquals(null, session.getString("user_mobile_no"));
    }

    @Test
    public void verifiesPassesByVehicleNoAndByChallanNo() {
        DashboardScannerUser home = signedInHome("9876543211", "Mita Roy");
        fix(home);

        // A vehicle search returns two passes. Each validity icon is identified by the drawable
        // resource it was decoded from, and the wait covers icons that are set after the rows
        // appear.
        search(home, "WB25A1234");
        RecyclerView passes = passes(home, 2);
        assertEquals("EC250001", text(passes.getChildAt(0), R.id.tvEChallanNo));
        assertTrue(Host.await(5000, () -> icon(passes.getChildAt(0)) == R.drawable.valid_icon
                && icon(passes.getChildAt(1)) == R.drawable.genuine_but_expired));
        assertEquals("EC240017", text(passes.getChildAt(1), R.id.tvEChallanNo));

        ((RadioButton) home.findViewById(R.id.radiobuttonChallanNo)).setChecked(true);
        // Challan mode changes the hint, and the same search then finds EC250002 and shows its
        // vehicle number.
        assertEquals("Enter Challan No.", ((EditText) home.findViewById(R.id.etIdNo)).getHint().toString());
        search(home, "EC250002");
        assertEquals("WB37B5678", text(passes(home, 1).getChildAt(0), R.id.tvVehicleNo));
    }

    @Test
    public void anUnknownPassShowsTheServersMessageAndASearchWithoutAFixIsRefused() {
        DashboardScannerUser home = signedInHome("9876543211", "Mita Roy");

        // Without a fix the search shows the geo-location message and never sets an adapter.
        search(home, "WB25A1234");
        assertTrue(Host.await(2000, () -> Host.texts(decor(home)).contains("Please Check Your Geo-Location!")));
        assertEquals(null, ((RecyclerView) home.findViewById(R.id.rvEChallanOfSeizedSandStock)).getAdapter());

        fix(home);
        // An unknown vehicle shows the server's message on the screen and the fake-pass warning in
        // a dialog.
        search(home, "WB99Z0000");
        assertTrue(Host.await(5000, () -> Host.texts(decor(home)).contains("No e-Challan found for vehicle no. WB99Z0000.")));
        assertTrue(Host.texts(decor(ShadowDialog.getLatestDialog()))
                .contains("This e-Challan may be fake. Further investigation is required."));
    }

    @Test
    public void aScannedPassIsSearchedOnTheHomeScreen() throws Exception {
        DashboardScannerUser home = signedInHome("9876543211", "Mita Roy");
        fix(home);
        ((RadioButton) home.findViewById(R.id.radiobuttonQRCodeScan)).setChecked(true);
        // Checking the QR option starts QRCodeScannerActivity.
        Activity scanner = Host.next(home, 2000);
        assertTrue(scanner instanceof QRCodeScannerActivity);

        // The first code's text is not accepted as a pass link and yields the fake-pass dialog.
        // The second carries Pass_No=EC250002 and opens a searched activity whose Bundle_Pass_No
        // extra holds that number.
        camera(scanner, "https://example.org/pass?No=EC250002");
        assertTrue(Host.await(5000, () -> ShadowDialog.getLatestDialog() != null && Host.texts(decor(ShadowDialog.getLatestDialog()))
                .contains("This e-Challan may be fake. Further investigation is required.")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        camera(scanner, "https://mdtcl.wb.gov.in/eChallan/Verify?Pass_No=EC250002");
        Activity searched = Host.next(scanner, 5000);
        assertEquals("EC250002", searched.getIntent().getStringExtra("Bundle_Pass_No"));
        assertEquals("WB37B5678", text(passes(searched, 1).getChildAt(0), R.id.tvVehicleNo));
    }

    @Test
    public void foundOkaySendsTheCheckAndShowsTheServersMessage() {
        DashboardScannerUser home = signedInHome("9876543211", "Mita Roy");
        fix(home);
        search(home, "WB25A1234");
        // Found Okay on the first row asks for confirmation, and its positive button sends
        // CheckingDataFoundOkay.
        passes(home, 2).getChildAt(0).findViewById(R.id.tvFoundOkay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(Host.await(5000, () -> Host.texts(decor(ShadowDialog.getLatestDialog())).stream().anyMatch(text ->
                text.startsWith("Checking details saved: vehicle no. WB25A1234 with e-Challan EC250001 found okay"))));
        // The newest body the server received must be that check, with the officer's mobile number
        // and the address.
        JsonObject sent = Host.server().received().get(Host.server().received().size() - 1);
        assertEquals("CheckingDataFoundOkay", sent.get("Endpoint").getAsString());
        assertEquals("9876543211", sent.get("Checking_Officer_Mobile_No").getAsString());
        // Built from the geocoded address line, then , lat- and , long- with the fix values 22.9
        // and 88.39.
        assertEquals("Chinsurah, Hooghly , lat-22.9 , long-88.39", sent.get("Location_Address").getAsString());
    }

    @Test
    public void proceedToEntryOpensThePortalEntryPageForThePass() throws Exception {
        DashboardScannerUser home = signedInHome("9876543211", "Mita Roy");
        fix(home);
        search(home, "WB25A1234");
        // Proceed to Entry starts EnforcementWebViewActivity, whose WebView loads a URL under the
        // wbmdtcl.portal.url system property.
        passes(home, 2).getChildAt(0).findViewById(R.id.tvProceedToEntry).performClick();
        EnforcementWebViewActivity entry = (EnforcementWebViewActivity) Host.next(home, 2000);

        WebView page = entry.findViewById(R.id.webViewEnforcement);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("wbmdtcl.portal.url")));
        // The page is fetched over HTTP to confirm that the URL carried the pass number, quantity,
        // latitude and login id.
        String html = fetch(url);
        assertTrue(html, html.contains("<td id=\"Pass_No\">EC250001</td>") && html.contains("<td id=\"Sand_Qty\">100.0</td>")
                && html.contains("<td id=\"Lat\">22.9</td>") && html.contains("<td id=\"Login_Id\">9876543211</td>"));

        BottomNavigationView navigation = entry.findViewById(R.id.bottomNavigationEnforcement);
        // The reload item and a pull each reload the page, which makes two counted reloads.
        navigation.setSelectedItemId(R.id.nav_enf_reload);
        pull(entry.swipeRefreshLayout);
        assertEquals(2, shadowOf(page).getReloadInvocations());

        navigation.setSelectedItemId(R.id.nav_enf_home);
        assertEquals(DashboardScannerUser.class.getName(), started(entry).getComponent().getClassName());

        // Logout asks for confirmation, then starts StartUpScreen and clears the signed-in flag.
        navigation.setSelectedItemId(R.id.nav_enf_logout);
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(decor(logout)).contains("Are You Sure You Want To Logout ?"));
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(StartUpScreen.class.getName(), started(entry).getComponent().getClassName());
        assertFalse(session.getBoolean("isSignedIn"));
    }

    @Test
    public void theDrawerAndBottomNavigationOpenTheirScreensAndIntents() {
        DashboardScannerUser home = signedInHome("9876543211", "Mita Roy");
        NavigationView drawer = home.findViewById(R.id.navigation_view);

        drawer.getMenu().performIdentifierAction(R.id.nav_account, 0);
        assertEquals(UserAccount.class.getName(), started(home).getComponent().getClassName());
        drawer.getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
        assertEquals(PrivacyPolicy.class.getName(), started(home).getComponent().getClassName());
        // Verification opens the same web view with an empty vehicle number.
        drawer.getMenu().performIdentifierAction(R.id.nav_Verification, 0);
        Intent verification = started(home);
        assertEquals(EnforcementWebViewActivity.class.getName(), verification.getComponent().getClassName());
        assertEquals("", verification.getStringExtra("Enf_Vehicle_Reg_No"));

        drawer.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share starts a chooser; the ACTION_SEND intent it wraps is read from EXTRA_INTENT.
        Intent share = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.selteza.wbmdtcl", share.getStringExtra(Intent.EXTRA_TEXT));
        drawer.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        Intent rate = started(home);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.selteza.wbmdtcl", rate.getDataString());

        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_bottom_account);
        assertEquals(UserAccount.class.getName(), started(home).getComponent().getClassName());

        // Buttons whose shared element is null: the theme turns activity transitions off.
        Host.find(decor(home), "Burial / Cremation Grounds").performClick();
        assertEquals(BurialCremation.class.getName(), started(home).getComponent().getClassName());
    }

    /** Signs in as VerifyMobile saves the session, then opens the officer's home. */
    private DashboardScannerUser signedInHome(String mobileNo, String name) {
        // Role 02 with district and block codes completes the session that the home screen opens
        // with.
        session.putBoolean("isSignedIn", true);
        session.putString("user_name", name);
        session.putString("user_mobile_no", mobileNo);
        session.putString("User_role", "02");
        session.putString("dist_code", "DT01");
        session.putString("block_code", "BL0102");
        // setup takes the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(DashboardScannerUser.class).setup().get();
    }

    /** A pull on the swipe-to-refresh layout. */
    private static void pull(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    /** The fused location provider delivers a fix. */
    private static void fix(DashboardScannerUser home) {
        // Calls the activity's own location callback, as the provider would, with the coordinates
        // that later appear as lat-22.9 and long-88.39.
        Location location = new Location("fused");
        location.setLatitude(22.9);
        location.setLongitude(88.39);
        home.onLocationChanged(location);
    }

    private static void search(DashboardScannerUser home, String text) {
        ((EditText) home.findViewById(R.id.etIdNo)).setText(text);
        home.findViewById(R.id.imgSearchRegId).performClick();
    }

    /** The list of passes once it holds count rows, laid out. */
    private static RecyclerView passes(Activity home, int count) {
        // Waits until the adapter holds exactly count rows, then measures and lays out at 1080 by
        // 1920. Without a layout the list has no child views and getChildAt returns null.
        RecyclerView list = home.findViewById(R.id.rvEChallanOfSeizedSandStock);
        assertTrue(Host.await(5000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** A camera frame showing a QR code with text. */
    private static void camera(Activity scanner, String text) throws Exception {
        // The code is drawn into a 300 by 300 luminance frame, one byte per pixel in row order:
        // dark modules are 0 and light ones 255.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        byte[] frame = new byte[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                frame[y * 300 + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        CodeScannerView view = scanner.findViewById(R.id.scannerView);
        // The frame is offered repeatedly for up to 2 s until the view reports that it took it.
        assertTrue(Host.await(2000, () -> view.onPreviewFrame(frame, 300, 300)));
    }

    /** The intent the activity started next (the main looper runs meanwhile). */
    private static Intent started(Activity activity) {
        // A one-element array lets the lambda keep the intent it found. Each poll consumes one
        // started intent.
        Intent[] intent = new Intent[1];
        assertTrue(Host.await(5000, () -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return intent[0];
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The drawable resource the row's validity icon was loaded from. */
    private static int icon(View row) {
        ImageView icon = row.findViewById(R.id.imgValidStatus);
        // Returns 0 when the drawable is not a bitmap; otherwise it returns the resource id
        // Robolectric recorded when decoding it.
        return icon.getDrawable() instanceof BitmapDrawable
                ? shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId() : 0;
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }
}
