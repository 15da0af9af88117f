/*
 * Shows a paged order list filtered by keyword, status and a start/end time, all taken from intent
 * extras. The inherited pageNum drives paging: onCreate and pull-to-refresh request page 1,
 * load-more requests the current pageNum, and setAddPage moves it forward by one. Presenter
 * results come back through the MoreDeIView callbacks. saveOrderData hands each page to the
 * OrderAdapter, setLoadMore stops the refresh and load-more indicators, and setErrorData and
 * setFinally switch between the list and the empty layout.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.MoreDeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.OrderAdapter;
import com.ixreren.contractor.model.OrderListM;
import com.ixreren.contractor.persenter.MoreDePresenter;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MoreDeActivity extends BaseActivity<MoreDeIView, MoreDePresenter> implements MoreDeIView {

    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;

    private OrderAdapter adapter;
    /**
     * This list is handed to the OrderAdapter at construction, so it must exist before init builds
     * the adapter.
     */
    private List<OrderListM.DataBean.MyOrderListBean> list = new ArrayList<>();
    /**
     * The four filters default to empty strings and are sent as-is when the matching extra is
     * absent or empty.
     */
    private String keyword = "";
    private String startTime = "";
    private String endTime = "";
    private String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_de);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("更多");
        init();
        // init has already copied the filters from the intent, so the first request, for page 1,
        // uses them.
        pageNum = 1;
        presenter.getMoreData(this, pageNum, keyword, status, startTime, endTime, true);
    }

    @Override
    protected MoreDePresenter initPresenter() {
        return new MoreDePresenter();
    }

    @Override
    public void init() {
        // A filter is overridden only by a non-empty extra, so none of the four fields ever
        // becomes null.
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("keyword"))) {
            keyword = this.getIntent().getStringExtra("keyword");
        }
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("status"))) {
            status = this.getIntent().getStringExtra("status");
        }
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("startTime"))) {
            startTime = this.getIntent().getStringExtra("startTime");
        }
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("endTime"))) {
            endTime = this.getIntent().getStringExtra("endTime");
        }
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        adapter = new OrderAdapter(this, recruitmentRecl, list, R.layout.item_order, mListener);
        recruitmentRecl.setAdapter(adapter);
        // Setting a listener, even an empty one, makes layEmpty clickable, so taps on the empty
        // state are consumed there.
        layEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1 with the same filters as the first load.
                pageNum = 1;
                presenter.getMoreData(MoreDeActivity.this, pageNum, keyword, status, startTime, endTime, true);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests the current pageNum unchanged; the page number only advances
                // when setAddPage is called.
                presenter.getMoreData(MoreDeActivity.this, pageNum, keyword, status, startTime, endTime, true);
            }
        });

        recruitmentRecl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while a refresh runs consumes every touch on the list, so it
                // cannot be scrolled or tapped until the refresh ends.
                return mRefresh.isRefreshing();
            }
        });
        AboutRefresh();
    }

    /**
     * 处理和刷新有关的
     */
    public void AboutRefresh() {
        // The casts require the layout's refresh header to be a MyselfHeader and its footer a
        // ClassicsFooter; any other type throws ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));
        // The arrow and progress drawables are sized in raw pixels, 70 each, not in dp.
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveOrderData(int ye, OrderListM data) {
        // ye is the page number; it is forwarded to the adapter together with that page's items.
        adapter.addList(ye, data.getData().getData());
    }

    @Override
    public void setLoadMore() {
        // A running refresh is finished first, then finishLoadmore is called in every case, so
        // whichever gesture started the request stops its indicator.
        if (mRefresh != null) {
            if (mRefresh.isRefreshing()) {
                mRefresh.finishRefresh();
            }
        }
        mRefresh.finishLoadmore();
    }

    @Override
    public void setErrorData(int ye) {
        // Only a failure on page 1 replaces the list with the empty layout; a failure on a later
        // page keeps the rows already loaded.
        if (ye == 1) {
            recruitmentRecl.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAddPage() {
        pageNum++;
    }

    @Override
    public void setFinally() {
        if (adapter != null) {
            // An item count of exactly 1 counts as empty and shows layEmpty; any other count shows
            // the list.
            if (adapter.getItemCount() == 1) {
                recruitmentRecl.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
            } else {
                recruitmentRecl.setVisibility(View.VISIBLE);
                layEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passed to the adapter in init, so it must already be set when init runs; its setEmpty
     * callback does nothing.
     */
    OrderAdapter.OrderListListener mListener = new OrderAdapter.OrderListListener() {
        @Override
        public void setEmpty() {

        }
    };
}
