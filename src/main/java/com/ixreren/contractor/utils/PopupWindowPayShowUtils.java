/*
 * Shows a centered dialog with the result of a payment. A type of 1 shows the success image and
 * text, and any other value shows the failure image and text. The confirm text calls the
 * callback's doWork and then closes the dialog, which an outside touch cannot cancel. A handler on
 * the shared instance does the same callback-then-dismiss when it receives message 1.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopupWindowPayShowUtils {
    private static PopupWindowPayShowUtils popupWindowPrivinceListUtils;
    private Context activity;
    private PopupYearWindowCallBack callBack;
    CustomCommonDialog dialog;

    private String tishi = "";
    private int type;


    /**
     * Lazily creates the one shared instance; synchronized so two first callers cannot each create
     * one.
     */
    public static synchronized PopupWindowPayShowUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowPayShowUtils();
        }
        return popupWindowPrivinceListUtils;
    }


    /**
     * type is stored before the dialog is built because onCreateView reads it to pick the image
     * and text. The dialog uses a width scale of 0.7.
     */
    public void getCommonDialog(Context context,int type, PopupYearWindowCallBack callBack) {

        this.activity = context;
        this.type=type;
        this.callBack = callBack;

        dialog = new CustomCommonDialog(activity);
        dialog.widthScale(0.7f);
        dialog.show();

        dialog.setCanceledOnTouchOutside(false);

    }


    /**
     * 各种回调接口
     */
    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();

    }


    class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {

        TextView tv_TiShi;
        TextView tv_Cer;
        ImageView iv_BiaoQing;
        public CustomCommonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.view_pay_show, null);

            // White background with corners rounded by 5 dp, converted to pixels by dp2px.
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));

            tv_TiShi = (TextView) inflate.findViewById(R.id.tv_result);
            tv_Cer = (TextView) inflate.findViewById(R.id.tv_cer);
            iv_BiaoQing =(ImageView) inflate.findViewById(R.id.iv_result);

            // Only 1 counts as success; 0, negative values and every other value show the failure
            // state.
            if (type==1){
                iv_BiaoQing.setImageResource(R.mipmap.finish_picture);
                tv_TiShi.setText("支付成功");
            }else {
                iv_BiaoQing.setImageResource(R.mipmap.icon_fail);
                tv_TiShi.setText("支付失败");
            }
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Cer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The callback runs before dismiss, so it runs while the dialog is still
                    // showing.
                    callBack.doWork();
                    dismiss();
                }
            });
        }
    }

    /**
     * Handler created with the no-argument constructor, so it is bound to the Looper of the thread
     * that creates the instance. For message 1 it calls doWork and then dismisses the dialog; any
     * exception, such as a null callback or dialog, is caught and printed. Other message codes are
     * ignored.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        callBack.doWork();
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

}
