/*
 * Builds dialogs in code, without layout files, for the chat screens.
 */
package com.ixreren.contractor.jchat.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Dialogs of the chat part.
 */
public class DialogCreator {

    /** A dialog with a spinner and msg, not cancellable. */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Sixteen density-independent pixels: at density 2 this is 32 screen pixels on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        // LinearLayout is horizontal by default, so the spinner sits to the left of the text.
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        dialog.setContentView(layout);
        // The back key and outside taps do not dismiss it; the caller must dismiss the returned
        // dialog.
        dialog.setCancelable(false);
        return dialog;
    }
}
