/*
 * Shows insurance integral entries in a RecyclerView with name, content and integral prefixed by
 * "积分". The title view appears only on the first row. The list is the caller's List object, and
 * addList replaces its whole contents.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.IntegralRecordInsuranceBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordInsuranceAdapter extends CommonAdapter<IntegralRecordInsuranceBean> {
    private List<IntegralRecordInsuranceBean> list = new ArrayList<>();

    public IntegralRecordInsuranceAdapter(Context context, int layoutId, List<IntegralRecordInsuranceBean> datas) {
        super(context, layoutId, datas);
        list = datas;
    }
    /**
     * Clears and refills the caller's list, then refreshes everything; no paging.
     */
    public void addList(List<IntegralRecordInsuranceBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, IntegralRecordInsuranceBean item) {
        TextView tv_Title=(TextView) holder.getView(R.id.tv_title);
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_insurance,item.getContent());
        holder.setText(R.id.tv_integral,"积分"+item.getIntegral());

        // indexOf finds the first element equal to item, so only a row equal to the first entry
        // shows the title. The lookup scans the list on every bind.
        if (list.indexOf(item)==0){
            tv_Title.setVisibility(View.VISIBLE);
        }else {
            tv_Title.setVisibility(View.GONE);
        }
    }
}
