package com.ixreren.contractor.utils;

/**
 * Helpers for the push receiver.
 */
public class ExampleUtil {

    /**
     * True for null, "" or text of only spaces.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
