/*
 * Binds the eight detail views of a MoneyTiXianDeActivity onto its package-visible fields, and
 * clears them again when unbinding. Each view is looked up by its layout id in the given source.
 * It is then cast to the field's declared type, so the order of the pairs does not matter. The
 * quoted descriptions only name the field in any failure message.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class MoneyTiXianDeActivity$$ViewBinder<T extends com.ixreren.contractor.activity.MoneyTiXianDeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is absent from source, so
   * every one of these ids must exist in the inflated layout before bind is called. castView then
   * casts the found view to the type of the target field, TextView for seven of them and
   * LinearLayout for layError.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cost_money, "field 'tvCostMoney'");
    target.tvCostMoney = finder.castView(view, R.id.tv_cost_money, "field 'tvCostMoney'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.pay_zhanghao, "field 'payHao'");
    target.payHao = finder.castView(view, R.id.pay_zhanghao, "field 'payHao'");
    view = finder.findRequiredView(source, R.id.pay_result, "field 'payResult'");
    target.payResult = finder.castView(view, R.id.pay_result, "field 'payResult'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
    target.tvError = finder.castView(view, R.id.tv_error, "field 'tvError'");
    view = finder.findRequiredView(source, R.id.lay_error, "field 'layError'");
    target.layError = finder.castView(view, R.id.lay_error, "field 'layError'");
  }

  /**
   * Nulls the same eight fields that bind set, dropping the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCostMoney = null;
    target.tvDate = null;
    target.tvPayType = null;
    target.payHao = null;
    target.payResult = null;
    target.tvError = null;
    target.layError = null;
  }
}
