/*
 * Binds the title, date and content TextViews of the system message screen to their layout views.
 * bind throws if any id is missing, and unbind nulls the three fields again.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class MessageDeSystemActivity$$ViewBinder<T extends MessageDeSystemActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter, but all three ids must be in the layout that was
   * inflated first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
