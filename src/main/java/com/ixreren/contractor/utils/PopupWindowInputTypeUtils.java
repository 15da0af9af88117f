/*
 * Shows a centered dialog whose text field is prefilled with a given string and puts the cursor at
 * its end, then returns the confirmed text to a callback. getInstance returns one lazily created
 * shared object, and getCommonDialog stores the context, text and callback on it before creating
 * and showing a CustomPayDialog. The dialog's view and button handlers read those shared fields,
 * so confirm always calls the callback passed most recently. Confirm refuses empty text with a
 * toast; cancel just closes.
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

public class PopupWindowInputTypeUtils {
    private static PopupWindowInputTypeUtils popupWindowPrivinceListUtils;

    private Context activity;
    CustomPayDialog dialog;
    private int type;
    private String content;
    private PopupYearWindowCallBack callBack;

    public static synchronized PopupWindowInputTypeUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowInputTypeUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    public void getCommonDialog(Context second, int type, String content, PopupYearWindowCallBack callBack) {
        this.activity = second;
        this.type = type;
        this.content = content;
        this.callBack = callBack;
        // A fresh dialog is built on every call, while the fields it reads stay on the single
        // shared instance.
        dialog = new CustomPayDialog(activity);
        dialog.widthScale(0.8f);
        dialog.show();
        // After show, touches outside the dialog no longer close it, so the buttons decide how it
        // ends.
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
            View inflate = View.inflate(mContext, R.layout.input_typedialog, null);
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));

            tv_Certain = inflate.findViewById(R.id.tv_cer);
            tv_Title = inflate.findViewById(R.id.tv_dialog);
            tv_Cancel = inflate.findViewById(R.id.tv_cancel);
            tv_TiShi = inflate.findViewById(R.id.tv_dialog_title);

            et_Ma = (EditText) inflate.findViewById(R.id.et_biji);
            et_Ma.setText(content);
            // Moves the cursor to the end of the prefilled text: for "abc" the selection index is
            // 3. With null content the text is empty and the index is 0.
            et_Ma.setSelection(et_Ma.getText().length());
            return inflate;
        }


        @Override
        public void setUiBeforShow() {

            tv_Certain.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Only null or zero-length input is refused here; text made only of spaces
                     // still reaches doWork.
                     if (TextUtils.isEmpty(et_Ma.getText().toString())) {
                         CommonUtil.showToask(activity, "公司简介不能为空");
                     } else {
                         // doWork gets the text before dismiss runs, so the dialog stays on screen
                         // while the callback executes.
                         callBack.doWork(et_Ma.getText().toString());
                         dismiss();
                     }
                 }
             } );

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
