/*
 * Forwards each message to the matching android.util.Log level, but only in builds where
 * BuildConfig.LOG_DEBUG is true; otherwise every call does nothing.
 */
package com.ixreren.contractor.utils;

import android.util.Log;

import com.ixreren.contractor.BuildConfig;

/**
 * Log wrapper; writes to logcat only while BuildConfig.LOG_DEBUG is on.
 */
public class Logger {

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (BuildConfig.LOG_DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) Log.v(tag, String.valueOf(msg));
    }
}
