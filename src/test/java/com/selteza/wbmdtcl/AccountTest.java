/*
 * Robolectric tests for the account screen, its role label and the privacy-policy page. They start
 * from the same prepared state as the sign-in tests and sign in through SignInTest. Screens opened
 * from the officer drawer are reached by performing the menu action and taking the activity that
 * Host.next yields.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.selteza.wbmdtcl.AppInfo.PrivacyPolicy;
import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.Dashboard.UserAccount;
import com.selteza.wbmdtcl.Model.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // The setup from SignInTest is reused, so signIn below finds the same state it expects
        // there.
        new SignInTest().setUp();
    }

    /** Signs in and opens the drawer item of the officer home. */
    private static Activity openFromDrawer(int item) {
        // This mobile number is one of the texts the profile test later expects to see.
        Activity home = SignInTest.signIn("9876543211", "111111");
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        return Host.next(home, 3000);
    }

    @Test
    public void accountShowsTheProfileAndLogsOut() {
        Activity account = openFromDrawer(R.id.nav_account);
        assertTrue(account instanceof UserAccount);
        List<String> texts = Host.texts(account.findViewById(R.id.layoutContainer));
        // Each expected string must equal a whole collected text, not a part of one. The failure
        // message lists every text found.
        for (String shown : new String[]{"Mita Roy", "Admin", "District Mining Officer", "9876543211",
                "Hooghly District Office", "Hooghly", "Version : 1.2.5"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        account.findViewById(R.id.linLogout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure You Want To Logout ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the logout must lead to the start screen, with isSignedIn false and user_name
        // gone from the preferences.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.next(account, 3000) instanceof StartUpScreen);
        assertFalse(new PreferenceManager(account).getBoolean("isSignedIn"));
        assertNull(new PreferenceManager(account).getString("user_name"));
    }

    @Test
    public void accountNamesTheRole() {
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        // The session is written directly rather than through sign-in. Only User_role changes
        // between passes: "03" must read "System Admin" and "O" must read "Officer".
        session.putBoolean("isSignedIn", true);
        session.putString("user_name", "Soumen Das");
        for (String[] role : new String[][]{{"03", "System Admin"}, {"O", "Officer"}}) {
            session.putString("User_role", role[0]);
            // A new activity is built on each pass, so each role is shown by its own screen.
            UserAccount account = Robolectric.buildActivity(UserAccount.class).setup().get();
            assertEquals(role[1], ((TextView) account.findViewById(R.id.tvUserRole)).getText().toString());
        }
    }

    @Test
    public void privacyPolicyShowsItsPage() throws Exception {
        Activity policy = openFromDrawer(R.id.nav_privacy_policy);
        assertTrue(policy instanceof PrivacyPolicy);
        WebView page = policy.findViewById(R.id.WVPrivacyPolicy);
        // The page must come from the app's assets. The asset is then read to confirm it exists
        // and contains "<html".
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = policy.getAssets().open("privacy_policy.html")) {
            assertTrue(new String(asset.readAllBytes()).contains("<html"));
        }
    }
}
