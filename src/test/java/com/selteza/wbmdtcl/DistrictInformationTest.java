/*
 * Drives the district information screens end to end under Robolectric against the local server
 * that Host starts. Each test builds ImportantInformation or the public screen, clicks a button
 * and takes the started activity from Host.next. It then picks spinner positions, types into the
 * search box or calls the refresh listener, and checks the texts that are visible. Answers arrive
 * through the main looper, so every check goes through until, which pumps the looper until a
 * condition holds and still holds a little later. The helpers keep no state of their own; they
 * only read the screens they are given.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selteza.wbmdtcl.Dashboard.DashboardPublicUserChallanVerification;
import com.selteza.wbmdtcl.Dashboard.MIS.AmbulanceProviderMoreDetails;
import com.selteza.wbmdtcl.Dashboard.MIS.ImportantInformation;
import com.selteza.wbmdtcl.Dashboard.MIS.ViewBreakUpDetails;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 18-24: the district information screens, reached from ImportantInformation and the public screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DistrictInformationTest {

    /**
     * Host starts the server only on its first call, so every test here shares one server and its
     * recorded requests.
     */
    @Before
    public void startServer() {
        Host.startServer();
    }

    @Test
    public void ripListsTheNodalOfficialsOfTheChosenDistrictAndLocalBodyType() {
        // The nodal officials screen is reached through ImportantInformation's explore button,
        // like the other explore screens.
        Activity rip = explore(R.id.btnNodalOffExplore);
        // The list is filled only after a district is picked; pick waits until position 2 exists,
        // that is, until the spinner holds at least three entries.
        pick(rip, R.id.SPDistrict, 2);
        // The negative check ensures rows of another district are gone; Sanjay Kar belongs to the
        // district at position 1 in the burial test.
        until(() -> shows(rip, "Amit Paul", "Tanya Roy") && !shows(rip, "Sanjay Kar"));
        // Each number is its own text view, and its first URL span must be a tel: link with the
        // same digits.
        assertEquals("tel:9830000063", ((TextView) Host.find(rip.getWindow().getDecorView(), "9830000063")).getUrls()[0].getURL());

        // The search narrows the loaded rows; "bdo" keeps Amit Paul's row only.
        search(rip, "bdo");
        until(() -> shows(rip, "Amit Paul") && !shows(rip, "Tanya Roy"));

        // Clearing the search first keeps the earlier filter from hiding rows of the new local
        // body type.
        search(rip, "");
        // The option is found by its exact visible label, so a change to that label would return
        // null here.
        Host.find(rip.getWindow().getDecorView(), "Municipality/Municipal Corporation").performClick();
        until(() -> shows(rip, "Tanya Roy") && !shows(rip, "Amit Paul"));
        // After the switch, the block spinner holds two entries.
        assertEquals(2, ((Spinner) rip.findViewById(R.id.SPBlock)).getCount());
    }

    @Test
    public void burialCremationListsGroundsWithTheirNodalOfficersAndFiltersByBlock() {
        // the public screen as StartUpScreen starts it
        Activity pub = Robolectric.buildActivity(DashboardPublicUserChallanVerification.class).setup().get();
        // The public screen's button is clicked by its visible label.
        Host.find(pub.getWindow().getDecorView(), "Burial / Cremation Grounds").performClick();
        // Null comes back if no activity is started within 3 seconds.
        Activity burial = Host.next(pub, 3000);
        pick(burial, R.id.SPDistrict, 1);
        // Officer name and number share one text view, joined by two spaces, and shows needs the
        // exact text.
        until(() -> shows(burial, "Chinsurah Kabarsthan", "Sanjay Kar  9830000061", "Chandannagar Electric Crematorium", "Ruma Sen  9830000062"));

        // Block position 1 keeps only the Chinsurah ground.
        pick(burial, R.id.SPBlock, 1);
        until(() -> shows(burial, "Chinsurah Kabarsthan") && !shows(burial, "Chandannagar Electric Crematorium"));
    }

    @Test
    public void hearseVanShowsDriversAndOpensTheDetailsOfTheTappedRowAfterASearch() {
        // Hearse vans reuse the ambulance provider details screen, as the instanceof check below
        // shows.
        Activity vans = explore(R.id.btnHearseVanExplore);
        pick(vans, R.id.SPDistrict, 1);
        until(() -> shows(vans, "Chinsurah Shanti Yatra", "Ratan Mal  9830000042", "Shyamal Dey  9830000043", "Chandannagar Mahaprayan"));

        search(vans, "chandannagar");
        // The full address line, joined with commas and no spaces, confirms which row survived the
        // search.
        until(() -> !shows(vans, "Chinsurah Shanti Yatra") && shows(vans, "Strand Road, Chandannagar,Chandannagar Municipal Corporation,Hooghly"));
        // find returns the first visible match, so this relies on the search leaving a single row.
        Host.find(vans.getWindow().getDecorView(), "View Details").performClick();
        Activity details = Host.next(vans, 3000);
        assertTrue(details instanceof AmbulanceProviderMoreDetails);
        assertEquals("Chandannagar Mahaprayan", text(details, R.id.tvHospitalName));
        // The counts arrive in a later answer, so they are polled rather than read at once.
        until(() -> text(details, R.id.tvTotAmbulance).equals("1") && text(details, R.id.tvTotAmbulanceNonCovid).equals("1"));

        ((SwipeRefreshLayout.OnRefreshListener) vans).onRefresh();
        // The activity itself implements SwipeRefreshLayout.OnRefreshListener, and a refresh must
        // empty the search box and bring back both vans.
        until(() -> shows(vans, "Chinsurah Shanti Yatra", "Chandannagar Mahaprayan") && text(vans, R.id.etSearch).isEmpty());
    }

    @Test
    public void ambulanceProviderShowsItsFirstDriverAndTheCapacityOfTheTappedRowAfterASearch() {
        Activity providers = explore(R.id.btnAmbulanceProviderExplore);
        pick(providers, R.id.SPDistrict, 1);
        // Only a provider's first driver is listed, so Nitai Maji, a later driver, must be absent.
        until(() -> shows(providers, "Chinsurah District Hospital Ambulances", "Bapi Das", "Chandannagar Seva Samity", "Rajib Sil")
                && !shows(providers, "Nitai Maji"));

        search(providers, "seva");
        // "seva" matches only Chandannagar Seva Samity, whose address identifies the remaining
        // row.
        until(() -> !shows(providers, "Chinsurah District Hospital Ambulances") && shows(providers, "Barasat Gate, Chandannagar,Chandannagar Municipal Corporation,Hooghly"));
        Host.find(providers.getWindow().getDecorView(), "View Details").performClick();
        Activity details = Host.next(providers, 3000);
        // Waiting on the total first lets the other counts be read directly: 5 is 4 normal plus 1
        // with CCU.
        until(() -> text(details, R.id.tvTotAmbulance).equals("5"));
        assertEquals("Chandannagar Seva Samity", text(details, R.id.tvHospitalName));
        assertEquals("4", text(details, R.id.tvTotAmbulanceNormal));
        assertEquals("1", text(details, R.id.tvTotAmbulanceWithCCU));
    }

    @Test
    public void ambulanceProvidersOpenedOfflineLoadOnARefreshOnceTheNetworkIsBack() {
        // The offline case has no explore helper because the network must be cut before the click.
        ImportantInformation info = Robolectric.buildActivity(ImportantInformation.class).setup().get();
        ConnectivityManager network = info.getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be put back afterwards.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the providers screen open as if there were no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        info.findViewById(R.id.btnAmbulanceProviderExplore).performClick();
        Activity providers = Host.next(info, 3000);
        // The network is restored before the refresh, which is what loads the districts again.
        shadowOf(network).setActiveNetworkInfo(online);
        ((SwipeRefreshLayout.OnRefreshListener) providers).onRefresh();
        // pick waits for the district spinner to fill, which happens only after the refresh.
        pick(providers, R.id.SPDistrict, 1);
        until(() -> shows(providers, "Chinsurah District Hospital Ambulances", "Chandannagar Seva Samity"));
    }

    @Test
    public void bedAvailabilityOpensTheBreakUpOfTheTappedHospitalAfterASearch() {
        // No district is picked, so the first load covers all districts, Nadia included.
        Activity beds = explore(R.id.btnBedAvailabilityExplore);
        // "-SL-" is sent as "null": every district's hospitals
        until(() -> shows(beds, "Chinsurah District Hospital, Hooghly", "Chandannagar Care Nursing Home, Hooghly", "Krishnanagar Sadar Hospital, Nadia"));

        // Lowercase "krishnanagar" still matches "Krishnanagar Sadar Hospital, Nadia".
        search(beds, "krishnanagar");
        until(() -> !shows(beds, "Chinsurah District Hospital, Hooghly"));
        Host.find(beds.getWindow().getDecorView(), "View Break-up Details").performClick();
        Activity breakUp = Host.next(beds, 3000);
        assertTrue(breakUp instanceof ViewBreakUpDetails);
        // The oxygen total of 12 marks the break-up answer as loaded before the other fields are
        // read.
        until(() -> text(breakUp, R.id.tvTotBedOxygen).equals("12"));
        assertEquals("Krishnanagar Sadar Hospital, Nadia", text(breakUp, R.id.tvHospitalName));
        // Total 72, vacant 25 and vacant with oxygen 0 are compared as one list, so a failure
        // shows all three.
        assertEquals(Arrays.asList("72", "25", "0"),
                Arrays.asList(text(breakUp, R.id.tvTotBeds), text(breakUp, R.id.tvVacantBeds), text(breakUp, R.id.tvVacantBedsOxygen)));
    }

    @Test
    public void bedAvailabilityFiltersByDistrictHospitalTypeAndFreeBeds() {
        Activity beds = explore(R.id.btnBedAvailabilityExplore);
        pick(beds, R.id.SPDistrict, 1);
        // Picking district 1 drops the Nadia hospital from the list.
        until(() -> shows(beds, "Chinsurah District Hospital, Hooghly", "Chandannagar Care Nursing Home, Hooghly")
                && !shows(beds, "Krishnanagar Sadar Hospital, Nadia"));

        // Ticking the box drops Chandannagar Care Nursing Home, which has no free bed.
        beds.findViewById(R.id.checkboxAvailableBedOnly).performClick();
        until(() -> shows(beds, "Chinsurah District Hospital, Hooghly") && !shows(beds, "Chandannagar Care Nursing Home, Hooghly"));

        // The ticked box still holds: Hooghly's only type-2 hospital has no free bed
        pick(beds, R.id.SPHospitalType, 2);
        // Both hospitals must be absent here, so the list is empty.
        until(() -> !shows(beds, "Chandannagar Care Nursing Home, Hooghly") && !shows(beds, "Chinsurah District Hospital, Hooghly"));

        // With the box unticked and type 2 still chosen, only the nursing home returns.
        beds.findViewById(R.id.checkboxAvailableBedOnly).performClick();
        until(() -> shows(beds, "Chandannagar Care Nursing Home, Hooghly") && !shows(beds, "Chinsurah District Hospital, Hooghly"));
    }

    /** ImportantInformation (built by its host) and the screen its Explore button opens. */
    private static Activity explore(int button) {
        // setup takes the activity through create, start and resume, as a launch would.
        ImportantInformation info = Robolectric.buildActivity(ImportantInformation.class).setup().get();
        info.findViewById(button).performClick();
        // If nothing starts within 3 seconds this returns null, and the caller then fails on its
        // first use.
        return Host.next(info, 3000);
    }

    /**
     * The spinner's entries come from the server, so selecting earlier could hit a position that
     * does not exist yet.
     */
    private static void pick(Activity screen, int spinner, int position) {
        Spinner view = screen.findViewById(spinner);
        // For example, position 2 waits until getCount is at least 3.
        until(() -> view.getCount() > position);
        view.setSelection(position);
    }

    /**
     * The text is set directly with no key events; an empty string clears the filter.
     */
    private static void search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(text);
    }

    /** Runs the main looper and its frames until done holds, and still holds a moment later. */
    private static void until(BooleanSupplier done) {
        // Each frame moves the looper's clock 20 ms forward before it tests the condition.
        BooleanSupplier frame = () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        };
        // If the condition never holds within 5 seconds, the test fails here.
        assertTrue(Host.await(5000, frame));
        // This returns false every time, so it pumps for the full 300 ms and lets late answers
        // land.
        Host.await(300, () -> {
            frame.getAsBoolean();
            return false;
        });
        // A condition that held only briefly, before a late answer changed the screen, fails here.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Texts must match whole view texts exactly; order does not matter and hidden views are
     * skipped.
     */
    private static boolean shows(Activity screen, String... texts) {
        return Host.texts(screen.getWindow().getDecorView()).containsAll(List.of(texts));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
