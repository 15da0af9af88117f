/*
 * Binds TiXianAliActivity's two input fields and its amount label to views found by id, and wires
 * the tv_cer view so that a click calls the activity's onClick; unbind clears the three fields.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class TiXianAliActivity$$ViewBinder<T extends TiXianAliActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_zhanghao, "field 'etZhanghao'");
    target.etZhanghao = finder.castView(view, R.id.et_zhanghao, "field 'etZhanghao'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_cer, "method 'onClick'");
    // DebouncingOnClickListener ignores a tap that arrives while it is still disabled from the
    // previous one, so a fast double tap on tv_cer calls target.onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.etName = null;
    target.etZhanghao = null;
    target.tvMoney = null;
  }
}
