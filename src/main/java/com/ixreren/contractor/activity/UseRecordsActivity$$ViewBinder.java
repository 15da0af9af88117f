/*
 * Copies three views from the inflated layout into UseRecordsActivity's fields by id: the record
 * list, the empty-state layout and the refresh container. findRequiredView fails when an id is
 * absent, putting the quoted field name in its message, and castView converts the view to the
 * field's type. unbind nulls all three fields so the activity stops holding those views.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class UseRecordsActivity$$ViewBinder<T extends com.ixreren.contractor.activity.UseRecordsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_recl_card, "field 'recruitmentReclCard'");
    target.recruitmentReclCard = finder.castView(view, R.id.message_recl_card, "field 'recruitmentReclCard'");
    view = finder.findRequiredView(source, R.id.lay_empty_card, "field 'layEmptyCard'");
    target.layEmptyCard = finder.castView(view, R.id.lay_empty_card, "field 'layEmptyCard'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh_card, "field 'mRefreshCard'");
    target.mRefreshCard = finder.castView(view, R.id.rl_myorder_refresh_card, "field 'mRefreshCard'");
  }

  @Override
  public void unbind(T target) {
    target.recruitmentReclCard = null;
    target.layEmptyCard = null;
    target.mRefreshCard = null;
  }
}
