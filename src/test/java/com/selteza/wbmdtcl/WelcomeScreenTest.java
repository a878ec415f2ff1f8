/*
 * Checks under Robolectric that the welcome activity, once set up, shows "Version : 1.2.5" in its
 * welcome_version view, and that Host.next, given that activity and 6000, returns a StartUpScreen
 * as the activity that follows.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.selteza.wbmdtcl.Common.StartUpScreen;
import com.selteza.wbmdtcl.WelcomeScreen.WelcomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    @Test
    public void showsTheVersionThenOpensStartUpScreen() {
        WelcomeScreen welcome = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        assertEquals("Version : 1.2.5", ((TextView) welcome.findViewById(R.id.welcome_version)).getText().toString());

        Activity next = Host.next(welcome, 6000);
        assertTrue(next instanceof StartUpScreen);
    }
}
