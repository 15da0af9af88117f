package com.ixreren.contractor.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of a month calendar: a long run of pages that reuse the few given views in turn
 * (page p shows views[p % views.length]).
 */
public class CalendarViewAdapter<V extends View> extends PagerAdapter {

    private final V[] views;

    public CalendarViewAdapter(V[] views) {
        this.views = views;
    }

    public V[] getAllItems() {
        return views;
    }

    @Override
    public int getCount() {
        return 1000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = views[position % views.length];
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
