/*
 * Binds the about screen's two text views: bind finds each required view by resource id in the
 * source and casts it into the target field; unbind nulls both fields again.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class AboutUsActivity$$ViewBinder<T extends com.ixreren.contractor.activity.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
    target.tvBanben = finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvBanben = null;
    target.tvContent = null;
  }
}
