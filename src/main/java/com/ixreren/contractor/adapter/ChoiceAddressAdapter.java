/*
 * ListView-style adapter built on the abslistview CommonAdapter that shows each province-level
 * area by its area name in one text view. It keeps no state of its own beyond what the base class
 * holds.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.waitOrder.ProvinceListM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ChoiceAddressAdapter extends CommonAdapter<ProvinceListM.AreaBean> {



    public ChoiceAddressAdapter(Context context, int layoutId, List<ProvinceListM.AreaBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(ViewHolder holder, ProvinceListM.AreaBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getAreaName());
    }


}
