/*
 * Binds the verification-code screen's views for ButterKnife. Each required view is looked up by
 * id in `source`, cast, and stored on the target activity. The polygon image and `tv_yan` also get
 * debounced click listeners that forward to the target's single `onClick`. `unbind` nulls the same
 * nine fields, so the activity stops holding view references, and `bind` must run before any of
 * those fields are read.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class ManaCheckActivity$$ViewBinder<T extends com.ixreren.contractor.activity.ManaCheckActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into the error raised when the layout has no view with this
        // id, so a missing id fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage' and method 'onClick'");
        target.ploygonImage = finder.castView(view, R.id.ploygonImage, "field 'ploygonImage'");
        // The debouncing listener swallows rapid repeated taps before they reach `target.onClick`,
        // so one quick double tap does not trigger the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_yan, "field 'tvYan' and method 'onClick'");
        target.tvYan = finder.castView(view, R.id.tv_yan, "field 'tvYan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
        target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
        view = finder.findRequiredView(source, R.id.et_yan, "field 'etYan'");
        target.etYan = finder.castView(view, R.id.et_yan, "field 'etYan'");
    }

    /**
     * Only the field references are cleared here; the click listeners set in `bind` stay attached
     * to their views.
     */
    @Override
    public void unbind(T target) {
        target.ploygonImage = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvYan = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.etYan = null;
    }
}
