/*
 * Binds the date RecyclerView of a MoreInsuranceDateActivity, found by R.id.rv_date_list, to its
 * rv_date_list field, failing if the id is absent, and nulls that field on unbind.
 */
package com.ixreren.contractor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class MoreInsuranceDateActivity$$ViewBinder<T extends com.ixreren.contractor.activity.MoreInsuranceDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_date_list, "field 'rv_date_list'");
    target.rv_date_list = finder.castView(view, R.id.rv_date_list, "field 'rv_date_list'");
  }

  @Override public void unbind(T target) {
    target.rv_date_list = null;
  }
}
