/*
 * Lists skill names, drawing the entry whose check is 1 in R.color.Lan and the rest in black.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ExterSkillBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderTypeExternalAdapter extends CommonAdapter<ExterSkillBean.DataBean> {

    public OrderTypeExternalAdapter(Context context, int layoutId, List<ExterSkillBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ExterSkillBean.DataBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getSkillName());

        // The else branch resets the color, so a recycled view does not stay highlighted after its
        // item changes to an unchecked one.
        if(item.getCheck()==1){
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));

        }else{
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));

        }



    }
}
