/*
 * Builds a filled background with one corner radius.
 */
package com.flyco.dialog.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for FlycoDialog's CornerUtils: a filled rounded-rectangle background.
 */
public class CornerUtils {

    public static GradientDrawable cornerDrawable(int bgColor, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
