/*
 * Shows a bottom dialog listing the workers available on a given day, with a photo, a name and a
 * dial button for each. getInfoDialog stores the context, day, month, list and callback on the
 * single shared instance from getInstance, then creates and shows a CustomCreameDialog. That
 * dialog's onCreateView sets its top layout to two thirds of the screen height and fills a
 * vertical RecyclerView through DateDetailAdapter, backed by the stored list. It also sets a title
 * from the month, the day and the list size. Tapping outside the dialog or its delete icon closes
 * it.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MasterDateDetailM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import idcard.CardInfo;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class PopupWindowMasterDateDetailUtils {
    private static PopupWindowMasterDateDetailUtils popupWindowPrivinceListUtils;

    private Context activity;
    CustomCreameDialog dialog;
    private int type;
    private String path = "";
    private String day = "";
    private String month = "";
    private CardInfo info;
    private DateDetailAdapter adapter;
    private List<MasterDateDetailM.ObjectBean> list = new ArrayList<>();
    private PopupYearWindowCallBack callBack;
    private List<String> infos = new ArrayList<>();

    public static synchronized PopupWindowMasterDateDetailUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowMasterDateDetailUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * datas must be non-null because the dialog's view code calls list.size() on it; the month and
     * day strings go into the title unchanged.
     */
    public void getInfoDialog(Context second, String day, String month, List<MasterDateDetailM.ObjectBean> datas, PopupYearWindowCallBack callBack) {
        this.activity = second;
        this.callBack = callBack;
        this.list = datas;
        this.day = day;
        this.month = month;
        dialog = new CustomCreameDialog(activity);
        dialog.show();
        // Unlike the input dialogs, this sheet closes on a tap outside it.
        dialog.setCanceledOnTouchOutside(true);

    }

    private void getListString(MasterDateDetailM.ObjectBean item) {

    }

    class CustomCreameDialog extends BottomBaseDialog<CustomCreameDialog> {
        RecyclerView recyclerView;
        ImageView iv_Delete;
        TextView tv_Title;
        LinearLayout lay_Tou;

        DensityUtil util;

        public CustomCreameDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_date_detail, null);
            recyclerView = inflate.findViewById(R.id.recycle);
            iv_Delete = inflate.findViewById(R.id.iv_delete);
            tv_Title = inflate.findViewById(R.id.tv_title);
            lay_Tou = inflate.findViewById(R.id.lay_top);

            util = new DensityUtil(activity);
            // Fills the width and sets a fixed height of two thirds of the screen height: a 1920
            // px screen gives 3840 / 3 = 1280 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, util.getScreenHeight() * 2 / 3);
            lay_Tou.setLayoutParams(params);

            // A vertical LinearLayoutManager stacks one row per worker in list order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            adapter = new DateDetailAdapter(activity, R.layout.item_data_detail, list);
            recyclerView.setAdapter(adapter);
            // For month "3", day "15" and four entries, the title reads "3月15日 4人可用".
            tv_Title.setText(month + "月" + day + "日" + " " + list.size() + "人可用");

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
        }
    }

    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();
    }

    /**
     * Binds one MasterDateDetailM.ObjectBean per row; CommonAdapter inflates the given row layout
     * and calls convert for each position.
     */
    class DateDetailAdapter extends CommonAdapter<MasterDateDetailM.ObjectBean> {

        public DateDetailAdapter(Context context, int layoutId, List<MasterDateDetailM.ObjectBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, MasterDateDetailM.ObjectBean item) {
            LinearLayout view = holder.getView(R.id.lay_top);
            PolygonImageView iv_Photo = holder.getView(R.id.ploygonImage);
            TextView tv_Name = holder.getView(R.id.tv_name);
            ImageView iv_phone = holder.getView(R.id.iv_phone);

            // Uses the default avatar both while loading and when the load fails, and caches the
            // image on disk in both its original and its transformed form.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.touxiang)
                    .error(R.mipmap.touxiang)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(mContext).load(item.getWorkerHead()).apply(options).into(iv_Photo);

            // An empty name clears whatever text the row view already holds.
            if (!TextUtils.isEmpty(item.getWorkerName())) {
                tv_Name.setText(item.getWorkerName());
            } else {
                tv_Name.setText("");
            }

            // ACTION_DIAL opens the dialer with "tel:" plus the worker's number filled in and does
            // not place the call itself.
            iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getWorkerTel())));
                }
            });
        }
    }

}
