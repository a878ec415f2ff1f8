/*
 * These tests cover a public user's pass search on DashboardPublicUserChallanVerification. The
 * search needs a number, then a location fix, then the server's answer; each test starts the
 * server and clears HostGeocoder's static address list. locate() adds an address and delivers a
 * fix straight to the screen, and passes() waits for the result list's adapter, then lays it out
 * and collects its texts. openFromStartUpScreen, allow and passes are static and package-visible
 * so the scan tests can reuse them. The last test binds two passes into one reused row to check
 * that nothing from the first remains.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Address;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.DashboardPublicUserChallanVerification;
import com.selteza.wbmdtcl.Dashboard.MIS.BurialCremation;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.ORCodeScannerModel.VerifyEChallanSeizedSandStock;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.QRCodeScannerAdapter.RVAEChallanDetails;
import com.selteza.wbmdtcl.Dashboard.MIS.RIP;
import com.selteza.wbmdtcl.WebView.EnforcementWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** A public user verifies a pass by vehicle or challan no. (DashboardPublicUserChallanVerification). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class PublicVerificationTest {

    @Before
    public void setUp() {
        Host.startServer();
        // The geocoder's address list is static, so it is replaced here; otherwise addresses from
        // one test would answer the next.
        HostGeocoder.addresses = new ArrayList<>();
    }

    @Test
    public void findsPassesByVehicleNoAndChallanNoFromStartUpScreen() {
        DashboardPublicUserChallanVerification screen = openFromStartUpScreen();
        // Without this fix the search stops at "Please Check Your Geo-Location!", as the refusal
        // test shows.
        locate(screen);

        ((EditText) screen.findViewById(R.id.etIdNo)).setText("WB25A1234");
        screen.findViewById(R.id.imgSearchRegId).performClick();
        List<String> texts = passes(screen);
        // A vehicle search lists every pass for that vehicle; here there are two.
        assertTrue(texts.toString(), texts.contains("EC250001") && texts.contains("EC240017"));

        // the public user has no mobile no., so the row's own check refuses Found Okay
        Host.find(screen.findViewById(R.id.rvEChallanOfSeizedSandStock), "Found Okay").performClick();
        assertTrue(shows(screen, "Null Value Exception"));
        Host.find(screen.findViewById(R.id.rvEChallanOfSeizedSandStock), "Proceed to Entry").performClick();
        // Proceed to Entry opens the enforcement web page and carries the searched vehicle number
        // in Enf_Vehicle_Reg_No.
        Activity entry = Host.next(screen, 3000);
        assertTrue(entry instanceof EnforcementWebViewActivity);
        assertEquals("WB25A1234", entry.getIntent().getStringExtra("Enf_Vehicle_Reg_No"));

        screen.findViewById(R.id.radiobuttonChallanNo).performClick();
        ((EditText) screen.findViewById(R.id.etIdNo)).setText("EC250002");
        screen.findViewById(R.id.imgSearchRegId).performClick();
        texts = passes(screen);
        assertTrue(texts.toString(), texts.contains("EC250002") && texts.contains("WB37B5678"));
        // EC250001 from the earlier vehicle search is gone, so a new search replaces the list
        // instead of adding to it.
        assertFalse(texts.contains("EC250001"));
    }

    @Test
    public void pullToRefreshShowsTheNoticeForEveryone() {
        DashboardPublicUserChallanVerification screen = Robolectric.buildActivity(DashboardPublicUserChallanVerification.class).setup().get();
        // The notice card stays hidden until a refresh has fetched a notice.
        assertEquals(View.GONE, screen.importantNotificationCard.getVisibility());

        // onRefresh is called directly, standing in for the swipe gesture.
        screen.onRefresh();
        assertTrue(Host.await(5000, () -> screen.importantNotificationCard.getVisibility() == View.VISIBLE));
        assertEquals("Monsoon restriction", screen.importantNotificationTitle.getText().toString());
    }

    @Test
    public void refusesASearchWithoutNumberOrLocationAndShowsTheServersMessage() {
        DashboardPublicUserChallanVerification screen = Robolectric.buildActivity(DashboardPublicUserChallanVerification.class).setup().get();
        EditText idNo = screen.findViewById(R.id.etIdNo);

        // The checks run in a fixed order: the number first, then the location, then the server's
        // answer. Each step below supplies one more of these.
        screen.findViewById(R.id.imgSearchRegId).performClick();
        assertTrue(shows(screen, "Enter Vehicle No."));

        idNo.setText("WB25A1234");
        screen.findViewById(R.id.imgSearchRegId).performClick();
        assertTrue(shows(screen, "Please Check Your Geo-Location!"));

        locate(screen);
        idNo.setText("WB99Z0000");
        screen.findViewById(R.id.imgSearchRegId).performClick();
        assertTrue(shows(screen, "No e-Challan found for vehicle no. WB99Z0000."));
        // When the server finds nothing, only its message appears and no adapter is set on the
        // list.
        assertNull(((RecyclerView) screen.findViewById(R.id.rvEChallanOfSeizedSandStock)).getAdapter());
    }

    @Test
    public void buttonsOpenBurialGroundsAndNodalOfficials() {
        DashboardPublicUserChallanVerification screen = Robolectric.buildActivity(DashboardPublicUserChallanVerification.class).setup().get();

        button(screen, "Burial / Cremation Grounds").performClick();
        assertTrue(Host.next(screen, 3000) instanceof BurialCremation);
        button(screen, "RIP Nodal Officials").performClick();
        assertTrue(Host.next(screen, 3000) instanceof RIP);
    }

    @Test
    public void aPassWithoutValidityFlagOrQuantityShowsItsOwnDetailsInAReusedRow() {
        DashboardPublicUserChallanVerification screen = Robolectric.buildActivity(DashboardPublicUserChallanVerification.class).setup().get();
        // The second pass has a null validity flag and a null quantity. Binding both into the same
        // holder shows whether the first pass's values remain.
        RVAEChallanDetails adapter = new RVAEChallanDetails(Arrays.asList(
                new VerifyEChallanSeizedSandStock("01/12/2026", "EC250001", "True", 120.0, "WB25A1234", "02/12/2026",
                        "Hooghly", "Chinsurah", "Nadia", "Krishnanagar", "Truck", "M01", "Sand", null, null),
                new VerifyEChallanSeizedSandStock("01/12/2026", "EC250002", null, null, "WB37B5678", "02/12/2026",
                        "Bankura", "Onda", "Hooghly", "Chandannagar", "Tractor", "M01", "Sand", null, null)), screen);
        RVAEChallanDetails.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // The quantity is empty rather than the first pass's 120.0, and the other fields show the
        // second pass.
        assertEquals(Arrays.asList("", "WB37B5678", "Bankura", "Tractor"), Arrays.asList(row.quantityView.getText().toString(),
                row.vehicleNoView.getText().toString(), row.originDistView.getText().toString(), row.vehicleTypeDescView.getText().toString()));
    }

    /** StartUpScreen's "Challan Verification", the person allowing the permissions it asks for. */
    static DashboardPublicUserChallanVerification openFromStartUpScreen() {
        StartUpScreen start = Robolectric.buildActivity(StartUpScreen.class).setup().get();
        // StartUpScreen asks for permissions when it opens, so its request is answered before the
        // button is pressed.
        allow();
        start.findViewById(R.id.startup_Challan_Verification_btn).performClick();
        DashboardPublicUserChallanVerification screen = (DashboardPublicUserChallanVerification) Host.next(start, 3000);
        // The verification screen makes a request of its own, which is answered too.
        allow();
        return screen;
    }

    /**
     * The person allows what the app asks: the permissions are granted and Dexter's screen, the
     * activity started last, answers its open request.
     */
    static void allow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // getNextStartedActivity returns the Dexter intent the screen started, and setting it up
        // lets Dexter run with the permissions granted above.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** The fused provider's fix at Chinsurah, which the host's geocoder names. */
    private static void locate(DashboardPublicUserChallanVerification screen) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "GT Road, Chinsurah, Hooghly");
        // The address is added before the fix so the geocoder lookup triggered by the fix finds
        // it.
        HostGeocoder.addresses.add(address);
        Location fix = new Location("fused");
        fix.setLatitude(22.90);
        fix.setLongitude(88.39);
        // onLocationChanged is called directly with a fused fix at 22.90, 88.39, standing in for
        // the location provider.
        screen.onLocationChanged(fix);
    }

    /** The texts of the listed passes once the answer has come. */
    static List<String> passes(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rvEChallanOfSeizedSandStock);
        // The adapter is set only once the server's answer has arrived, so its presence marks the
        // end of the search.
        assertTrue(Host.await(5000, () -> list.getAdapter() != null));
        // The list is laid out at 1080 by 1920 so its rows are bound and their texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Host.texts(list);
    }

    private static boolean shows(Activity screen, String text) {
        return Host.await(5000, () -> Host.texts(screen.getWindow().getDecorView()).contains(text));
    }

    private static View button(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first view whose text matches; if none match, get(0) throws.
        return found.get(0);
    }
}
