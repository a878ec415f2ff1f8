/*
 * Checks the district list screens and the safe-home break-up through two things: the requests the
 * app sent to Host's server and the rows its lists show. The server keeps one request list across
 * all tests, so before records its size at the start of each test, and last searches only the
 * entries after it. settle waits until OkHttp has no running call and the main looper is idle.
 * rows waits for the adapter to reach a given count and lays the list out at a fixed size so its
 * rows exist as child views. open and pick settle before returning, so the checks after them see
 * the answered requests.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selteza.wbmdtcl.ApiClient.ApiClient;
import com.selteza.wbmdtcl.Dashboard.MIS.AdmissionCellHelpdesk;
import com.selteza.wbmdtcl.Dashboard.MIS.CovidHospitalInState;
import com.selteza.wbmdtcl.Dashboard.MIS.DistCoordinationCentre;
import com.selteza.wbmdtcl.Dashboard.MIS.ImportantInformation;
import com.selteza.wbmdtcl.Dashboard.MIS.OxygenCylinderRetailers;
import com.selteza.wbmdtcl.Dashboard.MIS.SafeHomeAvailability;
import com.selteza.wbmdtcl.Dashboard.MIS.SafeHomeViewBreakUpDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Jobs 25-30: the district lists (filters, search, refresh, call links) and the safe-home break-up. */
@RunWith(RobolectricTestRunner.class)
public class DistrictListsTest {
    /** Requests before this test's own. */
    private static int before;

    @Before
    public void markRequests() {
        // Requests left by earlier tests are skipped, because last reads only from this index on.
        before = Host.server().asked().size();
    }

    @Test
    public void safeHomeSearchOpensTheBreakUpOfTheTappedRow() {
        ImportantInformation info = Robolectric.buildActivity(ImportantInformation.class).setup().get();
        info.findViewById(R.id.btnSafeHomeExplore).performClick();
        Activity safeHomes = Host.next(info, 3000);
        // Settling lets the screen's first request be sent and answered before it is checked.
        settle();
        // With no district chosen, Dist_Code is recorded as null and Only_Available as empty.
        assertEquals("CheckSafeHomeBedAvailability {Dist_Code=null, Only_Available=}", last("CheckSafeHomeBedAvailability"));
        // rows waits for two rows, then the flattened texts are searched for the Dadpur row.
        assertTrue(rows(safeHomes, R.id.rvCheckBedAvailability, 2).contains("Dadpur Safe Home, Hooghly"));

        search(safeHomes, "bishnupur");
        // The search runs off the main thread, so rows waits for the count to drop to 1.
        assertEquals("Bishnupur Tourist Lodge Safe Home, Bankura", rows(safeHomes, R.id.rvCheckBedAvailability, 1).get(0));
        ((RecyclerView) safeHomes.findViewById(R.id.rvCheckBedAvailability)).getChildAt(0)
                .findViewById(R.id.tvViewDetailsBreakUp).performClick();
        // The row's details link starts the break-up screen.
        Activity breakUp = Host.next(safeHomes, 3000);
        settle();
        assertTrue(breakUp instanceof SafeHomeViewBreakUpDetails);
        assertEquals("Bishnupur Tourist Lodge Safe Home, Bankura", text(breakUp, R.id.tvHospitalName));
        // The break-up request carries the tapped row's hospital code and flag.
        assertEquals("CheckSafeHomeBedAvailabilityCategoryBreakup {Hospital_Code=SH02, Govt_Flag=P}",
                last("CheckSafeHomeBedAvailabilityCategoryBreakup"));
        // Category "03" fills the oxygen section, which its title opens.
        assertEquals("6", text(breakUp, R.id.tvTotBedOxygen));
        // A vacant count of 0 beside a total of 6 shows the oxygen category's own figures.
        assertEquals("0", text(breakUp, R.id.tvVacantBedsOxygen));
        // The section stays hidden until its title is clicked.
        breakUp.findViewById(R.id.tvHiddenFrom2).performClick();
        assertEquals(View.VISIBLE, breakUp.findViewById(R.id.linOxygen).getVisibility());
    }

