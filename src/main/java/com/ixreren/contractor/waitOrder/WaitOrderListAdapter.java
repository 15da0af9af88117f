/*
 * Binds each waiting order to a RecyclerView row and handles its picture grid and take-order
 * button. convert looks up the row's views and fills city, source icon, type, order number, date
 * with weather, address, remarks and a thumbnail grid. It then uses the page flag to choose which
 * bottom panel shows. The nested PicAdapter loads thumbnails with Glide; a tap first refills the
 * shared images list through getImages, then calls clickImage to open ImagePagerActivity at that
 * index. Taking an order goes through the OrderReceListener passed to the constructor, which
 * receives the row's order id.
 */
package com.ixreren.contractor.waitOrder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

/**
 * 待接单列表适配器
 */

public class WaitOrderListAdapter extends BaseLoadMoreHeaderAdapter<WaitOrderListM.DataBean.WaitOrderBean> {

    /**
     * Shared by every grid in the list: getImages clears and refills it just before clickImage
     * reads it, so it only ever holds the pictures of the last tapped order, and clickImage must
     * run after getImages.
     */
    private List<String> images = new ArrayList<>();
    private PopupWindow pop;
    private Activity context;
    /**
     * Overwritten on every convert call, so it holds the id of whichever row was bound last, not
     * the row being tapped; the take-order handler reads the id from its own bean instead.
     */
    private String orderId;
    private OrderReceListener orderReceListener;

    /**
     * Called when the take-order button of a "djd" row is tapped, with that row's order id.
     */
    public interface OrderReceListener {
        void ShowRecePop(String orderId);
    }

    /**
     * The data list and row layout go to the base adapter; the Activity is kept so clickImage can
     * start the image viewer, and the listener is kept for take-order taps.
     */
    public WaitOrderListAdapter(Activity context, RecyclerView recyclerView, List<WaitOrderListM.DataBean.WaitOrderBean> mDatas, int layoutId, View view, OrderReceListener orderReceListener) {
        super(context, recyclerView, mDatas, layoutId);
        this.context = context;
        this.orderReceListener = orderReceListener;

    }


