/*
 * Lets a grid RecyclerView give header and footer rows a wider span, while every other row takes
 * one column.
 */
package com.ixreren.contractor.adapter;

import android.support.v7.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize)
    {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isHeader(position) || adapter.isFooter(position);
        // Example: with spanSize 3 on a three-column grid, a header returns 3 and fills its row,
        // while an ordinary item returns 1.
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}
