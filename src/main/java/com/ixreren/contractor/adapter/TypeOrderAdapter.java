/*
 * Draws a row of order status tabs, each labeled with its status name and order count, and tracks
 * the selected one through each TypeOrderM's check flag. The caller fills it with addList, which
 * copies into the adapter's own list. Tapping a tab checks only that tab, tells
 * TypeOrderAdapterListener its type and redraws. setClear unchecks every tab.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.TypeOrderM;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class TypeOrderAdapter extends BaseAdapter {

    private Context context;
    private List<TypeOrderM> list;
    private TypeOrderAdapterListener listener;

    public TypeOrderAdapter(Context context, TypeOrderAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        list = new ArrayList<>();
    }

    /**
     * Copies the given items, so later changes to the caller's list do not reach the adapter.
     */
    public void addList(List<TypeOrderM> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_xiangmu_info, null);
        }
        TextView tv_XiangMu = view.findViewById(R.id.item_xiangmu);
        DensityUtil util = new DensityUtil(context);
        int width = util.getScreenWidth();

        // Each tab is one third of the screen width less 40dp, and 33dp tall; if 40dp converts to
        // 120px on a 1080px screen, each tab is (1080 - 120) / 3 = 320px wide.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((width - CommonUtil
                .dip2px(context, 40)) / 3, CommonUtil.dip2px(context, 33));
        tv_XiangMu.setLayoutParams(params);
        // Types 0 to 4 map to all, before construction, under construction, awaiting acceptance
        // and accepted, each followed by the count in full-width parentheses; other type values
        // set no text.
        if (list.get(position).getType() == 0) {
            tv_XiangMu.setText("全部（" + list.get(position).getNum() + "）");
        } else if (list.get(position).getType() == 1) {
            tv_XiangMu.setText("施工前（" + list.get(position).getNum() + "）");
        } else if (list.get(position).getType() == 2) {
            tv_XiangMu.setText("施工中（" + list.get(position).getNum() + "）");
        } else if (list.get(position).getType() == 3) {
            tv_XiangMu.setText("待验收（" + list.get(position).getNum() + "）");
        } else if(list.get(position).getType() == 4) {
            tv_XiangMu.setText("已验收（" + list.get(position).getNum() + "）");
        }

        tv_XiangMu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    // The listener is called once, for the tapped tab, inside the loop that resets
                    // the others.
                    if (i == position) {
                        list.get(i).setCheck(1);
                        listener.settype(list.get(position).getType());
                    } else {
                        list.get(i).setCheck(0);
                    }
                }
                notifyDataSetChanged();

            }
        });

        // Check 1 gets the filled background with white text; any other value gets the outlined
        // white background.
        if (list.get(position).getCheck() == 1) {
            tv_XiangMu.setBackgroundResource(R.drawable.ova_switch_cheng);
            tv_XiangMu.setTextColor(context.getResources().getColor(R.color.White));
        } else {
            tv_XiangMu.setBackgroundResource(R.drawable.ova_white_bian);
            tv_XiangMu.setTextColor(context.getResources().getColor(R.color.Font_2));
        }
        return view;
    }

    /**
     * Leaves no tab selected and does not call the listener.
     */
    public void setClear() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(0);
        }
        notifyDataSetChanged();
    }

    public interface TypeOrderAdapterListener{
        void settype(int type);
    }
}
