/*
 * These Robolectric tests check three information screens. On ImportantInformation, each Explore
 * button must start the activity paired with it. The WHO slider must move on its own and show the
 * five who drawables. EnquiryDataEntry, when a signed-in session is stored, loads the portal's
 * mobile login URL built from the stored number and then clicks the page's Button1 through
 * JavaScript; without a session it opens StartUpScreen and finishes. The enquiry test starts the
 * host server and writes the session before building the activity, because the screen reads both
 * while it is set up.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.MIS.AmbulanceProviderContactDetails;
import com.selteza.wbmdtcl.Dashboard.MIS.CheckBedAvailability;
import com.selteza.wbmdtcl.Dashboard.MIS.DistCoordinationCentre;
import com.selteza.wbmdtcl.Dashboard.MIS.HearseVan;
import com.selteza.wbmdtcl.Dashboard.MIS.ImportantInformation;
import com.selteza.wbmdtcl.Dashboard.MIS.RIP;
import com.selteza.wbmdtcl.Dashboard.MIS.SafeHomeAvailability;
import com.selteza.wbmdtcl.Dashboard.WHOInfo.WHOInfo;
import com.selteza.wbmdtcl.Model.PreferenceManager;
import com.selteza.wbmdtcl.WebView.EnquiryDataEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Jobs 31-33: ImportantInformation's Explore buttons, the WHO advice slider, the enquiry portal page. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void eachExploreButtonOpensTheScreenItIsNamedFor() {
        ImportantInformation info = Robolectric.buildActivity(ImportantInformation.class).setup().get();
        // The button ids and the screen classes form parallel lists: index i of one belongs with
        // index i of the other, so btnNodalOffExplore at index 5 must open RIP. Reordering only
        // one of them breaks the pairing.
        int[] buttons = {R.id.btnBedAvailabilityExplore, R.id.btnSafeHomeExplore, R.id.btnAmbulanceProviderExplore,
                R.id.btnHearseVanExplore, R.id.btnDistCoOrdCentExplore, R.id.btnNodalOffExplore};
        List<Class<?>> screens = List.of(CheckBedAvailability.class, SafeHomeAvailability.class,
                AmbulanceProviderContactDetails.class, HearseVan.class, DistCoordinationCentre.class, RIP.class);
        for (int i = 0; i < buttons.length; i++) {
            info.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass of the
            // loop sees only the intent its own click started.
            Intent started = shadowOf(info).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void whoSliderShowsFiveSlidesAndAdvancesByItself() throws Exception {
        WHOInfo who = Robolectric.buildActivity(WHOInfo.class).setup().get();
        SliderLayout slider = who.findViewById(R.id.sliderLayout);
        // The first position is recorded before anything touches the slider, so the await can only
        // pass if the slider advances by itself within 6000 ms.
        int first = slider.getCurrentPosition();
        assertTrue(Host.await(6000, () -> slider.getCurrentPosition() != first));

        // The slides' private field mRes is read by reflection, and its int values are compared
        // with the R.drawable ids below. That avoids telling images apart by their pixels.
        Field image = BaseSliderView.class.getDeclaredField("mRes");
        image.setAccessible(true);
        Set<Integer> slides = new HashSet<>();
        // Five reads with a move between each collect into a set, so the order of the slides does
        // not matter. A repeated slide would leave fewer than five ids, and the equality would
        // fail.
        for (int i = 0; i < 5; i++) {
            slides.add(image.getInt(slider.getCurrentSlider()));
            slider.moveNextPosition(false);
        }
        assertEquals(Set.of(R.drawable.who1, R.drawable.who2, R.drawable.who3, R.drawable.who4, R.drawable.who5), slides);
    }

    @Test
    public void enquiryPageSignsInToThePortalWithTheMobileNumber() throws Exception {
        String portal = Host.startServer();
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        // The session is written before buildActivity because the screen checks isSignedIn during
        // setup; without it the screen takes the StartUpScreen path tested last.
        session.putBoolean("isSignedIn", true);
        session.putString("user_mobile_no", "98765 43210");
        EnquiryDataEntry enquiry = Robolectric.buildActivity(EnquiryDataEntry.class).setup().get();
        WebView web = enquiry.findViewById(R.id.webViewRetail);
        ShadowWebView page = shadowOf(web);
        // The stored number "98765 43210" appears as Login_Id=9876543210, so the space is dropped
        // before the URL is built.
        String url = portal + "MDTCL/WBMD/Page/Mobile_Login.aspx?Login_Id=9876543210&User_Role=6";
        assertEquals(url, page.getLastLoadedUrl());
        // The page is fetched from the same server to prove it really holds the Button1 element
        // that the injected script clicks.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("id=\"Button1\""));
        }
        // The web view plays its part: the page has loaded, and the screen's script signs in.
        page.getWebViewClient().onPageFinished(web, url);
        assertEquals("javascript:(function(){document.getElementById('Button1').click();})();", page.getLastLoadedUrl());
    }

    @Test
    public void enquiryPageWithoutSessionOpensStartUpScreen() {
        // No session is written in this test, so the screen has no signed-in flag and sends the
        // user to StartUpScreen.
        EnquiryDataEntry enquiry = Robolectric.buildActivity(EnquiryDataEntry.class).setup().get();
        assertEquals(StartUpScreen.class.getName(), shadowOf(enquiry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(enquiry.isFinishing());
    }
}