    @Test
    public void safeHomeDistrictHospitalTypeAndAvailableOnlyGoToTheServer() {
        Activity safeHomes = open(SafeHomeAvailability.class);
        // District position 3 is sent as DT03, as the request below shows.
        pick(safeHomes, R.id.SPDistrict, 3);
        assertEquals(List.of("Bishnupur Tourist Lodge Safe Home, Bankura"), names(safeHomes, R.id.rvCheckBedAvailability, 1));
        pick(safeHomes, R.id.SPHospitalType, 1);
        // The district chosen earlier is still sent with the new hospital type.
        assertEquals("CheckSafeHomeBedAvailability {Dist_Code=DT03, Hospital_Type=1, Only_Available=}", last("CheckSafeHomeBedAvailability"));
        // Type 1 has no safe home in this district, so the list must end up empty.
        assertEquals(0, rows(safeHomes, R.id.rvCheckBedAvailability, 0).size());
        pick(safeHomes, R.id.SPHospitalType, 2);
        // Type 2 brings back the single Bishnupur row.
        assertEquals(1, names(safeHomes, R.id.rvCheckBedAvailability, 1).size());
        safeHomes.findViewById(R.id.checkboxAvailableBedOnly).performClick();
        settle();
        // Ticking the box adds Only_Available=Y and keeps both earlier filters.
        assertEquals("CheckSafeHomeBedAvailability {Dist_Code=DT03, Hospital_Type=2, Only_Available=Y}", last("CheckSafeHomeBedAvailability"));
        assertEquals(0, rows(safeHomes, R.id.rvCheckBedAvailability, 0).size());
    }

    @Test
    public void covidHospitalsByDistrictAndTypeWithCallLinksSearchAndRefresh() {
        Activity hospitals = open(CovidHospitalInState.class);
        // No Hospital_Type parameter is sent until a type is picked.
        assertEquals("CovidHospitalInState {Dist_Code=null}", last("CovidHospitalInState"));
        assertEquals(3, names(hospitals, R.id.rvCovidHospitalInState, 3).size());
        // The first row's call view holds two tel links, one for each number.
        assertEquals(List.of("tel:03326800001", "tel:03326800002"), links(hospitals, R.id.rvCovidHospitalInState));

        pick(hospitals, R.id.SPDistrict, 1);
        pick(hospitals, R.id.SPHospitalType, 2);
        // Both spinners are sent together: district 1 as DT01 and type 2.
        assertEquals("CovidHospitalInState {Dist_Code=DT01, Hospital_Type=2}", last("CovidHospitalInState"));
        assertEquals(List.of("Chandannagar Care Nursing Home, Hooghly"), names(hospitals, R.id.rvCovidHospitalInState, 1));

        // The type spinner goes back to its first entry before the name search narrows the list.
        pick(hospitals, R.id.SPHospitalType, 0);
        search(hospitals, "chinsurah");
        // Lowercase "chinsurah" matches the capitalised hospital name.
        assertEquals(List.of("Chinsurah District Hospital, Hooghly"), names(hospitals, R.id.rvCovidHospitalInState, 1));
        ((SwipeRefreshLayout.OnRefreshListener) hospitals).onRefresh();
        settle();
        // A refresh must clear the search text.
        assertEquals("", ((EditText) hospitals.findViewById(R.id.etSearch)).getText().toString());
        // After the refresh the list again holds three rows, as it did on the first load.
        assertEquals(3, names(hospitals, R.id.rvCovidHospitalInState, 3).size());
    }

    @Test
    public void oxygenRetailersOfTheChosenDistrictAndTheirContact() {
        Activity retailers = open(OxygenCylinderRetailers.class);
        // Opening the screen sends no retailer request; one is sent only when a district is
        // picked.
        assertNull(last("OxygenCylinder"));
        pick(retailers, R.id.SPDistrict, 2);
        assertEquals("OxygenCylinder {Dist_Code=DT02}", last("OxygenCylinder"));
        // rows flattens every visible text of the list, so name, contact person and number are
        // checked together.
        List<String> shown = rows(retailers, R.id.rvAdmissionCellHelpdesk, 1);
        assertTrue(shown.toString(), shown.containsAll(List.of("Nadia Oxygen Suppliers", "B. Saha", "9830000022")));
        RecyclerView list = retailers.findViewById(R.id.rvAdmissionCellHelpdesk);
        // The contact view is clicked before links reads its spans.
        list.getChildAt(0).findViewById(R.id.tvContactUs).performClick();
        // This row has no tvCallNow, so links falls back to tvContactUs.
        assertEquals(List.of("tel:9830000022"), links(retailers, R.id.rvAdmissionCellHelpdesk));
        search(retailers, "hooghly");
        // The loaded list holds only a Nadia retailer, so "hooghly" leaves no rows.
        assertEquals(0, rows(retailers, R.id.rvAdmissionCellHelpdesk, 0).size());
    }

