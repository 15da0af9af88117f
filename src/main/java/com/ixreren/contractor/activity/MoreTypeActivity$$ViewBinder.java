/*
 * Binds MoreTypeActivity's five view fields from its layout and routes clicks on the two date
 * labels and the search label to the activity's onClick. unbind clears the same five fields.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class MoreTypeActivity$$ViewBinder<T extends MoreTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the inflated layout, and the quoted
        // description names the field in that error. Binding stops at the first missing view.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClick'");
        target.tvDateStart = finder.castView(view, R.id.tv_date_start, "field 'tvDateStart'");
        // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
        // double tap opens one picker or one search screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClick'");
        target.tvDateEnd = finder.castView(view, R.id.tv_date_end, "field 'tvDateEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The click listeners set in bind stay
        // attached to their views.
        target.etSearch = null;
        target.gridView = null;
        target.tvDateStart = null;
        target.tvDateEnd = null;
        target.tvSearch = null;
    }
}
