/*
 * Connects every bound field of PersonManaActivity to its view in the inflated layout. bind looks
 * each view up by id with findRequiredView, casts it to the field's type with castView and stores
 * it on the target. Four of the views also get a debouncing click listener that forwards to the
 * activity's single onClick. unbind clears the same fields, so it is the counterpart of bind, and
 * the fields are only valid between the two calls.
 */
package com.ixreren.contractor.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.MyScorllView;
import com.viewpagerindicator.CirclePageIndicator;

public class PersonManaActivity$$ViewBinder<T extends com.ixreren.contractor.activity.PersonManaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found before it is cast, so a missing id
    // stops binding at that field with an error that quotes the description string.
    View view;
    view = finder.findRequiredView(source, R.id.tv_renyuan, "field 'tvRenyuan'");
    target.tvRenyuan = finder.castView(view, R.id.tv_renyuan, "field 'tvRenyuan'");
    // The description names both the field and onClick because the view found here is used twice:
    // it is cast into layRenyuan, and the same view gets the click listener below.
    view = finder.findRequiredView(source, R.id.lay_renyuan, "field 'layRenyuan' and method 'onClick'");
    target.layRenyuan = finder.castView(view, R.id.lay_renyuan, "field 'layRenyuan'");
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick. All four
    // listeners call target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shenqing, "field 'tvShenqing'");
    target.tvShenqing = finder.castView(view, R.id.tv_shenqing, "field 'tvShenqing'");
    view = finder.findRequiredView(source, R.id.iv_shenqing, "field 'ivShenqing'");
    target.ivShenqing = finder.castView(view, R.id.iv_shenqing, "field 'ivShenqing'");
    view = finder.findRequiredView(source, R.id.lay_shenqing, "field 'layShenqing' and method 'onClick'");
    target.layShenqing = finder.castView(view, R.id.lay_shenqing, "field 'layShenqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    // viewLeft and viewRight are declared as plain View, so the found view is stored without a
    // cast.
    target.viewLeft = view;
    view = finder.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewRight = view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.lay_search, "field 'laySearch' and method 'onClick'");
    target.laySearch = finder.castView(view, R.id.lay_search, "field 'laySearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onClick'");
    target.tvBianji = finder.castView(view, R.id.tv_bianji, "field 'tvBianji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name does not match the id: the view with id recyclerView is stored in
    // recruitmentRecl.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.recyclerView, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.lay_top, "field 'layTop'");
    target.layTop = finder.castView(view, R.id.lay_top, "field 'layTop'");
    view = finder.findRequiredView(source, R.id.lay_ziliao, "field 'layZiliao'");
    target.layZiliao = finder.castView(view, R.id.lay_ziliao, "field 'layZiliao'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    // castView casts to the field's declared type, here MyScorllView. It reports the quoted field
    // if the view in the layout is of another type.
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
    view = finder.findRequiredView(source, R.id.liner1, "field 'liner1'");
    target.liner1 = finder.castView(view, R.id.liner1, "field 'liner1'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.lay_viewpager, "field 'layViewpager'");
    target.layViewpager = finder.castView(view, R.id.lay_viewpager, "field 'layViewpager'");
    view = finder.findRequiredView(source, R.id.lay_list, "field 'layList'");
    target.layList = finder.castView(view, R.id.lay_list, "field 'layList'");
  }

  /**
   * Nulls exactly the twenty fields that bind set, so the target no longer references the views.
   * The click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvRenyuan = null;
    target.layRenyuan = null;
    target.tvShenqing = null;
    target.ivShenqing = null;
    target.layShenqing = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.tvNum = null;
    target.laySearch = null;
    target.tvBianji = null;
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.layTop = null;
    target.layZiliao = null;
    target.scroll = null;
    target.myviewpager = null;
    target.liner1 = null;
    target.indicator = null;
    target.layViewpager = null;
    target.layList = null;
  }
}
