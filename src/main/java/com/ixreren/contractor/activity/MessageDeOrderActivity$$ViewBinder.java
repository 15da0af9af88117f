/*
 * Binds the eleven fields of the order message screen to views in its layout, and wires the
 * tv_liji view's clicks to the activity's onClick. bind finds each required id in source, casts it
 * to the field type, and for tv_liji also sets a click listener. unbind nulls the same fields
 * afterwards.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class MessageDeOrderActivity$$ViewBinder<T extends MessageDeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, quoting the description string, if the id is missing from the inflated
    // layout. The cast then matches the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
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
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // The description names both the field and the method because the view is needed for both. A
    // missing view therefore fails with a message that covers each use.
    view = finder.findRequiredView(source, R.id.tv_liji, "field 'tvLiji' and method 'onClick'");
    target.tvLiji = finder.castView(view, R.id.tv_liji, "field 'tvLiji'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a quick double tap starts the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are nulled here. The click listener stays on the view, still referring to the
   * target.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvType = null;
    target.tvOrder = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.tvTitle = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tvLiji = null;
  }
}
