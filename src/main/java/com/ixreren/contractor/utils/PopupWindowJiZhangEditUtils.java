/*
 * Opens a centered dialog for entering a wage amount, prefilled with an existing amount if one is
 * given, and returns the confirmed string to a callback. getInstance returns a single lazily
 * created object. getCommonDialog stores the context, amount, order user id and callback on it,
 * then creates and shows a CustomPayDialog. The dialog reads amount when it builds its view and
 * reads callBack when confirm is clicked. Confirm needs a non-empty field, and cancel closes
 * without calling back.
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

public class PopupWindowJiZhangEditUtils {
    private static PopupWindowJiZhangEditUtils popupWindowPrivinceListUtils;

    private Context activity;
    CustomPayDialog dialog;
    private int type;
    /**
     * Starts as an empty string; getCommonDialog overwrites it with whatever the caller passes,
     * including null.
     */
    private String amount = "";
    private String orderUserId = "";
    private PopupYearWindowCallBack callBack;

    public static synchronized PopupWindowJiZhangEditUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowJiZhangEditUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * Each call replaces the stored values and callback, so a later call changes what any dialog
     * still showing will report to.
     */
    public void getCommonDialog(Context second, String amount, String orderUserId, PopupYearWindowCallBack callBack) {
        this.activity = second;
        this.callBack = callBack;
        this.amount = amount;
        this.orderUserId = orderUserId;
        dialog = new CustomPayDialog(activity);
        dialog.widthScale(0.8f);
        dialog.show();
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
            View inflate = View.inflate(mContext, R.layout.inputjizhangdialog, null);
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));

            tv_Certain = inflate.findViewById(R.id.tv_cer);
            tv_Title = inflate.findViewById(R.id.tv_dialog);
            tv_Cancel = inflate.findViewById(R.id.tv_cancel);
            tv_TiShi = inflate.findViewById(R.id.tv_dialog_title);

            et_Ma = (EditText) inflate.findViewById(R.id.et_ma);
            // A null or empty amount leaves the field blank instead of writing text into it.
            if (!TextUtils.isEmpty(amount)) {
                et_Ma.setText(amount);
            }
            // Because the watcher is added after setText, the prefilled amount does not pass
            // through it; only later edits do.
            et_Ma.addTextChangedListener(new MyWatcher(7, 2));

            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field shows a toast saying the wage must not be empty and keeps the
                    // dialog open; any other text, even spaces, is passed on.
                    if (TextUtils.isEmpty(et_Ma.getText().toString())) {
                        CommonUtil.showToask(activity, "工资不能为空");
                    } else {
                        // Uses the String overload of doWork; the confirmed text goes to the
                        // callback stored at the time of the click.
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

    /**
     * Implementers must provide all three methods, including a no-argument doWork alongside the
     * one that receives the entered wage.
     */
    public interface PopupYearWindowCallBack {
        void doWork(String workSalary);

        void doBack();

        void doWork();
    }
}
