/*
 * Reads the screen width in pixels and converts dp to pixels.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen width and dp to pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dipToPixel(double dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
