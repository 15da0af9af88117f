/*
 * Binds the registration screen's ten views into the matching RegistActivity fields and unbinds
 * them later. bind looks each view up by resource id in the given source and casts it to the
 * field's type. The phone-code button, the register button and the agreement link also get click
 * listeners that all forward to the target's single onClick method. unbind clears the same fields,
 * so it should run only after bind.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is absent from the
   * source, so a layout missing any of these ids breaks binding. castView then converts the view
   * to the declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhuce_et_phone, "field 'zhuceEtPhone'");
    target.zhuceEtPhone = finder.castView(view, R.id.zhuce_et_phone, "field 'zhuceEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_yan, "field 'tvYan' and method 'onClick'");
    target.tvYan = finder.castView(view, R.id.tv_yan, "field 'tvYan'");
    // DebouncingOnClickListener filters out rapid repeated taps before calling onClick. The three
    // clickable views share that one method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.et_yan, "field 'etYan'");
    target.etYan = finder.castView(view, R.id.et_yan, "field 'etYan'");
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onClick'");
    target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_yaoqingren, "field 'etYaoqingren'");
    target.etYaoqingren = finder.castView(view, R.id.et_yaoqingren, "field 'etYaoqingren'");
  }

  /**
   * Sets each bound field back to null so the target no longer holds view references. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.zhuceEtPhone = null;
    target.tvYan = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.etYan = null;
    target.tvRegist = null;
    target.tvXieyi = null;
    target.etYaoqingren = null;
  }
}
