/*
 * Shows a centred confirm dialog through one shared instance. getCommonDialog stores the context,
 * type, phone text and callback in fields, then builds the inner dialog at 80% width and shows it.
 * The inner dialog reads those fields as it builds its view. Its confirm text runs the callback's
 * doWork and then closes. Its cancel text only closes.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopupWindowPhoneUtils {
    /**
     * Lazily created shared instance, so the fields below hold the values from the most recent
     * getCommonDialog call.
     */
    private static PopupWindowPhoneUtils popupWindowPrivinceListUtils;
    CustomCommonDialog dialog;
    private Context activity;
    private String phone;
    private int type;
    //回调监听
    private PopupYearWindowCallBack callBack;

    /**
     * Synchronized so two threads cannot both see null and create separate instances. Every later
     * call returns the same object.
     */
    public static synchronized PopupWindowPhoneUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowPhoneUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * The fields must be assigned before the dialog is constructed, because the inner dialog reads
     * type, phone and callBack from them rather than taking arguments.
     */
    public void getCommonDialog(Context context, int type, String phone, PopupYearWindowCallBack Callback) {
        this.activity = context;
        this.phone = phone;
        this.type = type;
        this.callBack = Callback;
        dialog = new CustomCommonDialog(activity);
        dialog.widthScale(0.8f);
        dialog.show();
        // With true, a tap outside the dialog cancels it without calling doWork.
        dialog.setCanceledOnTouchOutside(true);
    }

    class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {
        TextView tv_Certain;
        TextView tv_TiShi;
        TextView tv_Title;
        TextView tv_Cancel;

        public CustomCommonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.huancundialog, null);
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_Certain = (TextView) inflate.findViewById(R.id.tv_tuichuqueding);
            tv_Title = (TextView) inflate.findViewById(R.id.tv_dialog);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_tuichuquxiao);
            tv_TiShi = (TextView) inflate.findViewById(R.id.tv_dialog_title);
            // Only type 1 shows the phone line. Any other value, for example 0, sets it to GONE,
            // so it also takes no layout space.
            if (type == 1) {
                tv_TiShi.setVisibility(View.VISIBLE);
                tv_TiShi.setText(phone);
            } else {
                tv_TiShi.setVisibility(View.GONE);
            }
            tv_Title.setText("是否要拨打电话？");
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // doWork runs before dismiss, so the callback sees the dialog still open.
                    callBack.doWork();
                    dismiss();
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
        void doWork();

        void doBack();
    }
}
