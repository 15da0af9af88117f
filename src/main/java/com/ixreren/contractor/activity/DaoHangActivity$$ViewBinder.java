/*
 * Connects DaoHangActivity's four view fields to views in its inflated layout. bind looks up each
 * id in the given source and casts it to the field's type. unbind nulls the same four fields so
 * the target no longer holds those views.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class DaoHangActivity$$ViewBinder<T extends DaoHangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of these
    // four ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'iv_return'");
    target.iv_return = finder.castView(view, R.id.iv_return, "field 'iv_return'");
    view = finder.findRequiredView(source, R.id.tv_address_title, "field 'tv_address_title'");
    target.tv_address_title = finder.castView(view, R.id.tv_address_title, "field 'tv_address_title'");
    view = finder.findRequiredView(source, R.id.tv_address_content, "field 'tv_address_content'");
    target.tv_address_content = finder.castView(view, R.id.tv_address_content, "field 'tv_address_content'");
    view = finder.findRequiredView(source, R.id.tv_daohang, "field 'tv_daohang'");
    target.tv_daohang = finder.castView(view, R.id.tv_daohang, "field 'tv_daohang'");
  }

  @Override
  public void unbind(T target) {
    // Only the references set in bind are cleared; the views themselves are left as they are.
    target.iv_return = null;
    target.tv_address_title = null;
    target.tv_address_content = null;
    target.tv_daohang = null;
  }
}
