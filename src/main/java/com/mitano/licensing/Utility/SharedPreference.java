package com.mitano.licensing.Utility;

import android.content.SharedPreferences;

/**
 * The preferences that hold the purchased licence level (key License.LicenseLevel). License sets
 * sharedPreferences up before it reads them.
 */
public class SharedPreference {

    public static SharedPreferences sharedPreferences;

    public static void StoreToSharedPreference(int value, SharedPreferences preferences, String key) {
        preferences.edit().putInt(key, value).apply();
    }
}
