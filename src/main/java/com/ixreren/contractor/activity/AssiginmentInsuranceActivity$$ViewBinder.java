/*
 * Connects AssiginmentInsuranceActivity's layout to its fields and click handler. bind looks up
 * eight views by id, casts each into the matching field on the target, and gives three of them a
 * click listener. unbind clears the same eight fields, so it should only run after bind.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssiginmentInsuranceActivity$$ViewBinder<T extends AssiginmentInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and puts the quoted description in
    // the error message, so a layout without any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_zhipai, "field 'tvZhipai'");
    target.tvZhipai = finder.castView(view, R.id.tv_zhipai, "field 'tvZhipai'");
    view = finder.findRequiredView(source, R.id.tv_xuanbaoxian, "field 'tvXuanbaoxian' and method 'onClick'");
    target.tvXuanbaoxian = finder.castView(view, R.id.tv_xuanbaoxian, "field 'tvXuanbaoxian'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession. All three
    // clickable views send their clicks to the same target.onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recruitmentRecl is filled from the message_recl id, so the field name and the id name do not
    // match.
    view = finder.findRequiredView(source, R.id.message_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.message_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onClick'");
    target.tvBottomLeft = finder.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onClick'");
    target.tvBottomRight = finder.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_num, "field 'layNum'");
    target.layNum = finder.castView(view, R.id.lay_num, "field 'layNum'");
  }

  /**
   * Only the fields are set to null here. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvZhipai = null;
    target.tvXuanbaoxian = null;
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.layNum = null;
  }
}
