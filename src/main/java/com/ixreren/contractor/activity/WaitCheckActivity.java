/*
 * Screen listing orders waiting for acceptance, paged and wrapped in a pull-to-refresh container,
 * with an empty layout shown in place of the list when there are none. onCreate binds the views,
 * sets up the list, adapter and listeners, then requests page 1 through the presenter. Results
 * come back through the view callbacks: saveWaitCheckData adds rows to the adapter, setAddPage
 * moves the inherited pageNum forward, setLoadMore ends the running animation, and setFinally
 * chooses between the list and the empty layout. Refresh restarts at page 1, while load-more asks
 * for whatever page the counter holds.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.WaitCheckIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.WaitCheckAdapter;
import com.ixreren.contractor.model.OrderDataM;
import com.ixreren.contractor.model.WaitCheckM;
import com.ixreren.contractor.persenter.WaitCheckPresenter;
import com.ixreren.contractor.share.Const;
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

public class WaitCheckActivity extends BaseActivity<WaitCheckIView,WaitCheckPresenter> implements WaitCheckIView {
    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    private WaitCheckAdapter adapter;
    private List<WaitCheckM.DataBeanX.DataBean> list= new ArrayList<>();
    /**
     * Listener passed to the adapter; its setEmpty callback does nothing here.
     */
    WaitCheckAdapter.WaitCheckAdapterListener mListener= new WaitCheckAdapter.WaitCheckAdapterListener() {
        @Override
        public void setEmpty() {

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_check);
        // Bound before init, which reads the bound view fields.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("待验收订单");
        init();
        pageNum=1;
        presenter.getWaitData(WaitCheckActivity.this,pageNum,true);
    }
    @Override
    protected WaitCheckPresenter initPresenter() {
        return new WaitCheckPresenter();
    }
    @Override
    public void init(){
        linearLayoutManager=new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator( new DefaultItemAnimator());
        // The adapter receives the RecyclerView itself along with the backing list, the item
        // layout and the listener.
        adapter=new WaitCheckAdapter(WaitCheckActivity.this,recruitmentRecl,list,R.layout.itme_waitcheck,mListener);
        recruitmentRecl.setAdapter(adapter);
        layEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets paging so the reload starts again at page 1.
                pageNum=1;
                presenter.getWaitData(WaitCheckActivity.this,pageNum,true);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Reuses pageNum as it is; if page 1 was loaded and setAddPage then ran, this asks
                // for page 2.
                presenter.getWaitData(WaitCheckActivity.this,pageNum,true);
            }
        });
        recruitmentRecl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mRefresh.isRefreshing();//加载时屏蔽滑动事件
            }
        });
        AboutRefresh();
    }

    public void AboutRefresh(){
        // The refresh header must be a MyselfHeader and the footer a ClassicsFooter, or these
        // casts throw ClassCastException.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the shared Const.isOrderChange flag is set, paging goes back to page 1; no request
        // is made here, and the flag is left as it is.
        if(Const.isOrderChange){
            pageNum=1;
        }

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveOrderData(int type, OrderDataM data) {

    }

    @Override
    public void saveWaitCheckData(int type, WaitCheckM data) {
        // Hands the type code and the inner order list, two getData levels down, to the adapter's
        // addList.
        adapter.addList(type,data.getData().getData());
    }

    @Override
    public void setLoadMore(){
        // Ends a running refresh if there is one, and always ends load-more.
        if (mRefresh !=null&&mRefresh.isRefreshing()){
            mRefresh.finishRefresh();
        }
        mRefresh.finishLoadmore();
    }
    @Override
    public void setErrorData(int type){
        // Only type 1 hides the list and shows the empty layout; other values change nothing.
        if(type==1){
            recruitmentRecl.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setAddPage(){
        pageNum=pageNum+1;
    }
    @Override
    public void setFinally(){
        // The empty layout is shown when the adapter reports exactly one item; any other count,
        // zero included, shows the list.
        if(adapter!=null){
            if(adapter.getItemCount()==1){//没有订单
                recruitmentRecl.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
            }else {
                recruitmentRecl.setVisibility(View.VISIBLE);
                layEmpty.setVisibility(View.GONE);
            }
        }
    }
}
