/*
 * Wires an AccountSafeActivity to its layout. bind looks up each required view in source by
 * resource id and casts it into the matching field of target. For clickable views it attaches a
 * listener that passes the clicked view to target.onClick. Ten fields are filled, and eight ids
 * get a click listener, three of them without a field. unbind clears the same ten fields so the
 * activity stops holding its views; the listeners stay attached to the views themselves.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class AccountSafeActivity$$ViewBinder<T extends AccountSafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is missing from source, and the quoted
    // description names the field or method in that error message, so a layout that drops this id
    // breaks binding.
    view = finder.findRequiredView(source, R.id.lay_mana_yijiao, "field 'layManaYijiao' and method 'onClick'");
    target.layManaYijiao = finder.castView(view, R.id.lay_mana_yijiao, "field 'layManaYijiao'");
    // Each listener is a debouncing one, so a rapid second tap is ignored instead of firing
    // onClick twice; every listener calls the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_people_info, "field 'tvPeopleInfo'");
    target.tvPeopleInfo = finder.castView(view, R.id.tv_people_info, "field 'tvPeopleInfo'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_genghuan_phone, "field 'tvGenghuanPhone' and method 'onClick'");
    target.tvGenghuanPhone = finder.castView(view, R.id.tv_genghuan_phone, "field 'tvGenghuanPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pass_xiu, "field 'tvPassXiu' and method 'onClick'");
    target.tvPassXiu = finder.castView(view, R.id.tv_pass_xiu, "field 'tvPassXiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_xiu, "field 'tvPayXiu' and method 'onClick'");
    target.tvPayXiu = finder.castView(view, R.id.tv_pay_xiu, "field 'tvPayXiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_xuan, "field 'ivXuan' and method 'onClick'");
    target.ivXuan = finder.castView(view, R.id.iv_xuan, "field 'ivXuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhanghu_status, "field 'tvZhanghuStatus'");
    target.tvZhanghuStatus = finder.castView(view, R.id.tv_zhanghu_status, "field 'tvZhanghuStatus'");
    view = finder.findRequiredView(source, R.id.tv_genghuan_zhanghu, "field 'tv_genghuan_zhanghu'");
    target.tv_genghuan_zhanghu = finder.castView(view, R.id.tv_genghuan_zhanghu, "field 'tv_genghuan_zhanghu'");
    // lay_mana_info, lay_shoushi and lay_zhanghu are looked up only to attach a click listener; no
    // field is kept for them, which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.lay_mana_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_shoushi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_zhanghu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every bound field back to null; the click listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.layManaYijiao = null;
    target.tvPeopleInfo = null;
    target.tvPhone = null;
    target.tvGenghuanPhone = null;
    target.tvPassXiu = null;
    target.tvPayXiu = null;
    target.tvStatus = null;
    target.ivXuan = null;
    target.tvZhanghuStatus = null;
    target.tv_genghuan_zhanghu = null;
  }
}
