/*
 * Binds the activity's view fields by looking up each id in the source view and casting it into
 * the matching target field. It also wires the two month arrow views to the target's onClick
 * through a debouncing listener. unbind clears the same fields again. Because every lookup is
 * required, a layout missing any of these ids fails during bind instead of leaving a null field
 * behind.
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

public class ConstructionTimeSelectTWOActivity$$ViewBinder<T extends ConstructionTimeSelectTWOActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.month_pre, "field 'monthPre' and method 'onClick'");
    target.monthPre = finder.castView(view, R.id.month_pre, "field 'monthPre'");
    // The debouncing listener drops a repeat click that arrives before its reset runs, so one tap
    // moves the calendar by exactly one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ViewPager bound here is the calendar pager; it gets no click listener, and paging is
    // handled in the activity.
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

  @Override
  public void unbind(T target) {
    // unbind nulls each field that bind set, so the activity must not touch these views
    // afterwards; the listeners already set on the views are not removed.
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
