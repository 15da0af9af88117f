package com.luck.picture.lib.tools;

import android.util.Log;

/**
 * Stand-in for PictureSelector's DebugUtil: writes to the log.
 */
public class DebugUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
