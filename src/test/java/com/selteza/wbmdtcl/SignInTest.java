/*
 * These tests run the officer sign-in flow from StartUpScreen through Login and VerifyMobile
 * against the host server. enterMobileNo() types a number and returns whichever screen is showing
 * afterwards, and signIn() adds the PIN step; both are static for reuse. They check the session
 * values stored after a successful PIN, refusals of bad numbers and PINs, StartUpScreen's shortcut
 * when already signed in, and an OTP SMS filling the PIN. Setup grants StartUpScreen's permissions
 * so no test stops at a permission request.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputLayout;
import com.selteza.wbmdtcl.Common.Login;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Common.VerifyMobile;
import com.selteza.wbmdtcl.Dashboard.DashboardPublicUserChallanVerification;
import com.selteza.wbmdtcl.Dashboard.DashboardScannerUser;
import com.selteza.wbmdtcl.Model.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        // The server answers the number lookup and PIN checks.
        Host.startServer();
        // The person granted StartUpScreen's permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** StartUpScreen's Login button, then Login with the mobile number: the screen that opens next. */
    static Activity enterMobileNo(String mobileNo) {
        StartUpScreen start = Robolectric.buildActivity(StartUpScreen.class).setup().get();
        start.findViewById(R.id.startup_login_btn).performClick();
        Activity login = Host.next(start, 3000);
        assertTrue(login instanceof Login);
        ((TextInputLayout) login.findViewById(R.id.signup_mobile_no)).getEditText().setText(mobileNo);
        login.findViewById(R.id.btnLogin).performClick();
        Activity next = Host.next(login, 5000);
        // When Login refuses the number, no screen follows, so Login itself is returned and
        // callers can read its errors. For example, enterMobileNo("") returns the Login screen.
        return next == null ? login : next;
    }

    /** Signs in from StartUpScreen as the program does; the officer home it opens. */
    static Activity signIn(String mobileNo, String pin) {
        Activity verify = enterMobileNo(mobileNo);
        ((PinView) verify.findViewById(R.id.pinView)).setText(pin);
        verify.findViewById(R.id.verified_btn).performClick();
        // The returned screen is the officer home after a valid PIN, or null when no screen opens
        // within 3000 ms.
        return Host.next(verify, 3000);
    }

    @Test
    public void signsInFromStartUpScreenToTheOfficerHome() {
        Activity verify = enterMobileNo("9876543211");
        assertTrue(verify instanceof VerifyMobile);
        // The expected text is compared exactly, including the double spaces around +919876543211.
        assertTrue(Host.texts(verify.findViewById(R.id.layoutContainer))
                .contains("Enter 6-digit Secret PIN against  +919876543211  Mobile Number "));

        ((PinView) verify.findViewById(R.id.pinView)).setText("111111");
        verify.findViewById(R.id.verified_btn).performClick();
        assertTrue(Host.next(verify, 3000) instanceof DashboardScannerUser);

        // The stored session holds the profile the server returned for this number, with role "02"
        // stored as a string and level 2 as an int.
        PreferenceManager session = new PreferenceManager(verify);
        assertTrue(session.getBoolean("isSignedIn"));
        assertEquals("Mita Roy", session.getString("user_name"));
        assertEquals("9876543211", session.getString("user_mobile_no"));
        assertEquals("02", session.getString("User_role"));
        assertEquals(2, (int) session.getInt("user_level"));
        assertEquals("Hooghly", session.getString("dist_name"));
        assertEquals("BL0102", session.getString("block_code"));
    }

    @Test
    public void loginRefusesAnEmptyShortOrUnknownNumber() {
        Activity login = enterMobileNo("");
        TextInputLayout mobileNo = login.findViewById(R.id.signup_mobile_no);
        assertEquals("Please enter your mobile number", mobileNo.getError().toString());

        mobileNo.getEditText().setText("98765");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter a valid 10 digit mobile number", mobileNo.getError().toString());
        // Host.next returns null here, so a short number opens no next screen.
        assertNull(Host.next(login, 500));

        mobileNo.getEditText().setText("9000000001");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(Host.await(5000, () -> Host.texts(login.getWindow().getDecorView())
                .contains("Mobile No. 9000000001 is not registered.")));
        // An unregistered number shows the server's message, and still no screen opens.
        assertNull(Host.next(login, 500));
    }

    @Test
    public void verifyMobileRefusesAWrongPinAndTakesTheUniversalPin() {
        Activity verify = enterMobileNo("9876543214");
        PinView pin = verify.findViewById(R.id.pinView);
        pin.setText("135791");
        verify.findViewById(R.id.verified_btn).performClick();
        // A wrong PIN leaves isSignedIn false.
        assertEquals("Invalid OTP/MPIN!", ShadowToast.getTextOfLatestToast());
        assertNull(Host.next(verify, 500));
        assertFalse(new PreferenceManager(verify).getBoolean("isSignedIn"));

        // 999999 signs in a different number from the one used above, and that account's own
        // profile is stored.
        pin.setText("999999");
        verify.findViewById(R.id.verified_btn).performClick();
        assertTrue(Host.next(verify, 3000) instanceof DashboardScannerUser);
        assertEquals("Priya Mondal", new PreferenceManager(verify).getString("user_name"));
    }

    @Test
    public void startUpScreenOpensThePublicVerificationAndSkipsToTheHomeWhenSignedIn() {
        StartUpScreen start = Robolectric.buildActivity(StartUpScreen.class).setup().get();
        start.findViewById(R.id.startup_Challan_Verification_btn).performClick();
        assertTrue(Host.next(start, 3000) instanceof DashboardPublicUserChallanVerification);

        // Once isSignedIn is stored, a new StartUpScreen goes straight to DashboardScannerUser and
        // finishes itself.
        new PreferenceManager(start).putBoolean("isSignedIn", true);
        StartUpScreen again = Robolectric.buildActivity(StartUpScreen.class).setup().get();
        assertEquals(DashboardScannerUser.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void anOtpSmsFillsThePin() {
        Activity verify = enterMobileNo("9876543211");
        sendOtpSms();

        // The six digits after "is" in the message, 654321, end up in the PinView.
        assertTrue(Host.await(2000, () -> "654321".equals(((PinView) verify.findViewById(R.id.pinView)).getText().toString())));
    }

    @Test
    public void screensOpenedOfflineWorkOnceTheNetworkIsBack() {
        StartUpScreen start = Robolectric.buildActivity(StartUpScreen.class).setup().get();
        start.findViewById(R.id.startup_login_btn).performClick();
        ConnectivityManager network = start.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Login opens while there is no network. The network returns before the Login button is
        // pressed, then drops again before VerifyMobile opens; the SMS must still fill the PIN.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity login = Host.next(start, 3000);
        shadowOf(network).setActiveNetworkInfo(online);
        ((TextInputLayout) login.findViewById(R.id.signup_mobile_no)).getEditText().setText("9876543211");
        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(network).setActiveNetworkInfo(null);
        Activity verify = Host.next(login, 5000);
        assertTrue(verify instanceof VerifyMobile);

        sendOtpSms();
        assertTrue(Host.await(2000, () -> "654321".equals(((PinView) verify.findViewById(R.id.pinView)).getText().toString())));
    }

    /** Plays the phone: the SMS gateway's OTP message arrives. */
    private static void sendOtpSms() {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // An SMS_RECEIVED broadcast carries its message as an array of PDU byte arrays under
        // "pdus".
        sms.putExtra("pdus", new Object[]{smsPdu("9123456780", "Excise-From: Duare Traan :: Your OTP  for Sign-in is 654321,GOWBEX")});
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
    }

    /** A GSM SMS-DELIVER PDU (3GPP TS 23.040) from sender with body in UCS-2. */
    private static byte[] smsPdu(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER, no more messages
        // The address length counts digits, not bytes: 10 for this sender.
        pdu.write(sender.length());
        pdu.write(0x81); // national number
        // Digits are packed as semi-octets: the later digit goes in the high nibble, and 0xF fills
        // the nibble when the count is odd. "91" becomes 0x19.
        for (int i = 0; i < sender.length(); i += 2) {
            int high = i + 1 < sender.length() ? sender.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | sender.charAt(i) - '0');
        }
        pdu.write(0x00); // protocol identifier
        pdu.write(0x08); // UCS-2
        pdu.write(new byte[]{0x52, 0x60, 0x71, 0x21, 0x43, 0x00, 0x00}, 0, 7); // time stamp
        // In UCS-2 each character takes two bytes in big-endian order. The length byte that
        // follows counts these octets, not characters.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }
}
