/*
 * Binds MessageActivity's three views (tab strip, pager and delete icon) to its fields by resource
 * id, and clears those fields again in unbind. Each lookup fails with the given field description
 * if the view is missing or has the wrong type. unbind nulls the same three fields, so the
 * destroyed activity no longer holds its views.
 */
package com.ixreren.contractor.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class MessageActivity$$ViewBinder<T extends com.ixreren.contractor.activity.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'iv_Delete'");
    target.iv_Delete = finder.castView(view, R.id.btn_delete, "field 'iv_Delete'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.iv_Delete = null;
  }
}