    /**
     * Called by the base adapter for each row it shows. Rows are recycled, so address, remarks and
     * grid set visibility in both branches; otherwise a row would keep the previous order's state.
     */
    @Override
    public void convert(Context mcontext, RecyclerView.ViewHolder holder, final WaitOrderListM.DataBean.WaitOrderBean waitOrderBean) {
        Logger.i("waitOrderBean++", waitOrderBean.toString());
        ImageView iv_waitOrder_orderSource = (ImageView) holder.itemView.findViewById(R.id.iv_waitOrder_orderSource);
        TextView tv_waitOrder_type_name = (TextView) holder.itemView.findViewById(R.id.tv_waitOrder_type_name);
        RelativeLayout layout_jdApplyRemarks = (RelativeLayout) holder.itemView.findViewById(R.id.layout_jdApplyRemarks);
        TextView tv_jdApplyRemarks = (TextView) holder.itemView.findViewById(R.id.tv_jdApplyRemarks);
        TextView tv_waitOrder_amount_jdApplyRemarks = (TextView) holder.itemView.findViewById(R.id.tv_waitOrder_amount_jdApplyRemarks);
        orderId = waitOrderBean.getOrderId();
        //项目类型 + 城市
        setTextFont(tv_waitOrder_type_name);
        TextView tv_waitOrder_city = (TextView) holder.itemView.findViewById(R.id.tv_waitOrder_city);
        TextView tv_waitOrder_orderId = (TextView) holder.itemView.findViewById(R.id.tv_waitOrder_orderId);
        TextView tv_waitOrder_time = (TextView) holder.itemView.findViewById(R.id.tv_waitOrder_time);
        setTextFont(tv_waitOrder_time);
        TextView tv_waitOrder_address = (TextView) holder.itemView.findViewById(R.id.tv_waitOrder_address);
        //订单描述
        TextView tv_waitOrder_content = (TextView) holder.itemView.findViewById(R.id.tv_waitOrder_content);
        setTextFont(tv_waitOrder_content);
        TextView tv_waitOrder_img_max = (TextView) holder.itemView.findViewById(R.id.tv_waitOrder_img_max);
        GridView gv_image_list = (GridView) holder.itemView.findViewById(R.id.gv_image_list);
        final RelativeLayout bottom_layout_waitOrder_dzp = (RelativeLayout) holder.itemView.findViewById(R.id.bottom_layout_waitOrder_dzp);
        //本单金额 + 接单按钮
        RelativeLayout bottom_layout_waitOrder_yzp = (RelativeLayout) holder.itemView.findViewById(R.id.bottom_layout_waitOrder_yzp);
        if (!TextUtils.isEmpty(waitOrderBean.getCityName())) {
            tv_waitOrder_city.setText(waitOrderBean.getCityName());
        }
        // Source "1", "2" and "3" each pick an icon; any other value leaves the image view as it
        // was.
        if (waitOrderBean.getOrderSource() != null) {

            switch (waitOrderBean.getOrderSource()) {
                case "1":
                    iv_waitOrder_orderSource.setImageResource(R.mipmap.icon_by);
                    break;
                case "2":
                    iv_waitOrder_orderSource.setImageResource(R.mipmap.icon_zu);
                    break;
                case "3":
                    iv_waitOrder_orderSource.setImageResource(R.mipmap.icon_private);
                    break;
            }
        }


        if (!TextUtils.isEmpty(waitOrderBean.getOrderType())) {
            tv_waitOrder_type_name.setText(waitOrderBean.getOrderType());
        }

        tv_waitOrder_orderId.setText("订单号:" + waitOrderBean.getOrderId());
        // Both values are joined as they are, so a null date or weather comes out as the text
        // "null" through Java string concatenation.
        tv_waitOrder_time.setText("施工日期:" + waitOrderBean.getWorkStartTime()+ "   "+waitOrderBean.getWeatherInfo());
        //有地址的时候显示
        if (!TextUtils.isEmpty(waitOrderBean.getAddress())) {
            tv_waitOrder_address.setVisibility(View.VISIBLE);
            tv_waitOrder_address.setText("施工地点:" + waitOrderBean.getAddress());
        } else {
            tv_waitOrder_address.setVisibility(View.GONE);
        }
        //订单描述有内容的时候显示
        if (!TextUtils.isEmpty(waitOrderBean.getRemarks())) {
            tv_waitOrder_content.setVisibility(View.VISIBLE);
            tv_waitOrder_content.setText(waitOrderBean.getRemarks());
        } else {
            tv_waitOrder_content.setVisibility(View.GONE);
        }
        //图片列表
        if (waitOrderBean.getPicList() != null && waitOrderBean.getPicList().size() > 0) {
            gv_image_list.setVisibility(View.VISIBLE);
            // The extra-pictures hint appears from six pictures up: five hides it, six shows it.
            if (waitOrderBean.getPicList().size() < 6) {
                tv_waitOrder_img_max.setVisibility(View.GONE);
            } else {
                tv_waitOrder_img_max.setVisibility(View.VISIBLE);
            }
            // A new PicAdapter is built on every bind, holding this bean's own picture list.
            PicAdapter adapter = new PicAdapter(mcontext, waitOrderBean.getPicList());
            gv_image_list.setAdapter(adapter);
        } else {
            tv_waitOrder_img_max.setVisibility(View.GONE);
            gv_image_list.setVisibility(View.GONE);
        }

        /**
         * 状态类型判断
         *
         */
        if (!TextUtils.isEmpty(waitOrderBean.getPageFlag())) {
            // "dqd" hides all three panels, "ybj" shows only the dzp panel, and "djd" shows either
            // the remarks panel or the take-order panel. Any other flag leaves the panels as the
            // recycled row had them.
            switch (waitOrderBean.getPageFlag()) {
                case "dqd":
                    layout_jdApplyRemarks.setVisibility(View.GONE);

                    bottom_layout_waitOrder_dzp.setVisibility(View.GONE);
                    bottom_layout_waitOrder_yzp.setVisibility(View.GONE);
                    break;
                case "ybj":
                    layout_jdApplyRemarks.setVisibility(View.GONE);

                    bottom_layout_waitOrder_dzp.setVisibility(View.VISIBLE);
                    bottom_layout_waitOrder_yzp.setVisibility(View.GONE);
                    bottom_layout_waitOrder_dzp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    break;
                case "djd":
                    // If the order has a remarks value, the remarks panel shows with the quoted
                    // price. The price is blanked when empty so a recycled row does not show
                    // another order's amount.
                    if (!TextUtils.isEmpty(waitOrderBean.getJdApplyRemarks())) {
                        bottom_layout_waitOrder_dzp.setVisibility(View.GONE);
                        layout_jdApplyRemarks.setVisibility(View.VISIBLE);
                        bottom_layout_waitOrder_yzp.setVisibility(View.GONE);
                        tv_jdApplyRemarks.setText(waitOrderBean.getJdApplyRemarks());
                        if (!TextUtils.isEmpty(waitOrderBean.getWorkerQuotePrice())) {
                            tv_waitOrder_amount_jdApplyRemarks.setText("本单:" + waitOrderBean.getWorkerQuotePrice() + "元");
                        } else {
                            tv_waitOrder_amount_jdApplyRemarks.setText("");
                        }
                    } else {
                        layout_jdApplyRemarks.setVisibility(View.GONE);

                        bottom_layout_waitOrder_dzp.setVisibility(View.GONE);
                        bottom_layout_waitOrder_yzp.setVisibility(View.VISIBLE);
                        // Both views are searched inside the take-order panel, not the whole row.
                        TextView tv_waitOrder_amount = (TextView) bottom_layout_waitOrder_yzp.findViewById(R.id.tv_waitOrder_amount);
                        TextView tv_waitOrder_jd = (TextView) bottom_layout_waitOrder_yzp.findViewById(R.id.tv_waitOrder_jd);

                        if (!TextUtils.isEmpty(waitOrderBean.getWorkerQuotePrice())) {
                            tv_waitOrder_amount.setText("本单:" + waitOrderBean.getWorkerQuotePrice() + "元");
                        }
                        //绑定按钮需要的点击事件
                        tv_waitOrder_jd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bean is captured as final, so each button reports its own
                                // row's id, whatever the shared orderId field holds by then.
                                orderReceListener.ShowRecePop(waitOrderBean.getOrderId());
                            }
                        });
                    }
                    break;

            }

        }


    }

    /**
     * 设置文本加粗
     */
    private void setTextFont(TextView view) {
        // setFlags replaces every paint flag with fake bold, which also clears anti-aliasing, so
        // the next line has to turn it back on.
        view.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);//设置抗锯齿
    }

    /**
     * Sends the whole images array and the tapped position to the viewer, with saving turned off.
     * The position matches because getImages keeps grid order.
     */
    private void clickImage(int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        //图片地址列表
        intent.putExtra("image_urls", images.toArray(new String[images.size()]));
        //显示点击的图片
        intent.putExtra("image_index", position);
        //是否显示保存按钮
        intent.putExtra("image_save", false);
        context.startActivity(intent);
    }

    /**
     * Copies each picture's original URL in list order, including empty or null ones, so index i
     * in images is always grid cell i. For example, three pictures give three entries even when
     * the middle URL is missing.
     */
    public List<String> getImages(List<WaitOrderListM.DataBean.WaitOrderBean.PicListBean> list) {
        images.clear();
        for (int i = 0; i < list.size(); i++) {
            String originalImage = list.get(i).getOriginImgUrl();
            images.add(originalImage);
        }
        return images;
    }


    /**
     * Grid adapter over one order's pictures. It reads the list passed in at construction and
     * reaches the outer adapter's images and clickImage on taps.
     */
    public class PicAdapter extends BaseAdapter {
        private List<WaitOrderListM.DataBean.WaitOrderBean.PicListBean> list = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;

        public PicAdapter(Context context, List<WaitOrderListM.DataBean.WaitOrderBean.PicListBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is ignored, so each cell gets
            // its own listener bound to its position.
            convertView = inflater.inflate(R.layout.wait_order_gridview_item, null);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_waitOrder);
            // Glide runs only when there is a thumbnail URL. It shows the placeholder while
            // loading and on error, and caches both source and resized images on disk.
            if (!TextUtils.isEmpty(list.get(position).getSmallImgUrl())) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.sanlanxian)
                        .error(R.mipmap.sanlanxian)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context)
                        .load(list.get(position).getSmallImgUrl())
                        .apply(options)
                        .into(imageView);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an original URL the viewer opens. With neither URL a toast says there
                    // is no picture. With only a thumbnail URL the tap does nothing.
                    if (!TextUtils.isEmpty(list.get(position).getOriginImgUrl())) {
                        getImages(list);
                        clickImage(position);
                    } else if (TextUtils.isEmpty(list.get(position).getSmallImgUrl())) {
                        ToastUtils.with(context).show("暂无图片");
                    }
                }
            });

            return convertView;
        }
    }


}
