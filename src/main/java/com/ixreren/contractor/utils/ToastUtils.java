/*
 * Wraps a context so callers can show a short toast in one chained call.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts: ToastUtils.with(context).show(text).
 */
public class ToastUtils {

    private final Context mContext;

    private ToastUtils(Context context) {
        mContext = context;
    }

    /**
     * Builds a new wrapper on every call; nothing is cached between calls.
     */
    public static ToastUtils with(Context context) {
        return new ToastUtils(context);
    }

    public void show(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
