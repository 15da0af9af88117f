/*
 * Copies four views from the fragment's inflated layout into its bound fields, and clears them
 * again on unbind. bind finds each id with findRequiredView and casts it with castView, passing
 * the field label for the finder's error text. unbind sets the same four fields to null, so the
 * fragment drops its view references once the view is gone.
 */
package com.ixreren.contractor.waitOrder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitOrderDjdFragment$$ViewBinder<T extends WaitOrderDjdFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
        target.layEmpty = (LinearLayout) finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
        view = (View) finder.findRequiredView(source, R.id.rv_waitOrder, "field 'rv_waitOrder'");
        target.rv_waitOrder = (CustomRecyclerView) finder.castView(view, R.id.rv_waitOrder, "field 'rv_waitOrder'");
        view = (View) finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
        target.mRefresh = (SmartRefreshLayout) finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
        view = (View) finder.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
        // viewPhone is declared as a plain View, so no cast step is needed here.
        target.viewPhone = view;
    }

    @Override
    public void unbind(T target) {
        target.layEmpty = null;
        target.rv_waitOrder = null;
        target.mRefresh = null;
        target.viewPhone = null;

    }
}
