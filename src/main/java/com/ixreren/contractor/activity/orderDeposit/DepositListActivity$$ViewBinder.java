/*
 * Wires five views of DepositListActivity to its package-private fields. For each field, bind
 * looks up the view by id in the source through ButterKnife's Finder, casts it to the field's
 * declared type and assigns it. The quoted field name is the label ButterKnife uses when a
 * required view is missing or has the wrong type.
 */
package com.ixreren.contractor.activity.orderDeposit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class DepositListActivity$$ViewBinder<T extends DepositListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.total_deposit, "field 'total_deposit'");
    target.total_deposit = (TextView) finder.castView(view, R.id.total_deposit, "field 'total_deposit'");
    view = (View) finder.findRequiredView(source, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
    target.tv_jyrecord_null = (TextView) finder.castView(view, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
    view = (View) finder.findRequiredView(source, R.id.tv_deposit_reminder_content, "field 'tv_deposit_reminder_content'");
    target.tv_deposit_reminder_content = (TextView) finder.castView(view, R.id.tv_deposit_reminder_content, "field 'tv_deposit_reminder_content'");
    view = (View) finder.findRequiredView(source, R.id.rv_deposit_list, "field 'rv_deposit_list'");
    target.rv_deposit_list = (RecyclerView) finder.castView(view, R.id.rv_deposit_list, "field 'rv_deposit_list'");
    view = (View) finder.findRequiredView(source, R.id.to_title_right, "field 'to_title_right'");
    target.to_title_right = (TextView) finder.castView(view, R.id.to_title_right, "field 'to_title_right'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity stops holding references to those
   * views.
   */
  @Override public void unbind(T target) {
    target.total_deposit = null;
    target.tv_jyrecord_null = null;
    target.tv_deposit_reminder_content = null;
    target.rv_deposit_list = null;
    target.to_title_right = null;
  }
}
