/*
 * Shows a list of business scope entries, each a city with its joined area names, and lets the
 * user delete or open an entry. The constructor keeps the list it is given. Every mutator edits
 * that same object in place before notifying, so the base adapter and getCurrentList see one
 * shared list. A row tap reports the entry's current index and fields to ScopeBusinessListener.
 * The row's delete icon removes the entry and asks the listener to show its add control.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ScopeBusinessM;
import com.ixreren.contractor.utils.Logger;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class ScopeBusinessAdapter extends CommonAdapter<ScopeBusinessM.DataBean> {

    private List<ScopeBusinessM.DataBean> list;
    private ScopeBusinessListener listener;

    public ScopeBusinessAdapter(Context context, int layoutId, List<ScopeBusinessM.DataBean> datas,ScopeBusinessListener listener) {
        super(context, layoutId, datas);
        this.list = datas;
        this.listener = listener;
    }

    public void setList(List<ScopeBusinessM.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public void deleteItem(int position) {
        this.list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the entry at the index in place; the index must be within 0 to size minus one, and
     * only that row is redrawn.
     */
    public void setItemData(int paosition,ScopeBusinessM.DataBean dataBean) {
        this.list.remove(paosition);
        this.list.add(paosition,dataBean);
        notifyItemChanged(paosition);
    }

    public List<ScopeBusinessM.DataBean> getCurrentList() {
        return this.list;
    }

    @Override
    public void convert(final ViewHolder holder, final ScopeBusinessM.DataBean item) {
        holder.setText(R.id.tv_sheng, item.getCityName());
        if (!TextUtils.isEmpty(getName(item))){
            holder.setText(R.id.tv_content, getName(item));
        } else {
            holder.setText(R.id.tv_content, "");
        }
        ImageView iv_Delete = holder.getView(R.id.iv_delete);
        iv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object rather than by index, so the bound entry is the one removed
                // even if rows shifted since binding.
                list.remove(item);
                notifyDataSetChanged();
                listener.setAddVisible();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time; indexOf gives -1 if the entry is no longer
                // in the list.
                listener.itemClick(list.indexOf(item),item.getCityId(),item.getCityName(),getName(item));
            }
        });
    }

    public interface ScopeBusinessListener {
        void delete(int position);
        void setAddVisible();
        void itemClick(int position,String CityId,String cityName,String areaName);
    }

    /**
     * Joins the area names with 、, e.g. areas A, B and C give "A、B、C"; a null or empty area list
     * gives an empty string.
     */
    private String getName(ScopeBusinessM.DataBean item) {
        String name = "";
        StringBuffer buffer = new StringBuffer();
        if (item.getAreaList() != null && item.getAreaList().size() != 0) {
            for (int i = 0; i < item.getAreaList().size(); i++) {
                buffer.append(item.getAreaList().get(i).getAreaName());
                if (i < item.getAreaList().size() - 1){
                    buffer.append("、");
                }
            }
            Logger.i("json+++++", item.getAreaList().toString());
            name = buffer.toString();
        }
        return  name;
    }

    public void addItem(ScopeBusinessM.DataBean item) {
        this.list.add(item);
        notifyDataSetChanged();
    }
}
