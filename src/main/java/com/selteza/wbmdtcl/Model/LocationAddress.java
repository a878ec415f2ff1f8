/*
 * Turns a latitude and longitude into readable address text on a new background thread and hands
 * that text back through an Android Handler. Each call starts its own thread and runs one blocking
 * Geocoder lookup that asks for at most one match. The thread then sends a Message with what set
 * to 1 and the text stored under the Bundle key address. The caller receives the result only in
 * its Handler, on that Handler's thread, and never as a return value.
 */
package com.selteza.wbmdtcl.Model;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationAddress {
    private static final String TAG = "LocationAddress";

    /**
     * Returns at once; the lookup and the reply happen later on the new thread.
     */
    public static void getAddressFromLocation(final double latitude, final double longitude,
                                              final Context context, final Handler handler) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Locale.getDefault() chooses the language used for the returned address lines and
                // names.
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                String result = null;
                try {
                    List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
                    if (list != null && list.size() > 0) {
                        Address address = list.get(0);
                        // address lines, then locality, postal code and country
                        StringBuilder sb = new StringBuilder();
                        // getMaxAddressLineIndex is -1 when the address has no lines, so in that
                        // case the loop adds nothing.
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            sb.append(address.getAddressLine(i)).append("\n");
                        }
                        // StringBuilder writes a null locality, postal code or country as the text
                        // null.
                        sb.append(address.getLocality()).append("\n");
                        sb.append(address.getPostalCode()).append("\n");
                        sb.append(address.getCountryName());
                        result = sb.toString();

                    }
                } catch (IOException e) {
                    Log.e(TAG, "Unable connect to Geocoder", e);
                } finally {
                    Message msg = Message.obtain();
                    msg.setTarget(handler);
                    msg.what = 1;
                    if (result != null) {
                        Bundle bundle = new Bundle();
                        result = "Latitude: " + latitude + " Longitude: " + longitude +
                                "\n\nAddress:\n" + result;
                        bundle.putString("address", result);
                        msg.setData(bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        result = "Latitude: " + latitude + " Longitude: " + longitude +
                                "\n Unable to get address for this lat-long.";
                        bundle.putString("address", result);
                        msg.setData(bundle);
                    }
                    msg.sendToTarget();
                }
            }
        };
        thread.start();
    }
}
