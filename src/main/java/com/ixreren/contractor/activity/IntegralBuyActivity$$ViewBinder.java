/*
 * ButterKnife binder for IntegralBuyActivity. bind() runs once per ButterKnife.bind call. For each
 * of five required views it looks the id up in source and casts it into the matching field of
 * target, so the layout must already be set when bind runs. unbind() nulls the same five fields.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class IntegralBuyActivity$$ViewBinder<T extends IntegralBuyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.et_integral, "field 'etIntegral'");
        target.etIntegral = finder.castView(view, R.id.et_integral, "field 'etIntegral'");
        view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
        target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
        view = finder.findRequiredView(source, R.id.tv_shi_money, "field 'tvShiMoney'");
        target.tvShiMoney = finder.castView(view, R.id.tv_shi_money, "field 'tvShiMoney'");
        view = finder.findRequiredView(source, R.id.tv_cer, "field 'tvCer'");
        target.tvCer = finder.castView(view, R.id.tv_cer, "field 'tvCer'");
    }

    /**
     * Clears exactly the fields bind() filled. After this call the activity must not touch
     * gridView, etIntegral, tvIntegral, tvShiMoney or tvCer.
     */
    @Override
    public void unbind(T target) {
        target.gridView = null;
        target.etIntegral = null;
        target.tvIntegral = null;
        target.tvShiMoney = null;
        target.tvCer = null;
    }
}
