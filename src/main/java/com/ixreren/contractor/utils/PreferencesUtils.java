/*
 * Reads and writes values in the private preferences file "contractor", and stores any
 * Serializable object as Base64 text of its Java serialization.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences helpers. getString returns "" for an absent key, so callers can call equals
 * on the result.
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "contractor";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously and returns whether the write reached disk.
        return getSp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // Because the default is "", callers get "" rather than null for a missing key.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getSp(context).getString(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getSp(context).getInt(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return getSp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getSp(context).getBoolean(key, false);
    }

    /**
     * Java-serializes the object and stores it as Base64 text.
     */
    public static boolean saveObject(Context context, String key, Object object) {
        // Any failure, such as an object that is not Serializable, is printed and returns false,
        // leaving any earlier value under the key as it was.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // NO_WRAP keeps the text on one line; readObject decodes with the same flag.
            return putString(context, key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads back an object stored by saveObject; null when absent or unreadable.
     */
    public static Object readObject(Context context, String key) {
        // The null default tells a missing key apart; an empty stored string is handled the same
        // way.
        String value = getString(context, key, null);
        if (value == null || value.length() == 0) {
            return null;
        }
        try {
            // Fails, and returns null, if the text is not valid Base64 or the stored class no
            // longer deserializes.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
