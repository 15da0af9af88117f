/*
 * Binds TradeRecordFragment's list, empty layout and refresh layout to views from its inflated
 * layout by resource id, casting each view to the field's type, and unbind nulls all three. A
 * missing id makes findRequiredView throw, so the layout must contain all three ids.
 */
package com.ixreren.contractor.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;

public class TradeRecordFragment$$ViewBinder<T extends TradeRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id recruitment_recl goes to the field zyRecl; the quoted name only labels the error
        // message.
        view = finder.findRequiredView(source, R.id.recruitment_recl, "field 'zyRecl'");
        target.zyRecl = finder.castView(view, R.id.recruitment_recl, "field 'zyRecl'");
        view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
        target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
        view = finder.findRequiredView(source, R.id.rl_recruitment_refresh, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.rl_recruitment_refresh, "field 'mRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.zyRecl = null;
        target.layEmpty = null;
        target.mRefresh = null;
    }
}
