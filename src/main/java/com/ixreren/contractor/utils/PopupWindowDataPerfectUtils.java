/*
 * Shows a centered confirm/cancel dialog whose message depends on a type code, and calls back when
 * the user confirms. The shared instance stores the context, the type and the callback.
 * getCommonDialog sets them and then builds the dialog. The dialog reads type while creating its
 * view, so type must be set before show.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopupWindowDataPerfectUtils {
    private Context activity;
    private int type;
    private static PopupWindowDataPerfectUtils popupWindowPrivinceListUtils;
    private PopupYearWindowCallBack callBack;
    CustomCommonDialog dialog;

    public static synchronized PopupWindowDataPerfectUtils getInstance() {
        if (null == popupWindowPrivinceListUtils) {
            popupWindowPrivinceListUtils = new PopupWindowDataPerfectUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    public void getCommonDialog(Context context, int type, final PopupYearWindowCallBack callBack) {
        this.activity = context;
        this.type = type;
        this.callBack = callBack;
        dialog = new CustomCommonDialog(activity);
        // Width is scaled by 0.8, and touching outside closes the dialog without calling back.
        dialog.widthScale(0.8f);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {
        TextView tv_Certain;
        TextView tv_Title;
        TextView tv_Cancel;
        TextView tv_TiShi;
        public CustomCommonDialog(Context context) {
            super(context);
        }
        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.data_perfectdialog, null);
            // White background with corners rounded by 5 dp converted to pixels.
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_Certain = (TextView) inflate.findViewById(R.id.tv_tuichuqueding);
            tv_Title = (TextView) inflate.findViewById(R.id.tv_dialog);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_tuichuquxiao);
            tv_TiShi=(TextView) inflate.findViewById(R.id.tv_dialog_title);
            // Type 1 shows the warning that certified content cannot be changed after submission.
            // Any other value, such as 0 or 2, falls through to the prompt about too few calls
            // left and buying more.
            if (type == 1) {
                tv_Title.setText("确认内容是否真实有效，提交认证后将不可修改");
            } else {
                tv_Title.setText("您的通话次数不足，是否要立即购买");
            }
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm calls the no-argument doWork and then closes. Cancel only closes,
                    // and doBack is never called here.
                    callBack.doWork();
                    dismiss();
                }
            });
            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
