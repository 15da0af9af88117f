/*
 * Binds MessageListFragment's list, empty-state layout and refresh container by id, failing if any
 * is missing, and nulls the same three fields on unbind; because unbind clears mRefresh, the
 * fragment null-checks it in later callbacks.
 */
package com.ixreren.contractor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class MessageListFragment$$ViewBinder<T extends com.ixreren.contractor.fragment.MessageListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recruitment_recl, "field 'zyRecl'");
    target.zyRecl = finder.castView(view, R.id.recruitment_recl, "field 'zyRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
  }

  @Override public void unbind(T target) {
    target.zyRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
  }
}
