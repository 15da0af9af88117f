/*
 * Shows the activity_record_de layout behind a RecordDePresenter and nothing more: it binds no
 * views and both loading callbacks are empty, so calls to them have no visible effect.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;

import com.ixreren.contractor.IView.RecordDeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.RecordDePresenter;

/**
 * 使用记录详情
 */
public class RecordDeActivity extends BaseActivity<RecordDeIView, RecordDePresenter>implements RecordDeIView{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_de);
    }

    @Override
    protected RecordDePresenter initPresenter() {
        return new RecordDePresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
