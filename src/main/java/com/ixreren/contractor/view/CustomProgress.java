/*
 * Builds a loading dialog from a fixed layout and style, fills or hides its message, and shows it
 * at once, so the caller only has to keep the returned dialog to dismiss it.
 */
package com.ixreren.contractor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;

/**
 * Loading dialog: a spinner over an optional message.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Builds and shows the dialog. It can be cancelled only when cancelListener is not null.
     */
    public static CustomProgress setDialog(Context context, CharSequence message, DialogInterface.OnCancelListener cancelListener) {
        CustomProgress dialog = new CustomProgress(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.custom_progress);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.custom_progress_message);
        // An empty or null message hides the text view and leaves the spinner alone.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }
        dialog.setCancelable(cancelListener != null);
        // Touching outside never dismisses it, even when back can cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
