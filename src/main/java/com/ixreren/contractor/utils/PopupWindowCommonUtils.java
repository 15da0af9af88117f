/*
 * Shows a centred confirm/cancel dialog whose question text is picked by a type code, and calls
 * back only when the user confirms. getCommonDialog stores the type and callback on the shared
 * instance, then creates and shows the dialog. onCreateView reads type to choose the prompt, and
 * setUiBeforShow wires the two buttons. Tapping outside closes it like cancel, without any
 * callback.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopupWindowCommonUtils {

    private static PopupWindowCommonUtils popupWindowPrivinceListUtils;
    private Context activity;
    private PopupYearWindowCallBack callBack;
    private int type;

    /**
     * 单例模式
     *
     * @return 实例
     */
    public static synchronized PopupWindowCommonUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowCommonUtils();
        }
        return popupWindowPrivinceListUtils;
    }


    public void getCommonDialog(Context context, int type, PopupYearWindowCallBack callBack) {
        activity = context;
        this.type = type;
        this.callBack = callBack;
        // The type and callback are stored before the dialog is created and shown, because
        // onCreateView reads type and the confirm handler reads callback.
        dialog = new CustomCommonDialog(activity);
        // The dialog takes 80% of the screen width.
        dialog.widthScale(0.8f);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    CustomCommonDialog dialog;


    class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {
        TextView tv_Certain, tv_Title, tv_Cancel, tv_TiShi;

        public CustomCommonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.huancundialog, null);
            // Uses a white background with 5 dp rounded corners, converted to pixels by dp2px.
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_Certain = (TextView) inflate.findViewById(R.id.tv_tuichuqueding);
            tv_Title = (TextView) inflate.findViewById(R.id.tv_dialog);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_tuichuquxiao);
            tv_TiShi = (TextView) inflate.findViewById(R.id.tv_dialog_title);
            // Types 1 to 5 each set a different prompt. Any other type leaves the title text from
            // the layout. Only type 3 makes the secondary text view visible.
            if (type == 1) {
                tv_Title.setText("是否确定清理缓存？");
            } else if (type == 2) {
                tv_Title.setText("是否确定退出登录？");

            } else if (type == 3) {
                tv_Title.setText("是否要拨打电话？");
                tv_TiShi.setVisibility(View.VISIBLE);
                tv_TiShi.setText("");
            } else if (type == 4) {
                tv_Title.setText("是否要清空已读消息");
            } else if (type == 5) {
                tv_Title.setText("您确认将该师傅移除订单么");
            }

            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before dismiss. Cancel below only dismisses, so doWork()
                    // is the sole signal that the user agreed.
                    callBack.doWork();
                    CustomCommonDialog.this.dismiss();
                }
            });
            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomCommonDialog.this.dismiss();

                }
            });
        }
    }


    public interface PopupYearWindowCallBack {
        void doBack();

        void doWork();
    }
}
