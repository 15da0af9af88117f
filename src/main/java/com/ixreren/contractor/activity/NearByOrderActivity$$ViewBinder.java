/*
 * Binds the return button into NearByOrderActivity.iv_return and fails if the layout lacks
 * iv_return. unbind sets the field back to null.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class NearByOrderActivity$$ViewBinder<T extends NearByOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_return, "field 'iv_return'");
        target.iv_return = finder.castView(view, R.id.iv_return, "field 'iv_return'");
    }

    @Override
    public void unbind(T target) {
        target.iv_return = null;
    }
}
