/*
 * Attaches the area-choice activity's two view fields to their layout views and releases them
 * again. bind must run after the activity's layout is set, because each view is looked up by id in
 * source; unbind nulls both fields so the activity stops holding the views.
 */
package com.ixreren.contractor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

import me.yokeyword.indexablelistview.IndexableStickyListView;

public class BusinessAreaChoiceActivity$$ViewBinder<T extends BusinessAreaChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // converts the plain View to the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.my_sview, "field 'mySview'");
    target.mySview = (IndexableStickyListView) finder.castView(view, R.id.my_sview, "field 'mySview'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recruitmentRecl'");
    target.recruitmentRecl = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recruitmentRecl'");
  }

  @Override
  public void unbind(T target) {
    target.mySview = null;
    target.recruitmentRecl = null;
  }
}
