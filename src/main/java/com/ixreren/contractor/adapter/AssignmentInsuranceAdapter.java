/*
 * Binds workers assigned to an order into RecyclerView rows, each showing a name, an avatar, the
 * hire type, the confirmation state and the amount booked on this order. Row actions go out
 * through AssignmentInsuranceListener: calling a worker, editing the amount and removing a worker.
 * deleteItem removes a row by index, which matches the index the delete button reports.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.YiZhiPaiListM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class AssignmentInsuranceAdapter extends CommonAdapter<YiZhiPaiListM.ObjectBean.OrderUsersBean> {
    /**
     * Set to the constructor's list, so setData and deleteItem change the caller's list in place.
     */
    private List<YiZhiPaiListM.ObjectBean.OrderUsersBean> list = new ArrayList<>();
    AssignmentInsuranceListener listener;

    public AssignmentInsuranceAdapter(Context context, int layoutId, List<YiZhiPaiListM.ObjectBean.OrderUsersBean> datas, AssignmentInsuranceListener listener) {
        super(context, layoutId, datas);
        this.list = datas;
        this.listener = listener;
    }

    /**
     * Clears before copying, so the new data replaces the old contents instead of being appended.
     */
    public void setData(List<YiZhiPaiListM.ObjectBean.OrderUsersBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final YiZhiPaiListM.ObjectBean.OrderUsersBean item) {
        holder.setText(R.id.tv_name, item.getUserName());
        final TextView tv_WaiPin = (TextView) holder.getView(R.id.tv_waipin);
        final PolygonImageView iv_Image = (PolygonImageView) holder.getView(R.id.ploygonImage);
        final TextView tv_JiZhang = (TextView) holder.getView(R.id.tv_jizhang);
        final TextView tv_bianji = (TextView) holder.getView(R.id.tv_bianji);
        final TextView tv_GengGai = (TextView) holder.getView(R.id.tv_genggai);
        final TextView tv_GengGai2 = (TextView) holder.getView(R.id.tv_genggai);
        final ImageView iv_Phone = (ImageView) holder.getView(R.id.iv_phone);

        final LinearLayout lay_Insurance = (LinearLayout) holder.getView(R.id.lay_insurance);
        final LinearLayout lay_YiQueRen = (LinearLayout) holder.getView(R.id.lay_yiqueren);
        final LinearLayout lay_WeiQueRen = (LinearLayout) holder.getView(R.id.lay_weiqueren);
        final TextView tv_Delete = (TextView) holder.getView(R.id.tv_delete);

        // User type "1" gets a plain white background, and any other type gets the ova_switch_lan
        // drawable. A null user type would throw a NullPointerException here.
        if (item.getUserType().equals("1")) {
            tv_WaiPin.setBackgroundResource(R.color.White);
        } else {
            tv_WaiPin.setBackgroundResource(R.drawable.ova_switch_lan);
        }
        // Join status 0 shows the unconfirmed block; every other value shows the confirmed one.
        if (item.getJoinStatus() == 0) {
            lay_WeiQueRen.setVisibility(View.VISIBLE);
            lay_YiQueRen.setVisibility(View.GONE);
        } else {
            lay_WeiQueRen.setVisibility(View.GONE);
            lay_YiQueRen.setVisibility(View.VISIBLE);
        }

        // A null or empty amount is displayed as 0.
        if (!TextUtils.isEmpty(item.getPayAmount())) {
            tv_JiZhang.setText("本单记账" + item.getPayAmount());
        } else {
            tv_JiZhang.setText("本单记账" + "0");
        }


        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.touxiang)
                .error(R.mipmap.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL);   //缓存全尺寸
        //加载网络图片use Glide
        Glide.with(mContext).load(item.getUserHead()).apply(options).into(iv_Image);

        iv_Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setCallPhone(item.getCompUserId(), item.getUserType(), item.getTelephone());
            }
        });

        tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero written as "0" or "0.00" is passed on as an empty string. Other forms, such
                // as "0.0", are passed through unchanged.
                if ("0".equals(item.getPayAmount()) || "0.00".equals(item.getPayAmount())) {
                    listener.setJiZhang(item.getOrderUserId(), "");
                } else {
                    listener.setJiZhang(item.getOrderUserId(), item.getPayAmount());
                }
            }
        });

        tv_GengGai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time rather than bind time, so it stays correct
                // after earlier rows are removed. indexOf returns the first equal entry, or -1 if
                // the item is no longer in the list.
                listener.setDeletePerson(item.getCompUserId(), list.indexOf(item));
            }
        });

    }

    /**
     * An index outside the list, including the -1 that indexOf can return, throws
     * IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Call and delete identify the worker by company user id, while amount editing uses the order
     * user id.
     */
    public interface AssignmentInsuranceListener {
        void setCallPhone(String userId, String type, String phone);

        void setJiZhang(String orderUserId, String amount);

        void setDeletePerson(String userId, int position);


    }
}
