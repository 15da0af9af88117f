/*
 * Shows a pull-to-refresh list of batch payment items and loads them through
 * BatchPaymentPresenter, which answers through the BatchPaymnetIView callbacks. onCreate must bind
 * the views before init, because init configures the bound RecyclerView and SwipeRefreshLayout.
 * init also builds the adapter over the shared list before the first presenter request, so that
 * saveData has an adapter to fill. A pull resets pageNum to 1 and reloads. After that, saveData
 * shows the list and passes it the items, setError hides the list, and setIsLoadingMore stops the
 * spinner.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.BatchPaymnetIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.BatchPaymentAdapter;
import com.ixreren.contractor.model.BatchPaymentM;
import com.ixreren.contractor.persenter.BatchPaymentPresenter;

import java.util.ArrayList;
import java.util.List;

public class BatchPaymentActivity extends BaseActivity<BatchPaymnetIView,BatchPaymentPresenter> implements BatchPaymnetIView{
    @Bind(R.id.eva_recl)
    RecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_eva_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * The adapter receives this list in init, and the adapter is later filled through addList.
     */
    private List<BatchPaymentM.BatchPayBean> list = new ArrayList<>();
    BatchPaymentAdapter adapter;
    @Bind(R.id.tv_yue)
    TextView tvYue;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_payment);
        ButterKnife.bind(this);
        changeTitle("批量付款");
        transparentStatusBar();
        init();
        presenter.getBatchPayment(this);
    }

    @Override
    protected BatchPaymentPresenter initPresenter() {
        return new BatchPaymentPresenter();
    }

    @Override
    public void init() {
        mRefresh.setColorSchemeResources(R.color.colorAccent);
        // linearLayoutManager is an inherited field, so the manager stays reachable outside init.
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        adapter = new BatchPaymentAdapter(BatchPaymentActivity.this, R.layout.item_batch_payment, list);
        recruitmentRecl.setAdapter(adapter);
        // This replaces the listener attached by ButterKnife.bind in onCreate, so taps on the
        // empty layout no longer reach onClick.
        layEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefresh.setRefreshing(true);
                // pageNum and isLoadingMore are inherited paging state. A refresh always restarts
                // from the first page.
                pageNum=1;
                presenter.getBatchPayment(BatchPaymentActivity.this);
            }
        });
        // Block list touches while a refresh is running
        recruitmentRecl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list cannot scroll. Returning false
                // lets the RecyclerView handle the touch as usual.
                return mRefresh.isRefreshing();
            }
        });
    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
    @OnClick({R.id.lay_empty, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:

                break;
        }
    }

    @Override
    public void saveData(BatchPaymentM data) {
        recruitmentRecl.setVisibility(View.VISIBLE);
        // Replaces the adapter's list. The list is made visible again here because setError may
        // have hidden it.
        adapter.addList(data.getPays());
    }

    /**
     * Called when a request finishes. The spinner is only turned off if one is showing, and isOk
     * is then stored as the loading-more flag.
     */
    @Override
    public void setIsLoadingMore(boolean isOk) {
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        isLoadingMore = isOk;
    }

    @Override
    public void setError() {
        recruitmentRecl.setVisibility(View.GONE);
    }
}
