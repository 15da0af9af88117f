/*
 * Binds PasswordSettingActivity's five fields by resource id. Clicks on the confirm text and both
 * eye icons are forwarded to target.onClick, and unbind nulls all five fields.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class PasswordSettingActivity$$ViewBinder<T extends PasswordSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // ivScan is both a field and a click target, so the listener goes on the view that was just
    // looked up.
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain'");
    target.etPasswordAgain = finder.castView(view, R.id.et_password_again, "field 'etPasswordAgain'");
    // A click on tvCer starts the password checks in the activity's onClick.
    view = finder.findRequiredView(source, R.id.tv_cer, "field 'tvCer' and method 'onClick'");
    target.tvCer = finder.castView(view, R.id.tv_cer, "field 'tvCer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan2, "field 'ivScan2' and method 'onClick'");
    target.ivScan2 = finder.castView(view, R.id.iv_scan2, "field 'ivScan2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every reference set in bind.
    target.etPassword = null;
    target.ivScan = null;
    target.etPasswordAgain = null;
    target.tvCer = null;
    target.ivScan2 = null;
  }
}
