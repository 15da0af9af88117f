/*
 * Binds batch-payment rows into a RecyclerView through the CommonAdapter base, each row showing a
 * name, a Glide-loaded avatar, an amount and an online-payment switch. Tapping the switch flips
 * the bean's isOnlinePay flag and rebinds only that row, so convert is the one place where the
 * on/off look is drawn. The list field is the same List object handed to the superclass, and
 * addList refills it in place so both keep seeing the same contents.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.BatchPaymentM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class BatchPaymentAdapter extends CommonAdapter<BatchPaymentM.BatchPayBean> {

    private List<BatchPaymentM.BatchPayBean> list = new ArrayList<>();


    public BatchPaymentAdapter(Context context, int layoutId, List<BatchPaymentM.BatchPayBean> datas) {
        super(context, layoutId, datas);
        // Keeping the caller's list rather than a copy lets indexOf in the click handler and
        // addList work on the same rows the base adapter renders.
        list = datas;
    }

    @Override
    public void convert(ViewHolder holder, final BatchPaymentM.BatchPayBean item) {
        PolygonImageView image = holder.getView(R.id.ploygonImage);

        holder.setText(R.id.tv_name, item.getName());

        final LinearLayout lay_Money = holder.getView(R.id.lay_money);
        final TextView tv_Money = holder.getView(R.id.tv_money);
        final TextView tv_PayFlag = holder.getView(R.id.tv_pay_flag);
        final ImageView iv_Check = holder.getView(R.id.iv_check);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.logo_img)
                .error(R.mipmap.logo_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item.getPhoto())
                .apply(options)
                .into(image);

        tv_Money.setText(item.getMoney());

        iv_Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at click time rather than captured at bind time, so it
                // still matches if rows were inserted or removed since this row was bound.
                int index = list.indexOf(item);
                // Only "1" counts as on: a tap on "1" sets "2", and a tap on "2" or any other
                // value sets "1".
                if (item.getIsOnlinePay().equals("1")){
                    item.setIsOnlinePay("2");
                }else {
                    item.setIsOnlinePay("1");
                }
                notifyItemChanged(index);
            }
        });

        // The amount row is visible only when online payment is on, and both branches set the
        // layout, label and icon, so a reused holder never keeps the previous row's state.
        if (item.getIsOnlinePay().equals("1")){
            lay_Money.setVisibility(View.VISIBLE);
            tv_PayFlag.setText("线上支付：开");
            iv_Check.setImageResource(R.mipmap.icon_redyuan);
        }else {
            lay_Money.setVisibility(View.GONE);
            tv_PayFlag.setText("线上支付：关");
            iv_Check.setImageResource(R.mipmap.icon_redyuanhui);
        }

    }

    public void addList(List<BatchPaymentM.BatchPayBean> datas){
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

}
