/*
 * Forwards bottom-navigation item selections and swipe-to-refresh gestures to static helpers of
 * the held activity, so one object can be registered as both listeners. The boolean handed back to
 * the navigation view comes straight from the activity's menu handler.
 */
package com.selteza.wbmdtcl.WebView;

import android.view.MenuItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class EnforcementWebViewListener implements BottomNavigationView.OnNavigationItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    public final EnforcementWebViewActivity activity;


    public EnforcementWebViewListener(EnforcementWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return EnforcementWebViewActivity.onMenuItemSelected(activity, item);
    }

    @Override
    public void onRefresh() {
        EnforcementWebViewActivity.reloadWebView(activity);
    }
}
