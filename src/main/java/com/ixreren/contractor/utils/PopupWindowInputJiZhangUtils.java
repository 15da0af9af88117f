/*
 * Shows a dialog in which one amount is typed, prefilled from the amount given. getCommonDialog
 * stores the context, amount and callback, then shows a fresh dialog whose views and buttons read
 * them. A dismiss listener clears the dialog, context and callback afterwards, but only if no
 * newer dialog has replaced this one. Confirm refuses an empty amount; otherwise it passes the
 * text to doWork and closes, while cancel closes and calls doBack.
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
import com.ixreren.contractor.view.MyWatcher;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Shared single instance for the dialog that enters an order's booked income; it starts from the amount
 * given and hands back the amount typed.
 */
public class PopupWindowInputJiZhangUtils {
    /**
     * Created lazily by getInstance; each getCommonDialog call overwrites its fields.
     */
    private static PopupWindowInputJiZhangUtils popupWindowPrivinceListUtils;

    private Context activity;
    CustomPayDialog dialog;
    private String amount;
    private PopupYearWindowJiZhangCallBack callBack;

    public static synchronized PopupWindowInputJiZhangUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowInputJiZhangUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * type is not read anywhere in this class.
     */
    public void getCommonDialog(Context second, int type, String amount, PopupYearWindowJiZhangCallBack callBack) {
        this.activity = second;
        this.amount = amount;
        this.callBack = callBack;
        dialog = new CustomPayDialog(activity);
        // Keeps this call's dialog so its dismiss listener can tell whether a newer call has
        // replaced it.
        final CustomPayDialog shown = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // If getCommonDialog ran again before this dialog closed, dialog points at the
                // newer one, and closing the old dialog must not clear the newer dialog's context
                // and callback.
                if (dialog == shown) {
                    dialog = null;
                    activity = null;
                    PopupWindowInputJiZhangUtils.this.callBack = null;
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
            View inflate = View.inflate(mContext, R.layout.inputjizhangdialog, null);
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_Certain = inflate.findViewById(R.id.tv_cer);
            tv_Cancel = inflate.findViewById(R.id.tv_cancel);
            ((TextView) inflate.findViewById(R.id.tv_dialog_title)).setText("本单记账收入(元)");
            et_Ma = (EditText) inflate.findViewById(R.id.et_ma);
            // A null or empty amount leaves the box empty, so it shows the layout's hint.
            if (!TextUtils.isEmpty(amount)) {
                et_Ma.setText(amount);
            }
            // Every edit of the amount passes through MyWatcher(7, 2).
            et_Ma.addTextChangedListener(new MyWatcher(7, 2));
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty amount shows a toast and keeps the dialog open.
                    if (TextUtils.isEmpty(et_Ma.getText().toString())) {
                        CommonUtil.showToask(activity, "金额不能为空");
                    } else {
                        // doWork runs before dismiss, while callBack is still set and before the
                        // dismiss listener can clear it.
                        callBack.doWork(et_Ma.getText().toString());
                        dismiss();
                    }
                }
            });
            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // callBack can still be read after dismiss because Android delivers the
                    // dismiss listener as a later message on the main thread, not inside
                    // dismiss().
                    dismiss();
                    callBack.doBack();
                }
            });
        }
    }

    /**
     * doWork gets the exact text typed, which is never empty; doBack means the dialog was
     * cancelled.
     */
    public interface PopupYearWindowJiZhangCallBack {
        void doBack();

        void doWork(String string);
    }
}
