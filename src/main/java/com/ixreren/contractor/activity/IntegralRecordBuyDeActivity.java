/*
 * Shows the points-record detail screen: it sets the layout and title, makes the status bar
 * transparent and calls init, with a CommonPresenter. Its loading callbacks do nothing, and it
 * binds no views.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.CommonPresenter;

public class IntegralRecordBuyDeActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record_buy_de);
        changeTitle("积分记录详情");
        transparentStatusBar();
        init();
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
