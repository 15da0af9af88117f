/*
 * Connects CompanyFragment's view fields and its onClick handler to the views of an inflated
 * layout. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on the target. For ids that also name 'onClick', it installs a
 * debouncing listener that forwards the clicked view to target.onClick, where a switch on the view
 * id picks the action. unbind clears the same twelve fields so the fragment stops holding its
 * views, and it is meant to follow a bind on the same target.
 */
package com.ixreren.contractor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;
import com.ixreren.contractor.utils.HexagonImageView;

public class CompanyFragment$$ViewBinder<T extends com.ixreren.contractor.fragment.CompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning view does not change who receives the click.
    View view;
    // layout_message only gets its field here; the fragment attaches its click listener itself in
    // onViewCreated.
    view = finder.findRequiredView(source, R.id.layout_message, "field 'layout_message'");
    target.layout_message = finder.castView(view, R.id.layout_message, "field 'layout_message'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage' and method 'onClick'");
    target.ploygonImage = finder.castView(view, R.id.ploygonImage, "field 'ploygonImage'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's posted reset has run, so a fast double tap opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_yaoqing, "field 'layYaoqing' and method 'onClick'");
    target.layYaoqing = finder.castView(view, R.id.lay_yaoqing, "field 'layYaoqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_people, "field 'layPeople' and method 'onClick'");
    target.layPeople = finder.castView(view, R.id.lay_people, "field 'layPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_map, "field 'layMap' and method 'onClick'");
    target.layMap = finder.castView(view, R.id.lay_map, "field 'layMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_paiqi, "field 'layPaiqi' and method 'onClick'");
    target.layPaiqi = finder.castView(view, R.id.lay_paiqi, "field 'layPaiqi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_daiyanshou, "field 'layDaiyanshou' and method 'onClick'");
    target.layDaiyanshou = finder.castView(view, R.id.lay_daiyanshou, "field 'layDaiyanshou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zuzhima, "field 'tvZuzhima'");
    target.tvZuzhima = finder.castView(view, R.id.tv_zuzhima, "field 'tvZuzhima'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanliyuan, "field 'tvGuanliyuan'");
    target.tvGuanliyuan = finder.castView(view, R.id.tv_guanliyuan, "field 'tvGuanliyuan'");
    view = finder.findRequiredView(source, R.id.tv_personnum, "field 'tvPersonnum'");
    target.tvPersonnum = finder.castView(view, R.id.tv_personnum, "field 'tvPersonnum'");
    // lay_shezhi and lay_detail are looked up only to attach the click listener. No field holds
    // them, so unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.lay_shezhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layout_message = null;
    target.tvCompany = null;
    target.ploygonImage = null;
    target.layYaoqing = null;
    target.layPeople = null;
    target.layMap = null;
    target.layPaiqi = null;
    target.layDaiyanshou = null;
    target.tvZuzhima = null;
    target.tvDetail = null;
    target.tvGuanliyuan = null;
    target.tvPersonnum = null;
  }
}
