/*
 * Binds the assignment screen's layout to its AssignmentActivity fields and wires its click
 * targets. bind looks up twenty view ids in the given source, casts each one to its field's type
 * and stores it on the target. It also attaches a debouncing listener to three of those views,
 * which forwards taps to the target's onClick. unbind sets the same twenty fields back to null.
 */
package com.ixreren.contractor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;
import com.viewpagerindicator.CirclePageIndicator;

// Generated code from Butter Knife. Do not modify!
public class AssignmentActivity$$ViewBinder<T extends com.ixreren.contractor.activity.AssignmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id makes Butter Knife throw instead of
   * leaving the field null; the quoted text names the field, and the method where there is one, in
   * that error. The single local view is reused for every lookup, so each listener is attached
   * right after its own lookup, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_renyuan, "field 'tvRenyuan'");
    target.tvRenyuan = finder.castView(view, R.id.tv_renyuan, "field 'tvRenyuan'");
    // This view both fills layRenyuan and takes a click listener, so the field and the clickable
    // row are the same object.
    view = finder.findRequiredView(source, R.id.lay_renyuan, "field 'layRenyuan' and method 'onClick'");
    target.layRenyuan = finder.castView(view, R.id.lay_renyuan, "field 'layRenyuan'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches target.onClick once; the clicked view is passed on so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shenqing, "field 'tvShenqing'");
    target.tvShenqing = finder.castView(view, R.id.tv_shenqing, "field 'tvShenqing'");
    view = finder.findRequiredView(source, R.id.iv_shenqing, "field 'ivShenqing'");
    target.ivShenqing = finder.castView(view, R.id.iv_shenqing, "field 'ivShenqing'");
    view = finder.findRequiredView(source, R.id.lay_shenqing, "field 'layShenqing' and method 'onClick'");
    target.layShenqing = finder.castView(view, R.id.lay_shenqing, "field 'layShenqing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    // viewLeft is declared as a plain View, so it is stored without a cast; viewRight below is
    // handled the same way.
    target.viewLeft = view;
    view = finder.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewRight = view;
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
    view = finder.findRequiredView(source, R.id.liner1, "field 'liner1'");
    target.liner1 = finder.castView(view, R.id.liner1, "field 'liner1'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.tv_all_num, "field 'tvAllNum'");
    target.tvAllNum = finder.castView(view, R.id.tv_all_num, "field 'tvAllNum'");
    // tvGoutong is the third and last click target; its taps start the assign or insurance flow in
    // the activity's onClick.
    view = finder.findRequiredView(source, R.id.tv_goutong, "field 'tvGoutong' and method 'onClick'");
    target.tvGoutong = finder.castView(view, R.id.tv_goutong, "field 'tvGoutong'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_xuan_num, "field 'tvXuanNum'");
    target.tvXuanNum = finder.castView(view, R.id.tv_xuan_num, "field 'tvXuanNum'");
    view = finder.findRequiredView(source, R.id.lay_kezhipai, "field 'layKezhipai'");
    target.layKezhipai = finder.castView(view, R.id.lay_kezhipai, "field 'layKezhipai'");
    view = finder.findRequiredView(source, R.id.myviewpager1, "field 'myviewpager1'");
    target.myviewpager1 = finder.castView(view, R.id.myviewpager1, "field 'myviewpager1'");
    view = finder.findRequiredView(source, R.id.liner11, "field 'liner11'");
    target.liner11 = finder.castView(view, R.id.liner11, "field 'liner11'");
    view = finder.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator1 = finder.castView(view, R.id.indicator1, "field 'indicator1'");
    view = finder.findRequiredView(source, R.id.lay_yianpai, "field 'layYianpai'");
    target.layYianpai = finder.castView(view, R.id.lay_yianpai, "field 'layYianpai'");
    view = finder.findRequiredView(source, R.id.dialog_viewPager, "field 'dialog_viewPager'");
    target.dialog_viewPager = finder.castView(view, R.id.dialog_viewPager, "field 'dialog_viewPager'");
    view = finder.findRequiredView(source, R.id.layout_dialog, "field 'layout_dialog'");
    target.layout_dialog = finder.castView(view, R.id.layout_dialog, "field 'layout_dialog'");
  }

  /**
   * Clears exactly the fields that bind filled, so the activity keeps no view references after
   * unbinding; the listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvRenyuan = null;
    target.layRenyuan = null;
    target.tvShenqing = null;
    target.ivShenqing = null;
    target.layShenqing = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.myviewpager = null;
    target.liner1 = null;
    target.indicator = null;
    target.tvAllNum = null;
    target.tvGoutong = null;
    target.tvXuanNum = null;
    target.layKezhipai = null;
    target.myviewpager1 = null;
    target.liner11 = null;
    target.indicator1 = null;
    target.layYianpai = null;
    target.dialog_viewPager = null;
    target.layout_dialog = null;
  }
}
