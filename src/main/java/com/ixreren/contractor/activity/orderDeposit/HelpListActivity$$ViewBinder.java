/*
 * Binds the help list activity's RecyclerView field to its view in the layout. bind looks the view
 * up by id through the Finder, casts it to RecyclerView and stores it on the target, and unbind
 * sets that field back to null.
 */
package com.ixreren.contractor.activity.orderDeposit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class HelpListActivity$$ViewBinder<T extends com.ixreren.contractor.activity.orderDeposit.HelpListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_help_list, "field 'rv_help_list'");
    target.rv_help_list = (RecyclerView) finder.castView(view, R.id.rv_help_list, "field 'rv_help_list'");
  }

  @Override
  public void unbind(T target) {
    target.rv_help_list = null;
  }
}
