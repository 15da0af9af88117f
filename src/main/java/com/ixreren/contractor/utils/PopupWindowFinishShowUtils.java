/*
 * Shows a small centred dialog with the given message, then after two seconds calls the callback's
 * doWork and closes the dialog. getInstance returns one shared object whose fields hold the latest
 * message, callback and dialog. getCommonDialog closes any dialog still showing before making a
 * new one and queues message 1 on handler_SCroller, which reads those fields when the message
 * fires.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopupWindowFinishShowUtils {
    private static PopupWindowFinishShowUtils popupWindowPrivinceListUtils;
    private Context activity;
    private int type;
    CustomCommonDialog dialog;
    private String tishi="";
    private PopupYearWindowCallBack callBack;
    public interface PopupYearWindowCallBack {
        void doWork();
        void doBack();

    }

    public static synchronized PopupWindowFinishShowUtils getInstance() {
        if (popupWindowPrivinceListUtils == null)
            popupWindowPrivinceListUtils = new PopupWindowFinishShowUtils();
        return popupWindowPrivinceListUtils;
    }

    public void getCommonDialog(Context context,String tishi,PopupYearWindowCallBack callBacks) {
      this.activity = context;
      this.tishi=tishi;
      this.callBack=callBacks;
        // A second call while a dialog is showing closes the old one first; the message queued by
        // the earlier call still fires later and acts on the newest dialog and callback.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CustomCommonDialog(activity);
        // The dialog's width is 70 percent of the screen.
        dialog.widthScale(0.7f);
        dialog.show();
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        // Message 1, delivered after 2000 milliseconds, triggers the close.
        handler_SCroller.sendEmptyMessageDelayed(1,2000);
    }

    class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {
        TextView tv_TiShi;


        public CustomCommonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.view_finish_show, null);
            // White background with corners rounded by dp2px(5).
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_TiShi=(TextView)inflate.findViewById(R.id.tv_phone);
            tv_TiShi.setText(tishi);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {

        }
    }
    // Runs the callback and closes the dialog once the delayed message arrives
    private Handler handler_SCroller = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // If doWork throws, dismiss is skipped and the dialog stays open; the
                        // exception is only printed.
                        callBack.doWork();
                        dialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
        }
    };

}
