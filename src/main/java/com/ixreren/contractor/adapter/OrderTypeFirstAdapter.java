/*
 * Lists the top-level entries of the order type picker by biz name, showing the entry whose check
 * is 1 in R.color.Lan and all others in black.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.SelectOrderTypeM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderTypeFirstAdapter extends CommonAdapter<SelectOrderTypeM.ObjectBean.BusinessOneListBean> {
    public OrderTypeFirstAdapter(Context context, int layoutId, List<SelectOrderTypeM.ObjectBean.BusinessOneListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, SelectOrderTypeM.ObjectBean.BusinessOneListBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy1_tv_name);

        tv_Name.setText(item.getBizName());
        // Both branches set a color, because a recycled row would otherwise keep the highlight of
        // an earlier item.
        if(item.getCheck()==1){
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }else{
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));

        }
    }
}
