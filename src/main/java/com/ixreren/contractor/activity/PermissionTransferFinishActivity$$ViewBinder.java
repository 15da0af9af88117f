/*
 * Binds PermissionTransferFinishActivity's four view fields and sends clicks on the tv_cer view to
 * the activity's no-argument onClick; unbind nulls the fields again.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class PermissionTransferFinishActivity$$ViewBinder<T extends com.ixreren.contractor.activity.PermissionTransferFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi'");
    target.tvTishi = finder.castView(view, R.id.tv_tishi, "field 'tvTishi'");
    // The description names both the field and the method because this single lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_cer, "field 'tvCer' and method 'onClick'");
    target.tvCer = finder.castView(view, R.id.tv_cer, "field 'tvCer'");
    // The debouncing listener drops repeat clicks until it re-enables itself on a later
    // main-thread post, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding the views; the click listener stays
    // attached to the view itself.
    target.ivImage = null;
    target.tvTop = null;
    target.tvTishi = null;
    target.tvCer = null;
  }
}
