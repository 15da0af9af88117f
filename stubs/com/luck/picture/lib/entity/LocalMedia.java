package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for the picture picker's picked item: one image file on the device.
 */
public class LocalMedia implements Serializable {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /**
     * The stand-in picker compresses nothing: the compressed path is the picked file itself.
     */
    public String getCompressPath() {
        return path;
    }

    public String getPath() {
        return path;
    }
}
