/*
 * Screen that only inflates activity_before_construction and pairs itself with a new
 * BeforeConstructionPresenter. It implements BeforeConstructionIView, but its showLoadding and
 * hideLoadding callbacks do nothing.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;

import com.ixreren.contractor.IView.BeforeConstructionIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.BeforeConstructionPresenter;

public class BeforeConstructionActivity extends BaseActivity<BeforeConstructionIView,BeforeConstructionPresenter> implements BeforeConstructionIView{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_construction);
    }

    @Override
    protected BeforeConstructionPresenter initPresenter() {
        return new BeforeConstructionPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
