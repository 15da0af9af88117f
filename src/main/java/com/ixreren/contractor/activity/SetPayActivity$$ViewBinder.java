/*
 * Connects SetPayActivity's five view fields to their layout ids and sends clicks on the two eye
 * icons and the confirm text to the activity's single onClick. bind must run before the activity
 * touches any of these fields; the activity triggers it through ButterKnife.bind(this). unbind
 * clears the same five fields so they no longer refer to the views.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class SetPayActivity$$ViewBinder<T extends com.ixreren.contractor.activity.SetPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id; castView then
    // checks that the view has the field's type.
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    // The debouncing listener drops rapid repeat taps, so one tap toggles the eye icon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain'");
    target.etPasswordAgain = finder.castView(view, R.id.et_password_again, "field 'etPasswordAgain'");
    view = finder.findRequiredView(source, R.id.iv_scan2, "field 'ivScan2' and method 'onClick'");
    target.ivScan2 = finder.castView(view, R.id.iv_scan2, "field 'ivScan2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cer, "field 'tvCer' and method 'onClick'");
    target.tvCer = finder.castView(view, R.id.tv_cer, "field 'tvCer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.etPassword = null;
    target.ivScan = null;
    target.etPasswordAgain = null;
    target.ivScan2 = null;
    target.tvCer = null;
  }
}
