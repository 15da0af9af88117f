/*
 * Shows a bottom dialog for entering a password. The close icon dismisses it. The confirm text
 * passes non-empty input to the callback's doWork(String) and then dismisses the dialog, while
 * empty input shows a toast and leaves the dialog open. One shared instance holds the latest
 * context and callback, and each getPersonDialog call replaces them.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class PopupWindowPassBottomUtils {

    private static PopupWindowPassBottomUtils popupWindowPrivinceListUtils;
    private Context activity;
    private PopupYearWindowCallBack callBack;
    CustomPersonDialog dialog;

    /**
     * Lazily creates the one shared instance; synchronized so two first callers cannot each create
     * one.
     */
    public static synchronized PopupWindowPassBottomUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowPassBottomUtils();
        }
        return popupWindowPrivinceListUtils;
    }


    /**
     * Builds a new dialog on every call; a touch outside it cancels it.
     */
    public void getPersonDialog(Context context, PopupYearWindowCallBack callBack) {
        this.activity = context;
        this.callBack = callBack;

        dialog = new CustomPersonDialog(activity);
        dialog.show();

        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 各种接口
     */
    public interface PopupYearWindowCallBack {
        /**
         * This class calls only doWork(String); doWork(int) and doBack are never called here.
         */
        void doWork(String str);

        void doWork(int pos);

        void doBack();
    }


    class CustomPersonDialog extends BottomBaseDialog<CustomPersonDialog> {

        LinearLayout lay_Top;
        ImageView iv_Delete;
        TextView tv_Wan;

        EditText et_Ma;

        public CustomPersonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_paypass_edit, null);
            lay_Top = (LinearLayout) inflate.findViewById(R.id.lay_top);
            iv_Delete = (ImageView) inflate.findViewById(R.id.iv_delete);
            tv_Wan = (TextView) inflate.findViewById(R.id.tv_wan);

            // Sets the top layout to full width and half the reported screen height. For example,
            // a height of 1920 gives a 960-high area.
            DensityUtil densityUtil = new DensityUtil(activity);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, densityUtil.getScreenHeight() / 2);
            lay_Top.setLayoutParams(params);

            et_Ma = (EditText) inflate.findViewById(R.id.et_ma);


            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            iv_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            tv_Wan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty is true only for null or zero-length text, so a password
                    // made only of spaces is still passed on.
                    if (TextUtils.isEmpty(et_Ma.getText().toString())) {
                        CommonUtil.showToask(activity, "密码不能为空");
                    } else {
                        callBack.doWork(et_Ma.getText().toString());
                        dismiss();
                    }
                }
            });

        }
    }

}
