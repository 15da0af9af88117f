/*
 * Contract for a list adapter with sticky section headers: each position has a header id, and a
 * view is supplied for its header.
 */
package com.ixreren.contractor.jchat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);
    long getHeaderId(int position);
}
