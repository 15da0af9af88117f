/*
 * Person detail screen that only sets its layout in onCreate and supplies a CommonPresenter from
 * initPresenter; it binds no views, and its loading hooks do nothing.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.CommonPresenter;

/**
 * 个人详情
 */
public class PeopleDetailActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_detail);
    }

    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
