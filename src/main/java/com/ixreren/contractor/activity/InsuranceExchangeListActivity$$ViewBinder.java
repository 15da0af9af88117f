/*
 * Connects six fields of InsuranceExchangeListActivity to views and hooks the two bottom TextViews
 * to its onClick. bind looks up each id, casts the view to the field type and assigns it. For
 * tv_bottom_left and tv_bottom_right it also sets a listener that passes the clicked view to
 * target.onClick. unbind nulls the six fields.
 */
package com.ixreren.contractor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class InsuranceExchangeListActivity$$ViewBinder<T extends InsuranceExchangeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_jifen, "field 'tvTotalJifen'");
    target.tvTotalJifen = (TextView) finder.castView(view, R.id.tv_total_jifen, "field 'tvTotalJifen'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhanghu_jifen, "field 'tvZhanghuJifen'");
    target.tvZhanghuJifen = (TextView) finder.castView(view, R.id.tv_zhanghu_jifen, "field 'tvZhanghuJifen'");
    view = (View) finder.findRequiredView(source, R.id.tv_xiaofei_jifen, "field 'tvXiaofeiJifen'");
    target.tvXiaofeiJifen = (TextView) finder.castView(view, R.id.tv_xiaofei_jifen, "field 'tvXiaofeiJifen'");
    // The description also names method 'onClick' because this view gets a listener, so the error
    // for a missing id names both bindings.
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onClick'");
    target.tvBottomLeft = (TextView) finder.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still being handled and passes the others to doClick. target is final so this anonymous
    // class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onClick'");
    target.tvBottomRight = (TextView) finder.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'");
    // Same routing as the left button; the activity tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tvTotalJifen = null;
    target.tvZhanghuJifen = null;
    target.tvXiaofeiJifen = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
  }
}
