/*
 * Connects three EvaluationListActivity fields to views in its layout: bind finds each id under
 * source, casts the view to the field's type and assigns it, and unbind sets the same three fields
 * back to null.
 */
package com.ixreren.contractor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluationListActivity$$ViewBinder<T extends EvaluationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found under source, and castView throws if the view
    // has another type. A layout change therefore fails at bind time, and the quoted field name
    // appears in the error.
    view = (View) finder.findRequiredView(source, R.id.eva_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = (RecyclerView) finder.castView(view, R.id.eva_recl, "field 'recruitmentRecl'");
    view = (View) finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = (LinearLayout) finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = (View) finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = (SmartRefreshLayout) finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
  }
}