    @Test
    public void admissionCellsOfAllDistrictsThenOne() {
        Activity cells = open(AdmissionCellHelpdesk.class);
        // Flag A marks admission cells; the coordination centres use C with the same list view id.
        assertEquals("AdmissionCellHelpdesk {Dist_Code=null, Telephone_Number_Flag=A}", last("AdmissionCellHelpdesk"));
        // A district with two numbers shows them in one text, joined by a slash.
        assertEquals(List.of("Hooghly", "03326801111/03326802222", "Nadia", "03472251111"), rows(cells, R.id.rvAdmissionCellHelpdesk, 2));
        pick(cells, R.id.SPDistrict, 2);
        assertEquals(List.of("Nadia", "03472251111"), rows(cells, R.id.rvAdmissionCellHelpdesk, 1));
        // For Nadia, the one number gives one tel link.
        assertEquals(List.of("tel:03472251111"), links(cells, R.id.rvAdmissionCellHelpdesk));
    }

    @Test
    public void coordinationCentresOfAllDistrictsSearched() {
        Activity centres = open(DistCoordinationCentre.class);
        assertEquals("DistCoordinationCentre {Dist_Code=null, Telephone_Number_Flag=C}", last("DistCoordinationCentre"));
        assertEquals(List.of("Hooghly", "03326809999", "Bankura", "03242259999/03242258888"), rows(centres, R.id.rvAdmissionCellHelpdesk, 2));
        search(centres, "Bank");
        // Partial text keeps only Bankura's row.
        assertEquals(List.of("Bankura", "03242259999/03242258888"), rows(centres, R.id.rvAdmissionCellHelpdesk, 1));
        pick(centres, R.id.SPDistrict, 1);
        // Picking a district sends a new request even while a search is typed.
        assertEquals("DistCoordinationCentre {Dist_Code=DT01, Telephone_Number_Flag=C}", last("DistCoordinationCentre"));
    }

    // ------------------------------------------------------------------ helpers

    /** The screen as its callers (Dashboard's drawer, ImportantInformation) start it. */
    private static Activity open(Class<? extends Activity> screen) {
        // Both callers pass EventFlag "0", so the test starts the screen the same way.
        Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("EventFlag", "0")).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until no request of the app is in flight and none follows the last answer. */
    private static void settle() {
        // The dispatcher comes from the app's shared client, so it counts every call the screens
        // make.
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        // The count is checked before and after idling, because a callback run by idle may start
        // another request.
        Host.await(5000, () -> calls.runningCallsCount() == 0 && idle() && calls.runningCallsCount() == 0);
    }

    private static boolean idle() {
        // Returning true lets the idle step sit inside the && chain of the condition.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The last request of this test to endpoint, or null. */
    private static String last(String endpoint) {
        String found = null;
        List<String> asked = Host.server().asked();
        // The loop keeps overwriting found, so the newest matching request wins.
        for (String request : asked.subList(before, asked.size())) {
            // The trailing space keeps "CheckSafeHomeBedAvailability" from matching
            // "CheckSafeHomeBedAvailabilityCategoryBreakup ...".
            found = request.startsWith(endpoint + " ") ? request : found;
        }
        return found;
    }

    private static void pick(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // Settling after each pick lets the request it sends be checked at once.
        settle();
    }

    private static void search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(text);
    }

    /** The texts of the list's rows once it holds count rows (the search filter runs off the main thread). */
    private static List<String> rows(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // An adapter that is not yet set counts as 0 rows; on a timeout the texts are still read
        // and the caller's assert fails.
        Host.await(3000, () -> (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) == count);
        // An exact 1080 by 6000 size is tall enough for every row here to be laid out as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        // Without layout the RecyclerView has no child views and texts would return an empty list.
        list.layout(0, 0, 1080, 6000);
        return Host.texts(list);
    }

    /** The hospital names shown in the list's rows. */
    private static List<String> names(Activity screen, int id, int count) {
        // rows has already waited for the count and laid the list out, so getChildCount gives the
        // rows.
        rows(screen, id, count);
        RecyclerView list = screen.findViewById(id);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must have a tvHospitalName view, so names fits only the hospital and
            // safe-home lists.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvHospitalName)).getText().toString());
        }
        return names;
    }

    /** The call links of the first row. */
    private static List<String> links(Activity screen, int id) {
        View row = ((RecyclerView) screen.findViewById(id)).getChildAt(0);
        // Rows with a call-now view use it, and all others use the contact view.
        TextView call = row.findViewById(row.findViewById(R.id.tvCallNow) != null ? R.id.tvCallNow : R.id.tvContactUs);
        List<String> links = new ArrayList<>();
        // The text must be Spanned, which it is when the number has been turned into links.
        for (URLSpan span : ((Spanned) call.getText()).getSpans(0, call.length(), URLSpan.class)) {
            links.add(span.getURL());
        }
        return links;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
