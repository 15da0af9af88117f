/*
 * Binds SettingActivity's annotated fields and its click handler to the inflated views. bind looks
 * up each view by id, casts it into the matching field on the target, and gives each clickable
 * view a listener that forwards to the target's single onClick(View). unbind clears the same
 * fields afterward, so the activity stops holding the views. bind must run after the layout has
 * been set, because every lookup is a required one.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call throws if the id is missing from source, with its description
   * string naming the field or method. A layout that lacks any of these ids therefore makes
   * binding fail instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gongzhonghao, "field 'tvGongzhonghao'");
    target.tvGongzhonghao = finder.castView(view, R.id.tv_gongzhonghao, "field 'tvGongzhonghao'");
    view = finder.findRequiredView(source, R.id.lay_renzheng, "field 'layRenzheng' and method 'onClick'");
    target.layRenzheng = finder.castView(view, R.id.lay_renzheng, "field 'layRenzheng'");
    // Every clickable view gets the same kind of DebouncingOnClickListener, which passes the
    // clicked view to target.onClick, where the view's id picks the action. The debouncing drops a
    // repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huancun, "field 'tvHuancun'");
    target.tvHuancun = finder.castView(view, R.id.tv_huancun, "field 'tvHuancun'");
    view = finder.findRequiredView(source, R.id.lay_huancun, "field 'layHuancun' and method 'onClick'");
    target.layHuancun = finder.castView(view, R.id.lay_huancun, "field 'layHuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_about, "field 'layAbout' and method 'onClick'");
    target.layAbout = finder.castView(view, R.id.lay_about, "field 'layAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_boda, "field 'tvBoda' and method 'onClick'");
    target.tvBoda = finder.castView(view, R.id.tv_boda, "field 'tvBoda'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_suggest, "field 'laySuggest' and method 'onClick'");
    target.laySuggest = finder.castView(view, R.id.lay_suggest, "field 'laySuggest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
    target.tvBanben = finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_help, "field 'layout_help' and method 'onClick'");
    target.layout_help = finder.castView(view, R.id.layout_help, "field 'layout_help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lay_banben is bound only for its click and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.lay_banben, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the eleven fields assigned in bind; the listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvGongzhonghao = null;
    target.layRenzheng = null;
    target.tvHuancun = null;
    target.layHuancun = null;
    target.layAbout = null;
    target.tvPhone = null;
    target.tvBoda = null;
    target.laySuggest = null;
    target.tvBanben = null;
    target.tvLogout = null;
    target.layout_help = null;
  }
}
