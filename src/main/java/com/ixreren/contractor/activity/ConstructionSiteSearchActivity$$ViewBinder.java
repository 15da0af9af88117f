/*
 * Binds the views of the construction-site search layout to fields of a
 * ConstructionSiteSearchActivity and routes taps on seven of them to that activity's single
 * onClick method. bind() looks up each view by resource id, casts it into the matching target
 * field and, for the clickable ones, attaches a debouncing listener that forwards the tapped view.
 * unbind() nulls the same twenty-one fields. bind() needs the activity's content view to be set
 * already, because every lookup is a required one.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;

/**
 * ButterKnife finds this binder by the target class name plus the $$ViewBinder suffix. The generic
 * bound lets a subclass of the activity reuse it.
 */
public class ConstructionSiteSearchActivity$$ViewBinder<T extends ConstructionSiteSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each listener captures target rather than
        // view, so reassigning view afterwards does not affect listeners already attached.
        View view;
        // findRequiredView fails when the id is absent from the inflated layout. The description
        // string names the field and method so that the failure message points at the binding that
        // broke.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView converts the found view to the field's declared type, here Button. A layout
        // whose back id belongs to another widget type fails at this point rather than later in
        // the activity.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops repeated taps that arrive before the previous one has
        // been handled. Its doClick passes the real view, so onClick can tell which widget was
        // tapped from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // lay_search is bound as a field only and gets no click listener, so taps on it do not
        // reach onClick.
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
        // The layout id is map, while the field is mapView, so renaming either side means changing
        // this pair of lines.
        view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
        // message_recl is stored in the field recruitmentRecl, which the activity uses for the
        // nearby-address list.
        view = finder.findRequiredView(source, R.id.message_recl, "field 'recruitmentRecl'");
        target.recruitmentRecl = finder.castView(view, R.id.message_recl, "field 'recruitmentRecl'");
        view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
        target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
        view = finder.findRequiredView(source, R.id.lay_list, "field 'layList'");
        target.layList = finder.castView(view, R.id.lay_list, "field 'layList'");
        view = finder.findRequiredView(source, R.id.tv_address_xuan, "field 'tvAddressXuan'");
        target.tvAddressXuan = finder.castView(view, R.id.tv_address_xuan, "field 'tvAddressXuan'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
        // tv_cer forwards to the same onClick as the other clickable views, where its id selects
        // the branch that confirms the chosen address.
        view = finder.findRequiredView(source, R.id.tv_cer, "field 'tvCer' and method 'onClick'");
        target.tvCer = finder.castView(view, R.id.tv_cer, "field 'tvCer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fujin, "field 'tvFujin' and method 'onClick'");
        target.tvFujin = finder.castView(view, R.id.tv_fujin, "field 'tvFujin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_queren, "field 'layQueren'");
        target.layQueren = finder.castView(view, R.id.lay_queren, "field 'layQueren'");
        view = finder.findRequiredView(source, R.id.et_site, "field 'etSite'");
        target.etSite = finder.castView(view, R.id.et_site, "field 'etSite'");
        view = finder.findRequiredView(source, R.id.search_recl, "field 'searchRecl'");
        target.searchRecl = finder.castView(view, R.id.search_recl, "field 'searchRecl'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'");
        target.ivAddress = finder.castView(view, R.id.iv_address, "field 'ivAddress'");
        // The whole lay_xuan_address row is clickable, not just its text or icon, so a tap
        // anywhere on it opens the province and city picker.
        view = finder.findRequiredView(source, R.id.lay_xuan_address, "field 'layXuanAddress' and method 'onClick'");
        target.layXuanAddress = finder.castView(view, R.id.lay_xuan_address, "field 'layXuanAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_view, "field 'layView'");
        target.layView = finder.castView(view, R.id.lay_view, "field 'layView'");
    }

    /**
     * unbind only clears the field references so that the activity no longer points at the views.
     * It does not remove the click listeners set in bind.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.ivSearch = null;
        target.ivDelete = null;
        target.laySearch = null;
        target.toTitleRight = null;
        target.relTitle = null;
        target.mapView = null;
        target.recruitmentRecl = null;
        target.layEmpty = null;
        target.layList = null;
        target.tvAddressXuan = null;
        target.etAddress = null;
        target.tvCer = null;
        target.tvFujin = null;
        target.layQueren = null;
        target.etSite = null;
        target.searchRecl = null;
        target.tvAddress = null;
        target.ivAddress = null;
        target.layXuanAddress = null;
        target.layView = null;
    }
}
