/*
 * Binds SuggestActivity's grid, text box and submit view to the layout and forwards the submit
 * view's clicks to the no-argument onClick. unbind clears the three fields.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class SuggestActivity$$ViewBinder<T extends SuggestActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grid field is named gv but is found by R.id.gridView. A missing id makes the required
    // lookup throw instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gv'");
    target.gv = finder.castView(view, R.id.gridView, "field 'gv'");
    view = finder.findRequiredView(source, R.id.et_suggest, "field 'etSuggest'");
    target.etSuggest = finder.castView(view, R.id.et_suggest, "field 'etSuggest'");
    view = finder.findRequiredView(source, R.id.tv_jiao, "field 'tvJiao' and method 'onClick'");
    target.tvJiao = finder.castView(view, R.id.tv_jiao, "field 'tvJiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.gv = null;
    target.etSuggest = null;
    target.tvJiao = null;
  }
}
