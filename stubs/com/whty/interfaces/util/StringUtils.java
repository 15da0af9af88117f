// Stand-in for the com.whty.interfaces client library (not served).
package com.whty.interfaces.util;

import java.nio.charset.Charset;

public class StringUtils {
    public static String newString(byte[] bytes, String charsetName) {
        return bytes == null ? null : new String(bytes, Charset.forName(charsetName));
    }
}
