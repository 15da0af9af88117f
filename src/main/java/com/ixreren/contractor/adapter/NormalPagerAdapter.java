/*
 * Shows each view of the list on its own page. A view is added to the pager when its page is built
 * and removed when the page is destroyed. The listener hears about the primary page only when that
 * page changes.
 */
package com.ixreren.contractor.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a fixed list of views. The listener hears the shown page numbered from 1.
 */
public class NormalPagerAdapter extends PagerAdapter {
    private List<View> views;
    private ScrollListener scrollListener;
    /**
     * The value -1 matches no page, so the first primary page always reaches the listener.
     */
    private int current = -1;

    public NormalPagerAdapter(List<View> views, ScrollListener scrollListener) {
        this.views = views;
        this.scrollListener = scrollListener;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls setPrimaryItem repeatedly for the same page; this check reports only
        // real changes. For example, page 0 becomes onScroll(1).
        if (position != current) {
            current = position;
            if (scrollListener != null) {
                scrollListener.onScroll(position + 1);
            }
        }
    }

    public interface ScrollListener {
        void onScroll(int position);
    }
}
