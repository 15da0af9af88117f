/*
 * Renders second-level areas, nested under a first-level area bean, in a list view using the same
 * colour rule. Lan marks an area whose check flag is 1, and black marks all others. The flags are
 * changed outside this adapter.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ExtraMasterAreaM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MasterAreaSecondAdapter extends CommonAdapter<ExtraMasterAreaM.MasterAreaBean.AreaListBeanX.AreaListBean> {

    public MasterAreaSecondAdapter(Context context, int layoutId, List<ExtraMasterAreaM.MasterAreaBean.AreaListBeanX.AreaListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ExtraMasterAreaM.MasterAreaBean.AreaListBeanX.AreaListBean item) {
        TextView tv_Name=(TextView) holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getAreaName());
        // The colour is set in both branches so a recycled row never keeps the previous area's
        // selected colour.
        if (item.getCheck()==1){
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
