/*
 * Binds the six view fields of PayInsuranceActivity to their layout views. bind looks each one up
 * by resource id through the ButterKnife Finder, which requires the view to exist, and casts it to
 * the field's type. unbind sets the same six fields back to null so the activity stops holding
 * those views.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class PayInsuranceActivity$$ViewBinder<T extends com.ixreren.contractor.activity.PayInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a failed lookup reports which field lacked its
    // view. lv_cancle is fed from the tv_lay_set2 id.
    view = finder.findRequiredView(source, R.id.tv_lay_set2, "field 'lv_cancle'");
    target.lv_cancle = finder.castView(view, R.id.tv_lay_set2, "field 'lv_cancle'");
    view = finder.findRequiredView(source, R.id.view_lime, "field 'viewLime'");
    // viewLime is a plain View, so it takes the found view without a cast.
    target.viewLime = view;
    view = finder.findRequiredView(source, R.id.tv_insurance_text, "field 'tv_insurance_text'");
    target.tv_insurance_text = finder.castView(view, R.id.tv_insurance_text, "field 'tv_insurance_text'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view = finder.findRequiredView(source, R.id.iv_isRead, "field 'iv_isRead'");
    target.iv_isRead = finder.castView(view, R.id.iv_isRead, "field 'iv_isRead'");
    view = finder.findRequiredView(source, R.id.rv_my_insurance_list, "field 'rv_my_insurance_list'");
    target.rv_my_insurance_list = finder.castView(view, R.id.rv_my_insurance_list, "field 'rv_my_insurance_list'");
  }

  @Override
  public void unbind(T target) {
    target.lv_cancle = null;
    target.viewLime = null;
    target.tv_insurance_text = null;
    target.tv_pay = null;
    target.iv_isRead = null;
    target.rv_my_insurance_list = null;
  }
}
