/*
 * Copies the four views that SearchFormNameFragment declares with @Bind out of the inflated layout
 * and into its fields, and clears those fields again. ButterKnife.bind and ButterKnife.unbind in
 * the fragment drive bind and unbind.
 */
package com.ixreren.contractor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

import me.yokeyword.indexablelistview.IndexableStickyListView;

public class SearchFormNameFragment$$ViewBinder<T extends SearchFormNameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // For each field, the view is looked up by id and then cast to the field's declared type. The
    // quoted text names the field in the error raised when the id is absent from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.my_sview, "field 'mySview'");
    target.mySview = finder.castView(view, R.id.my_sview, "field 'mySview'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.recyclerView, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_list, "field 'layList'");
    target.layList = finder.castView(view, R.id.lay_list, "field 'layList'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after the view is destroyed keeps the fragment from holding views that
    // are no longer shown.
    target.mySview = null;
    target.recruitmentRecl = null;
    target.layList = null;
    target.layEmpty = null;
  }
}
