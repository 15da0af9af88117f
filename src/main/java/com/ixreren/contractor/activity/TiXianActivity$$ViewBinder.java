/*
 * Connects TiXianActivity's view fields to its inflated layout through ButterKnife: bind looks up
 * each view by id on the given source and stores it in the matching field, and unbind clears those
 * fields again.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout; viewLime keeps the plain View type, so unlike the other four fields it needs no
    // castView.
    view = finder.findRequiredView(source, R.id.view_lime, "field 'viewLime'");
    target.viewLime = view;
    view = finder.findRequiredView(source, R.id.ed_tx, "field 'edTx'");
    target.edTx = finder.castView(view, R.id.ed_tx, "field 'edTx'");
    view = finder.findRequiredView(source, R.id.tv_txmess_mark, "field 'tvTxmessMark'");
    target.tvTxmessMark = finder.castView(view, R.id.tv_txmess_mark, "field 'tvTxmessMark'");
    view = finder.findRequiredView(source, R.id.tv_account_money, "field 'tvAccountMoney'");
    target.tvAccountMoney = finder.castView(view, R.id.tv_account_money, "field 'tvAccountMoney'");
    view = finder.findRequiredView(source, R.id.tv_tx_ok, "field 'tv_tx_ok'");
    target.tv_tx_ok = finder.castView(view, R.id.tv_tx_ok, "field 'tv_tx_ok'");
  }

  @Override public void unbind(T target) {
    target.viewLime = null;
    target.edTx = null;
    target.tvTxmessMark = null;
    target.tvAccountMoney = null;
    target.tv_tx_ok = null;
  }
}
