/*
 * Connects four De2Fragment fields to views in the layout it is given, and clears them again. bind
 * looks up each required id and casts the view to that field's type. unbind sets the same fields
 * to null so the fragment drops its view references.
 */
package com.ixreren.contractor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class De2Fragment$$ViewBinder<T extends De2Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is missing from the bound
        // layout, so that layout must contain all four ids.
        view = finder.findRequiredView(source, R.id.recycle1, "field 'recruitmentRecl'");
        target.recruitmentRecl = finder.castView(view, R.id.recycle1, "field 'recruitmentRecl'");
        view = finder.findRequiredView(source, R.id.lay_list, "field 'layList'");
        target.layList = finder.castView(view, R.id.lay_list, "field 'layList'");
        view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
        target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
        view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");

    }

    @Override
    public void unbind(T target) {
        target.recruitmentRecl = null;
        target.layList = null;
        target.layEmpty = null;
        target.mRefresh = null;


    }
}
