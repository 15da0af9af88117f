/*
 * Binds order rows of a load-more RecyclerView list and handles taps on them. convert fills each
 * recycled row from one order bean and sets visibility both ways for most optional fields, so a
 * row does not keep the previous order's state. It also wires two taps that open the order detail
 * screen. Pictures go through the inner PicAdapter into a grid of at most five thumbnails. Tapping
 * a thumbnail fills the shared images list through getImages and then opens the pager through
 * clickImage, so those two calls must run in that order. addList feeds paged results into the same
 * list the constructor received.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.model.OrderListM;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.ScreenUtils;
import com.ixreren.contractor.view.MyGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class OrderAdapter extends BaseLoadMoreHeaderAdapter<OrderListM.DataBean.MyOrderListBean> {

    private OrderListListener mListener;

    /**
     * After construction this points at the caller's datas list itself, not a copy, so addList
     * clears and grows that same object.
     */
    private List<OrderListM.DataBean.MyOrderListBean> list = new ArrayList<>();
    private List<OrderListM.DataBean.MyOrderListBean> list_yuan = new ArrayList<>();

    /**
     * Shared URL buffer: getImages rebuilds it on each thumbnail tap and clickImage reads it, so
     * each tap replaces what the previous one produced.
     */
    private List<String> images = new ArrayList<String>();

    private Context mContext;

    public OrderAdapter(Context context, RecyclerView recyclerView, List<OrderListM.DataBean.MyOrderListBean> datas, int layoutId, OrderListListener mListener) {
        super(context, recyclerView, datas, layoutId);
        this.mListener = mListener;
        list = datas;
        this.mContext = context;
    }

    public interface OrderListListener {
        public void setEmpty();
    }

    /**
     * Runs for every bound row and looks up views by id each time; anything not written below for
     * this order carries over from the row's previous item.
     */
    @Override
    public void convert(Context context, RecyclerView.ViewHolder holder, final OrderListM.DataBean.MyOrderListBean item) {
        ImageView iv_waitOrder_orderSource = (ImageView) holder.itemView.findViewById(R.id.iv_waitOrder_orderSource);
        TextView tv_remark = (TextView) holder.itemView.findViewById(R.id.tv_remark);
        setTextFont(tv_remark);
        TextView tv_city = (TextView) holder.itemView.findViewById(R.id.tv_city);
        setTextFont(tv_city);
        TextView tv_BizName = (TextView) holder.itemView.findViewById(R.id.tv_title);
        setTextFont(tv_BizName);
        TextView tv_OrderNo = (TextView) holder.itemView.findViewById(R.id.tv_order_no);
        TextView tv_Area = (TextView) holder.itemView.findViewById(R.id.tv_detail);
        TextView tvShiGongNum = (TextView) holder.itemView.findViewById(R.id.tv_shigong_number);
        TextView tv_Status = (TextView) holder.itemView.findViewById(R.id.tv_status);

        TextView tv_renxian = (TextView) holder.itemView.findViewById(R.id.tv_renxian);

        final RelativeLayout lay_Insurance = (RelativeLayout) holder.itemView.findViewById(R.id.lay_bottom_insurance);
        LinearLayout layTop = (LinearLayout) holder.itemView.findViewById(R.id.lay_top);
        LinearLayout layBottom = (LinearLayout) holder.itemView.findViewById(R.id.lay_bottom);

        TextView tv_bottom = (TextView) holder.itemView.findViewById(R.id.tv_bottom);
        ImageView iv_bottom = (ImageView) holder.itemView.findViewById(R.id.iv_bottom);
        TextView tv_DateDetail = (TextView) holder.itemView.findViewById(R.id.tv_date_detail);

        MyGridView gridView_pic = (MyGridView) holder.itemView.findViewById(R.id.gridView_pic);
        // A new PicAdapter is made on every bind, so the grid never shows another order's
        // pictures; a null or empty list hides the grid completely.
        if (item.getPicList() != null && item.getPicList().size() > 0) {
            gridView_pic.setVisibility(View.VISIBLE);
            PicAdapter adapter = new PicAdapter(item.getPicList());
            gridView_pic.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            gridView_pic.setVisibility(View.GONE);
        }

        setTextFont(tv_DateDetail);
        //业务类型
        tv_BizName.setText(item.getOrderType());
        //订单号
        tv_OrderNo.setText("订单号:" + item.getOrderId());

        //一句话简单描述
        if (!TextUtils.isEmpty(item.getRemarks())) {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(item.getRemarks());
        } else {
            tv_remark.setVisibility(View.GONE);
        }

        //订单地址
        if (!TextUtils.isEmpty(item.getAddress())) {
            // An empty address leaves whatever text the view already held.
            tv_Area.setText("施工地点:" + item.getAddress());
        }

        // Values other than "1", "2" and "3", or an empty source, leave the icon as it was.
        if (!TextUtils.isEmpty(item.getOrderSource())) {
            //订单来源图标
            switch (item.getOrderSource()) {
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

        //所需人数
        String str = "";
        // TextUtils.isEmpty covers null too. Example: count "3" gives "施工:3人", while null or ""
        // gives "施工:0人".
        if (TextUtils.isEmpty(item.getWork_people_count())) {
            str = str + "施工:0人";
        } else {
            str = str + "施工:" + item.getWork_people_count() + "人";
        }


        tvShiGongNum.setText(str);
        setTextFont(tvShiGongNum);
        //施工时间
        if (!TextUtils.isEmpty(item.getWorkStartTime())) {
            tv_DateDetail.setVisibility(View.VISIBLE);
            tv_DateDetail.setText("施工日期：" + item.getWorkStartTime() + "   " + item.getWeatherInfo());
        } else {
            tv_DateDetail.setVisibility(View.GONE);
        }

        //订单地区
        if (!TextUtils.isEmpty(item.getCityName())) {
            tv_city.setText(item.getCityName());
        } else {
            // Cleared explicitly so a recycled row does not keep another order's city.
            tv_city.setText("");
        }

        //订单状态
        setTextFont(tv_Status);
        // Both the name and the color must be present, otherwise the status keeps its previous
        // text and color. Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything it cannot parse.
        if (!TextUtils.isEmpty(item.getOrderStatusFlagName()) && !TextUtils.isEmpty(item.getColor())) {
            tv_Status.setText(item.getOrderStatusFlagName());
            tv_Status.setTextColor(Color.parseColor(item.getColor()));
        }

        //logo展示区
        if (TextUtils.isEmpty(item.getFlag_view())) {
            layBottom.setVisibility(View.GONE);
        } else {
            layBottom.setVisibility(View.VISIBLE);
            // Shown again on a recycled row that value "2" hid.
            lay_Insurance.setVisibility(View.VISIBLE);
            //指派师傅 1，继续兑换保障 2
            switch (item.getFlag_view()) {
                // The flag color also goes through Color.parseColor. Values other than "1" and "2"
                // keep the bottom bar visible with the icon and text from the last bind.
                case "1":
                    iv_bottom.setImageResource(R.mipmap.master_tou);
                    tv_bottom.setText("指派师傅");
                    tv_bottom.setTextColor(Color.parseColor(item.getFlag_view_color()));

                    break;
                case "2":
                    lay_Insurance.setVisibility(View.GONE);
                    iv_bottom.setImageResource(R.mipmap.baoxian_green);
                    tv_bottom.setText("继续兑换保障");
                    tv_bottom.setTextColor(Color.parseColor(item.getFlag_view_color()));
                    break;
            }

        }


        //点击订单跳转
        layTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // item is final, so each listener captures the order bound in this call. The order
                // id is sent under both "orderId" and "Order_No".
                Intent intent = new Intent(mContext, OrderDeNewActivity.class);
                intent.putExtra("status", item.getOrderStatusFlagName());
                intent.putExtra("orderId", item.getOrderId());
                intent.putExtra("bizName", item.getOrderType());
                intent.putExtra("Order_No", item.getOrderId());
                intent.putExtra("detail", "施工：" + item.getWorkStartTime());
                mContext.startActivity(intent);


            }
        });

        //点击兑换保单
        lay_Insurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static IndexTag on OrderDeNewActivity is written before the activity starts,
                // and "4" is also passed as a String extra.
                OrderDeNewActivity.IndexTag = 4;
                Intent intent = new Intent(mContext, OrderDeNewActivity.class);
                intent.putExtra("IndexTagFromOrderList", "4");
                intent.putExtra("orderId", item.getOrderId());
                mContext.startActivity(intent);

            }
        });


    }


    /**
     * The tapped position indexes into the images array, so getImages must have filled the buffer
     * first.
     */
    private void clickImage(int position) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", (String[]) images.toArray(new String[images.size()]));
        intent.putExtra("image_index", position);
        intent.putExtra("image_save", false);
        mContext.startActivity(intent);

    }

    /**
     * Fills the shared field with each pic's original URL, in list order, and returns that same
     * list object. Example: three pics give URLs at indexes 0 to 2, matching the PicAdapter
     * positions.
     */
    public List<String> getImages(List<OrderListM.DataBean.MyOrderListBean.PicListBean> picList) {
        images.clear();

        for (int i = 0; i < picList.size(); i++) {
            OrderListM.DataBean.MyOrderListBean.PicListBean pic_No = picList.get(i);
            String url = pic_No.getOriginImgUr();

            images.add(url);
        }
        return images;

    }


    /**
     * ye == 1 replaces the content; any other value appends. list_yuan keeps a snapshot of the old
     * rows only to know their count. Example: 20 rows plus 10 more gives
     * notifyItemRangeInserted(20, 10). An empty old list, as after ye == 1, triggers a full
     * refresh.
     */
    public void addList(int ye, List<OrderListM.DataBean.MyOrderListBean> list1) {

        if (ye == 1) {
            list.clear();
        }
        list_yuan.clear();

        list_yuan.addAll(list);

        list.addAll(list1);
        if (list_yuan.size() == 0) {
            this.notifyDataSetChanged();
        } else {
            this.notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }


    }

    /**
     * setFlags replaces every paint flag with FAKE_BOLD_TEXT_FLAG, which clears anti-aliasing, so
     * setAntiAlias must come after it. The change lands on the TextView's own Paint, so it stays
     * on recycled views.
     */
    public void setTextFont(TextView textview) {
        Paint pint = textview.getPaint();
        pint.setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        pint.setAntiAlias(true);
    }


    /**
     * Grid adapter for one order's thumbnails; it uses the outer adapter's mContext and images
     * buffer.
     */
    public class PicAdapter extends BaseAdapter {
        //Gridview加载的图片列表
        List<OrderListM.DataBean.MyOrderListBean.PicListBean> picInfos;

        public PicAdapter(List<OrderListM.DataBean.MyOrderListBean.PicListBean> picInfos) {
            this.picInfos = picInfos;
        }

        @Override
        public int getCount() {
            // Caps the grid at five cells: 8 pictures give 5 cells and 3 give 3. The pager still
            // receives every picture.
            return picInfos.size()<=5?picInfos.size():5;
        }

        @Override
        public Object getItem(int position) {
            return picInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh ImageView is created on each call and convertView is not reused, so no state
            // passes between cells.
            ImageView imageView = new ImageView(mContext);
            // The square side is a fifth of the screen width minus dipToPixel(10.0). Example: a
            // 1080 px screen with dipToPixel returning 30 gives 216 - 30 = 186 px.
            int wh = ScreenUtils.getScreenWidth(mContext) / 5 - ScreenUtils.dipToPixel(10.0);
            imageView.setLayoutParams(new AbsListView.LayoutParams(wh, wh));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Logger.i("pic______", picInfos.get(position).getSmallImgUrl());
            // Glide loads only a non-empty small URL; otherwise the cell stays blank. The
            // placeholder covers both loading and failure.
            if (!TextUtils.isEmpty(picInfos.get(position).getSmallImgUrl())) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.sanlanxian)
                        .error(R.mipmap.sanlanxian)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext).load(picInfos.get(position).getSmallImgUrl()).apply(options).into(imageView);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loads the original URLs of all pictures, not just the five shown, then opens
                    // the pager at this cell's index.
                    getImages(picInfos);
                    clickImage(position);
                }
            });

            return imageView;
        }
    }


}
