/*
 * Binds OrderDateCheckActivity's view fields to views in its layout and sends clicks on both month
 * arrows to the activity's onClick. bind has to run before the activity uses these fields, and
 * unbind clears them again.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class OrderDateCheckActivity$$ViewBinder<T extends com.ixreren.contractor.activity.OrderDateCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so all six of
    // these views must exist in the layout that was bound.
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.month_pre, "field 'monthPre' and method 'onClick'");
    target.monthPre = finder.castView(view, R.id.month_pre, "field 'monthPre'");
    // The debouncing wrapper drops a click that arrives while an earlier one is still pending, so
    // a quick double tap on an arrow runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.popupwindow_calendar, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.popupwindow_calendar, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.month_next, "field 'monthNext' and method 'onClick'");
    target.monthNext = finder.castView(view, R.id.month_next, "field 'monthNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_all, "field 'layAll'");
    target.layAll = finder.castView(view, R.id.lay_all, "field 'layAll'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null means the activity keeps no references to the views after unbind.
    target.tvMonth = null;
    target.tvYear = null;
    target.monthPre = null;
    target.calendar = null;
    target.monthNext = null;
    target.layAll = null;
  }
}
