/*
 * Renders first-level area names in a list view, colouring an area Lan when its check flag is 1
 * and black otherwise. The selection state lives in the beans and is set elsewhere; this adapter
 * only reflects it.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ExtraMasterAreaM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MasterAreaFirstAdapter extends CommonAdapter<ExtraMasterAreaM.MasterAreaBean.AreaListBeanX> {

    public MasterAreaFirstAdapter(Context context, int layoutId, List<ExtraMasterAreaM.MasterAreaBean.AreaListBeanX> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ExtraMasterAreaM.MasterAreaBean.AreaListBeanX item) {

        TextView tv_Name=(TextView) holder.getView(R.id.popu_recy1_tv_name);
        tv_Name.setText(item.getAreaName());

        // Both branches set a colour because list rows are recycled and may carry another area's
        // colour. Any flag value other than 1 is drawn as unselected.
        if (item.getCheck()==1){
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }
}
