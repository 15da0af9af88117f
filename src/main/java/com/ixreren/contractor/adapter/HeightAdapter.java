/*
 * Shows construction height options as a single-choice list. A tap marks that option checked and
 * all others unchecked in the caller's list, reports its code and name through
 * HeightAdapterListener, and then redraws. Checked options get the green background and white
 * text, the rest a bordered white look. getCurrent hands back the same list so the caller can read
 * the flags.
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
import com.ixreren.contractor.model.ConstructionHeightM;

import java.util.ArrayList;
import java.util.List;

public class HeightAdapter extends BaseAdapter {
    private Context context;
    private List<ConstructionHeightM.DataBean> list = new ArrayList<>();
    HeightAdapterListener listener;

    /**
     * listener must be non-null, because it is called on every tap.
     */
    public HeightAdapter(Context contxt, List<ConstructionHeightM.DataBean> datas, HeightAdapterListener listener) {
        super();
        this.context = contxt;
        this.list = datas;
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy, including the check flags set by taps.
     */
    public List<ConstructionHeightM.DataBean> getCurrent() {
        return list;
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
    public int getCount() {
        return list.size();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_height_top, null);
        }
        TextView tv_Service = (TextView) convertView.findViewById(R.id.tv_content);
        tv_Service.setText(list.get(position).getName());

        LinearLayout lay_Top = (LinearLayout) convertView.findViewById(R.id.lay_top);
        // Set anew on each bind because it captures position. The callback runs inside the loop,
        // before later items are cleared and before the redraw, so during setHeight the items
        // after position still hold their old flags.
        lay_Top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setCheck(1);
                        listener.setHeight(list.get(i).getCode(), list.get(i).getName());
                    } else {
                        list.get(i).setCheck(0);
                    }
                }
                notifyDataSetChanged();
            }
        });
        if (list.get(position).getCheck() == 1) {
            tv_Service.setBackgroundResource(R.drawable.ova_switch_green);
            tv_Service.setTextColor(context.getResources().getColor(R.color.White));
        } else {
            tv_Service.setBackgroundResource(R.drawable.ova_white_bian);
            tv_Service.setTextColor(context.getResources().getColor(R.color.Font_biaoqian));
        }
        return convertView;

    }

    /**
     * Receives the tapped option's code and name once per tap, even when that option was already
     * checked.
     */
    public interface HeightAdapterListener {
        void setHeight(String code, String name);

    }
}
