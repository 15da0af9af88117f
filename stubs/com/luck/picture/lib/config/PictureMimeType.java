package com.luck.picture.lib.config;

/**
 * Stand-in for the picture picker's media kinds.
 */
public class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
