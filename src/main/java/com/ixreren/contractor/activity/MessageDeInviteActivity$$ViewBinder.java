/*
 * Binds the ten TextView fields of the invite message screen to views in its inflated layout, and
 * clears them again. ButterKnife.bind(activity) reaches this binder by its generated class name
 * and calls bind with the activity as both target and source. unbind sets the same fields back to
 * null, so the activity stops holding the views. No click listeners are set here.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class MessageDeInviteActivity$$ViewBinder<T extends MessageDeInviteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id in source and throws if it is absent, quoting
   * the field description in the error. castView then casts the view to the field's declared type.
   * Every id in this list must exist in the layout passed to setContentView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
  }

  /**
   * This nulls exactly the fields that bind assigned and touches nothing else on the target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvOrder = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvNum = null;
    target.tvAddress = null;
  }
}
