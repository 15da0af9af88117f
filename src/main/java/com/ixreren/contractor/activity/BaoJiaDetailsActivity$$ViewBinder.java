/*
 * Binds and releases the five view fields of BaoJiaDetailsActivity. bind looks up each view by its
 * resource id in the source, casts it to the field's type and stores it in the target, and unbind
 * sets the same fields back to null. bind has to run after the layout holding these ids is in
 * place, which the activity does by calling it after setContentView.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class BaoJiaDetailsActivity$$ViewBinder<T extends com.ixreren.contractor.activity.BaoJiaDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when no view with this id exists, and the quoted text
    // names the field in the error message.
    view = finder.findRequiredView(source, R.id.layout_TotalQuotationVO_price, "field 'layout_TotalQuotationVO_price'");
    target.layout_TotalQuotationVO_price = finder.castView(view, R.id.layout_TotalQuotationVO_price, "field 'layout_TotalQuotationVO_price'");
    view = finder.findRequiredView(source, R.id.layout_BaseDetailItemVo_price, "field 'layout_BaseDetailItemVo_price'");
    target.layout_BaseDetailItemVo_price = finder.castView(view, R.id.layout_BaseDetailItemVo_price, "field 'layout_BaseDetailItemVo_price'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.tv_desc_key, "field 'tv_desc_key'");
    target.tv_desc_key = finder.castView(view, R.id.tv_desc_key, "field 'tv_desc_key'");
    view = finder.findRequiredView(source, R.id.tv_desc_value, "field 'tv_desc_value'");
    target.tv_desc_value = finder.castView(view, R.id.tv_desc_value, "field 'tv_desc_value'");
  }

  /**
   * Once unbind has run, the target no longer holds the views, and any later read of these fields
   * gives null.
   */
  @Override public void unbind(T target) {
    target.layout_TotalQuotationVO_price = null;
    target.layout_BaseDetailItemVo_price = null;
    target.tv_total_price = null;
    target.tv_desc_key = null;
    target.tv_desc_value = null;
  }
}
