/*
 * Binds the view with id recyclerView into the activity's recruitmentRecl field, and unbind clears
 * that field.
 */
package com.ixreren.contractor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class ConnectedServiceActivity$$ViewBinder<T extends ConnectedServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.recyclerView, "field 'recruitmentRecl'");
  }

  @Override
  public void unbind(T target) {
    target.recruitmentRecl = null;
  }
}
