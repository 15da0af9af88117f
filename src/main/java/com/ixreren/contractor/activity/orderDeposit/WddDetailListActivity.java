/*
 * Shows a paged, pull-to-refresh list of deposit entries fetched from the wddDetailList endpoint,
 * and opens a detail screen for a tapped entry. onCreate binds the views before init sets up the
 * adapter and the refresh and load-more listeners. Every fetch then goes through getData, which
 * posts the current page number. Its reply either replaces Temp_list (page 1) or extends it. The
 * fields page, totalPage and Temp_list are shared between the listeners and the reply callback: a
 * refresh resets page to 1 and a load-more advances it, each before the request is built.
 */
package com.ixreren.contractor.activity.orderDeposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.WddDetailListIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.contractor.model.WddDetailListM;
import com.ixreren.contractor.persenter.WddDetailListPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class WddDetailListActivity extends BaseActivity<WddDetailListIView,WddDetailListPresenter> implements WddDetailListIView{

    /**
     * Rows on screen. The list is handed to the adapter in init and afterwards changed only in
     * place, each change followed by notifyDataSetChanged.
     */
    ArrayList<WddDetailListM.DataBean.DetailListBean> Temp_list=new ArrayList<>();
    @Bind(R.id.rv_wdd_detail_list)
    RecyclerView rv_wdd_detail_list;
    @Bind(R.id.tv_jyrecord_null)
    TextView tv_jyrecord_null;
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;
    private ListAdapter mAdapter;
    int totalRecord;
    /**
     * Page count taken from the latest reply; the load-more listener never advances page past it.
     */
    int totalPage;
    /**
     * The 1-based page number sent with the next request.
     */
    int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdd_detail_list);
        changeTitle("押金明细");
        transparentStatusBar();
        // Must run before init, which reads the bound RecyclerView and refresh layout; those
        // fields are null until binding.
        ButterKnife.bind(this);
        init();
        getData(true);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list from page 1 whenever the activity resumes, which includes right after
        // onCreate.
        page=1;
        getData(false);
    }
    @Override
    protected WddDetailListPresenter initPresenter() {
        return new WddDetailListPresenter();
    }
    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rv_wdd_detail_list.setLayoutManager(linearLayoutManager);
        //设置适配器
        mAdapter = new ListAdapter(this,rv_wdd_detail_list, Temp_list, R.layout.item_detail_list_layout);
        rv_wdd_detail_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The tapped entry's listId and wddTitle travel to WddDetailInfoActivity as
                // extras.
                Intent intent =new Intent(WddDetailListActivity.this,WddDetailInfoActivity.class);
                intent.putExtra("listId",Temp_list.get(position+1).getListId());
                intent.putExtra("wddTitle",Temp_list.get(position+1).getWddTitle());
                startActivity(intent);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down restarts paging: the reply for page 1 clears Temp_list and
                // re-enables load-more.
                page=1;
                getData(false);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // On the last page no request is sent and the spinner is only stopped. Otherwise
                // the next page is fetched; for example, page 2 of 3 asks for page 3.
                if(page==totalPage){
                    mRefresh.finishLoadmore();
                }else{
                    page++;
                    getData(false);
                }
            }
        });
        AboutRefresh();
    }

    /**
     * 下拉刷新
     */
    public void AboutRefresh() {
        // The casts assume the layout gives rl_pj a MyselfHeader and a ClassicsFooter; any other
        // header or footer type throws ClassCastException here.
        MyselfHeader mClassicsHeader= (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter= (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setDrawableArrowSizePx(70);//设置箭头
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }
    private void getData(final Boolean isFirstLoad) {
        // Posts to RequesterUtil.httpUrl plus the endpoint path. The body carries only the page
        // number, encoded together with the phone number stored under the "tel" preference.
        final Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"orderDeposit/wddDetailList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("page", "" + page);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this,"tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WddDetailListM>(this,true,WddDetailListM.class) {
            @Override
            public void doWork(WddDetailListM data, String isOne) {
                WddDetailListM model = (WddDetailListM) data;
                // A first-page reply replaces the list and re-enables load-more, which an earlier
                // last-page reply may have switched off.
                if(page==1){
                    Temp_list.clear();
                    mRefresh.setLoadmoreFinished(false);
                }
                // totalPage arrives as a string and is parsed here. With totalPage 3, the reply
                // for page 3 marks load-more finished below.
                totalPage=Integer.parseInt(model.getData().getTotalPage());
                Temp_list.addAll(model.getData().getData());
                mAdapter.notifyDataSetChanged();
                if(page==totalPage){
                    mRefresh.setLoadmoreFinished(true);
                }
            }
            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                // Chooses between the empty-record label and the list by whether any entry is
                // held. It then ends both spinners, since either gesture could have started this
                // request.
                if (Temp_list.size()==0){
                    tv_jyrecord_null.setVisibility(View.VISIBLE);
                    rv_wdd_detail_list.setVisibility(View.GONE);
                }else {
                    tv_jyrecord_null.setVisibility(View.GONE);
                    rv_wdd_detail_list.setVisibility(View.VISIBLE);
                }
                mRefresh.finishLoadmore(true);
                mRefresh.finishRefresh(true);

            }
        },true,true);
    }
    @Override
    public void showLoadding() {
    }
    @Override
    public void hideLoadding() {

    }
    /**
     * Binds one deposit entry per row: title, date, status text, and the amount with a 元 suffix.
     */
    public class ListAdapter extends BaseLoadMoreHeaderAdapter<WddDetailListM.DataBean.DetailListBean> {


        public ListAdapter(Context mContext, RecyclerView recyclerView, List<WddDetailListM.DataBean.DetailListBean> mDatas,
                           int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, WddDetailListM.DataBean.DetailListBean detailListBean) {
            TextView tv_wddTitle=(TextView) holder.itemView.findViewById(R.id.tv_record_name);//项目名称
            TextView tv_wddDate=(TextView) holder.itemView.findViewById(R.id.tv_mymess_time);//时间
            TextView tv_statusDesc=(TextView) holder.itemView.findViewById(R.id.tv_record_statues);
            TextView tv_depositAmount=(TextView) holder.itemView.findViewById(R.id.tv_record_money);
            tv_wddTitle.setText(detailListBean.getWddTitle());
            tv_depositAmount.setText(detailListBean.getDepositAmount()+"元");
            tv_depositAmount.setTextColor(0xff463c4b);
            tv_wddDate.setText(detailListBean.getWddDate());
            tv_statusDesc.setText(detailListBean.getStatusDesc());
            Log.i("statusDesc+++++",detailListBean.getStatusDesc());
            // Status code "1" shows the status in the same dark tone as the amount, and "2" shows
            // it in green. Any other code leaves the colour the recycled view already had.
            if (detailListBean.getStatusCode().equals("1")){
                tv_statusDesc.setTextColor(0xff463c4b);
            }
            else
            if (detailListBean.getStatusCode().equals("2")){
                tv_statusDesc.setTextColor(0xff87dbbd);
            }
        }
    }
}
