/*
 * Copies WaitCheckActivity's order list, empty-state layout and refresh container from the
 * inflated layout into its fields by id, failing with the quoted field name if an id is absent.
 * unbind sets the three fields back to null.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class WaitCheckActivity$$ViewBinder<T extends com.ixreren.contractor.activity.WaitCheckActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.message_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
  }
}
