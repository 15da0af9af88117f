/*
 * Shows a paged usage-record list with pull-to-refresh and load-more, and swaps in an empty layout
 * when there is nothing to show. onCreate builds the list and refresh controls through init, then
 * asks the presenter for page 1, and the presenter answers through the view callbacks below. The
 * inherited pageNum is the shared page cursor: a pull-down resets it to 1, a load-more requests
 * its current value, and it only moves forward when the presenter calls setAddPage.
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

import com.ixreren.contractor.IView.MobileRecordIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.MobileRecordAdapter;
import com.ixreren.contractor.model.MobileRecordM;
import com.ixreren.contractor.persenter.MobileRecorddPresenter;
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

public class MobileRecordActivity extends BaseActivity<MobileRecordIView, MobileRecorddPresenter>
        implements MobileRecordIView {
    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;

    MobileRecordAdapter adapter;
    /**
     * Backing list given to the adapter when it is built; this class never adds to it directly,
     * since results reach the adapter through setData.
     */
    private List<MobileRecordM.ObjectBean.RecordListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_record);
        ButterKnife.bind(this);
        changeTitle("使用记录");
        transparentStatusBar();
        // init runs before the first request so the adapter and refresh layout exist when results
        // come back.
        init();
        pageNum=1;
        presenter.getRecordList(this,pageNum,true);
    }

    @Override
    protected MobileRecorddPresenter initPresenter() {
        return new MobileRecorddPresenter();
    }

    @Override
    public void init() {
        //设置RecyclerView管理器
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());

        adapter = new MobileRecordAdapter(this, R.layout.item_mobile_record, list);
        recruitmentRecl.setAdapter(adapter);
        layEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts at page 1, so the next setAddPage moves the cursor
                // to 2.
                pageNum = 1;

                    presenter.getRecordList(MobileRecordActivity.this, pageNum, true);

            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                    // Requests pageNum unchanged; it was already advanced by the presenter's last
                    // setAddPage, so after page 1 loaded this asks for page 2.
                    presenter.getRecordList(MobileRecordActivity.this, pageNum, true);

            }
        });
        recruitmentRecl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes the touch, so the list ignores touches while a refresh
                // is running and receives them normally otherwise.
                return mRefresh.isRefreshing();
            }
        });
        AboutRefresh();
    }

    public void AboutRefresh() {

        // The casts require the layout's refresh header to be a MyselfHeader and its footer a
        // ClassicsFooter; any other type throws ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));
        // Sizes are in raw pixels, so 70 px looks smaller on denser screens.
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
    public void saveRecordData(int ye,MobileRecordM data) {

        // Hands ye and the response's record list to the adapter; the local list field is not
        // touched here.
        adapter.setData(ye,data.getObject().getRecordList());

    }

    @Override
    public void setLoadMore() {
        // Stops whichever indicator started the request: the refresh header if it is spinning,
        // then the load-more footer.
        if (mRefresh != null) {
            if (mRefresh.isRefreshing()){
                mRefresh.finishRefresh();
            }

        }
        mRefresh.finishLoadmore();

    }

    @Override
    public void setErrorData(int ye) {
        // Only a failure on page 1 swaps in the empty layout; a failed later page leaves the
        // records already shown visible.
        if (ye==1){
            recruitmentRecl.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void setAddPage() {
        // The next load-more requests this advanced value.
        pageNum=pageNum+1;
    }

    @Override
    public void setFinally() {
        if (adapter!=null){
            // Chooses between the list and the empty layout from the adapter's count: 0 items
            // shows lay_empty, 3 items shows the list.
            if (adapter.getItemCount()==0){
                recruitmentRecl.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
            }else {
                recruitmentRecl.setVisibility(View.VISIBLE);

                layEmpty.setVisibility(View.GONE);

            }
        }
    }
}
