/*
 * Shows a paged, pull-to-refresh list of evaluations for one worker, whose id arrives as the
 * "workerId" intent extra. onCreate binds the views, sets up the list and refresh controls in
 * init, then asks the presenter for page 1; pulling down asks for page 1 again and pulling up asks
 * for the next page. The presenter answers through the view callbacks: saveData hands each page's
 * items to the adapter, setIsLoadingMore stops the spinner, and setDataChange and setFinally
 * switch between the list and the empty layout.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.MasterEvaluationListIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.MasterEvaluationAdapter;
import com.ixreren.contractor.model.MasterEvaluationListM;
import com.ixreren.contractor.persenter.MasterEvaluationListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MasterEvaluationListActivity extends BaseActivity<MasterEvaluationListIView, MasterEvaluationListPresenter> implements MasterEvaluationListIView {

    @Bind(R.id.eva_recl)
    RecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;

    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;

    MasterEvaluationAdapter adapter;
    /**
     * Handed to the adapter once at construction; later pages reach the adapter through addList in
     * saveData, not through this field.
     */
    private List<MasterEvaluationListM.DataBeanX.DataBean> list = new ArrayList<>();

    /**
     * Overwritten in init by getStringExtra, which yields null when the extra is absent, and that
     * value is what every request sends.
     */
    String workerId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_evaluation_list);
        ButterKnife.bind(this);
        changeTitle("评价列表");
        transparentStatusBar();
        // init has to run before the first request, because it is what reads workerId from the
        // intent and creates the adapter that saveData fills.
        init();
        pageNum = 1;
        presenter.getMasterEvaluation(this, pageNum,workerId);
    }

    @Override
    protected MasterEvaluationListPresenter initPresenter() {
        return new MasterEvaluationListPresenter();
    }

    @Override
    public void init() {
        workerId=getIntent().getStringExtra("workerId");
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        adapter = new MasterEvaluationAdapter(this, R.layout.item_evaluation_list, list);
        recruitmentRecl.setAdapter(adapter);
        layEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the reply count as the first page in saveData and
                // setDataChange.
                pageNum = 1;
                presenter.getMasterEvaluation(MasterEvaluationListActivity.this, pageNum,workerId);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the page after the last one asked for (pageNum is inherited from BaseActivity).
                pageNum++;
                presenter.getMasterEvaluation(MasterEvaluationListActivity.this, pageNum,workerId);
            }
        });
        // Block touches on the list while a refresh is running
        recruitmentRecl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list cannot be scrolled mid-refresh;
                // once isRefreshing turns false the touches reach the list again.
                return mRefresh.isRefreshing();
            }
        });

        AboutRefresh();
    }
    public void AboutRefresh() {
        // The casts require the layout to place a MyselfHeader and a ClassicsFooter inside
        // mRefresh; any other header or footer type throws ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));
        // The sizes are raw pixels, not dp, so the icons take up less physical space on denser
        // screens.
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
    public void saveData(MasterEvaluationListM data, int page) {

        // The adapter receives the page number together with the items; a response whose getData()
        // is null throws here.
        adapter.addList(page, data.getData().getData());
    }

    @Override
    public void setIsLoadingMore(boolean isOk) {
        // isOk is not consulted; whichever spinner is running, pull-down refresh or load-more, is
        // stopped.
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.finishRefresh();
        }
        mRefresh.finishLoadmore();
    }

    @Override
    public void setDataChange(int page) {
        // On page 1 the list is hidden and the empty layout shown; for page 2 and later nothing
        // changes, so the items already loaded stay visible.
        if (page == 1) {
            recruitmentRecl.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFinally() {
        if (adapter != null) {
            // Visibility follows what the adapter holds: 0 items shows layEmpty, 5 items shows the
            // list, which also undoes any hiding done by setDataChange.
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
