/*
 * Contract for a grid adapter that gives each position a header id and a header view; positions
 * sharing an id fall under the same header.
 */
package com.ixreren.contractor.jchat.activity.historyfile.grideviewheader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyGridHeadersSimpleAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
