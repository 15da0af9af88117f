/*
 * Shows a paged list of integral records with pull-to-refresh and load-more on scroll. onCreate
 * binds the views, runs init to set up the adapter and listeners, and requests page 1 from the
 * presenter. The presenter calls back through IntegralRecordIView. Both saveOrderData and
 * setErrorData fill the adapter through setData with three locally built beans, not with data from
 * the call. setLoadMore clears the refresh and load-more state, and setFinally chooses between the
 * list and the empty layout.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.IntegralRecordIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.IntegralRecordAdapter;
import com.ixreren.contractor.model.IntegralRecordM;
import com.ixreren.contractor.model.OrderDataM;
import com.ixreren.contractor.persenter.IntegralRecordPresenter;
import com.ixreren.contractor.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 积分记录
 */
public class IntegerRecordActivity extends BaseActivity<IntegralRecordIView, IntegralRecordPresenter> implements IntegralRecordIView {
    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_message_refresh)
    SwipeRefreshLayout mRefresh;
    private List<IntegralRecordM.IntegralRecordBean> list = new ArrayList<>();
    IntegralRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integer_record);
        ButterKnife.bind(this);
        changeTitle("积分记录");
        transparentStatusBar();
        init();
        // Set after init, so the listeners registered there read page 1 once they fire.
        pageNum = 1;
        presenter.getIntegralList(this,pageNum,true);
    }

    @Override
    protected IntegralRecordPresenter initPresenter() {
        return new IntegralRecordPresenter();
    }

    @Override
    public void init() {
        mRefresh.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        adapter = new IntegralRecordAdapter(this, R.layout.item_recharge_record, list);
        recruitmentRecl.setAdapter(adapter);
        layEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefresh.setRefreshing(true);
                // A pull restarts at page 1, with true marking it as a refresh request.
                pageNum = 1;
                presenter.getIntegralList(IntegerRecordActivity.this, pageNum, true);
            }
        });
        recruitmentRecl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Needs the last item visible, a downward scroll and no load already running. With
                // 8 items and last visible position 7, 7 >= 7 triggers it once, until setLoadMore
                // resets isLoadingMore.
                if (lastVisibleItem >= total - 1 && dy > 0 && isLoadingMore == false) {
                    isLoadingMore = true;
                    presenter.getIntegralList(IntegerRecordActivity.this, pageNum, false);
                }
            }
        });
        //防止重复刷新  禁止滑动
        recruitmentRecl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes touches while refreshing, so scrolling can't start a load-more during a
                // refresh.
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

    @Override
    public void saveOrderData(int page, OrderDataM data) {
        setData();
    }

    /**
     * Stops the spinner if it is showing and re-enables load-more. The null check covers mRefresh
     * not being bound.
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
        setData();
    }

    /**
     * Builds three beans with ids "0", "1" and "2" and the same date, integral and title.
     */
    private void setData() {
        List<IntegralRecordM.IntegralRecordBean> beanlist=new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            IntegralRecordM.IntegralRecordBean bean = new IntegralRecordM.IntegralRecordBean();
            bean.setDate("2017.11.14 11:30");
            bean.setIntegral("300");
            bean.setTitle("好漂亮");
            bean.setId(i+"");
            beanlist.add(bean);
        }
        // Always passes page 1, whichever page or error triggered the call.
        adapter.addList(1,beanlist);
    }

    @Override
    public void setAddPage() {
        pageNum++;
    }

    @Override
    public void setFinally() {
        if (adapter != null) {
            // No header is wrapped here, so a count of 0 means no records and shows the empty
            // layout.
            if (adapter.getItemCount() == 0) {
                recruitmentRecl.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
            } else {
                recruitmentRecl.setVisibility(View.VISIBLE);
                layEmpty.setVisibility(View.GONE);
            }
        }
    }
}
