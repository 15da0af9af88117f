/*
 * Connects MobileRecordActivity's three view fields to the views in its inflated layout, and later
 * releases them. bind looks up each view by id, casts it to the field's type and fails with the
 * quoted field description if the view is missing. unbind nulls the same fields so the activity no
 * longer holds the views.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MobileRecordActivity$$ViewBinder<T extends MobileRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list field recruitmentRecl is bound to the message_recl id, so the field name and layout
    // id differ.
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
