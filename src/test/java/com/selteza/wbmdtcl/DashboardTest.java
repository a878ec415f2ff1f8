/*
 * Opens Dashboard with a session saved the way VerifyMobile saves it. The tests check what it
 * loads from the server Host starts, its refresh after going back online, the update notice, its
 * drawer and bottom navigation, and the two district count screens it opens. open builds the
 * activity fully and fails if it is already finishing. Waits for replies poll with Host.await, and
 * rows lays a RecyclerView out large enough that its rows exist as children whose texts can be
 * read. assertOpens clears started intents, runs an action, and checks the class of the activity
 * Host reports next and that it is not finishing.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selteza.wbmdtcl.Dashboard.Dashboard;
import com.selteza.wbmdtcl.Dashboard.DashboardScannerUser;
import com.selteza.wbmdtcl.Dashboard.MIS.AdmissionCellHelpdesk;
import com.selteza.wbmdtcl.Dashboard.MIS.AmbulanceProviderContactDetails;
import com.selteza.wbmdtcl.Dashboard.MIS.BurialCremation;
import com.selteza.wbmdtcl.Dashboard.MIS.CovidHospitalInState;
import com.selteza.wbmdtcl.Dashboard.MIS.DistCoordinationCentre;
import com.selteza.wbmdtcl.Dashboard.MIS.HearseVan;
import com.selteza.wbmdtcl.Dashboard.MIS.OxygenCylinderRetailers;
import com.selteza.wbmdtcl.Dashboard.MIS.RIP;
import com.selteza.wbmdtcl.Dashboard.MISSandBlock.DistrictWiseSandBlockCount;
import com.selteza.wbmdtcl.Dashboard.MISeChallan.DistwiseCountOfeChallanGenerated;
import com.selteza.wbmdtcl.Dashboard.OffilineSave.OfflineData;
import com.selteza.wbmdtcl.Dashboard.UserAccount;
import com.selteza.wbmdtcl.Model.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dashboard (nothing in the code starts it: the host does, with the session VerifyMobile saves) and
 * the two count screens that only its drawer opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * The system services and package manager that tests shadow below all belong to this
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        Host.startServer();
    }

    @Test
    public void showsVehicleTypesChallanCountsAndNoticeAndTheSearchFiltersTheTypes() {
        // Waits for three separate results: the vehicle adapter is set, the update time is written
        // and the notice is shown.
        Dashboard dashboard = open("9876543210", "Arjun Sen", "A");
        assertTrue(Host.await(5000, () -> dashboard.vehicleAdapter != null && dashboard.updatedTimeView.length() > 0
                && dashboard.importantNoticeCard.getVisibility() == View.VISIBLE));
        // The challan counters count up over 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The texts are read after the idle, so the counters show their final values; the greeting
        // keeps a trailing space.
        List<String> texts = Host.texts(dashboard.layoutContainer);
        assertTrue(texts.containsAll(Arrays.asList("Arjun Sen ", "Monsoon restriction", "68", "27660")));
        assertEquals(View.GONE, dashboard.updateAppCard.getVisibility());
        // The rows flatten into name and count pairs, with counts formatted with thousands
        // separators.
        assertEquals(Arrays.asList("Truck", "2,770", "Tractor", "1,040", "Dumper", "195"), rows(dashboard.vehicleRecyclerView));
        // The icon drawable's class name shows it was loaded through Picasso; it may be set after
        // layout, hence the wait.
        assertTrue(Host.await(5000, () -> icon(dashboard.vehicleRecyclerView).getClass().getSimpleName().equals("PicassoDrawable")));

        // The filter ignores case: TRA keeps only Tractor and drops Truck.
        dashboard.searchEditText.setText("TRA");
        assertTrue(Host.await(3000, () -> dashboard.vehicleAdapter.getItemCount() == 1));
        assertEquals(Arrays.asList("Tractor", "1,040"), rows(dashboard.vehicleRecyclerView));
    }

    @Test
    public void openedOfflineItLoadsOnARefreshOnceTheNetworkIsBack() {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // There is no active network while the activity is created, so it loads nothing. The
        // network is restored before onRefresh, which then loads the data.
        shadowOf(network).setActiveNetworkInfo(null);
        Dashboard dashboard = open("9876543210", "Arjun Sen", "A");
        shadowOf(network).setActiveNetworkInfo(online);
        dashboard.onRefresh();
        assertTrue(Host.await(5000, () -> dashboard.vehicleAdapter != null && dashboard.updatedTimeView.length() > 0));
    }

    @Test
    public void anOlderAppShowsTheUpdateNoticeWhoseImageOpensTheDownload() {
        // An installed versionName below the server's 1.2.5 makes the update card appear and one
        // notification be posted.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2.4";
        Dashboard dashboard = open("9876543210", "Arjun Sen", "A");
        assertTrue(Host.await(5000, () -> dashboard.updateAppCard.getVisibility() == View.VISIBLE));
        assertEquals(Arrays.asList("New version available", "Version 1.2.5 adds QR verification of e-Challans."),
                Host.texts(dashboard.updateAppCard));
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        // Clears intents started while opening, so the next one is the image click's.
        shadowOf(app).clearNextStartedActivities();
        dashboard.updateClickImage.performClick();
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://play.google.com/store/apps", download.getDataString());
    }

    @Test
    public void drawerAndBottomNavigationOpenEveryScreenTheyNameAndOnlyRolesAAndISeeTheCounts() {
        Dashboard dashboard = open("9876543213", "Rahul Ghosh", "I");
        dashboard.menuImage.performClick();
        // Lets the drawer's open animation run on the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The drawer settles as it draws; nothing draws under Robolectric.
        dashboard.drawerLayout.computeScroll();
        assertTrue(dashboard.drawerLayout.isDrawerVisible(GravityCompat.START));

        // A LinkedHashMap keeps the checks in insertion order.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.nav_home, DashboardScannerUser.class);
        screens.put(R.id.nav_verify_echallan, DashboardScannerUser.class);
        screens.put(R.id.nav_count_of_sand_blocks, DistrictWiseSandBlockCount.class);
        screens.put(R.id.nav_distwise_count_of_echallans_generated, DistwiseCountOfeChallanGenerated.class);
        screens.put(R.id.nav_Oxygen, OxygenCylinderRetailers.class);
        screens.put(R.id.nav_dist_ambulance_provider, AmbulanceProviderContactDetails.class);
        screens.put(R.id.nav_dist_coordination_centre, DistCoordinationCentre.class);
        screens.put(R.id.nav_hearse_van_provider, HearseVan.class);
        screens.put(R.id.nav_covid_hospitals_in_state, CovidHospitalInState.class);
        screens.put(R.id.nav_Admission_Call_Center, AdmissionCellHelpdesk.class);
        screens.put(R.id.nav_burial_cremation, BurialCremation.class);
        screens.put(R.id.nav_nodal_officer, RIP.class);
        screens.put(R.id.nav_offline_upload_photo, OfflineData.class);
        screens.put(R.id.nav_account, UserAccount.class);
        Menu drawer = dashboard.navigationView.getMenu();
        // Each item must be visible and must open its screen without finishing.
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            assertTrue(drawer.findItem(screen.getKey()).isVisible());
            assertOpens(screen.getValue(), dashboard, () -> drawer.performIdentifierAction(screen.getKey(), 0));
        }
        // On this screen Share only shows a toast.
        drawer.performIdentifierAction(R.id.nav_share, 0);
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());

        BottomNavigationView bottom = dashboard.findViewById(R.id.bottomNavigationView);
        assertOpens(DashboardScannerUser.class, dashboard, () -> bottom.setSelectedItemId(R.id.nav_bottom_e_track));
        assertOpens(UserAccount.class, dashboard, () -> bottom.setSelectedItemId(R.id.nav_bottom_account));
        // The container must hold exactly two buttons: Nodal Officers opens RIP and the other
        // opens BurialCremation.
        int buttons = 0;
        for (View button : dashboard.layoutContainer.getTouchables()) {
            if (button instanceof Button) {
                buttons++;
                assertOpens(((Button) button).getText().equals("Nodal Officers") ? RIP.class : BurialCremation.class,
                        dashboard, button::performClick);
            }
        }
        assertEquals(2, buttons);

        // Role O has both count items hidden.
        Dashboard officer = open("9876543214", "Priya Mondal", "O");
        assertFalse(officer.navigationView.getMenu().findItem(R.id.nav_count_of_sand_blocks).isVisible());
        assertFalse(officer.navigationView.getMenu().findItem(R.id.nav_distwise_count_of_echallans_generated).isVisible());
    }

    @Test
    public void sandBlockCountsPerDistrictWithSearchAndRefresh() {
        Dashboard dashboard = open("9876543210", "Arjun Sen", "A");
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.nav_count_of_sand_blocks, 0);
        DistrictWiseSandBlockCount counts = (DistrictWiseSandBlockCount) Host.next(dashboard, 3000);
        assertTrue(Host.await(5000, () -> counts.recyclerView.getAdapter() != null));
        // District, green, brown, yellow, running, auctioned
        List<String> hooghly = Arrays.asList("Hooghly", "Green Field Mines", "2", "Brown Field Mines", "1", "Yellow Field Mines", "0",
                "Running Mines", "2", "Auction / Lease Pending", "3");
        // The first row flattens to 11 texts, a district followed by five label and count pairs,
        // so 33 texts means three districts.
        assertEquals(hooghly, rows(counts.recyclerView).subList(0, 11));
        assertEquals(33, rows(counts.recyclerView).size());

        // Nad keeps only Nadia.
        counts.searchEditText.setText("Nad");
        assertTrue(Host.await(3000, () -> counts.recyclerView.getAdapter().getItemCount() == 1));
        assertEquals("Nadia", rows(counts.recyclerView).get(0));

        // The earlier adapter is kept to detect the reload. onRefresh sets a new adapter, clears
        // the search text and shows all three districts again.
        RecyclerView.Adapter<?> searched = counts.recyclerView.getAdapter();
        counts.onRefresh();
        assertTrue(Host.await(5000, () -> counts.recyclerView.getAdapter() != searched));
        assertEquals("", counts.searchEditText.getText().toString());
        assertEquals(3, counts.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void eChallanCountsPerDistrictWithSearchAndRefresh() {
        Dashboard dashboard = open("9876543210", "Arjun Sen", "A");
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.nav_distwise_count_of_echallans_generated, 0);
        DistwiseCountOfeChallanGenerated counts = (DistwiseCountOfeChallanGenerated) Host.next(dashboard, 3000);
        assertTrue(Host.await(5000, () -> counts.challanRecyclerView.getAdapter() != null));
        // Three districts, with counts formatted with thousands separators.
        assertEquals(Arrays.asList("Hooghly", "15,230", "Nadia", "8,120", "Bankura", "4,310"), rows(counts.challanRecyclerView));

        counts.searchEditText.setText("BAN");
        assertTrue(Host.await(3000, () -> counts.challanRecyclerView.getAdapter().getItemCount() == 1));
        assertEquals(Arrays.asList("Bankura", "4,310"), rows(counts.challanRecyclerView));

        RecyclerView.Adapter<?> searched = counts.challanRecyclerView.getAdapter();
        // Refresh replaces the filtered adapter with one holding all three districts.
        counts.onRefresh();
        assertTrue(Host.await(5000, () -> counts.challanRecyclerView.getAdapter() != searched));
        assertEquals(3, counts.challanRecyclerView.getAdapter().getItemCount());
    }

    /** Saves the session keys that Dashboard reads as VerifyMobile saves them, then lets the host start Dashboard. */
    private Dashboard open(String mobile, String name, String role) {
        // Saves only the keys Dashboard reads; User_role decides which drawer items are visible.
        PreferenceManager preferences = new PreferenceManager(app);
        preferences.putBoolean("isSignedIn", true);
        preferences.putString("user_name", name);
        preferences.putString("user_mobile_no", mobile);
        preferences.putString("User_role", role);
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // Fails straight away if the activity finished itself during setup.
        assertFalse(dashboard.isFinishing());
        return dashboard;
    }

    private static void assertOpens(Class<?> screen, Activity from, Runnable action) {
        // Clears intents queued so far, so the activity found next is the one this action starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        action.run();
        Activity opened = Host.next(from, 1000);
        assertTrue(screen + " opened " + opened, screen.isInstance(opened) && !opened.isFinishing());
    }

    private static List<String> rows(RecyclerView list) {
        // Laid out 4000 px tall, enough for every row these tests read to exist as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return Host.texts(list);
    }

    private static Object icon(RecyclerView list) {
        // Lays the list out first so that the first row exists.
        rows(list);
        return ((ImageView) list.getChildAt(0).findViewById(R.id.imgVehicleIcon)).getDrawable();
    }
}
