/*
 * Shows a centred confirm dialog at 70% of the screen width, with a confirm button that calls
 * doWork and a cancel button that calls doBack. getCommonDialog stores the type and callback in
 * the singleton's fields, then shows a new CustomCommonDialog that reads them. For type 2, the
 * title, prompt and button texts are replaced with the reset-all-conditions wording. Other types
 * keep the texts from the layout.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 个人工具类
 */

public class PopupWindowZhiPaiUtils {

    CustomCommonDialog dialog;
    /**
     * Shared instance, so each getCommonDialog call replaces type and callBack for any dialog
     * still open.
     */
    private static PopupWindowZhiPaiUtils popupWindowPrivinceListUtils = null;
    private PopupYearWindowCallBack callBack;
    private Context activity;
    private int type;//2是 清空条件表单


    /**
     * Created lazily; synchronized so that concurrent first calls still produce one instance.
     */
    public static synchronized PopupWindowZhiPaiUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowZhiPaiUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * Outside touches are disabled only after show. Cancelable is left unchanged, unlike in the
     * update dialog.
     */
    public void getCommonDialog(Context mcontext, int type, PopupYearWindowCallBack callBack) {
        this.activity = mcontext;
        this.type = type;
        this.callBack = callBack;
        dialog = new CustomCommonDialog(mcontext);
        dialog.widthScale(0.7f);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }


    class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {
        TextView tv_Certain, tv_Cancel, tv_TiShi, tv_Title;


        public CustomCommonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.zhipaidialog, null);
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_Certain = (TextView) inflate.findViewById(R.id.tv_cer);
            tv_Title = (TextView) inflate.findViewById(R.id.tv_dialog);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            tv_TiShi = (TextView) inflate.findViewById(R.id.tv_tishi);
            // Any type other than 2 shows whatever texts the zhipaidialog layout defines.
            if (type == 2) {
                tv_Cancel.setText("取消");
                tv_Certain.setText("确定");
                tv_Title.setText("清空条件");
                tv_TiShi.setText("是否重置所有条件");
            }
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before dismiss, so it sees the dialog still open.
                    callBack.doWork();
                    dismiss();
                }
            });
            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other dialogs, cancel notifies the caller through doBack before
                    // closing.
                    callBack.doBack();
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
