/*
 * Shows a bottom dialog that lists the orders tied to one calendar day. getInfoDialog stores the
 * context, the day, the month and the order list in the one shared instance, then creates and
 * shows a CustomCreameDialog. That dialog's onCreateView reads those fields to build the title and
 * a vertical RecyclerView driven by OrderDateDetailAdapter, so the fields must be set before show
 * is called. Because the instance is shared, each call replaces the data left by the previous
 * call.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.OrderDateDetailM;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import idcard.CardInfo;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowOrderDateDetailUtils {

    private static PopupWindowOrderDateDetailUtils popupWindowPrivinceListUtils;
    private        CardInfo                         info;
    private        Context                          activity;

    private String path  = "";
    private String day   = "";
    private String month = "";
    CustomCreameDialog dialog;
    private List<OrderDateDetailM.OrderDateDetailBean> list = new ArrayList();
    private OrderDateDetailAdapter adapter;


    private PopupYearWindowCallBack callBack;
    private int                     type;

    /**
     * Creates the single instance on first use. The method is synchronized so that two threads
     * calling at the same moment still get the same object.
     */
    public static synchronized PopupWindowOrderDateDetailUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowOrderDateDetailUtils();
        }
        return popupWindowPrivinceListUtils;
    }


    /**
     * The fields are assigned before the dialog is shown because the dialog's onCreateView reads
     * list, day and month from this object rather than from parameters. The datas reference is
     * stored as it is and then handed to the adapter.
     */
    public void getInfoDialog(final Context context, String day, String month, List<OrderDateDetailM.OrderDateDetailBean> datas, PopupYearWindowCallBack callBack) {
        activity = context;
        this.callBack = callBack;
        list = datas;
        this.day = day;
        this.month = month;
        // Each call builds a fresh dialog bound to the context just passed in. Touching outside
        // the dialog cancels it.
        dialog = new CustomCreameDialog(activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }


    /**
     * Bottom-anchored dialog whose content view is inflated in onCreateView and whose close button
     * is wired in setUiBeforShow.
     */
    class CustomCreameDialog extends BottomBaseDialog<CustomCreameDialog> {


        RecyclerView recyclerView;
        ImageView iv_Delete;
        TextView  tv_Title;
        DensityUtil util;

        LinearLayout lay_Tou;


        public CustomCreameDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {

            View inflate = View.inflate(mContext, R.layout.popu_date_detail, null);

            recyclerView = (RecyclerView) inflate.findViewById(R.id.recycle);
            iv_Delete = (ImageView) inflate.findViewById(R.id.iv_delete);
            tv_Title = (TextView) inflate.findViewById(R.id.tv_title);
            lay_Tou = (LinearLayout) inflate.findViewById(R.id.lay_top);
            util = new DensityUtil(activity);


            // The top layout's height is fixed at two thirds of the screen height. Multiplying
            // before dividing keeps integer precision; for example, 1920 px gives 1920 * 2 / 3 =
            // 1280 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, util.getScreenHeight() * 2 / 3);
            lay_Tou.setLayoutParams(params);


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter shares the same list reference stored by getInfoDialog.
            adapter = new OrderDateDetailAdapter(activity, R.layout.item_order_date, list);
            recyclerView.setAdapter(adapter);

            // The title puts the month before the day; for example, month "5" and day "12" give
            // "5月12日相关订单".
            tv_Title.setText(month + "月" + day + "日相关订单");
            return inflate;
        }


        @Override
        public void setUiBeforShow() {


            // The delete icon is the explicit way to close the dialog, alongside the outside-touch
            // cancel set in getInfoDialog.
            iv_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });


        }
    }

    /**
     * 回调接口
     *
     */

    public interface PopupYearWindowCallBack {
        void doBack();

        void doWork();

    }


    class OrderDateDetailAdapter extends CommonAdapter<OrderDateDetailM.OrderDateDetailBean> {

        /**
         * @param context  上下文
         * @param layoutId 布局id
         * @param datas    数据对象
         */
        public OrderDateDetailAdapter(Context context, int layoutId, List<OrderDateDetailM.OrderDateDetailBean> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Fills one order row from its bean: type, order number, start date, address and
         * personnel, each with a fixed text prefix.
         */
        @Override
        public void convert(ViewHolder holder, final OrderDateDetailM.OrderDateDetailBean item) {

            BGAProgressBar progressBar = (BGAProgressBar) holder.getView(R.id.pb_date);
            TextView tvProgress = (TextView) holder.getView(R.id.tv_shigong_jindu);
            TextView tvRemain = (TextView) holder.getView(R.id.tv_shengyu);
            TextView tvDay = (TextView) holder.getView(R.id.tv_day);
            TextView tv_People = (TextView) holder.getView(R.id.tv_shigong_people);
            TextView tv_Address = (TextView) holder.getView(R.id.tv_address);
            TextView tv_EndTime = (TextView) holder.getView(R.id.tv_end_time);
            TextView tv_StartTime = (TextView) holder.getView(R.id.tv_start_time);
            TextView tv_OrderNo = (TextView) holder.getView(R.id.tv_order_no);
            TextView tv_Title = (TextView) holder.getView(R.id.tv_title);
            RelativeLayout layNoStart = (RelativeLayout) holder.getView(R.id.lay_no_starttime);
            LinearLayout layYiStart = (LinearLayout) holder.getView(R.id.lay_yi_start);

            tv_Title.setText(item.getOrderType());
            tv_OrderNo.setText("订单号：" + item.getOrderId());
            tv_StartTime.setText("施工：" + item.getStartDate());

            // When the end date is null or empty, only the day count is shown. For example,
            // costDays 3 gives " 共3天", while end date "2-10" gives "结束：2-10 共3天".
            if (!TextUtils.isEmpty(item.getEndDate())) {
                tv_EndTime.setText("结束：" + item.getEndDate() + " 共" + item.getCostDays() + "天");
            } else {
                tv_EndTime.setText(" 共" + item.getCostDays() + "天");
            }
            tv_Address.setText("地点：" + item.getOrderArd());
            tv_People.setText("施工人员：" + item.getPersonnel());

        }
    }


}
