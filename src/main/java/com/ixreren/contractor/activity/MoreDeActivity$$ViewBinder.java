/*
 * Binds the list, empty-state layout and refresh container of a MoreDeActivity to its fields, and
 * clears them on unbind. The list field recruitmentRecl is bound to R.id.message_recl, and
 * mRefresh to R.id.rl_myorder_refresh.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreDeActivity$$ViewBinder<T extends com.ixreren.contractor.activity.MoreDeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in source or findRequiredView fails; castView yields CustomRecyclerView,
   * LinearLayout and SmartRefreshLayout for the three fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.message_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
  }

  @Override public void unbind(T target) {
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
  }
}
