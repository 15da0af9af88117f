/*
 * Shows the 保障兑换清单 screen. onCreate inflates the layout, binds the six annotated views through
 * ButterKnife, sets the title and the transparent status bar, and then calls init. Clicks on the
 * two bottom TextViews reach onClick through the binder's listeners, and onClick branches on the
 * view id.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.InsuranceExchangeListIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.InsuranceExchangeListPresenter;

public class InsuranceExchangeListActivity extends BaseActivity<InsuranceExchangeListIView, InsuranceExchangeListPresenter> implements
        InsuranceExchangeListIView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @Bind(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @Bind(R.id.tv_total_jifen)
    TextView tvTotalJifen;
    @Bind(R.id.tv_zhanghu_jifen)
    TextView tvZhanghuJifen;
    @Bind(R.id.tv_xiaofei_jifen)
    TextView tvXiaofeiJifen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_exchange_list);
        // Must come before init and any other use of the six fields, which stay null until bound.
        ButterKnife.bind(this);// ButterKnife操作
        changeTitle("保障兑换清单");
        transparentStatusBar();
        init();
    }

    @Override
    protected InsuranceExchangeListPresenter initPresenter() {
        return new InsuranceExchangeListPresenter();
    }


    @Override
    public void init() {


    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * These ids match the two views that the binder gives listeners, so a click on either TextView
     * arrives here with the clicked view.
     */
    @OnClick({R.id.tv_bottom_left, R.id.tv_bottom_right})
    public void onClick(View view) {
        // Branches on the view id; an id not listed here has no effect.
        switch (view.getId()) {
            case R.id.tv_bottom_left:
                break;
            case R.id.tv_bottom_right:
                break;
        }
    }
}
