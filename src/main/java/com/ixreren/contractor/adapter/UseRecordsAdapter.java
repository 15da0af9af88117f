/*
 * Pages card use records into a recycler view and opens a record's details when its row is tapped.
 * setData appends each page to the list given to the constructor, clearing it first for page 1.
 * Rows with an infoId show type, use time and exchange count; rows without one are blanked.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.RecordDetailsActivity;
import com.ixreren.contractor.model.UseRecordsM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class UseRecordsAdapter extends CommonAdapter<UseRecordsM.DataBeanX.DataBean> {


    private List<UseRecordsM.DataBeanX.DataBean> list = new ArrayList<>();
    private List<UseRecordsM.DataBeanX.DataBean> list_yuan = new ArrayList<>();

    public UseRecordsAdapter(Context context, int layoutId, List<UseRecordsM.DataBeanX.DataBean> datas) {
        super(context, layoutId, datas);
        list = datas;
    }

    public void setData(int ye, List<UseRecordsM.DataBeanX.DataBean> da) {
        if (ye == 1) {
            list.clear();
        }

        // Snapshots the old contents so that only the new rows are announced: with 10 rows shown
        // and 10 more arriving, rows 10 to 19 are inserted. An empty snapshot, as after page 1
        // clears, forces a full refresh.
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(da);
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }

    @Override
    public void convert(ViewHolder holder, final UseRecordsM.DataBeanX.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getInfoId())) {
            holder.setText(R.id.tv_card_type, dataBean.getOrderType());
            holder.setText(R.id.tv_card_data, dataBean.getUsedTime());
            // The count is shown with the 次 suffix, e.g. 3 becomes "3次".
            holder.setText(R.id.tv_card_frequency, dataBean.getExchangeNum() + "次");
            LinearLayout cayRecords = holder.getView(R.id.lay_card_records);
            cayRecords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RecordDetailsActivity.class);
                    // The details screen receives the record's id under the key infoId.
                    intent.putExtra("infoId", dataBean.getInfoId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            // A recycled row keeps nothing of the record it showed before.
            holder.setText(R.id.tv_card_type, "");
            holder.setText(R.id.tv_card_data, "");
            holder.setText(R.id.tv_card_frequency, "");
            holder.getView(R.id.lay_card_records).setOnClickListener(null);
        }
    }
}
