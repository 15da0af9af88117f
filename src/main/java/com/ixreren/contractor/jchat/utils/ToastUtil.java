package com.ixreren.contractor.jchat.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper of the chat screens.
 */
public class ToastUtil {

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
