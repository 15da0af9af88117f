/*
 * Screen for accident-insurance details: onCreate only inflates its layout, the presenter comes
 * from initPresenter, and the loading callbacks do nothing.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;

import com.ixreren.contractor.IView.AccidentInsuranceDeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.AccidentInsuranceDePresenter;

/**
 * @ClassName: AccidentInsuranceDeActivity
 * @Description: 人身意外保障详情
 */

public class AccidentInsuranceDeActivity extends BaseActivity<AccidentInsuranceDeIView, AccidentInsuranceDePresenter> implements AccidentInsuranceDeIView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No views are bound here, so the layout is shown as inflated.
        setContentView(R.layout.activity_accident_insurance_de);
    }

    @Override
    protected AccidentInsuranceDePresenter initPresenter() {
        return new AccidentInsuranceDePresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
