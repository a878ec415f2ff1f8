package com.selteza.wbmdtcl;

import android.app.Activity;
import android.content.Intent;

import com.selteza.wbmdtcl.WelcomeScreen.WelcomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stand-in server, launches WelcomeScreen as the launcher
 * would, hands on each activity that the app starts and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("Stand-in server: " + Host.startServer());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(WelcomeScreen.class, launch).setup().get();
        while (screen != null) {
            System.out.println("== " + screen.getClass().getSimpleName());
            Host.texts(screen.getWindow().getDecorView()).forEach(text -> System.out.println("   " + text));
            screen = Host.next(screen, 6000);
        }
    }
}
