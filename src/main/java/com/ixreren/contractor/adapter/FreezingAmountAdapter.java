/*
 * Fills one RecyclerView row per frozen-amount record by writing seven fields into text views,
 * each after its own fixed label.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.FreezingAmountM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class FreezingAmountAdapter extends CommonAdapter<FreezingAmountM.FreezingAmountBean> {

    public FreezingAmountAdapter(Context context, int layoutId, List<FreezingAmountM.FreezingAmountBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    public void convert(ViewHolder holder, FreezingAmountM.FreezingAmountBean item) {
        // Values are joined with +, so a null field shows as the text null after its label; no
        // checks or formatting are applied to any field.
        holder.setText(R.id.tv_date,"创建时间："+item.getDate());
        holder.setText(R.id.tv_type, "类型："+item.getType());
        holder.setText(R.id.tv_xiangmu, "项目："+item.getXiangmu());
        holder.setText(R.id.tv_address, "地点："+item.getAddress());
        holder.setText(R.id.tv_money, "金额："+item.getMoney());
        holder.setText(R.id.tv_status, "状态："+item.getStatus());
        holder.setText(R.id.tv_shuoming, "说明："+item.getShuoming());

    }
}
