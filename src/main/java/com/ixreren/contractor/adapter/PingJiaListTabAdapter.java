/*
 * Backs an AdapterView with plain centred TextViews, one per string in the list. The list is read
 * on every call, so the cells show its current contents.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The tags of one evaluation, one text cell each, for a grid.
 */
public class PingJiaListTabAdapter extends BaseAdapter {

    private final List<String> tags;
    private final Context context;

    public PingJiaListTabAdapter(List<String> tags, Context context) {
        this.tags = tags;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell only when it is a TextView, then resets the gravity and the
        // text for the new position.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(tags.get(position));
        return tv;
    }
}
