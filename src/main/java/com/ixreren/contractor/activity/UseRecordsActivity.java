/*
 * Screen that shows a paged list of usage records inside a pull-to-refresh container, and shows an
 * empty-state layout in place of the list when there is nothing to list. onCreate builds the list,
 * adapter and refresh listeners, then asks the presenter for page 1. The presenter answers through
 * the view methods: saveRecordData hands records to the adapter, setAddPage advances the page
 * counter, setLoadMore stops the refresh or load-more animation, and setFinally picks the list or
 * the empty view from the adapter's item count. The page counter pageNum, the layout manager and
 * the presenter are inherited from BaseActivity.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.UseRecordsIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.UseRecordsAdapter;
import com.ixreren.contractor.model.UseRecordsM;
import com.ixreren.contractor.persenter.UseRecordsPresenter;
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

public class UseRecordsActivity extends BaseActivity<UseRecordsIView,UseRecordsPresenter> implements UseRecordsIView {
    @Bind(R.id.message_recl_card)
    CustomRecyclerView recruitmentReclCard;
    @Bind(R.id.lay_empty_card)
    LinearLayout layEmptyCard;
    @Bind(R.id.rl_myorder_refresh_card)
    SmartRefreshLayout mRefreshCard;
    UseRecordsAdapter adapter;
    /**
     * Backing list passed to the adapter in init; it starts empty.
     */
    private List<UseRecordsM.DataBeanX.DataBean> list= new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_records);
        transparentStatusBar();
        showTitle();
        // Binding must follow setContentView, because the views are looked up in the content just
        // set. It must also come before init, which uses the bound fields.
        ButterKnife.bind(this);
        changeTitle("使用记录");
        init();
        // Page counting starts at 1, and the first request asks for that page.
        pageNum=1;
        presenter.getUserList(UseRecordsActivity.this,pageNum,true);
    }
    @Override
    protected UseRecordsPresenter initPresenter() {
        return new UseRecordsPresenter();
    }
    @Override
    public void init(){
        linearLayoutManager=new LinearLayoutManager(this);
        recruitmentReclCard.setLayoutManager(linearLayoutManager);
        recruitmentReclCard.setItemAnimator( new DefaultItemAnimator());
        adapter=new UseRecordsAdapter(UseRecordsActivity.this,R.layout.item_card_records,list);
        recruitmentReclCard.setAdapter(adapter);
        layEmptyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mRefreshCard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down refresh always restarts from page 1.
                pageNum=1;
                presenter.getUserList(UseRecordsActivity.this,pageNum,true);
            }
        });
        mRefreshCard.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests the current pageNum without changing it, and only setAddPage
                // moves it. So if page 1 arrives and setAddPage runs, pageNum becomes 2 and the
                // next load-more asks for page 2.
                presenter.getUserList(UseRecordsActivity.this,pageNum,true);
            }
        });
        recruitmentReclCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mRefreshCard.isRefreshing();//加载时屏蔽滑动事件
            }
        });
        AboutRefresh();
    }
    public void AboutRefresh(){
        // These casts require the layout's refresh header to be a MyselfHeader and its footer a
        // ClassicsFooter; any other type throws ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefreshCard.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefreshCard.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }
    @Override
    public void setLoadMore(){
        // Either a refresh or a load-more may be in progress, so the refresh is finished only if
        // it is running, while load-more is always finished.
        if (mRefreshCard !=null&&mRefreshCard.isRefreshing()){
            mRefreshCard.finishRefresh();
        }
        mRefreshCard.finishLoadmore();
    }
    @Override
    public void setErrorData(int type){
        // Only type 1 swaps in the empty layout; any other value leaves visibility unchanged.
        if(type==1){
            recruitmentReclCard.setVisibility(View.GONE);
            layEmptyCard.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setAddPage(){
        pageNum=pageNum+1;
    }
    @Override
    public void setFinally(){
        // An item count of 0 shows the empty layout and hides the list; any other count does the
        // reverse.
        if(adapter!=null){
            if(adapter.getItemCount()==0){//没有记录
                recruitmentReclCard.setVisibility(View.GONE);
                layEmptyCard.setVisibility(View.VISIBLE);
            }else {
                recruitmentReclCard.setVisibility(View.VISIBLE);
                layEmptyCard.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void saveRecordData(int type, UseRecordsM data) {
        // Passes the type code and the inner record list, reached through two getData levels, to
        // the adapter; how the type changes the result is decided inside setData.
        adapter.setData(type,data.getData().getData());
    }



}
