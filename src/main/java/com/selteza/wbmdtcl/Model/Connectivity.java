package com.selteza.wbmdtcl.Model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the screens. Callers compare getConnectivityStatusString, ignoring case,
 * with "Wifi enabled" and "Mobile data enabled"; any other text means offline.
 */
public class Connectivity {

    public static boolean checkInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A connected network other than Wi-Fi is reported as mobile data, so this agrees with
     * checkInternet.
     */
    public static String getConnectivityStatusString(Context context) {
        if (!checkInternet(context)) {
            return "No internet is available";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
            return "Wifi enabled";
        }
        return "Mobile data enabled";
    }
}
