/*
 * Looks up each view RechargeActivity needs by id, casts it into the matching field of the target,
 * and attaches debounced click listeners that all forward to target.onClick, which tells the views
 * apart by id. bind must run after the activity's layout is set, because findRequiredView fails
 * when an id is missing from source. unbind clears the five fields but leaves the click listeners
 * on the views.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message findRequiredView raises when the id is
    // absent from source.
    view = (View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    view = (View) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = (EditText) finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = (View) finder.findRequiredView(source, R.id.lay_zhifubao, "field 'layZhifubao' and method 'onClick'");
    target.layZhifubao = (RelativeLayout) finder.castView(view, R.id.lay_zhifubao, "field 'layZhifubao'");
    // DebouncingOnClickListener swallows rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lay_weixin, "field 'layWeixin' and method 'onClick'");
    target.layWeixin = (RelativeLayout) finder.castView(view, R.id.lay_weixin, "field 'layWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_buy is bound for its click only, so it gets no field and unbind has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.etMoney = null;
    target.tvMoney = null;
    target.layZhifubao = null;
    target.layWeixin = null;
  }
}
