/*
 * Looks up the six TextViews of MessageDeBusinessActivity by resource id and stores them in its
 * fields, then nulls those fields in unbind. The two action views, tv_yipizun and tv_liji, also
 * get click listeners that forward to target.onClick, which switches on the view id. Each lookup
 * fails with the field description if the view is missing or has the wrong type.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class MessageDeBusinessActivity$$ViewBinder<T extends com.ixreren.contractor.activity.MessageDeBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_yipizun, "field 'tvYipizun' and method 'onClick'");
    target.tvYipizun = finder.castView(view, R.id.tv_yipizun, "field 'tvYipizun'");
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick; unbind only
    // nulls the fields and leaves these listeners in place.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_liji, "field 'tvLiji' and method 'onClick'");
    target.tvLiji = finder.castView(view, R.id.tv_liji, "field 'tvLiji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvYipizun = null;
    target.tvLiji = null;
    target.tvTitle = null;
  }
}
