/*
 * Contract for a grid adapter that groups its items under headers, reporting how many headers
 * exist, how many items each holds, and each header's view.
 */
package com.ixreren.contractor.jchat.activity.historyfile.grideviewheader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyGridHeadersBaseAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    int getCountForHeader(int header);

    int getNumHeaders();
}
