/*
 * Connects SetPayPassActivity's two password fields, their eye icons and the confirm text to
 * layout ids. Clicks on the three clickable views go to the activity's single onClick. bind runs
 * when the activity calls ButterKnife.bind(this), which must happen before any field is used.
 * unbind clears the five fields again.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class SetPayPassActivity$$ViewBinder<T extends com.ixreren.contractor.activity.SetPayPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the description text if the id is missing; castView checks that the view has the
    // field's type.
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    // Debounced so a burst of taps on an eye icon counts as one toggle.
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
   * Clears the fields that bind set; the listeners remain on the views themselves.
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
