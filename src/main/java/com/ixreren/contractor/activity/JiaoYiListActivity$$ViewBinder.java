/*
 * Binds the five views that JiaoYiListActivity marks with @Bind. bind finds each id through the
 * ButterKnife finder, casts it to the field's type and stores it on the target, and unbind nulls
 * the same five fields. findRequiredView fails when an id is absent, so the activity's layout must
 * hold all five ids before bind runs.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class JiaoYiListActivity$$ViewBinder<T extends JiaoYiListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lauout_select, "field 'lauout_select'");
    target.lauout_select = finder.castView(view, R.id.lauout_select, "field 'lauout_select'");
    view = finder.findRequiredView(source, R.id.iv_calendar, "field 'iv_calendar'");
    target.iv_calendar = finder.castView(view, R.id.iv_calendar, "field 'iv_calendar'");
    view = finder.findRequiredView(source, R.id.rv_jyrecord, "field 'rvJyrecord'");
    target.rvJyrecord = finder.castView(view, R.id.rv_jyrecord, "field 'rvJyrecord'");
    view = finder.findRequiredView(source, R.id.rl_jyrecord_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_jyrecord_refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.tv_jyrecord_null, "field 'tvJyrecordNull'");
    target.tvJyrecordNull = finder.castView(view, R.id.tv_jyrecord_null, "field 'tvJyrecordNull'");
  }

  /**
   * Clears every field that bind set, so the target stops holding the views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.lauout_select = null;
    target.iv_calendar = null;
    target.rvJyrecord = null;
    target.mRefresh = null;
    target.tvJyrecordNull = null;
  }
}
