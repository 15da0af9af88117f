/*
 * Shows a dialog for typing a rejection reason. getCommonDialog stores the context and callback,
 * then shows a fresh dialog whose buttons read them. A dismiss listener clears the dialog, context
 * and callback, but only if no newer dialog has replaced this one. Confirm refuses an empty
 * reason; otherwise it passes the text to doWork and closes, while cancel closes and calls doBack.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Shared single instance for the dialog that asks why a finished order is sent back; it hands back the
 * reason typed.
 */
public class PopupWindowInputQuestionUtils {
    /**
     * Created lazily by getInstance; each getCommonDialog call overwrites its fields.
     */
    private static PopupWindowInputQuestionUtils popupWindowPrivinceListUtils;

    private Context activity;
    CustomPayDialog dialog;
    private PopupYearWindowCallBack callBack;

    public static synchronized PopupWindowInputQuestionUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowInputQuestionUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * type is not read; the reason box always starts empty.
     */
    public void getCommonDialog(Context second, int type, PopupYearWindowCallBack callBack) {
        this.activity = second;
        this.callBack = callBack;
        dialog = new CustomPayDialog(activity);
        // Lets the dismiss listener tell this dialog apart from one opened by a later call.
        final CustomPayDialog shown = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Closing an older dialog after a newer call must leave the newer dialog's context
                // and callback in place.
                if (dialog == shown) {
                    dialog = null;
                    activity = null;
                    PopupWindowInputQuestionUtils.this.callBack = null;
                }
            }
        });
        dialog.widthScale(0.8f);
        dialog.show();
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    class CustomPayDialog extends BaseDialog<CustomPayDialog> {
        TextView tv_Cancel;
        TextView tv_Certain;
        EditText et_Ma;

        public CustomPayDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.input_beizhudialog, null);
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_Certain = inflate.findViewById(R.id.tv_cer);
            tv_Cancel = inflate.findViewById(R.id.tv_cancel);
            ((TextView) inflate.findViewById(R.id.tv_dialog_title)).setText("驳回原因");
            et_Ma = (EditText) inflate.findViewById(R.id.et_biji);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty reason shows a toast and keeps the dialog open.
                    if (TextUtils.isEmpty(et_Ma.getText().toString())) {
                        CommonUtil.showToask(activity, "驳回原因不能为空");
                    } else {
                        // The callback runs before dismiss so callBack is still set when it is
                        // read.
                        callBack.doWork(et_Ma.getText().toString());
                        dismiss();
                    }
                }
            });
            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dismiss listener is delivered later as a main-thread message, so
                    // callBack is still set on the next line.
                    dismiss();
                    callBack.doBack();
                }
            });
        }
    }

    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();

        /**
         * Receives the reason exactly as typed, never empty; the no-argument doWork is not called
         * here.
         */
        void doWork(String string);
    }
}
