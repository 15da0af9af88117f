/*
 * Lists earlier contacts, each with a toggle for choosing which ones to import. ids holds contacts
 * already imported: tapping the toggle of one of these only shows a toast, while any other contact
 * has its check flipped between 0 and 1 and only that row rebound. addList replaces the rows on
 * page 1 and appends otherwise. getCurrentList returns the live list with its flags.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.HistoryDataM;
import com.ixreren.contractor.utils.CommonUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入历史联系人需要展示的数据
 */
public class HistoryConnectedAdapter extends CommonAdapter<HistoryDataM.HistoryBean> {
    private List<HistoryDataM.HistoryBean> list = new ArrayList<>();
    /**
     * Matched with contains against each item's customer id when its toggle is tapped.
     */
    private List<String> ids = new ArrayList<>();
    private List<HistoryDataM.HistoryBean> list_yuan = new ArrayList<>();

    public HistoryConnectedAdapter(Context context, int layoutId, List<HistoryDataM.HistoryBean> datas, List<String> ids) {
        super(context, layoutId, datas);
        this.list = datas;
        this.ids = ids;

    }

    public void addList(int ye, List<HistoryDataM.HistoryBean> datas) {
        if (ye == 1) {
            list.clear();
        }
        // Snapshot used only for its size. Example: 20 rows plus 10 new reports an insert of 10
        // rows at index 20; if the list was empty before appending, everything is refreshed.
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }

    public List<HistoryDataM.HistoryBean> getCurrentList() {
        return list;
    }

    public interface HistoryConnectedListener {

    }


    @Override
    public void convert(ViewHolder holder, final HistoryDataM.HistoryBean item) {
        holder.setText(R.id.tv_name, item.getCustomerName());
        holder.setText(R.id.tv_phone, item.getCustomerTel());
        holder.setText(R.id.tv_zhiwei, item.getCustomerDutyName());

        ImageView iv_Xuan = holder.getView(R.id.iv_xuan);

        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ids.contains(item.getCustomerId())) {
                    CommonUtil.showToask(mContext, "您之前已经导入过了");
                } else {
                    if (item.getCheck() == 0) {
                        item.setCheck(1);
                        // Writes the flag to both item and the list entry equal to it, then
                        // rebinds only that row by its index.
                        list.get(list.indexOf(item)).setCheck(1);
                    } else {
                        item.setCheck(0);
                        list.get(list.indexOf(item)).setCheck(0);
                    }
                    notifyItemChanged(list.indexOf(item));
                }
            }
        });
        // Only 1 shows the checked icon; rows are recycled, so both branches set an image.
        if (item.getCheck() == 1) {
            iv_Xuan.setImageResource(R.mipmap.dui_luse);
        } else {
            iv_Xuan.setImageResource(R.mipmap.duihao_hui);
        }
    }


}
