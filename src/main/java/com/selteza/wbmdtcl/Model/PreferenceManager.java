/*
 * Wraps one private SharedPreferences file with typed get and put helpers. Every write opens its
 * own editor and calls apply(), which updates memory at once and saves to disk in the background,
 * so a read right after a put already sees the new value.
 */
package com.selteza.wbmdtcl.Model;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private SharedPreferences sharedPreferences;

    public PreferenceManager(Context context) {
        sharedPreferences = context.getSharedPreferences("preference_manager_duare_traan", Context.MODE_PRIVATE);
    }


    /**
     * Removes every key in this preferences file, not just the keys written through this class.
     */
    public void clearPreference() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Missing keys read as false, 0 and null respectively; reading a key that was stored under
     * another type throws ClassCastException.
     */
    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public Integer getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }
    public String getString(String key) {
        return sharedPreferences.getString(key,null);
    }

    /**
     * The value is unboxed, so passing null throws NullPointerException; the same holds for
     * putInt.
     */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putInt(String key, Integer value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }


}
