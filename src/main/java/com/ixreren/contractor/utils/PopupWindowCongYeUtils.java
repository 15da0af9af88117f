/*
 * Shows a centred dialog with one text field for a years-in-trade value, and passes the typed text
 * back when the user confirms. getCommonDialog stores the context and callback on the shared
 * instance, then creates and shows the dialog. The confirm handler checks the field and calls
 * doWork(String). Touching outside does not close it.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.MyWatcher;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopupWindowCongYeUtils {

    private static PopupWindowCongYeUtils popupWindowPrivinceListUtils;
    private Context activity;
    private PopupYearWindowCallBack callBack;
    private int type;

    /**
     * 单例模式
     *
     * @return 实例
     */
    public static synchronized PopupWindowCongYeUtils getInstance() {
        // The single shared instance means a second call replaces the callback that the first
        // dialog's confirm button will use.
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowCongYeUtils();
        }
        return popupWindowPrivinceListUtils;
    }


    public void getCommonDialog(Context context, int type, PopupYearWindowCallBack callBack) {
        activity = context;
        this.type = type;
        this.callBack = callBack;
        dialog = new CustomPayDialog(activity);
        // The dialog takes 80% of the screen width.
        dialog.widthScale(0.8f);
        dialog.show();
        // Unlike the plain confirm dialog, outside taps are ignored, so a half-typed value is not
        // lost by a stray touch.
        dialog.setCanceledOnTouchOutside(false);
    }

    CustomPayDialog dialog;


    class CustomPayDialog extends BaseDialog<CustomPayDialog> {
        TextView tv_Certain, tv_Title, tv_Cancel, tv_TiShi;
        EditText et_Ma;

        public CustomPayDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.inputcongyedialog, null);
            // Uses a white background with 5 dp rounded corners, matching the other centred
            // dialogs.
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_Certain = (TextView) inflate.findViewById(R.id.tv_cer);
            tv_Title = (TextView) inflate.findViewById(R.id.tv_dialog);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            tv_TiShi = (TextView) inflate.findViewById(R.id.tv_dialog_title);
            et_Ma = (EditText) inflate.findViewById(R.id.et_ma);
            et_Ma.addTextChangedListener(new MyWatcher(2, 0));

            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty input shows a toast and keeps the dialog open. Whitespace-only text is
                    // not empty under TextUtils.isEmpty, so it goes through.
                    if (TextUtils.isEmpty(et_Ma.getText().toString())) {
                        CommonUtil.showToask(activity, "从业年龄不能为空");
                    } else {
                        // Passes the raw text rather than a number, so any parsing is left to the
                        // callback. The dialog is dismissed only on this path.
                        callBack.doWork(et_Ma.getText().toString());
                        CustomPayDialog.this.dismiss();
                    }

                }
            });

            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel closes the dialog without any callback.
                    CustomPayDialog.this.dismiss();

                }
            });
        }
    }


    public interface PopupYearWindowCallBack {
        void doBack();

        void doWork(String age);

        void doWork();
    }
}
