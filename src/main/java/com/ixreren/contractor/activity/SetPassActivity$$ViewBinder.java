/*
 * Connects SetPassActivity's two password fields, the confirm text, the phone text and the two eye
 * images to its fields. The confirm text and both images each get a click forwarder, so all three
 * reach target.onClick, where the view id picks the action. unbind nulls all six fields so the
 * activity keeps no views after unbinding.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class SetPassActivity$$ViewBinder<T extends SetPassActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The edit texts and the phone text get no listener; only the ids listed in the activity's
        // @OnClick receive one.
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain'");
        target.etPasswordAgain = finder.castView(view, R.id.et_password_again, "field 'etPasswordAgain'");
        view = finder.findRequiredView(source, R.id.tv_cer, "field 'tvCer' and method 'onClick'");
        target.tvCer = finder.castView(view, R.id.tv_cer, "field 'tvCer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        // Every forwarder passes the clicked view on unchanged, so onClick has to tell the two eye
        // images apart by id.
        view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
        target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_scan2, "field 'ivScan2' and method 'onClick'");
        target.ivScan2 = finder.castView(view, R.id.iv_scan2, "field 'ivScan2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        // Once these are null, any later use of the fields in the activity fails with a
        // NullPointerException.
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.tvCer = null;
        target.tvPhone = null;
        target.ivScan = null;
        target.ivScan2 = null;
    }
}
