/*
 * Wires the three views of the evaluation list screen into the activity's fields by resource id,
 * and clears them again on unbind. Each lookup goes through findRequiredView, so a layout that
 * lacks any of these ids fails during bind with a message naming the field.
 */
package com.ixreren.contractor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterEvaluationListActivity$$ViewBinder<T extends com.ixreren.contractor.activity.MasterEvaluationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eva_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.eva_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Only the activity's fields are cleared, so any later use of them from the activity sees null
    // rather than a detached view.
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
  }
}
