/*
 * Shows a full-screen popup with an ad image that Glide loads from the LunchModel's picture URL,
 * centered over the activity's decor view. getInstance hands out one shared object, but each
 * getDialog call builds a new PopupWindow and keeps only the latest Activity. The close icon calls
 * the caller's close() and then dismisses. The image calls clickIn() and dismisses only when the
 * model carries a non-empty jump URL.
 */
package com.ixreren.contractor.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.LunchModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class PopShowGuangGaoUtils {

    private static PopShowGuangGaoUtils PopShowGuangGaoicker;
    private Activity activity;
    private GuangGaoAction action;

    /**
     * Creates the shared instance on first use; synchronized so that concurrent first calls still
     * produce a single object.
     */
    public static synchronized PopShowGuangGaoUtils getInstance() {
        if (PopShowGuangGaoicker == null) {
            PopShowGuangGaoicker = new PopShowGuangGaoUtils();
        }
        return PopShowGuangGaoicker;
    }

    /**
     * 显示全屏广告弹窗
     */
    public void getDialog(Activity mContext, final GuangGaoAction ggAction, final LunchModel baseModel) {
        activity = mContext;
        final View view = LayoutInflater.from(mContext).inflate(R.layout.pop_guanggao_layout, null);

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ImageView iv_pic = (ImageView) view.findViewById(R.id.imv_pic);

        // ALL keeps both the source and the resized image on disk, so showing the same ad URL
        // again can be served from cache.
        RequestOptions mOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext).load(baseModel.getData().getAdPicUrl()).apply(mOptions).into(iv_pic);

        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background drawable lets the outside-touch and back-key dismissal configured
        // below take effect on platform versions that require one.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        // The anchor must belong to a window that is already attached; CENTER with zero offsets
        // places the match-parent popup over the whole screen.
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0,0);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ggAction.close();
                popupWindow.dismiss();
            }
        });

        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty or null jump URL a tap on the image does nothing and the popup
                // stays open.
                if(!TextUtils.isEmpty(baseModel.getData().getAdJumpUrl())){
                    ggAction.clickIn();
                    popupWindow.dismiss();
                }
            }
        });
    }

    public interface GuangGaoAction {
        void clickIn();// 点击广告

        void close();//关闭广告
    }

}
