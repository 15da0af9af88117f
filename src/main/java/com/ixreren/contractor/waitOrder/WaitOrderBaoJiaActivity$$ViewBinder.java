/*
 * Binds the views of WaitOrderBaoJiaActivity. bind looks up each required view by id in source,
 * casts it to its field's type and stores it in that field; each lookup carries a description
 * naming its target field. unbind sets the same six fields back to null. Two pairs use names that
 * differ from their ids: tv_submit_bj fills tv_submit_bj_price and tv_insurance_gg fills
 * tv_insurance_gz. Renaming a field or id therefore means updating both this binder and the
 * matching @Bind annotation in the activity.
 */
package com.ixreren.contractor.waitOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

/**
 * ButterKnife 映射
 */

public class WaitOrderBaoJiaActivity$$ViewBinder<T extends WaitOrderBaoJiaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_labour_price, "field 'et_labour_price'");
        target.et_labour_price = (EditText) finder.castView(view, R.id.et_labour_price, "field 'et_labour_price'");
        view = finder.findRequiredView(source, R.id.et_materials_price, "field 'et_materials_price'");
        target.et_materials_price = (EditText) finder.castView(view, R.id.et_materials_price, "field 'et_materials_price'");
        view = finder.findRequiredView(source, R.id.et_other_price, "field 'et_other_price'");
        target.et_other_price = (EditText) finder.castView(view, R.id.et_other_price, "field 'et_other_price'");
        view = finder.findRequiredView(source, R.id.tv_submit_bj, "field 'tv_submit_bj_price'");
        target.tv_submit_bj_price = (TextView) finder.castView(view, R.id.tv_submit_bj, "field 'tv_submit_bj_price'");
        view = finder.findRequiredView(source, R.id.tv_insurance_title, "field 'tv_insurance_title'");
        target.tv_insurance_title = (TextView) finder.castView(view, R.id.tv_insurance_title, "field 'tv_insurance_title'");
        view = finder.findRequiredView(source, R.id.tv_insurance_gg, "field 'tv_insurance_gz'");
        target.tv_insurance_gz = (TextView) finder.castView(view, R.id.tv_insurance_gg, "field 'tv_insurance_gz'");
    }

    @Override
    public void unbind(T target) {
        target.et_labour_price = null;
        target.et_materials_price = null;
        target.et_other_price = null;
        target.tv_submit_bj_price = null;
        target.tv_insurance_title = null;
        target.tv_insurance_gz = null;
    }
}
