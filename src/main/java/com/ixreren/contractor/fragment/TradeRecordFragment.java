/*
 * Shows a paged list of trade records whose kind follows type, a value fixed at creation and kept
 * in the arguments. The first page is requested when the view is created and again on
 * pull-to-refresh, with pageNum reset to 1 and a true flag. Scrolling down onto the last row
 * requests the current pageNum with false, guarded by the inherited isLoadingMore. The view
 * callbacks advance the page (setAddPage), hand rows to the adapter (saveData, setErrorData), end
 * the refresh and release the guard (setLoadMore), and switch between the list and the empty view
 * (setFinally).
 */
package com.ixreren.contractor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.TradeRecordIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.IntegralCostAdapter;
import com.ixreren.contractor.model.TradeRecordM;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.persenter.TradeRecordPresenter;
import com.ixreren.contractor.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordFragment extends BaseFragment<TradeRecordIView, TradeRecordPresenter> implements TradeRecordIView {
    @Bind(R.id.recruitment_recl)
    CustomRecyclerView zyRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_recruitment_refresh)
    SwipeRefreshLayout mRefresh;
    private List<TradeRecordM.TradeBean> list = new ArrayList<>();
    private int type;  //1充值记录  2保障兑换信息记录

    /**
     * Holds the rows on screen. It is built in initView with list, mListener and type, so it keeps
     * that type for the life of the view.
     */
    IntegralCostAdapter adapter;
    /**
     * type is written into the field and kept in the arguments. It must be set before the view is
     * created, because initView passes it to the adapter.
     */
    public static TradeRecordFragment getInstantiation(int type) {
        TradeRecordFragment f = new TradeRecordFragment();
        f.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment recreated by the system comes back through the no-argument constructor with
        // type 0, so type is read from the arguments. The current field value is only the fallback
        // when the key is absent.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        View view = inflater.inflate(R.layout.fragment_trade_record, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Each new view starts again from page 1.
        pageNum=1;
        presenter.getRecord(getActivity(),pageNum,true,type);
    }

    @Override
    protected TradeRecordPresenter initPresenter() {
        return new TradeRecordPresenter();
    }

    /**
     * Sets up the refresh colour, layout manager, adapter and the refresh, scroll and touch
     * listeners; mRefresh and zyRecl must already be bound.
     */
    private void initView(View view){
        mRefresh.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        zyRecl.setLayoutManager(linearLayoutManager);
        // type must already be settled here, because the adapter receives it once, at
        // construction.
        adapter=new IntegralCostAdapter(getActivity(),R.layout.item_recharge_record,list,mListener,type);
        zyRecl.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging to page 1 and asks with true, the same call as the first
                // load.
                mRefresh.setRefreshing(true);
                pageNum=1;
                presenter.getRecord(getActivity(),pageNum,true,type);
            }
        });
        zyRecl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more only when the last visible position is the final one and the scroll
                // moved down. With 20 rows, position 19 and dy 8 trigger a request, while position
                // 18 does not. onScrolled fires many times, so isLoadingMore blocks repeat
                // requests until setLoadMore clears it.
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!(lastVisibleItem < total - 1)) {//判断是否滚动的最后一个
                    if (dy > 0) { //到底部
                        if (!isLoadingMore) {
                            isLoadingMore = true;
                            // pageNum is not advanced here; setAddPage does that.
                            presenter.getRecord(getActivity(),pageNum,false,type);
                        }
                    }
                }

            }
        });
        zyRecl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true while a refresh runs consumes the touch, so the list cannot be
                // scrolled or start a load-more during the refresh.
                return mRefresh.isRefreshing();
            }
        });
    }

    IntegralCostAdapter.IntegralCostListener mListener=new IntegralCostAdapter.IntegralCostListener() {

        @Override
        public void setEmpty() {
        }
    };

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Only status 1 adds rows: four fixed rows are appended through the adapter, and any other
     * status changes nothing.
     */
    @Override
    public void saveData(int status, UpdateVersionM data) {
        if(status==1){
            List<TradeRecordM.TradeBean> beanList=new ArrayList<>();
            // i picks the row. Money, time and record types 1 to 4 are set per index, and for the
            // first three rows the title depends on whether type is 1.
            for(int i=0;i<4;i++){
                TradeRecordM.TradeBean bean=new TradeRecordM.TradeBean();
                if(i==0){
                    bean.setMoney("1500");
                    bean.setCreate_time("2017.9.11 9:10");
                    if(type==1){
                        bean.setTitle("工钱支付");
                    }else {
                        bean.setTitle("保障兑换");
                    }
                    bean.setIntegral("300");
                    bean.setRecordType("1");
                }
                if(i==1){
                    bean.setMoney("300");
                    bean.setCreate_time("2017.9.11 9:15");
                    if(type==1){
                        bean.setTitle("提现");
                    }else {
                        bean.setTitle("保障兑换");
                    }
                    bean.setIntegral("300");
                    bean.setRecordType("2");
                }
                if(i==2){
                    bean.setMoney("1500");
                    bean.setCreate_time("2017.9.11 9:20");
                    if(type==1){
                        bean.setTitle("充值");
                    }else {
                        bean.setTitle("保障兑换");
                    }
                    bean.setIntegral("300");
                    bean.setRecordType("3");
                }
                if(i==3){
                    bean.setMoney("500");
                    bean.setCreate_time("2017.9.11 9:25");
                    // The fourth row has the same title for both types.
                    bean.setTitle("积分够买");
                    bean.setIntegral("300");
                    bean.setRecordType("4");
                }
                beanList.add(bean);
            }
            adapter.addList(status,beanList);
        }

    }

    @Override
    public void setLoadMore() {
        // mRefresh is null after onDestroyView unbinds it, hence the check.
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        // Clearing the guard lets the next scroll to the bottom send another request.
        isLoadingMore = false;
    }

    @Override
    public void setErrorData(int status) {
        // The empty check uses the row count from before the four rows below are appended.
        if(status==1){
            if(adapter.getItemCount()==0){
                zyRecl.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
            }
            List<TradeRecordM.TradeBean> beanList=new ArrayList<>();
            for(int i=0;i<4;i++){
                TradeRecordM.TradeBean bean=new TradeRecordM.TradeBean();
                if(i==0){
                    bean.setMoney("1500");
                    bean.setCreate_time("2017.9.11 9:10");
                    if(type==1){
                        bean.setTitle("工钱支付");
                    }else {
                        bean.setTitle("保障兑换");
                    }
                    bean.setIntegral("300");
                    bean.setRecordType("1");
                }
                if(i==1){
                    bean.setMoney("300");
                    bean.setCreate_time("2017.9.11 9:15");
                    if(type==1){
                        bean.setTitle("提现");
                    }else {
                        bean.setTitle("保障兑换");
                    }
                    bean.setIntegral("300");
                    bean.setRecordType("2");
                }
                if(i==2){
                    bean.setMoney("1500");
                    bean.setCreate_time("2017.9.11 9:20");
                    if(type==1){
                        bean.setTitle("充值");
                    }else {
                        bean.setTitle("保障兑换");
                    }
                    bean.setIntegral("300");
                    bean.setRecordType("3");
                }
                if(i==3){
                    bean.setMoney("500");
                    bean.setCreate_time("2017.9.11 9:25");
                    bean.setTitle("积分够买");
                    bean.setIntegral("300");
                    bean.setRecordType("4");
                }
                beanList.add(bean);
            }
            adapter.addList(status,beanList);
        }

    }

    @Override
    public void setAddPage() {
        // Moves the next load-more one page on. After the first load sets pageNum to 1, one call
        // makes the next bottom scroll ask for page 2; refresh and onViewCreated set it back to 1.
        pageNum++;
    }

    @Override
    public void setFinally() {
        // Picks the list or the empty view by row count. The adapter check covers calls made
        // before initView, and the view check covers calls after onDestroyView.
        if (adapter != null && zyRecl != null) {
            if (adapter.getItemCount() == 0) {
                zyRecl.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
            } else {
                zyRecl.setVisibility(View.VISIBLE);
                layEmpty.setVisibility(View.GONE);
            }
        }
    }
}
