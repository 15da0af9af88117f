/*
 * Binds second-level business types into a list view. Each name is drawn in the Lan color when its
 * check flag is 1 and in black otherwise, so the flag the caller sets decides which entries appear
 * selected.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.OrderTypeM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class SecondTypeAdapter extends CommonAdapter<OrderTypeM.DataBean.ChildBusListBean> {

    public SecondTypeAdapter(Context context, int layoutId, List<OrderTypeM.DataBean.ChildBusListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, OrderTypeM.DataBean.ChildBusListBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getBusName());
        // Any check value other than 1 counts as unselected.
        if (item.getCheck() == 1) {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        } else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
