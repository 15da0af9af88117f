/*
 * Backs a single-choice grid over ItemData cells, each showing the item's text and an icon chosen
 * by its check flag. The check flags live in the caller's list, so the caller can read which item
 * is chosen after a tap has rewritten them and the grid has been redrawn.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice grid: tapping an item checks it and unchecks all others.
 */

public class GridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Caller's list, kept by reference; the click handler writes check flags straight into its
     * items.
     */
    private List<ItemData> list = new ArrayList<>();

    public GridAdapter(Context contxt, List<ItemData> datas) {
        super();
        this.context = contxt;
        this.list = datas;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Reuses the recycled cell when one is passed in; a new cell is inflated only when there
        // is none.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_connected_service, null);
        }

        TextView tv_Service= (TextView) convertView.findViewById(R.id.tv_content);
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
        LinearLayout lay_Top= (LinearLayout) convertView.findViewById(R.id.lay_top);
        tv_Service.setText(list.get(position).getItemContent());
        // A new listener is set on every bind because it captures position, and a recycled cell
        // may now stand for another item. Example: tapping position 2 of 4 leaves the flags as 0,
        // 0, 1, 0.
        lay_Top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < list.size(); i++) {
                    if (i==position){
                        list.get(i).setCheck(1);
                    }else {
                        list.get(i).setCheck(0);
                    }
                }
                notifyDataSetChanged();
            }
        });
        // Only the value 1 counts as checked; both branches set an icon so a recycled cell does
        // not keep a stale one.
        if (list.get(position).getCheck()==1){
            iv.setImageResource(R.mipmap.choice_pred);
        }else {
            iv.setImageResource(R.mipmap.choice_nod);
        }
        return convertView;
    }
}
