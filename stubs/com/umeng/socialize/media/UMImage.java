package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng's UMImage: a shared picture, from a resource or a URL.
 */
public class UMImage {
    public final Object source;

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }
}
