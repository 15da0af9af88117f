/*
 * Wires the accident-insurance screen's views into the activity. Each required view is found by id
 * and cast into its field. The two tab layouts and the choose-insurance text also get click
 * listeners that forward to target.onClick, which switches on the view id. unbind clears every
 * field again, but the listeners stay attached to the views.
 */
package com.ixreren.contractor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;

public class AccidentInsuranceActivity$$ViewBinder<T extends com.ixreren.contractor.activity.AccidentInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_renyuan, "field 'tvRenyuan'");
    target.tvRenyuan = finder.castView(view, R.id.tv_renyuan, "field 'tvRenyuan'");
    // The description names both the field and the method, so a missing lay_renyuan reports both
    // uses.
    view = finder.findRequiredView(source, R.id.lay_renyuan, "field 'layRenyuan' and method 'onClick'");
    target.layRenyuan = finder.castView(view, R.id.lay_renyuan, "field 'layRenyuan'");
    // DebouncingOnClickListener drops taps that arrive right after another one, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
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
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The left and right indicator lines are plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewLeft = view;
    view = finder.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewRight = view;
    view = finder.findRequiredView(source, R.id.tv_zhipai, "field 'tvZhipai'");
    target.tvZhipai = finder.castView(view, R.id.tv_zhipai, "field 'tvZhipai'");
    view = finder.findRequiredView(source, R.id.tv_daiqueren, "field 'tvDaiqueren'");
    target.tvDaiqueren = finder.castView(view, R.id.tv_daiqueren, "field 'tvDaiqueren'");
    view = finder.findRequiredView(source, R.id.tv_baoxian, "field 'tvBaoxian'");
    target.tvBaoxian = finder.castView(view, R.id.tv_baoxian, "field 'tvBaoxian'");
    // tv_xuanbaoxian is a text view that also acts as a button.
    view = finder.findRequiredView(source, R.id.tv_xuanbaoxian, "field 'tvXuanbaoxian' and method 'onClick'");
    target.tvXuanbaoxian = finder.castView(view, R.id.tv_xuanbaoxian, "field 'tvXuanbaoxian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The field recruitmentRecl is bound to the message_recl id; the names differ, so search by id
    // when changing the layout.
    view = finder.findRequiredView(source, R.id.message_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.message_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    // The swipe refresh container has id rl_message_refresh and lands in mRefresh.
    view = finder.findRequiredView(source, R.id.rl_message_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_message_refresh, "field 'mRefresh'");
  }

  /**
   * Fields are nulled in the same order they were bound; the activity must not touch them after
   * this.
   */
  @Override public void unbind(T target) {
    target.tvRenyuan = null;
    target.layRenyuan = null;
    target.tvShenqing = null;
    target.ivShenqing = null;
    target.layShenqing = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.tvZhipai = null;
    target.tvDaiqueren = null;
    target.tvBaoxian = null;
    target.tvXuanbaoxian = null;
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
  }
}
