/*
 * Shows a centred update prompt at 80% of the screen width, and runs the callback's doWork when
 * the user confirms. Both entry points store their arguments in the singleton's fields and show a
 * new CustomUpdateDialog. That dialog sets its title from type and its body from content, which is
 * split on commas into one line per item. getSmartUpdateDialog also swallows the back key.
 * getUpdateDialog does not.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人工具类
 */

public class PopupWindowUpdateUtils {

    CustomUpdateDialog dialog;
    /**
     * Shared instance, so each call overwrites callBack, content, type and list_BiaoQian.
     */
    private static PopupWindowUpdateUtils popupWindowPrivinceListUtils = null;
    private PopupYearWindowCallBack callBack;
    private Context activity;
    /**
     * Refilled by getList on every getContent call; stale items are cleared first.
     */
    private List<String> list_BiaoQian = new ArrayList<>();
    private String content;
    private int type;//1有新版本，选择是否更新 2.检测到有新版本，升级

    public static synchronized PopupWindowUpdateUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowUpdateUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * The dialog cannot be closed by an outside touch, by cancel or by the back key. It closes
     * only through its buttons.
     */
    public void getSmartUpdateDialog(Context mcontext, int type, String content, PopupYearWindowCallBack callBack) {
        this.activity = mcontext;
        this.callBack = callBack;
        this.content = content;
        this.type = type;
        dialog = new CustomUpdateDialog(mcontext);
        dialog.widthScale(0.8f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Returning true consumes back-key events so they never reach the dialog. Every
                // other key returns false and is handled normally.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
        dialog.show();
    }

    /**
     * Sets no key listener. The cancelable flags are set just after show.
     */
    public void getUpdateDialog(Context mcontext, String content_a, int type, PopupYearWindowCallBack callBack) {
        this.activity = mcontext;
        this.callBack = callBack;
        this.type = type;
        this.content = content_a;
        dialog = new CustomUpdateDialog(mcontext);
        dialog.widthScale(0.8f);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

    }


    class CustomUpdateDialog extends BaseDialog<CustomUpdateDialog> {
        TextView tv_Certain, tv_Cancel, tv_Content, tv_Title;


        public CustomUpdateDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.layout_update_dialog, null);
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_Certain = (TextView) inflate.findViewById(R.id.tv_cer);
            tv_Title = (TextView) inflate.findViewById(R.id.tv_dialog);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            tv_Content = (TextView) inflate.findViewById(R.id.tv_content);
            // Type 1 offers a choice. Any other type hides the cancel button, so confirm is the
            // only way out.
            if (type == 1) {
                tv_Title.setText("有新版本，是否更新？");
            } else {
                tv_Title.setText("检测到有新版本，请更新吧");
                tv_Cancel.setVisibility(View.GONE);
            }
            tv_Content.setText(getContent(content));
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm calls doWork and then dismisses. Cancel only dismisses, and doBack
                    // is never called.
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

    /**
     * Joins the comma-separated items with a newline after each one. For example, "修复问题,优化界面"
     * gives "修复问题\n优化界面\n". A null or empty string gives "".
     */
    private String getContent(String str) {
        String str_time = "";
        getList(str);
        if (list_BiaoQian.size() > 0) {
            for (int i = 0; i < list_BiaoQian.size(); i++) {
                str_time = str_time + list_BiaoQian.get(i) + "\n";
            }
        }
        return str_time;
    }

    private void getList(String strTime) {
        list_BiaoQian.clear();
        if (!TextUtils.isEmpty(strTime)) {
            // String.split drops trailing empty items, so "a,b," gives two items. A leading comma
            // keeps an empty first item, so ",a" gives "\na\n".
            String[] str_Time = strTime.split(",");
            for (String str : str_Time) {
                list_BiaoQian.add(str);
            }
        }

    }


}
