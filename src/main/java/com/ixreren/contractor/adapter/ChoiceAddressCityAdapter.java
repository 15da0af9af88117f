/*
 * ListView-style adapter that lists each CityM entry by its area name. It looks up the same text
 * view id as the province adapter, so it fits that same row layout.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.CityM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ChoiceAddressCityAdapter extends CommonAdapter<CityM.DataBean> {


    public ChoiceAddressCityAdapter(Context context, int layoutId, List<CityM.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CityM.DataBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getAreaName());
    }

}
