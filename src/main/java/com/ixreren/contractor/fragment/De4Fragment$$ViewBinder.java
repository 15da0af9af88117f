/*
 * Connects a De4Fragment to the views of its inflated layout and later releases them. bind looks
 * up twelve views by resource id, casts each to its field's type and stores it on the target. It
 * also attaches click listeners to the tv_jizhang and tv_add_worker views, and both listeners
 * forward to target.onClick. unbind nulls the same twelve fields so the fragment stops holding
 * views once its view is torn down; bind and unbind must therefore list the same fields.
 */
package com.ixreren.contractor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class De4Fragment$$ViewBinder<T extends com.ixreren.contractor.fragment.De4Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the field and method named in the message string, when the id
    // is absent from the layout, so a missing view fails binding at once rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_jizhang, "field 'tv_jizhang' and method 'onClick'");
    target.tv_jizhang = finder.castView(view, R.id.tv_jizhang, "field 'tv_jizhang'");
    // Both clickable views share one handler, so target.onClick has to tell them apart by the view
    // it receives, for example by its id; the debouncing listener collapses rapid repeat taps into
    // a single call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add_worker, "field 'tv_add_worker' and method 'onClick'");
    target.tv_add_worker = finder.castView(view, R.id.tv_add_worker, "field 'tv_add_worker'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_zr_insurance_name, "field 'tv_zr_insurance_name'");
    target.tv_zr_insurance_name = finder.castView(view, R.id.tv_zr_insurance_name, "field 'tv_zr_insurance_name'");
    view = finder.findRequiredView(source, R.id.tv_zr_insurance_content, "field 'tv_zr_insurance_content'");
    target.tv_zr_insurance_content = finder.castView(view, R.id.tv_zr_insurance_content, "field 'tv_zr_insurance_content'");
    view = finder.findRequiredView(source, R.id.tv_high_remark, "field 'tv_high_remark'");
    target.tv_high_remark = finder.castView(view, R.id.tv_high_remark, "field 'tv_high_remark'");
    view = finder.findRequiredView(source, R.id.tv_insurance_date, "field 'tv_insurance_date'");
    target.tv_insurance_date = finder.castView(view, R.id.tv_insurance_date, "field 'tv_insurance_date'");
    view = finder.findRequiredView(source, R.id.tv_insurance_status, "field 'tv_insurance_status'");
    target.tv_insurance_status = finder.castView(view, R.id.tv_insurance_status, "field 'tv_insurance_status'");
    // The layout id recyclerView is stored in the field recruitmentRecl, and the description
    // string names the field, so an error for a missing view is reported under that field name.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.recyclerView, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.dialog_viewPager, "field 'dialog_viewPager'");
    target.dialog_viewPager = finder.castView(view, R.id.dialog_viewPager, "field 'dialog_viewPager'");
    view = finder.findRequiredView(source, R.id.layout_dialog, "field 'layout_dialog'");
    target.layout_dialog = finder.castView(view, R.id.layout_dialog, "field 'layout_dialog'");
    view = finder.findRequiredView(source, R.id.tv_worker_and_insurance, "field 'tv_worker_and_insurance'");
    target.tv_worker_and_insurance = finder.castView(view, R.id.tv_worker_and_insurance, "field 'tv_worker_and_insurance'");
  }

  /**
   * Clears every field that bind set, so the views and the click listeners attached to them are no
   * longer reachable from the fragment after its view is gone.
   */
  @Override public void unbind(T target) {
    target.tv_jizhang = null;
    target.tv_add_worker = null;
    target.tv_zr_insurance_name = null;
    target.tv_zr_insurance_content = null;
    target.tv_high_remark = null;
    target.tv_insurance_date = null;
    target.tv_insurance_status = null;
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.dialog_viewPager = null;
    target.layout_dialog = null;
    target.tv_worker_and_insurance = null;
  }
}
