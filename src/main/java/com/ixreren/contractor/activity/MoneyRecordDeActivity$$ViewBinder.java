/*
 * Binds MoneyRecordDeActivity's eight detail views, seven text views and the bottom layout, by
 * looking each up by id and casting it to the field's type. A missing view makes bind fail with
 * the quoted field description. unbind nulls every field it set so the activity drops its view
 * references.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class MoneyRecordDeActivity$$ViewBinder<T extends MoneyRecordDeActivity> implements ButterKnife.ViewBinder<T> {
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
    // tv_pay_type and pay_type are separate views: tv_pay_type goes to tvPayType, while pay_type
    // goes to payType, the view the activity fills with the payment text.
    view = finder.findRequiredView(source, R.id.pay_type, "field 'payType'");
    target.payType = finder.castView(view, R.id.pay_type, "field 'payType'");
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing'");
    target.tvLeixing = finder.castView(view, R.id.tv_leixing, "field 'tvLeixing'");
    view = finder.findRequiredView(source, R.id.tv_buy_some, "field 'tvBuySome'");
    target.tvBuySome = finder.castView(view, R.id.tv_buy_some, "field 'tvBuySome'");
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
  }

  /**
   * Clears the same eight fields bind filled, one for one.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCostMoney = null;
    target.tvDate = null;
    target.tvPayType = null;
    target.payType = null;
    target.tvLeixing = null;
    target.tvBuySome = null;
    target.layBottom = null;
  }
}
