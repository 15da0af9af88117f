/*
 * Binds orders in a paged recycler view built on BaseLoadMoreHeaderAdapter, one card per order
 * with its source icon, details, insurance lines, status and a thumbnail grid. addList appends
 * pages to the list given to the constructor, clearing it for page 1 and announcing only the
 * inserted range when earlier rows exist. convert fills each card and makes it open the order
 * detail screen with the order's id and status name. The nested PicAdapter feeds each card's grid,
 * loading thumbnails by URL.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.model.WaitCheckM;
import com.ixreren.contractor.utils.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class WaitCheckAdapter extends BaseLoadMoreHeaderAdapter<WaitCheckM.DataBeanX.DataBean> {
    private List<WaitCheckM.DataBeanX.DataBean> list = new ArrayList<>();
    private List<WaitCheckM.DataBeanX.DataBean> list_yuan = new ArrayList<>();
    private WaitCheckAdapterListener mListener;

    /**
     * The list passed in becomes the list addList edits, and it is the same object handed to the
     * base adapter.
     */
    public WaitCheckAdapter(Context mContext, RecyclerView mRecyclerView, List<WaitCheckM.DataBeanX.DataBean> datas, int layoutId, WaitCheckAdapterListener mListener) {
        super(mContext, mRecyclerView, datas, layoutId);
        this.mListener = mListener;
        list = datas;
    }

    public interface WaitCheckAdapterListener{
        void setEmpty();
    }

    int in = 0;

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder holder, final WaitCheckM.DataBeanX.DataBean position) {
        // Views are found by id on each bind rather than held in the view holder.
        TextView tv_TypeName = holder.itemView.findViewById(R.id.tv_waitcheck_type_name);
        TextView tv_OrderId = holder.itemView.findViewById(R.id.tv_waitcheck_orderId);
        TextView tv_City = holder.itemView.findViewById(R.id.tv_waitchenk_city);
        TextView tv_Time = holder.itemView.findViewById(R.id.tv_waitcheck_time);
        TextView tv_Address = holder.itemView.findViewById(R.id.tv_waitcheck_address);
        TextView tv_Content = holder.itemView.findViewById(R.id.tv_waitcheck_content);
        TextView tv_ZheRnXian = holder.itemView.findViewById(R.id.tv_waitchect_zherenxian);
        TextView tv_ShiGon = holder.itemView.findViewById(R.id.tv_waitchect_shigon);
        TextView tv_YiWaiXian = holder.itemView.findViewById(R.id.tv_waitcheck_yiwaixian);
        TextView tv_DaiYanShou = holder.itemView.findViewById(R.id.tv_waitcheck_daiyanshou);
        TextView tv_waitcheck_img_max = holder.itemView.findViewById(R.id.tv_waitcheck_img_max);
        GridView gv_ImageList = holder.itemView.findViewById(R.id.gv_image_list);
        ImageView iv_waitcheck_orderSource = holder.itemView.findViewById(R.id.iv_waitcheck_orderSource);
        LinearLayout lay_dindanleibiao = holder.itemView.findViewById(R.id.lay_dindanleibiao);

        // Only source codes "1", "2" and "3" set an icon; a null or other code sets none, so the
        // image keeps whatever it had.
        if (position.getOrderSource() != null){
            switch (position.getOrderSource()){
                case "1":
                    iv_waitcheck_orderSource.setImageResource(R.mipmap.icon_by);
                    break;
                case "2":
                    iv_waitcheck_orderSource.setImageResource(R.mipmap.icon_zu);
                    break;
                case "3":
                    iv_waitcheck_orderSource.setImageResource(R.mipmap.icon_private);
                    break;
            }
        }

        PicAdapter picAdapter;
        // A new PicAdapter is built on each bind, so the grid shows this order's pictures.
        if (position.getPicList() != null && position.getPicList().size() > 0) {
            gv_ImageList.setVisibility(View.VISIBLE);

            // Below six pictures the tv_waitcheck_img_max label is hidden and from six up it is
            // shown, e.g. 5 hides it and 6 shows it.
            if (position.getPicList().size() < 6) {
                tv_waitcheck_img_max.setVisibility(View.GONE);
            } else {
                tv_waitcheck_img_max.setVisibility(View.VISIBLE);

            }

            picAdapter = new PicAdapter(mContext, position.getPicList());
            gv_ImageList.setAdapter(picAdapter);
        } else {
            tv_waitcheck_img_max.setVisibility(View.GONE);
            gv_ImageList.setVisibility(View.GONE);
        }

        // Each text field is set only when its value is non-null; a null leaves the text the
        // reused view already had.
        if (position.getOrderType() != null) {
            tv_TypeName.setText(position.getOrderType());
        }

        if (position.getOrderId() != null) {
            // The order id is prefixed with 订单号:, e.g. id 123 shows 订单号:123.
            tv_OrderId.setText("订单号:" + position.getOrderId());
        }

        if (position.getAddress() != null) {
            tv_Address.setText(position.getAddress());
        }

        if (position.getWork_people_count() != null) {
            tv_ShiGon.setText("施工：" + position.getWork_people_count());
        }

        if (position.getWorkStartTime() != null) {
            // The start time uses the same 施工： prefix as the worker count.
            tv_Time.setText("施工：" + position.getWorkStartTime());
        }

        if (position.getCityName() != null){
            tv_City.setText(position.getCityName());
        }

        if (position.getRemarks() != null) {
            tv_Content.setText(position.getRemarks());
        }

        // The insurance lines prefix their values with fixed labels and show the raw flag or
        // count.
        if (position.getZrx_flag() != null) {
            tv_ZheRnXian.setText("公众责任保障：" + position.getZrx_flag());
        }

        if (position.getYwx_count() != null) {
            tv_YiWaiXian.setText("人身意外保障：" + position.getYwx_count());
        }

        if (position.getOrderStatusFlagName() != null) {
            tv_DaiYanShou.setText(position.getOrderStatusFlagName());
        }

        // The detail screen gets the status name under status and the id under orderId, both read
        // from this bound item.
        lay_dindanleibiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("--88888--","点击进入详情");
                Intent intent = new Intent(mContext, OrderDeNewActivity.class);
                intent.putExtra("status",position.getOrderStatusFlagName());
                intent.putExtra("orderId", position.getOrderId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * With 20 orders shown and 20 more arriving on page 2, the snapshot holds 20, so rows 20 to 39
     * are announced as inserted. Page 1 clears first, and the resulting empty snapshot triggers a
     * full refresh.
     */
    public void addList(int mPageNum, List<WaitCheckM.DataBeanX.DataBean> orders) {
        if (mPageNum == 1) {
            list.clear();
        }

        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(orders);
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }

    /**
     * Grid adapter over one order's thumbnails, holding the list it is given.
     */
    public class PicAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<WaitCheckM.DataBeanX.DataBean.PicListBean> list = new ArrayList<>();

        public PicAdapter(Context context, List<WaitCheckM.DataBeanX.DataBean.PicListBean> list) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is not reused, so no earlier
            // image carries over.
            convertView = inflater.inflate(R.layout.wait_order_gridview_item, null);
            ImageView imageView = convertView.findViewById(R.id.iv_waitOrder);
            // An empty or null small-image URL skips loading. Otherwise Glide center-crops the
            // image, shows the same drawable while loading and on error, and caches it on disk.
            if (!TextUtils.isEmpty(list.get(position).getSmallImgUrl())) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.sanlanxian)
                        .error(R.mipmap.sanlanxian).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context)
                        .load(list.get(position).getSmallImgUrl())
                        .apply(options)
                        .into(imageView);
            }
            return convertView;
        }
    }
}
