/*
 * Supplies one TextView per TabBean to an AdapterView, reading each tag's name and selected flag
 * afresh on every getView call. Cells are built in code with no layout file, and a recycled
 * TextView is restyled in place, so a changed flag shows on the next redraw.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixreren.contractor.model.JoinOrderWPWorkerM;

import java.util.List;

/**
 * The tags a worker can be rated with, one cell each; a selected tag is drawn highlighted.
 * Keeps the given list object, so changes to it show after notifyDataSetChanged.
 */
public class EvaluateWorkerTabAdapter extends BaseAdapter {

    private final Context context;
    private final List<JoinOrderWPWorkerM.Data.TabBean> list;

    public EvaluateWorkerTabAdapter(Context context, List<JoinOrderWPWorkerM.Data.TabBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only if it is a TextView; otherwise a new one is made.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts six density-independent pixels to screen pixels: at density 1.5 this gives 9,
        // cut to an int.
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        JoinOrderWPWorkerM.Data.TabBean tab = list.get(position);
        tv.setText(tab.getName());
        // Text and background colour both follow isSelect(), so toggling the flag and calling
        // notifyDataSetChanged redraws the cell in the other style.
        tv.setTextColor(tab.isSelect() ? Color.WHITE : Color.DKGRAY);
        tv.setBackgroundColor(tab.isSelect() ? 0xffFA9D3B : 0xffEEEEEE);
        return tv;
    }
}
