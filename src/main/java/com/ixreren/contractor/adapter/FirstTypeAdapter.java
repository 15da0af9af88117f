/*
 * Shows first-level order type names in list rows; a type whose check equals 1 is drawn in the Lan
 * color and every other type in black.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.OrderTypeM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class FirstTypeAdapter extends CommonAdapter<OrderTypeM.DataBean> {

    public FirstTypeAdapter(Context context, int layoutId, List<OrderTypeM.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final OrderTypeM.DataBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy1_tv_name);
        tv_Name.setText(item.getBusName());
        // Each bind sets the color in both cases, so a reused row never keeps an earlier
        // highlight.
        if (item.getCheck()==1){
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }
}
