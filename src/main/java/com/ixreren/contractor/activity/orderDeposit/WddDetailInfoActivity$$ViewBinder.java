/*
 * Connects the ten view fields of WddDetailInfoActivity to their views in the inflated layout.
 * bind looks up each view by its resource id through the Finder, casts it to the field's declared
 * type and stores it on the target. unbind sets every one of those fields back to null so the
 * activity no longer holds the views. The description string passed with each lookup names the
 * field, for use in any error the Finder reports.
 */
package com.ixreren.contractor.activity.orderDeposit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class WddDetailInfoActivity$$ViewBinder<T extends com.ixreren.contractor.activity.orderDeposit.WddDetailInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_orderTypeName, "field 'tv_orderTypeName'");
    target.tv_orderTypeName = (TextView) finder.castView(view, R.id.tv_orderTypeName, "field 'tv_orderTypeName'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = (View) finder.findRequiredView(source, R.id.tv_wdd_deposit, "field 'tv_wdd_deposit'");
    target.tv_wdd_deposit = (TextView) finder.castView(view, R.id.tv_wdd_deposit, "field 'tv_wdd_deposit'");
    view = (View) finder.findRequiredView(source, R.id.tv_wyj, "field 'tv_wyj'");
    target.tv_wyj = (TextView) finder.castView(view, R.id.tv_wyj, "field 'tv_wyj'");
    view = (View) finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = (TextView) finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = (View) finder.findRequiredView(source, R.id.tv_tx_amount, "field 'tv_tx_amount'");
    target.tv_tx_amount = (TextView) finder.castView(view, R.id.tv_tx_amount, "field 'tv_tx_amount'");
    view = (View) finder.findRequiredView(source, R.id.tv_tx_account, "field 'tv_tx_account'");
    target.tv_tx_account = (TextView) finder.castView(view, R.id.tv_tx_account, "field 'tv_tx_account'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = (TextView) finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    // layout_reason is the only container bound here; the activity switches its visibility instead
    // of setting text on it.
    view = (View) finder.findRequiredView(source, R.id.layout_reason, "field 'layout_reason'");
    target.layout_reason = (RelativeLayout) finder.castView(view, R.id.layout_reason, "field 'layout_reason'");
    // tv_look is bound like the text fields, but the activity uses it as a click target.
    view = (View) finder.findRequiredView(source, R.id.tv_look, "field 'tv_look'");
    target.tv_look = (TextView) finder.castView(view, R.id.tv_look, "field 'tv_look'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same fields bind assigned, in the same order; a field added to bind needs a
    // matching line here.
    target.tv_orderTypeName = null;
    target.tv_date = null;
    target.tv_wdd_deposit = null;
    target.tv_wyj = null;
    target.tv_reason = null;
    target.tv_tx_amount = null;
    target.tv_tx_account = null;
    target.tv_order_id = null;
    target.layout_reason = null;
    target.tv_look = null;
  }
}
