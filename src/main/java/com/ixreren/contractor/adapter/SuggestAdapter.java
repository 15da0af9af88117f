/*
 * Lists suggestion options as a single-choice list view whose choice is stored in each ItemData's
 * check flag. Tapping a row's top layout sets that row to 1 and every other row to 0, then redraws
 * so the icons follow. getCurrent returns the live list, so the caller can read the chosen item
 * from the flags.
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

public class SuggestAdapter extends BaseAdapter {

    private Context context;
    private List<ItemData> list = new ArrayList<>();


    public SuggestAdapter(Context contxt, List<ItemData> list) {
        this.context = contxt;
        this.list = list;
    }

    public List<ItemData> getCurrent(){
        return list;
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
            // Rows are inflated only when no view is reused; every bind resets the text, the click
            // listener and the icon, so a reused view shows its new row.
            view = LayoutInflater.from(context).inflate(R.layout.item_connected_service, null);
        }
        final TextView tv_Service = view.findViewById(R.id.tv_content);
        final ImageView iv = view.findViewById(R.id.iv);
        final LinearLayout lay_Top = view.findViewById(R.id.lay_top);

        tv_Service.setText(list.get(position).getItemContent());
        lay_Top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    // position is captured per bind, so it names the row this view showed when the
                    // listener was set.
                    if (i == position) {
                        list.get(i).setCheck(1);
                    } else {
                        list.get(i).setCheck(0);
                    }
                }
                notifyDataSetChanged();
            }
        });
        if (list.get(position).getCheck() == 1) {
            iv.setImageResource(R.mipmap.choice_pred);
        } else {
            iv.setImageResource(R.mipmap.choice_nod);
        }
        return view;
    }
}
