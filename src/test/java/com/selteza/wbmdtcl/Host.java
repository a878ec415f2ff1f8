package com.selteza.wbmdtcl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Plays the app's host under Robolectric: the server it talks to, the launcher and the main looper. */
public final class Host {
    private static StubServer server;

    private Host() {
    }

    /** Starts the stand-in server once and points the app's settings at it. */
    public static String startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("wbmdtcl.api.url", server.url());
            System.setProperty("wbmdtcl.portal.url", server.url());
        }
        return server.url();
    }

    /** The stand-in server that startServer started: what the app sent is in its received(). */
    public static StubServer server() {
        startServer();
        return server;
    }

    /**
     * Runs the main looper (HTTP answers arrive through it), its clock keeping pace with the wall
     * clock as on a device, until done holds; false after the timeout.
     */
    public static boolean await(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /**
     * The activity of the app or a library that from started next, created and resumed with its
     * intent; null if none within millis. System screens (permission requests, choosers) are passed.
     */
    public static Activity next(Activity from, long millis) {
        Intent[] started = new Intent[1];
        if (!await(millis, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && started[0].getComponent() != null)) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first visible view in view and below it that shows exactly text; null if none. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts a person sees in view and below it, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
