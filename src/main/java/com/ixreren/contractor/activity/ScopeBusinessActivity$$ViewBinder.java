/*
 * Wires ScopeBusinessActivity's views to its fields: bind looks up the recycler view and the two
 * text views in source, casts them into the target's fields, and gives both text views a click
 * listener that forwards to target.onClick. unbind clears the same three fields.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;

public class ScopeBusinessActivity$$ViewBinder<T extends ScopeBusinessActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, so
        // every bound view must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        // The debouncing listener drops rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.tvAdd = null;
        target.tvCity = null;
    }
}
