/*
 * Binds ten views of the insurance screen to the activity's fields by id, and for three of them
 * installs click listeners that forward to the activity's single onClick. Every lookup is
 * required, so a missing id fails during bind with a message naming the field and, where there is
 * one, the method. unbind nulls all ten fields.
 */
package com.ixreren.contractor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;
import com.viewpagerindicator.CirclePageIndicator;

public class MasterInsuranceActivity$$ViewBinder<T extends com.ixreren.contractor.activity.MasterInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_zhipai, "field 'tvZhipai' and method 'onClick'");
    target.tvZhipai = finder.castView(view, R.id.tv_zhipai, "field 'tvZhipai'");
    // DebouncingOnClickListener swallows a second click that follows the first too quickly, so a
    // double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed on unchanged so onClick can tell the three sources apart by
          // their ids.
          target.onClick(p0);
        }
      });
    // Same pattern as tv_zhipai: the view is stored in a field and also given a forwarding
    // listener.
    view = finder.findRequiredView(source, R.id.tv_waipin, "field 'tvWaipin' and method 'onClick'");
    target.tvWaipin = finder.castView(view, R.id.tv_waipin, "field 'tvWaipin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_num is bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here on every view is a field-only binding with no click handling.
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
    view = finder.findRequiredView(source, R.id.liner1, "field 'liner1'");
    target.liner1 = finder.castView(view, R.id.liner1, "field 'liner1'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.lay_vewpager, "field 'layVewpager'");
    target.layVewpager = finder.castView(view, R.id.lay_vewpager, "field 'layVewpager'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on their views and keep their
    // reference to target.
    target.tvZhipai = null;
    target.tvWaipin = null;
    target.tvNum = null;
    target.tvEdit = null;
    target.myviewpager = null;
    target.liner1 = null;
    target.indicator = null;
    target.layVewpager = null;
    target.layEmpty = null;
    target.tvBottom = null;
  }
}
