/*
 * Shows one tab of a paged order list whose kind comes from the "type" argument, reloading it on
 * every resume and pull-to-refresh and appending pages on load-more. getData picks the endpoint
 * for the type, posts the current page and the area code held by WaitOrderFragment, and its
 * callback replaces or extends order_List before notifying the adapter that was given that list.
 * The fields page and totalPage are shared by the listeners and the callback: load-more advances
 * page before a request, a failure steps it back, and totalPage from each reply decides when
 * load-more is closed.
 */
package com.ixreren.contractor.waitOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.ixreren.contractor.view.SpacesItemDecoration;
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

public class WaitOrderChildFragment extends Fragment {
    private View root;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rv_waitOrder)
    CustomRecyclerView rv_waitOrder;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    @Bind(R.id.view_phone)
    View viewPhone;
    /**
     * 0, 1 or 2; selects which list endpoint getData posts to.
     */
    private int  OrderType;
    private LinearLayoutManager linearLayoutManager;
    private WaitOrderListAdapter adapter;
    /**
     * Set from each successful reply and stays 0 until the first one arrives.
     */
    private int totalPage;
    /**
     * 1-based page to request; load-more advances it, and refresh and resume reset it to 1.
     */
    private int page = 1;
    /**
     * Holds every page loaded so far in order, and is cleared whenever a page-1 reply arrives.
     */
    private  List<WaitOrderListM.DataBean.WaitOrderBean> order_List=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments without a null check, so the fragment must be built through
        // newInstance or given an equivalent "type" argument.
        OrderType = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_wait_order_child, container, false);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 with load-more back on, as a refresh does.
        mRefresh.setLoadmoreFinished(false);
        getData(false, WaitOrderFragment.areaCode, OrderType, true, true);
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_waitOrder.setLayoutManager(linearLayoutManager);
        rv_waitOrder.addItemDecoration(new SpacesItemDecoration(30));


        // The adapter gets order_List itself; getData changes that list in place and then calls
        // notifyDataSetChanged instead of handing over a new list.
        adapter = new WaitOrderListAdapter(getParentFragment().getActivity(),rv_waitOrder, order_List, R.layout.wait_order_list_item, viewPhone,orderReceListener);
        rv_waitOrder.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent(getParentFragment().getActivity(), WaitOrderDetailsActivity.class);
                // Indexes order_List at pos + 1 and passes that entry's order id and page flag as
                // the "orderId" and "type" extras.
                Logger.i("position+++",  pos+ "///" +  order_List.get(pos+1).getOrderId());
                intent.putExtra("orderId",  order_List.get(pos+1).getOrderId());
                intent.putExtra("type",  order_List.get(pos+1).getPageFlag());
                startActivity(intent);
            }
        });


        /**
         * 刷新、加载监听
         */
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts at page 1 and reopens load-more, which reaching the last page may have
                // closed; showPage stays false because page is already reset here.
                page = 1;
                Logger.i("areaCode+orderTYpe", WaitOrderFragment.areaCode + "/" + OrderType );
                mRefresh.setLoadmoreFinished(false);
                getData(false, WaitOrderFragment.areaCode, OrderType, false, false);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and page 3 the indicator just finishes with no
                // request; with page 2, page becomes 3 and that page is fetched.
                if (page >= totalPage) {
                    mRefresh.finishLoadmore();
                } else {
                    page++;
                    getData(false, WaitOrderFragment.areaCode, OrderType , false, false);
                }
            }
        });
        AboutRefresh();
    }
    /**
     * 刷新头部与底部样式设置
     */
    public void AboutRefresh() {
        // The casts expect the layout to give mRefresh a MyselfHeader and a ClassicsFooter; any
        // other header or footer type throws ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));//结果Scale：全部显示，局部居右对齐高度的时候平移偏右，总之不会裁剪，也不会缩放  Center:全部显示，并且只保持居中显示,不拉伸不裁剪 FixedBehind、FixedFront：局部显示固定高度，View平移  Translate：默认，全部显示，局部居右对齐高度的时候平移偏右  Scale：全部显示，局部居右对齐高度的时候平移偏右，总之不会裁剪，也不会缩放  MatchLayout：充满整个Header布局
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    public static WaitOrderChildFragment newInstance(int type) {
        WaitOrderChildFragment fragment = new WaitOrderChildFragment();
        Bundle args = new Bundle();
        // Keeping the type in the arguments bundle lets onCreate read it again after the fragment
        // is recreated.
        args.putInt("type",  type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * showPage true forces page 1 before the request is built, goBacks is passed on to CallServer,
     * and the OrderType parameter hides the field of the same name.
     */
    public void getData(final boolean goBacks, String areaCode, int OrderType, boolean showPage, final boolean isDialog) {
        if (showPage) {
            page = 1;
        }
        Logger.i("areaCode++++++", areaCode + "/" + OrderType);
        Request<String> mRequest = null;
        // Each of types 0, 1 and 2 posts to its own path under RequesterUtil.httpUrl.
        switch (OrderType) {
            case 0:
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/dqd_orderList.do", Const.POST);
                break;
            case 1:
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/ybj_orderList.do", Const.POST);
                break;
            case 2:
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/djd_orderList.do", Const.POST);
                break;
        }

        // Type 0 is requested even without a stored "tel". Other types are sent only when one is
        // saved. Otherwise nothing is requested and the refresh indicators are only finished here.
        if (OrderType == 0 || !TextUtils.isEmpty(PreferencesUtils.getString(getParentFragment().getActivity(), "tel"))) {
            Map<String, String> prams = new HashMap<>();
            // Page 2 is sent as the text "2"; the stored "tel", which may be empty for type 0,
            // goes into the encoded body with this map.
            prams.put("page", page + "");
            prams.put("areaCode",areaCode);
            new InterfaceHead();
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getParentFragment().getActivity(), "tel")));
            CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<WaitOrderListM>(getParentFragment().getActivity(), true, WaitOrderListM.class) {
                @Override
                public void doWork(WaitOrderListM model, String result) {
                    // Read from every reply, so a new server total changes when load-more closes;
                    // Integer.parseInt throws NumberFormatException on a non-numeric value.
                    totalPage = Integer.parseInt(model.getData().getTotalPage());
                    // A page-1 reply replaces the list and later pages append to it, so a refresh
                    // leaves no stale entries.
                    if (page == 1) {
                        order_List.clear();
                    }

                    // A null or empty page adds nothing, but the adapter is still notified.
                    if (model.getData().getData() != null && model.getData().getData().size() > 0) {
                        order_List.addAll(model.getData().getData());
                    }

                    adapter.notifyDataSetChanged();
                    Logger.i("page++++", page + "/" + totalPage);
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSucess) {
                    super.onFinally(obj, isSucess);
                    // Undoes the increment made by load-more so the same page is asked for again
                    // next time; page 1 is never lowered.
                    if (!isSucess && page > 1) {
                        page--;
                    }
                    // The empty view appears whenever the list is still empty after a call,
                    // including when a first load fails.
                    if (order_List != null && order_List.size() != 0) {
                        layEmpty.setVisibility(View.GONE);
                        rv_waitOrder.setVisibility(View.VISIBLE);
                    } else {
                        layEmpty.setVisibility(View.VISIBLE);
                        rv_waitOrder.setVisibility(View.GONE);
                    }

                    // Example: after page 3 of 3, load-more is closed until onRefresh or onResume
                    // reopens it.
                    if (page >= totalPage) {
                        mRefresh.setLoadmoreFinished(true);
                    }
                    mRefresh.finishLoadmore(true);
                    mRefresh.finishRefresh(true);
                }
            }, true, goBacks);
        } else {
            // With no request sent, both indicators end as failed so a pull or load-more does not
            // keep spinning.
            mRefresh.finishLoadmore(false);
            mRefresh.finishRefresh(false);
        }
    }


    public WaitOrderListAdapter.OrderReceListener orderReceListener = new WaitOrderListAdapter.OrderReceListener() {
        @Override
        public void ShowRecePop(final String orderId) {
        }
    };



}
