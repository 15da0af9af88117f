/*
 * Finds each view the activity needs by its resource id and stores it in the matching field of the
 * target activity. For the four text buttons it also attaches a debouncing click listener that
 * forwards to target.onClick. bind must run after the layout is set, so that every required view
 * exists. unbind clears the same eight fields, so the activity stops holding the views.
 */
package com.ixreren.contractor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class ConstructionBeforePictureActivity$$ViewBinder<T extends ConstructionBeforePictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every one of
    // these ids must exist in the layout the target inflated.
    view = (View) finder.findRequiredView(source, R.id.tv_top_left, "field 'tvTopLeft' and method 'onClick'");
    target.tvTopLeft = finder.castView(view, R.id.tv_top_left, "field 'tvTopLeft'");
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // quick double tap runs onClick once. All four buttons share the target's single onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lay_top, "field 'layTop'");
    target.layTop = finder.castView(view, R.id.lay_top, "field 'layTop'");
    // The field name differs from the id: the RecyclerView with id recyclerView is stored in
    // recruitmentRecl.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.recyclerView, "field 'recruitmentRecl'");
    view = (View) finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onClick'");
    target.tvBottomLeft = finder.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onClick'");
    target.tvBottomRight = finder.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
  }

  /**
   * Nulls exactly the fields bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvTopLeft = null;
    target.tvTopRight = null;
    target.layTop = null;
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.layBottom = null;
  }
}
