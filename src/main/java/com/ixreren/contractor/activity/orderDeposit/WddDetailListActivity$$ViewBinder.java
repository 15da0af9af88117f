/*
 * Wires the three views WddDetailListActivity reads into its fields: the list, the empty-record
 * label and the refresh layout. bind looks up each id as a required view and casts it to the
 * field's type. unbind nulls the same three fields so the activity holds no views afterwards.
 */
package com.ixreren.contractor.activity.orderDeposit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WddDetailListActivity$$ViewBinder<T extends com.ixreren.contractor.activity.orderDeposit.WddDetailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_wdd_detail_list, "field 'rv_wdd_detail_list'");
    target.rv_wdd_detail_list = finder.castView(view, R.id.rv_wdd_detail_list, "field 'rv_wdd_detail_list'");
    view = finder.findRequiredView(source, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
    target.tv_jyrecord_null = finder.castView(view, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
    // The layout id rl_pj backs the field mRefresh, so the two names differ here.
    view = finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_pj, "field 'mRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.rv_wdd_detail_list = null;
    target.tv_jyrecord_null = null;
    target.mRefresh = null;
  }
}
