/*
 * Detail screen for insurance points records, showing a title, points, a date and a vertical list.
 * onCreate sets the layout, binds the views, sets the title and status bar, then calls init to
 * attach a LinearLayoutManager and an IntegralRecordInsuranceAdapter. The adapter is built over
 * the list field, which this class never fills, so the list starts empty. Loading callbacks do
 * nothing.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.IntegralRecordInsuranceAdapter;
import com.ixreren.contractor.model.IntegralRecordInsuranceBean;
import com.ixreren.contractor.persenter.CommonPresenter;

import java.util.ArrayList;
import java.util.List;

public class IntegralRocordInsuranceDeActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.recyclerView)
    RecyclerView recruitmentRecl;
    IntegralRecordInsuranceAdapter adapter;

    private List<IntegralRecordInsuranceBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rocord_insurance_de);
        // Must run before init, because init uses recruitmentRecl, which is null until binding.
        ButterKnife.bind(this);
        changeTitle("积分记录详情");
        transparentStatusBar();
        init();
    }

    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void init() {
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        // The adapter receives the list field itself along with the row layout it inflates for
        // each record.
        adapter = new IntegralRecordInsuranceAdapter(this, R.layout.item_integralrecord_insurancede, list);
        recruitmentRecl.setAdapter(adapter);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
