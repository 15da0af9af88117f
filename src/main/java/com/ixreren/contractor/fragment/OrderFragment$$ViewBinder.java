/*
 * Binds the views of an order fragment's inflated layout to that fragment's fields and forwards
 * clicks on five of those views to its single onClick method. bind must run before the fragment
 * touches any bound field, and unbind nulls the same fields again. Both methods work on one
 * fragment instance of type T, and the source object is only passed on to the Finder.
 */
package com.ixreren.contractor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type bound T lets this binder write the fragment's package-private fields directly.
 */
public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for each lookup: it is found, cast into the target field, and in
    // five cases also given a click listener.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // each of these views must exist in every layout this fragment inflates.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.iv_area, "field 'ivArea'");
    target.ivArea = finder.castView(view, R.id.iv_area, "field 'ivArea'");
    view = finder.findRequiredView(source, R.id.lay_area, "field 'layArea' and method 'onClick'");
    target.layArea = finder.castView(view, R.id.lay_area, "field 'layArea'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled.
    // All five listeners forward to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.lay_type, "field 'layType' and method 'onClick'");
    target.layType = finder.castView(view, R.id.lay_type, "field 'layType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.message_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
    // viewXian and the two view_ fields are declared as plain View, so no cast is needed and the
    // found view is stored as is.
    view = finder.findRequiredView(source, R.id.view, "field 'viewXian'");
    target.viewXian = view;
    view = finder.findRequiredView(source, R.id.tv_weiwan, "field 'tvWeiwan'");
    target.tvWeiwan = finder.castView(view, R.id.tv_weiwan, "field 'tvWeiwan'");
    view = finder.findRequiredView(source, R.id.lay_weiwan, "field 'layWeiwan' and method 'onClick'");
    target.layWeiwan = finder.castView(view, R.id.lay_weiwan, "field 'layWeiwan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view = finder.findRequiredView(source, R.id.lay_finish, "field 'layFinish' and method 'onClick'");
    target.layFinish = finder.castView(view, R.id.lay_finish, "field 'layFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewLeft = view;
    view = finder.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewRight = view;
  }

  /**
   * Nulls every field that bind set, so the fragment holds no view references after its view is
   * torn down.
   */
  @Override public void unbind(T target) {
    target.tvArea = null;
    target.ivArea = null;
    target.layArea = null;
    target.tvType = null;
    target.ivType = null;
    target.layType = null;
    target.tvMore = null;
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
    target.viewXian = null;
    target.tvWeiwan = null;
    target.layWeiwan = null;
    target.tvFinish = null;
    target.layFinish = null;
    target.viewLeft = null;
    target.viewRight = null;
  }
}
