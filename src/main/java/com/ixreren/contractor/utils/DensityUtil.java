/*
 * Keeps the context's display metrics from construction and reports the screen's width and height
 * in pixels from them.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels.
 */
public class DensityUtil {

    private final DisplayMetrics dm;

    public DensityUtil(Context context) {
        dm = context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        return dm.heightPixels;
    }
}
