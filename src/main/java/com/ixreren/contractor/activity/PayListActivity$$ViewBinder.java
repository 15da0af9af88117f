/*
 * Wires the pay list screen's views into a PayListActivity. bind looks up six required views by id
 * in the source and casts each into the matching target field. It also gives the two bottom text
 * views a debounced click listener that forwards to target.onClick. unbind nulls the same six
 * fields so the target no longer holds the views.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class PayListActivity$$ViewBinder<T extends com.ixreren.contractor.activity.PayListActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string is
    // what ButterKnife reports, naming the field that could not be bound.
    view = finder.findRequiredView(source, R.id.lay_money, "field 'layMoney'");
    target.layMoney = finder.castView(view, R.id.lay_money, "field 'layMoney'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_zhangyue, "field 'tvZhangyue'");
    target.tvZhangyue = finder.castView(view, R.id.tv_zhangyue, "field 'tvZhangyue'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onClick'");
    target.tvBottomLeft = finder.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once; both bottom buttons share one onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onClick'");
    target.tvBottomRight = finder.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.layMoney = null;
    target.tvTotal = null;
    target.tvZhangyue = null;
    target.tvPayMoney = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
  }
}
