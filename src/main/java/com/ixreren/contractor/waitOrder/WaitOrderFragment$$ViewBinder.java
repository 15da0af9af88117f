/*
 * Copies each of the sixteen view references WaitOrderFragment uses out of its inflated layout
 * into the matching fields, and clears the same fields again. bind runs one find-then-cast step
 * per field, and unbind writes null into every field that bind set, so the two lists must be kept
 * in step when a field is added or removed.
 */
package com.ixreren.contractor.waitOrder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

/**
 * Typed on T so a WaitOrderFragment or any subclass can be bound; ButterKnife.bind(this, fview) in
 * the fragment reaches this class by its name, which is why the name carries the $$ViewBinder
 * suffix.
 */
public class WaitOrderFragment$$ViewBinder<T extends WaitOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind; findRequiredView throws when an id is
   * absent from it and castView throws when the view is not of the field's type, each naming the
   * field from the description string, so binding fails at once rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reused for every lookup; each value is copied into its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.layout_message, "field 'layout_message'");
    target.layout_message = finder.castView(view, R.id.layout_message, "field 'layout_message'");
    view = finder.findRequiredView(source, R.id.layout_tab, "field 'layout_tab'");
    target.layout_tab = finder.castView(view, R.id.layout_tab, "field 'layout_tab'");
    view = finder.findRequiredView(source, R.id.layout_waitOrder_dqd, "field 'layout_waitOrder_dqd'");
    target.layout_waitOrder_dqd = finder.castView(view, R.id.layout_waitOrder_dqd, "field 'layout_waitOrder_dqd'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_dqd, "field 'tv_waitOrder_dqd'");
    target.tv_waitOrder_dqd = finder.castView(view, R.id.tv_waitOrder_dqd, "field 'tv_waitOrder_dqd'");
    view = finder.findRequiredView(source, R.id.line_waitOrder_dqd, "field 'line_waitOrder_dqd'");
    target.line_waitOrder_dqd = finder.castView(view, R.id.line_waitOrder_dqd, "field 'line_waitOrder_dqd'");
    view = finder.findRequiredView(source, R.id.layout_waitOrder_ybj, "field 'layout_waitOrder_ybj'");
    target.layout_waitOrder_ybj = finder.castView(view, R.id.layout_waitOrder_ybj, "field 'layout_waitOrder_ybj'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_ybj_num, "field 'tv_waitOrder_ybj_num'");
    target.tv_waitOrder_ybj_num = finder.castView(view, R.id.tv_waitOrder_ybj_num, "field 'tv_waitOrder_ybj_num'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_ybj, "field 'tv_waitOrder_ybj'");
    target.tv_waitOrder_ybj = finder.castView(view, R.id.tv_waitOrder_ybj, "field 'tv_waitOrder_ybj'");
    view = finder.findRequiredView(source, R.id.line_waitOrder_ybj, "field 'line_waitOrder_ybj'");
    target.line_waitOrder_ybj = finder.castView(view, R.id.line_waitOrder_ybj, "field 'line_waitOrder_ybj'");
    view = finder.findRequiredView(source, R.id.layout_waitOrder_djd, "field 'layout_waitOrder_djd'");
    target.layout_waitOrder_djd = finder.castView(view, R.id.layout_waitOrder_djd, "field 'layout_waitOrder_djd'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_djd_num, "field 'tv_waitOrder_djd_num'");
    target.tv_waitOrder_djd_num = finder.castView(view, R.id.tv_waitOrder_djd_num, "field 'tv_waitOrder_djd_num'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_djd, "field 'tv_waitOrder_djd'");
    target.tv_waitOrder_djd = finder.castView(view, R.id.tv_waitOrder_djd, "field 'tv_waitOrder_djd'");
    view = finder.findRequiredView(source, R.id.line_waitOrder_djd, "field 'line_waitOrder_djd'");
    target.line_waitOrder_djd = finder.castView(view, R.id.line_waitOrder_djd, "field 'line_waitOrder_djd'");
    view = finder.findRequiredView(source, R.id.layout_waitOrder_select, "field 'layout_waitOrder_select'");
    target.layout_waitOrder_select = finder.castView(view, R.id.layout_waitOrder_select, "field 'layout_waitOrder_select'");
    // The id order_pager differs from the field name, so the description string names the field
    // viewPager, which is what a failure message shows.
    view = finder.findRequiredView(source, R.id.order_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.order_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'");
    target.tv_select = finder.castView(view, R.id.tv_select, "field 'tv_select'");
  }

  /**
   * Nulls the same sixteen fields so the target no longer holds its old views; code reading them
   * afterwards sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.layout_message = null;
    target.layout_tab = null;
    target.layout_waitOrder_dqd = null;
    target.tv_waitOrder_dqd = null;
    target.line_waitOrder_dqd = null;
    target.layout_waitOrder_ybj = null;
    target.tv_waitOrder_ybj_num = null;
    target.tv_waitOrder_ybj = null;
    target.line_waitOrder_ybj = null;
    target.layout_waitOrder_djd = null;
    target.tv_waitOrder_djd_num = null;
    target.tv_waitOrder_djd = null;
    target.line_waitOrder_djd = null;
    target.layout_waitOrder_select = null;
    target.viewPager = null;
    target.tv_select = null;
  }
}
