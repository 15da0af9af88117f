/*
 * Connects BatchPaymentActivity's annotated view fields to the views in its inflated layout and
 * clears them again. bind looks up each view by resource id through the Finder, casts it to the
 * field's type and stores it on the target. The empty-state layout and the pay button also get
 * debounced click listeners that forward to the target's onClick. unbind nulls every field that
 * bind set.
 */
package com.ixreren.contractor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class BatchPaymentActivity$$ViewBinder<T extends com.ixreren.contractor.activity.BatchPaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field if the id is missing from the layout, so
   * the activity never receives a null view here. The same view variable is reused for each
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eva_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.eva_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty' and method 'onClick'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_eva_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_eva_refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'tvYue'");
    target.tvYue = finder.castView(view, R.id.tv_yue, "field 'tvYue'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each reference so that the target no longer holds views from the layout.
   */
  @Override public void unbind(T target) {
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
    target.tvYue = null;
    target.tvPayMoney = null;
    target.tvPay = null;
  }
}
