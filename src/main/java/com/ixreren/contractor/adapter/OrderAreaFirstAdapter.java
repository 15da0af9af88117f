/*
 * Lists city entries of the area picker by name, showing an entry whose check is 1 in R.color.Lan
 * and every other entry in black.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.SelectOrderAreaM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderAreaFirstAdapter extends CommonAdapter<SelectOrderAreaM.ObjectBean.CityListBean> {
    public OrderAreaFirstAdapter(Context context, int layoutId, List<SelectOrderAreaM.ObjectBean.CityListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(ViewHolder holder, SelectOrderAreaM.ObjectBean.CityListBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy1_tv_name);

        tv_Name.setText(item.getAreaName());
        // Both branches set a color, so a recycled row never keeps the highlight of a city that
        // was checked earlier.
        if (item.getCheck() == 1) {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        } else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }


    }
}
