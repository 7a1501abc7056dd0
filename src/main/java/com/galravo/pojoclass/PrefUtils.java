/*
 * Stores and reads strings in the default SharedPreferences.
 */
package com.galravo.pojoclass;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefUtils {

    public static void saveToPrefs(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a following getFromPrefs already sees the value
        // in memory.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getFromPrefs(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
