/*
 * Binds the list and empty-layout views from the HistoryConnectedActivity layout into the
 * activity's fields, and unbind clears them. Each id is looked up as a required view in source and
 * then cast to the field's type. unbind nulls both fields.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;

public class HistoryConnectedActivity$$ViewBinder<T extends com.ixreren.contractor.activity.HistoryConnectedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails when message_recl is absent, naming recruitmentRecl in the error.
    view = finder.findRequiredView(source, R.id.message_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = (CustomRecyclerView) finder.castView(view, R.id.message_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = (LinearLayout) finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.recruitmentRecl = null;
    target.layEmpty = null;
  }
}
