/*
 * Shows a bottom action sheet with two labelled items chosen by a type code, and reports which
 * item was tapped. getCommonDialog stores the context and callback on the shared instance and
 * picks the labels. showDialog then builds the sheet and wires its item clicks to the callback.
 * Only types 1, 2 and 3 open a sheet.
 */
package com.ixreren.contractor.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ixreren.contractor.R;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

public class PopupWindowCommonBottomUtils {


    private static PopupWindowCommonBottomUtils popupWindowPrivinceListUtils;
    private Context activity;
    private PopupYearWindowCallBack callBack;
    private int type;

    /**
     * 单例模式
     *
     * @return 实例
     */
    public static synchronized PopupWindowCommonBottomUtils getInstance() {
        // One lazily created instance is shared, so each call replaces the stored context and
        // callback.
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowCommonBottomUtils();
        }
        return popupWindowPrivinceListUtils;
    }


    public void getCommonDialog(Context context, int type, PopupYearWindowCallBack callBack) {
        activity = context;
        this.type = type;
        this.callBack = callBack;
        // For any other type nothing is shown and the callback is never called.
        if (type == 1) {
            String[] mItems = {"我的师傅", "外聘师傅"};
            showDialog(mItems);
        } else if (type == 2) {
            String[] mItems = {"选购", "支付"};
            showDialog(mItems);
        } else if (type == 3) {
            String[] mItems = {"拍照", "相册选择"};
            showDialog(mItems);
        }
    }

    private void showDialog(String[] mItems) {

        ActionSheetDialog dialog = new ActionSheetDialog(activity, mItems, null);
        dialog.isTitleShow(true).isTitleShow(false)
                .itemTextColor(activity.getResources().getColor(R.color.black))
                .itemTextSize(15)
                .cancelText(activity.getResources().getColor(R.color.black))
                .cancelText("取消")
                .cancelTextSize(15)
                .widthScale(0.9f)
                .layoutAnimation(null)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The sheet is dismissed before the callback runs, so it is already closed when
                // the callback acts.
                dialog.dismiss();

                // Only the tapped position reaches the callback, 0 for the first label and 1 for
                // the second. The label text itself is never passed.
                switch (position) {
                    case 0:
                        callBack.doWork(0);
                        break;
                    case 1:
                        callBack.doWork(1);
                        break;
                }
            }
        });


    }

    public interface PopupYearWindowCallBack {
        void doBack();

        void doWork(int n);
    }
}
