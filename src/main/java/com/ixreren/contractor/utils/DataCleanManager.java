/*
 * Measures and empties the app's internal and external cache directories by walking each one
 * recursively. getTotalCacheSize adds the sizes of both trees, and clearAllCache deletes the
 * contents of both.
 */
package com.ixreren.contractor.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its size as text, and emptying it.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        double size = getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
        // Anything under 1024 bytes is shown as "0K". This early return also keeps i from staying
        // at -1 in the units lookup below.
        if (size < 1024) {
            return "0K";
        }
        String[] units = {"K", "M", "G"};
        int i = -1;
        // Divides by 1024 once per unit and stops at G. For example, 3,670,016 bytes becomes 3584
        // and then 3.5, printed as "3.50M".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Locale.US keeps a dot as the decimal separator whatever the device's locale.
        return String.format(Locale.US, "%.2f%s", size, units[i]);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a directory that can't be read, and that case counts as 0
        // bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /** Empties dir, leaving dir itself. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                // The child is emptied first because File.delete removes a directory only when it
                // is empty.
                child.delete();
            }
        }
    }
}
