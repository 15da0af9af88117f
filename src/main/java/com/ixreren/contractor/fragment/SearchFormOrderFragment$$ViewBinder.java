/*
 * Fills the five view fields of SearchFormOrderFragment from its inflated layout and clears them
 * again. bind finds each view by resource id with findRequiredView, which throws an exception
 * naming the quoted field when the id is absent, then casts it to the field's declared type.
 * unbind nulls the same five fields. The fragment reaches these methods through ButterKnife.bind
 * in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.ixreren.contractor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class SearchFormOrderFragment$$ViewBinder<T extends SearchFormOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_sview, "field 'recruitmentRecl'");
        target.recruitmentRecl = finder.castView(view, R.id.my_sview, "field 'recruitmentRecl'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
        target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
        view = finder.findRequiredView(source, R.id.lay_list, "field 'layList'");
        target.layList = finder.castView(view, R.id.lay_list, "field 'layList'");
        view = finder.findRequiredView(source, R.id.lay_waiempty, "field 'layWaiempty'");
        target.layWaiempty = finder.castView(view, R.id.lay_waiempty, "field 'layWaiempty'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the destroyed view hierarchy be collected while the
        // fragment instance lives on.
        target.recruitmentRecl = null;
        target.recyclerView = null;
        target.layEmpty = null;
        target.layList = null;
        target.layWaiempty = null;
    }
}
