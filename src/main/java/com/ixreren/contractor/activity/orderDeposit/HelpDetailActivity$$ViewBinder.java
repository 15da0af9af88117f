/*
 * Binds tv_content and layout_pic_list of HelpDetailActivity by id, casting each to its field
 * type. unbind nulls the same two fields so the activity drops its view references.
 */
package com.ixreren.contractor.activity.orderDeposit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class HelpDetailActivity$$ViewBinder<T extends HelpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = (View) finder.findRequiredView(source, R.id.layout_pic_list, "field 'layout_pic_list'");
    target.layout_pic_list = (LinearLayout) finder.castView(view, R.id.layout_pic_list, "field 'layout_pic_list'");
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
    target.layout_pic_list = null;
  }
}
