/*
 * Shows a long-duration Material Snackbar with a fixed background colour on a given LinearLayout
 * or RelativeLayout. The four variants differ only in the layout type they accept, whether the bar
 * is placed at the top or bottom, and whether the action text colour is set. Every method is
 * static and holds no state. Each one logs and swallows any exception under the SnackBarMessage
 * tag, so the caller never sees a failure.
 */
package com.selteza.wbmdtcl.Model;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarMessage {
    private static final String TAG = "SnackBarMessage";

    /**
     * Snackbar.make only uses the given view as the starting point when it looks up the hierarchy
     * for a parent. Gravity is changed after show(), and setLayoutParams requests a new layout, so
     * the bar moves to the chosen edge. If a step after show() throws, for example the cast when
     * the bar's layout params are not FrameLayout.LayoutParams, the bar still appears in its
     * default place and only a log line records the failure.
     */
    public static void AlertMessageLL(String mgs, LinearLayout snackview) {
        try {
            Snackbar bar = Snackbar.make(snackview, mgs, Snackbar.LENGTH_LONG);
            bar.getView().setBackgroundColor(Color.parseColor("#068DCA"));
            bar.setActionTextColor(Color.parseColor("#FFFFFF"));
            bar.show();
            View sbView = bar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(params);
        } catch (Exception e) {
            Log.e(TAG, "SnackBarNull: " + e.getMessage());
        }
    }

    public static void AlertMessageLLTOP(String mgs, LinearLayout snackview) {
        try {
            Snackbar bar = Snackbar.make(snackview, mgs, Snackbar.LENGTH_LONG);
            bar.getView().setBackgroundColor(Color.parseColor("#068DCA"));
            bar.show();
            View sbView = bar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            params.gravity = Gravity.TOP;
            sbView.setLayoutParams(params);
        } catch (Exception e) {
            Log.e(TAG, "SnackBarNull: " + e.getMessage());
        }
    }

    public static void AlertMessageRL(String mgs, RelativeLayout snackview) {
        try {
            Snackbar bar = Snackbar.make(snackview, mgs, Snackbar.LENGTH_LONG);

            bar.getView().setBackgroundColor(Color.parseColor("#068DCA"));
            bar.setActionTextColor(Color.parseColor("#FFFFFF"));
            bar.show();
            View sbView = bar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(params);
        } catch (Exception e) {
            Log.e(TAG, "SnackBarNull: " + e.getMessage());
        }
    }


    public static void AlertMessageRLTop(String mgs, RelativeLayout snackview) {
        try {
            Snackbar bar = Snackbar.make(snackview, mgs, Snackbar.LENGTH_LONG);

            bar.getView().setBackgroundColor(Color.parseColor("#068DCA"));
            bar.setActionTextColor(Color.parseColor("#FFFFFF"));
            bar.show();
            View sbView = bar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            params.gravity = Gravity.TOP;
            sbView.setLayoutParams(params);
        } catch (Exception e) {
            Log.e(TAG, "SnackBarNull: " + e.getMessage());
        }
    }
}
