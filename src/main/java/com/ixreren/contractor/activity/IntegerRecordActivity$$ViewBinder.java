/*
 * Binds the list, empty layout and refresh layout from the IntegerRecordActivity layout into the
 * activity's fields, and unbind clears them. bind finds each id as a required view in source and
 * casts it to the field's type. unbind nulls the same three fields so the views can be released
 * with the activity.
 */
package com.ixreren.contractor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;

public class IntegerRecordActivity$$ViewBinder<T extends com.ixreren.contractor.activity.IntegerRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = (CustomRecyclerView) finder.castView(view, R.id.message_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = (LinearLayout) finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    // The refresh layout is bound too, since init sets its colors and listener.
    view = finder.findRequiredView(source, R.id.rl_message_refresh, "field 'mRefresh'");
    target.mRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.rl_message_refresh, "field 'mRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
  }
}
