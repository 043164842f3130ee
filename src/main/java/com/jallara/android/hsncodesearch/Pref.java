/*
 * Wraps the default SharedPreferences for string, integer and boolean values. Each save writes one
 * key and commits it. Each read returns the caller's fallback when the key is absent or the read
 * throws, such as for a key stored under another type.
 */
package com.jallara.android.hsncodesearch;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Pref {
    public static final String PREFS_TOKEN = "";

    public void saveToPrefs(Context c, String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
        editor.putString(key, value);
        // commit writes synchronously and reports success as a boolean, which is ignored here; the
        // int and boolean savers do the same.
        editor.commit();
    }
    public void saveToPrefsInt(Context c, String key, Integer value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public void saveToPrefsBoolean(Context c, String key, Boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    public String getFromPrefs(Context c, String key, String nullvalue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        String result = nullvalue;
        try {
            if (preferences != null) {
                // getString throws ClassCastException if the key holds a non-string value; the
                // catch then keeps result at nullvalue.
                result = preferences.getString(key, nullvalue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public Integer getFromPrefsInt(Context c, String key, Integer nullvalue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        Integer result = nullvalue;
        try {
            if (preferences != null) {
                // getInt unboxes the Integer fallback, so a null nullvalue throws; the catch
                // leaves result as that null, so the call still returns null.
                result = preferences.getInt(key, nullvalue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public Boolean getFromPrefsBoolean(Context c, String key, Boolean nullvalue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        Boolean result = nullvalue;
        try {
            if (preferences != null) {
                // The same unboxing applies here: with a null fallback, getBoolean throws, and the
                // method returns null through the catch.
                result = preferences.getBoolean(key, nullvalue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
