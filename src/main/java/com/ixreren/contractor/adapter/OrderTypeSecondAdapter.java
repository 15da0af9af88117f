/*
 * Lists the second-level entries nested inside one top-level order type entry by biz name,
 * highlighting in R.color.Lan the one whose check is 1.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.SelectOrderTypeM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderTypeSecondAdapter extends CommonAdapter<SelectOrderTypeM.ObjectBean.BusinessOneListBean.BusinessTwoListBean> {

    public OrderTypeSecondAdapter(Context context, int layoutId, List<SelectOrderTypeM.ObjectBean.BusinessOneListBean.BusinessTwoListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, SelectOrderTypeM.ObjectBean.BusinessOneListBean.BusinessTwoListBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getBizName());

        // Any check other than 1 gives black. Writing the color in both branches keeps a recycled
        // row from showing an earlier selection.
        if(item.getCheck()==1){
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }else{
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));

        }

    }
}
