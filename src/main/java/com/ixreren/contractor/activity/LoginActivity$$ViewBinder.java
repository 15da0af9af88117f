/*
 * Binds LoginActivity's views for Butter Knife. bind looks up seven views in the given source and
 * casts each into the matching field of the target. It also attaches a click listener to five of
 * those views, and each listener forwards to target.onClick. unbind clears the same seven fields
 * but leaves the listeners on the views.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from source, and the quoted text names the field
   * or method in that failure. castView then casts to the field's declared type, so a layout
   * widget of another type fails here at binding time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.denglu_et_phone, "field 'dengluEtPhone'");
    target.dengluEtPhone = finder.castView(view, R.id.denglu_et_phone, "field 'dengluEtPhone'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'etPass'");
    target.etPass = finder.castView(view, R.id.et_pass, "field 'etPass'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables on a later pass of the main thread. A fast double tap therefore reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhece, "field 'tvZhece' and method 'onClick'");
    target.tvZhece = finder.castView(view, R.id.tv_zhece, "field 'tvZhece'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.to_title_right, "field 'to_title_right' and method 'onClick'");
    target.to_title_right = finder.castView(view, R.id.to_title_right, "field 'to_title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Dropping these references means the activity no longer holds the views after unbinding. The
   * click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.dengluEtPhone = null;
    target.etPass = null;
    target.ivScan = null;
    target.tvLogin = null;
    target.tvZhece = null;
    target.tvForget = null;
    target.to_title_right = null;
  }
}
