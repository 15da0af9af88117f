/*
 * Connects a PayPasswordActivity to its layout. bind stores the content text and the password
 * field into the target and routes debounced clicks on tv_cer to the no-argument onClick. unbind
 * clears the two stored fields.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class PayPasswordActivity$$ViewBinder<T extends com.ixreren.contractor.activity.PayPasswordActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.et_paypassword, "field 'etPaypassword'");
    target.etPaypassword = finder.castView(view, R.id.et_paypassword, "field 'etPaypassword'");
    // tv_cer is looked up only to attach its listener and is kept in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_cer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.etPaypassword = null;
  }
}
