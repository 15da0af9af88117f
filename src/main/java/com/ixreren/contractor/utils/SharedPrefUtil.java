/*
 * Saves and reads strings in the private preferences file "config", separate from the "contractor"
 * file.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the preferences file "config".
 */
public class SharedPrefUtil {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes in the background and reports no result, so a failed write goes unnoticed.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }
}
