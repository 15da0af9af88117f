/*
 * Lists integral records in a RecyclerView, each with a title, a date and its integral shown with
 * a minus sign. The adapter's list is the caller's List object, and addList pages data into it:
 * page 1 replaces the contents, and later pages append.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.IntegralRecordM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordAdapter extends CommonAdapter<IntegralRecordM.IntegralRecordBean> {
    private List<IntegralRecordM.IntegralRecordBean> list = new ArrayList<>();
    /**
     * Holds a copy of the contents before the latest append; its size is the index where new rows
     * start.
     */
    private List<IntegralRecordM.IntegralRecordBean> list_yuan = new ArrayList<>();

    public IntegralRecordAdapter(Context context, int layoutId, List<IntegralRecordM.IntegralRecordBean> datas) {
        super(context, layoutId, datas);
        list = datas;
    }
    /**
     * For example, 20 existing rows plus a page of 10 gives notifyItemRangeInserted(20, 10). When
     * page 1 clears the list, or the list was empty, the whole list is refreshed instead.
     */
    public void addList(int ye, List<IntegralRecordM.IntegralRecordBean> datas) {
        if (ye == 1) {
            list.clear();
        }
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }

    @Override
    public void convert(ViewHolder holder, IntegralRecordM.IntegralRecordBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_date, item.getDate());

        TextView tv_Cost=(TextView) holder.getView(R.id.tv_integral);
        tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Font_1));
        // Every record is shown as a deduction, whatever its data.
        tv_Cost.setText("-"+item.getIntegral());

        // The click handler is empty, so tapping a row does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
