package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Pages of the grids of workers already busy on other orders: one given view per page.
 */
public class AssignViewPagerBusyAdapter extends AssignViewPagerAdapter {

    public AssignViewPagerBusyAdapter(Context context, List<? extends View> views) {
        super(context, views);
    }
}
