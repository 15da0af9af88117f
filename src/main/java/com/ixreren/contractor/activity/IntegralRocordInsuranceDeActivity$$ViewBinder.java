/*
 * ButterKnife binder for IntegralRocordInsuranceDeActivity. It looks up four required views by id
 * in source and casts them into the target's title, points, date and list fields. The view with id
 * recyclerView goes into the field recruitmentRecl. unbind() nulls those same four fields.
 */
package com.ixreren.contractor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class IntegralRocordInsuranceDeActivity$$ViewBinder<T extends IntegralRocordInsuranceDeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
        target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recruitmentRecl'");
        target.recruitmentRecl = finder.castView(view, R.id.recyclerView, "field 'recruitmentRecl'");
    }

    /**
     * After this call the four bound views must not be used by the activity.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvIntegral = null;
        target.tvDate = null;
        target.recruitmentRecl = null;
    }
}
