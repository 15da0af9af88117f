/*
 * Shows a paged list of call records, each with a masked caller name, two time fields and a masked
 * phone number. setData replaces the rows on page 1 and appends them on later pages, using
 * list_yuan as the previous rows to choose between a full refresh and a range insert.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MobileRecordM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录适配器
 */

public class MobileRecordAdapter extends CommonAdapter<MobileRecordM.ObjectBean.RecordListBean> {


    private List<MobileRecordM.ObjectBean.RecordListBean> list = new ArrayList<>();
    private List<MobileRecordM.ObjectBean.RecordListBean> list_yuan = new ArrayList<>();

    public MobileRecordAdapter(Context context, int layoutId, List<MobileRecordM.ObjectBean.RecordListBean> datas) {
        super(context, layoutId, datas);
        list = datas;
    }

    public void setData(int ye, List<MobileRecordM.ObjectBean.RecordListBean> datas) {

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
    public void convert(ViewHolder holder, MobileRecordM.ObjectBean.RecordListBean item) {

        // 姓名与电话做脱敏显示
        if (!TextUtils.isEmpty(item.getUserName())) {
            // Only the first character is kept, so "张三丰" shows as "张**". An empty name leaves the
            // name text as the recycled view had it.
            holder.setText(R.id.tv_name, item.getUserName().substring(0, 1) + "**");
        }
        holder.setText(R.id.tv_riqi, item.getHour());
        holder.setText(R.id.tv_hour, item.getMinute());


        if (!TextUtils.isEmpty(item.getTelephone())) {
            // Keeps the first four characters and everything from index 7. "13812345678" shows as
            // "1381****5678". A number of fewer than seven characters is shown as it is.
            String tel = item.getTelephone();
            holder.setText(R.id.tv_phone, tel.length() < 7 ? tel : tel.substring(0, 4) + "****" + tel.substring(7));
        }
    }
}
