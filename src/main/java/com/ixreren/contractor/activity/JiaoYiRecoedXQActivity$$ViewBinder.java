/*
 * Copies the detail screen's seven views into the activity's fields on bind and clears them on
 * unbind, so the activity can use those fields right after ButterKnife.bind. Each field is looked
 * up by id in the given source and cast to the field's declared type.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class JiaoYiRecoedXQActivity$$ViewBinder<T extends JiaoYiRecoedXQActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field description if the id is absent, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_jyxq_type, "field 'tvJyxqType'");
    target.tvJyxqType = finder.castView(view, R.id.tv_jyxq_type, "field 'tvJyxqType'");
    view = finder.findRequiredView(source, R.id.tv_jyxq_money, "field 'tvJyxqMoney'");
    target.tvJyxqMoney = finder.castView(view, R.id.tv_jyxq_money, "field 'tvJyxqMoney'");
    view = finder.findRequiredView(source, R.id.layout_content_bottom, "field 'layout_content_bottom'");
    target.layout_content_bottom = finder.castView(view, R.id.layout_content_bottom, "field 'layout_content_bottom'");
    view = finder.findRequiredView(source, R.id.layout_order, "field 'layout_order'");
    target.layout_order = finder.castView(view, R.id.layout_order, "field 'layout_order'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type'");
    target.tv_order_type = finder.castView(view, R.id.tv_order_type, "field 'tv_order_type'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tv_look'");
    target.tv_look = finder.castView(view, R.id.tv_look, "field 'tv_look'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the view references, so the activity must not touch them after
    // unbind.
    target.tvJyxqType = null;
    target.tvJyxqMoney = null;
    target.layout_content_bottom = null;
    target.layout_order = null;
    target.tv_order_type = null;
    target.tv_order_id = null;
    target.tv_look = null;
  }
}
