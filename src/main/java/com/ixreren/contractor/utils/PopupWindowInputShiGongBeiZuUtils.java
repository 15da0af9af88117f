/*
 * Shows a centered dialog with a text field prefilled from a given string and returns the
 * confirmed text through a caller-supplied callback. Callers get the shared instance from
 * getInstance and then call getCommonDialog. That call stores the context, text and callback on
 * the instance and builds a new CustomPayDialog. The dialog reads those stored fields when it
 * builds its view and when confirm is clicked, so it uses the values of the latest getCommonDialog
 * call.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopupWindowInputShiGongBeiZuUtils {
    private static PopupWindowInputShiGongBeiZuUtils popupWindowPrivinceListUtils;

    private Context activity;
    CustomPayDialog dialog;
    private int type;
    private String content;
    private PopupYearWindowCallBack callBack;

    /**
     * Synchronized so that two first calls at once cannot create two instances; every later call
     * returns the same object, whose fields all dialogs share.
     */
    public static synchronized PopupWindowInputShiGongBeiZuUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowInputShiGongBeiZuUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * The fields are assigned before the dialog is created because the dialog's view and click
     * code read them from this instance.
     */
    public void getCommonDialog(Context second, int type, String content, PopupYearWindowCallBack callBack) {
        this.activity = second;
        this.type = type;
        this.content = content;
        this.callBack = callBack;
        dialog = new CustomPayDialog(activity);
        dialog.widthScale(0.8f);
        dialog.show();
        // Called after show; from then on a tap outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false);

    }

    class CustomPayDialog extends BaseDialog<CustomPayDialog> {
        TextView tv_TiShi, tv_Title, tv_Cancel;
        TextView tv_Certain;
        EditText et_Ma;

        public CustomPayDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.input_beizhudialog, null);
            // The white background has 5 dp corners, which dp2px turns into pixels: a 10 px radius
            // at density 2.0.
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));

            tv_Certain = inflate.findViewById(R.id.tv_cer);
            tv_Title = inflate.findViewById(R.id.tv_dialog);
            tv_Cancel = inflate.findViewById(R.id.tv_cancel);
            tv_TiShi = inflate.findViewById(R.id.tv_dialog_title);

            et_Ma = (EditText) inflate.findViewById(R.id.et_biji);
            et_Ma.setText(content);
            return inflate;
        }


        @Override
        public void setUiBeforShow() {

            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty rejects only null or zero-length text, so a note of spaces
                    // is accepted; empty input shows a toast saying the note must not be empty and
                    // leaves the dialog open.
                    if (TextUtils.isEmpty(et_Ma.getText().toString())) {
                        CommonUtil.showToask(activity, "备注不能为空");
                    } else {
                        callBack.doWork(et_Ma.getText().toString());
                        dismiss();
                    }
                }
            });

            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public interface PopupYearWindowCallBack {
        void doWork(String string);

        void doBack();
    }
}
