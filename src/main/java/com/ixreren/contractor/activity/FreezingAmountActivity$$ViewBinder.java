/*
 * Binds three views from the FreezingAmountActivity layout into the activity's fields, and unbind
 * clears them. bind looks up each id in source through the ButterKnife Finder and casts the view
 * to the field's type. unbind sets the same three fields back to null so the activity stops
 * holding the views.
 */
package com.ixreren.contractor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;

public class FreezingAmountActivity$$ViewBinder<T extends com.ixreren.contractor.activity.FreezingAmountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.message_recl, "field 'zyRecl'");
    target.zyRecl = (CustomRecyclerView) finder.castView(view, R.id.message_recl, "field 'zyRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = (LinearLayout) finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.rl_message_refresh, "field 'mRefresh'");
    target.mRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.rl_message_refresh, "field 'mRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.zyRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
  }
}
