/*
 * Shows a bottom dialog offering camera, album or cancel, and reports the choice to a callback as
 * a number. A single shared instance stores the context and callback. getShareDialog replaces
 * them, then creates and shows a new dialog each time. The click handlers read the stored callback
 * at the moment of the tap.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class PopupWindowCreameUtils {
    private Context activity;
    private static PopupWindowCreameUtils popupWindowPrivinceListUtils;
    private PopupYearWindowCallBack callBack;
    CustomCreameDialog dialog;
    public static synchronized PopupWindowCreameUtils getInstance() {
        if (null == popupWindowPrivinceListUtils) {
            popupWindowPrivinceListUtils = new PopupWindowCreameUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    public void getShareDialog(Context context, final PopupYearWindowCallBack callBack) {
        this.activity = context;
        this.callBack = callBack;
        dialog = new CustomCreameDialog(activity);
        dialog.show();
        // Touching outside closes the dialog, and so does Cancel; neither calls the callback.
        dialog.setCanceledOnTouchOutside(true);
    }
    class CustomCreameDialog extends BottomBaseDialog<CustomCreameDialog> {

        TextView tv_Albem;
        TextView tv_Creame;
        TextView tv_Cancel;
        public CustomCreameDialog(Context context) {
            super(context);
        }
        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_carmer, null);
            tv_Albem = (TextView) inflate.findViewById(R.id.tv_albem);
            tv_Creame = (TextView) inflate.findViewById(R.id.tv_creame);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // This wiring uses the views found in onCreateView, so those lookups must have run
            // first.
            tv_Creame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.doWork(1);//照相
                    dismiss();
                }
            });
            tv_Albem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The album option reports 2. Only doWork(int) is called from this dialog;
                    // doBack never is.
                    callBack.doWork(2);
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
    public interface PopupYearWindowCallBack{
        void doWork(int type);
        void doBack();
    }
}
