/*
 * Wires the worker-on-map screen's views into the activity. Ten views are looked up, cast and
 * stored in fields. Five views (`iv_delete`, `to_title_right`, `iv_phone`, `back_button` and
 * `iv_search`) get debounced listeners that all call the one `target.onClick`, which then switches
 * on the view id. `back_button` and `iv_search` receive only a listener and no field, so `unbind`
 * has nothing to clear for them. `unbind` nulls the ten fields but leaves every listener attached.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class MapFindPersonActivity$$ViewBinder<T extends com.ixreren.contractor.activity.MapFindPersonActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it is needed after the cast only when a listener
        // is attached to the same view.
        View view;
        view = finder.findRequiredView(source, R.id.et_site, "field 'etSite'");
        target.etSite = finder.castView(view, R.id.et_site, "field 'etSite'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_search, "field 'laySearch'");
        target.laySearch = finder.castView(view, R.id.lay_search, "field 'laySearch'");
        view = finder.findRequiredView(source, R.id.to_title_right, "field 'toTitleRight' and method 'onClick'");
        target.toTitleRight = finder.castView(view, R.id.to_title_right, "field 'toTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rel_title, "field 'relTitle'");
        target.relTitle = finder.castView(view, R.id.rel_title, "field 'relTitle'");
        // The map view is cast to the target field's declared type; if the layout's view has a
        // different type, `castView` fails with the given description.
        view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
        target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description names only the method, because no field is bound for this id.
        view = finder.findRequiredView(source, R.id.back_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Gets a listener like every other clickable view; what the click does is decided by the
        // target's `onClick`.
        view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The order matches the fields set in `bind`; views bound only for clicks have no field to
     * null.
     */
    @Override
    public void unbind(T target) {
        target.etSite = null;
        target.ivDelete = null;
        target.laySearch = null;
        target.toTitleRight = null;
        target.relTitle = null;
        target.mapView = null;
        target.tvType = null;
        target.tvAddress = null;
        target.tvName = null;
        target.ivPhone = null;
    }
}
