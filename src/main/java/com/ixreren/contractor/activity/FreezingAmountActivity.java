/*
 * Shows a paged list of frozen-amount records below a header view, with pull-to-refresh and
 * load-more while scrolling. onCreate binds the views and calls init, which builds the adapters
 * and listeners, then asks the presenter for page 1. The presenter reports back through the
 * FreezingAmountIView callbacks: setAddPage moves pageNum on, setLoadMore clears the refresh and
 * load-more state, and setFinally switches between the list and the empty layout. pageNum,
 * isLoadingMore and linearLayoutManager are inherited, and the listeners and callbacks share them.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.FreezingAmountIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.FreezingAmountAdapter;
import com.ixreren.contractor.adapter.HeaderAndFooterRecyclerViewAdapter;
import com.ixreren.contractor.model.FreezingAmountM;
import com.ixreren.contractor.model.OrderDataM;
import com.ixreren.contractor.persenter.FreezingAmountPresenter;
import com.ixreren.contractor.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 冻结金额详情
 */
public class FreezingAmountActivity extends BaseActivity<FreezingAmountIView, FreezingAmountPresenter> implements FreezingAmountIView {
    @Bind(R.id.message_recl)
    CustomRecyclerView zyRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    /**
     * Rows backing mAdapter; setListData fills it before the adapter is created.
     */
    private List<FreezingAmountM.FreezingAmountBean> list = new ArrayList<>();
    @Bind(R.id.rl_message_refresh)
    SwipeRefreshLayout mRefresh;
    private FreezingAmountAdapter mAdapter;
    TextView tv_MoneyLeft;
    TextView tv_MoneyRight;
    /**
     * Wraps mAdapter to add the header view. This wrapper, not mAdapter, is set on the
     * RecyclerView and counted in setFinally.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freezing_amount);
        // Has to follow setContentView so the @Bind fields resolve, because init dereferences them
        // right after.
        ButterKnife.bind(this);
        changeTitle("冻结金额详情");
        init();
        // The first request passes true, the same flag the refresh listener uses when it restarts
        // at page 1.
        pageNum = 1;
        presenter.getFreezingAmountList(this, pageNum, true);
    }

    @Override
    protected FreezingAmountPresenter initPresenter() {
        return new FreezingAmountPresenter();
    }

    @Override
    public void init() {
        setListData();
        mRefresh.setColorSchemeResources(R.color.colorAccent);
        // Inflated with no parent, so it joins the list only through addHeaderView on the wrapping
        // adapter.
        View mHeaderView = LayoutInflater.from(this).inflate(R.layout.view_freezing_top, null);
        tv_MoneyLeft =(TextView)mHeaderView.findViewById(R.id.tv_money_left);
        tv_MoneyRight =(TextView)mHeaderView.findViewById(R.id.tv_money_right);

        mAdapter = new FreezingAmountAdapter(this, R.layout.item_freezing_amount, list);
        adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        adapter.addHeaderView(mHeaderView);
        linearLayoutManager = new LinearLayoutManager(this);
        zyRecl.setLayoutManager(linearLayoutManager);
        zyRecl.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefresh.setRefreshing(true);
                // A pull restarts paging at 1; later pages depend on setAddPage advancing pageNum.
                pageNum = 1;
                presenter.getFreezingAmountList(FreezingAmountActivity.this, pageNum, true);
            }
        });
        zyRecl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Fires when the last item is visible during a downward scroll, e.g. total 10 and
                // last visible position 9 (9 >= 9). isLoadingMore blocks repeats until setLoadMore
                // resets it.
                if (lastVisibleItem >= total - 1 && dy > 0 && isLoadingMore == false) {
                    isLoadingMore = true;
                    presenter.getFreezingAmountList(FreezingAmountActivity.this, pageNum, false);
                }
            }
        });
        //防止重复刷新  禁止滑动
        zyRecl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while a refresh runs, so the list can't be
                // scrolled or trigger load-more then.
                return mRefresh.isRefreshing();
            }
        });
    }
    /**
     * Adds two fixed beans with ids "0" and "1" and identical other fields.
     */
    private void setListData() {
        for (int i = 0; i < 2; i++) {
            FreezingAmountM.FreezingAmountBean bean =new FreezingAmountM.FreezingAmountBean();
            bean.setId(i + "");
            bean.setAddress("上海闵行区莘庄凯德龙之梦");
            bean.setDate("2017/09/05 ");
            bean.setMoney("150.00");
            bean.setShuoming("项目验收合格后转入工人账户");
            bean.setStatus("项目未结束");
            bean.setType("工资支付");
            bean.setXiangmu("货架安装");
            list.add(bean);
        }
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }

    @Override
    public void saveOrderData(int page, OrderDataM data) {

    }

    /**
     * Ends a request: stops the spinner if it is showing and allows load-more again. The null
     * check covers mRefresh not being bound.
     */
    @Override
    public void setLoadMore() {
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        isLoadingMore = false;
    }

    @Override
    public void setErrorData(int page) {
    }

    @Override
    public void setAddPage() {
        pageNum++;
    }

    @Override
    public void setFinally() {
        // The threshold is 1 rather than 0, matching the one header view added in init. Any other
        // count, including 0, shows the list.
        if (adapter != null) {
            if (adapter.getItemCount() == 1) {
                zyRecl.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
            } else {
                zyRecl.setVisibility(View.VISIBLE);
                layEmpty.setVisibility(View.GONE);
            }
        }
    }
}
