package com.ixreren.contractor.utils;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

/**
 * JSON for a list sent to the server.
 */
public class ToolUtils {

    /** The list as {"list":[...]}: callers cut the 8-character prefix and the closing brace. */
    public static String getJson(List<?> list) {
        return new Gson().toJson(Collections.singletonMap("list", list));
    }
}
