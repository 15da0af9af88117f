/*
 * Connects ConstructionTimeSelectActivity's annotated fields to the views in its inflated layout,
 * and routes both month arrow images to the activity's onClick. bind looks up each view by
 * resource id, casts it to the field's type and stores it on the target. unbind later sets every
 * one of those ten fields back to null. bind must run after the layout has been set, because every
 * lookup here is required.
 */
package com.ixreren.contractor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

import kankan.wheel.widget.WheelView;

public class ConstructionTimeSelectActivity$$ViewBinder<T extends ConstructionTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description when the id is absent,
    // so a layout missing any of these views stops binding instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.month_pre, "field 'monthPre' and method 'onClick'");
    target.monthPre = finder.castView(view, R.id.month_pre, "field 'monthPre'");
    // The debouncing listener drops rapid repeat clicks before passing the view to onClick, which
    // tells the two arrows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.month_next, "field 'monthNext' and method 'onClick'");
    target.monthNext = finder.castView(view, R.id.month_next, "field 'monthNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_calendar, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_calendar, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.id_hour, "field 'idHour'");
    target.idHour = finder.castView(view, R.id.id_hour, "field 'idHour'");
    view = finder.findRequiredView(source, R.id.et_days, "field 'etDays'");
    target.etDays = finder.castView(view, R.id.et_days, "field 'etDays'");
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tv_notice_title'");
    target.tv_notice_title = finder.castView(view, R.id.tv_notice_title, "field 'tv_notice_title'");
    view = finder.findRequiredView(source, R.id.tv_notice_value, "field 'tv_notice_value'");
    target.tv_notice_value = finder.castView(view, R.id.tv_notice_value, "field 'tv_notice_value'");
    view = finder.findRequiredView(source, R.id.tv_unit_name, "field 'tv_unit_name'");
    target.tv_unit_name = finder.castView(view, R.id.tv_unit_name, "field 'tv_unit_name'");
  }

  /**
   * Clearing the fields drops the activity's references to the view hierarchy, so any use of these
   * fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.monthPre = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.monthNext = null;
    target.mViewPager = null;
    target.idHour = null;
    target.etDays = null;
    target.tv_notice_title = null;
    target.tv_notice_value = null;
    target.tv_unit_name = null;
  }
}
