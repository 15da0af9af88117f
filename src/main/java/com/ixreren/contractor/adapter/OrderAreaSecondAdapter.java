/*
 * Lists the areas nested under one city entry by name, highlighting in R.color.Lan only the entry
 * whose check value is 1.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.SelectOrderAreaM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderAreaSecondAdapter extends CommonAdapter<SelectOrderAreaM.ObjectBean.CityListBean.AreaListBean> {

    public OrderAreaSecondAdapter(Context context, int layoutId, List<SelectOrderAreaM.ObjectBean.CityListBean.AreaListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, SelectOrderAreaM.ObjectBean.CityListBean.AreaListBean item) {

        TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getAreaName());
        // Any check value other than 1, including 0, gives black. Setting the color both ways
        // keeps a recycled row from showing an earlier highlight.
        if (item.getCheck() == 1) {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        } else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
