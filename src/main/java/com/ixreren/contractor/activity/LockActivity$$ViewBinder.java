/*
 * Binds the gesture screen's title text, hint text and nine-point pattern view to the activity's
 * fields, failing with an error naming the field if an id is missing, and clears the three fields
 * on unbind.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.takwolf.android.lock9.Lock9View;

public class LockActivity$$ViewBinder<T extends LockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.lock_9_view, "field 'lock9View'");
    target.lock9View = finder.castView(view, R.id.lock_9_view, "field 'lock9View'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvShow = null;
    target.lock9View = null;
  }
}
