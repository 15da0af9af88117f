/*
 * Connects MoneyRecordGongDeActivity's title, total money, date and bottom-layout fields to views
 * found by id, casting each to its field type. bind fails with the quoted field description if a
 * view is missing. unbind sets all four fields back to null so the activity keeps no view
 * references.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class MoneyRecordGongDeActivity$$ViewBinder<T extends MoneyRecordGongDeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The total amount view has the id tv_total_money, unlike the tv_cost_money id the other money
    // detail binder uses.
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTotalMoney = null;
    target.tvDate = null;
    target.layBottom = null;
  }
}
