/*
 * Shows a paged list of orders that can be filtered by status tab, by a two-level area choice and
 * by a two-level type choice. Every change of filter or page goes through presenter.getData with
 * the current pageNum, type, areaId and typeId. The presenter answers through the view callbacks:
 * saveOrderData, setLoadMore, setErrorData, setFinally, setArea and setOrderType. Area and type
 * lists are fetched lazily on the first tap and cached in lists shared with the popup adapters.
 * Each popup keeps a tentative first-level pick and commits it only when a final choice is made.
 * onStart drops those caches and reacts to two flags in Const.
 */
package com.ixreren.contractor.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.OrderFragIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MoreTypeActivity;
import com.ixreren.contractor.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.contractor.adapter.OrderAdapter;
import com.ixreren.contractor.adapter.OrderAreaFirstAdapter;
import com.ixreren.contractor.adapter.OrderAreaSecondAdapter;
import com.ixreren.contractor.adapter.OrderTypeFirstAdapter;
import com.ixreren.contractor.adapter.OrderTypeSecondAdapter;
import com.ixreren.contractor.model.OrderListM;
import com.ixreren.contractor.model.SelectOrderAreaM;
import com.ixreren.contractor.model.SelectOrderTypeM;
import com.ixreren.contractor.persenter.OrderFragPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.DensityUtil;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.ixreren.contractor.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单Tab
 */

public class OrderFragment extends BaseFragment<OrderFragIView, OrderFragPresenter> implements OrderFragIView {

    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.iv_area)
    ImageView ivArea;
    @Bind(R.id.lay_area)
    RelativeLayout layArea;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.iv_type)
    ImageView ivType;
    @Bind(R.id.lay_type)
    RelativeLayout layType;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    @Bind(R.id.view)
    View viewXian;
    @Bind(R.id.tv_weiwan)
    TextView tvWeiwan;
    @Bind(R.id.lay_weiwan)
    RelativeLayout layWeiwan;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.lay_finish)
    RelativeLayout layFinish;
    @Bind(R.id.view_left)
    View viewLeft;
    @Bind(R.id.view_right)
    View viewRight;

    /**
     * Built in initview over the same list object as the field below, so pages that saveOrderData
     * adds land in the list the RecyclerView shows.
     */
    private OrderAdapter adapter;
    /**
     * Page count from the last response, parsed in saveOrderData. It is compared with pageNum to
     * decide whether load-more may request another page.
     */
    private int totalPage;
    private int type = 1;//类型(1：未完成，2：已完成)
    /**
     * An empty string means no type filter; areaId below follows the same rule. Both are passed
     * unchanged to every getData call.
     */
    private String typeId = "";
    private String areaId = "";

    private List<OrderListM.DataBean.MyOrderListBean> list = new ArrayList<>();
    /**
     * Cached first-level areas. When the list is empty, a tap on the area bar fetches from the
     * presenter instead of opening the popup, which is why onStart and the tab switches clear it.
     */
    private List<SelectOrderAreaM.ObjectBean.CityListBean> list_OrderArea = new ArrayList<>();
    /**
     * Backing list of the second-level area adapter. Its contents are replaced with the tapped
     * city's area list, so the list object itself must not be swapped out.
     */
    private List<SelectOrderAreaM.ObjectBean.CityListBean.AreaListBean> list_Order_Second = new ArrayList<>();

    private List<SelectOrderTypeM.ObjectBean.BusinessOneListBean> list_OrderType = new ArrayList<>();
    private List<SelectOrderTypeM.ObjectBean.BusinessOneListBean.BusinessTwoListBean> list_OrderType_Second = new ArrayList<>();

    /**
     * Passed to OrderAdapter. Its empty callback does nothing, and the empty view is handled in
     * setFinally instead.
     */
    OrderAdapter.OrderListListener mListener = new OrderAdapter.OrderListListener() {
        @Override
        public void setEmpty() {

        }
    };
    private PopupWindow popu_Area;
    OrderAreaFirstAdapter adapter_AreaFirst;
    OrderAreaSecondAdapter adapter_AreaSecond;
    private String firstAreaId = "";//第一级地区选中ID
    private String secondXuanAreaId = "";
    private String secondAreaId = "";//第二级地区选中ID
    private String firstXuanAreaId = "";//第一级临时变量
    /**
     * Label of the tentatively picked city. It is shown when the second-level "all" entry of that
     * city is chosen.
     */
    private String firstAreaName="";

    private String firstTypeId = "";//第一级类型选中ID
    private String secondTypeId = "";//第二级类型选中ID
    private String firstTypeName="";
    private String firstXuanTypeId = "";//第一级临时变量
    private PopupWindow popu_type;
    OrderTypeFirstAdapter adapter_TypeFirst;
    OrderTypeSecondAdapter adapter_TypeSecond;

    public static OrderFragment instantiation() {
        OrderFragment fragment = new OrderFragment();
        return fragment;
    }

    /**
     * Hides the root view while the fragment's menu is not visible and shows it again when it is,
     * so a fragment that is not selected takes no space on screen.
     */
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Fills the @Bind fields through the binder. initview depends on them, so this must run
        // before onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview(view);
        // The first load always starts at page 1 with the default unfinished tab and no filters.
        pageNum = 1;
        presenter.getData(getActivity(), pageNum, type, areaId, typeId, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dropping both caches forces a fresh fetch on the next tap of the area or type bar, so
        // the lists match the current tab.
        list_OrderArea.clear();
        list_OrderType.clear();
        // A flag set elsewhere asks for a reload of page 1 with the filters kept. It is cleared
        // first so the reload happens only once.
        if (Const.isOrderChange) {
            Const.isOrderChange = false;
            pageNum = 1;
            presenter.getData(getActivity(), pageNum, type, areaId, typeId, false);
        }
        // After an order is created, all filters are reset and the unfinished tab is highlighted
        // again. The text of the area and type bars is left as it was.
        if(Const.isOrderCreate){
            Const.isOrderCreate = false;
            pageNum = 1;
            //清空条件
            type = 1;
            typeId = "";
            areaId = "";
            initTop();
            tvWeiwan.setTextColor(getActivity().getResources().getColor(R.color.Zhu));
            viewLeft.setVisibility(View.VISIBLE);
            presenter.getData(getActivity(), pageNum, type, areaId, typeId, true);
        }
    }

    private void initview(View view) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the RecyclerView itself as well as the shared list and the row
        // layout.
        adapter = new OrderAdapter(getActivity(), recruitmentRecl, list, R.layout.item_order, mListener);
        adapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        recruitmentRecl.addItemDecoration(new SpacesItemDecoration(30));
        recruitmentRecl.setAdapter(adapter);

        layEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A pull-to-refresh goes back to page 1 and re-enables load-more, which setLoadMore may
        // have switched off on the last page.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                mRefresh.setLoadmoreFinished(false);
                presenter.getData(getActivity(), pageNum, type, areaId, typeId, false);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, with totalPage 3 and pageNum 2 the next pull raises pageNum to 3
                // and requests it; the pull after that only closes the footer.
                if (pageNum == totalPage) {
                    mRefresh.finishLoadmore();
                } else {
                    pageNum++;
                    presenter.getData(getActivity(), pageNum, type, areaId, typeId, false);
                }
            }
        });
        AboutRefresh();
    }

    public void AboutRefresh() {
        // The casts require the layout to declare a MyselfHeader and a ClassicsFooter in the
        // refresh layout. Any other header or footer type throws ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);//设置Footer loading动画
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));//设置Footer Background的颜色
        mClassicsHeader.setDrawableArrowSizePx(70);//设置下拉刷新Header 箭头的大小
        mClassicsHeader.setDrawableProgressSizePx(70);//设置下拉刷新Header loading动画的大小
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));//设置下拉刷新Header Background的颜色
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);//设置下拉刷新Header 主题样式
    }

    @Override
    protected OrderFragPresenter initPresenter() {
        return new OrderFragPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void showToast(String string) {
        CommonUtil.showToask(getActivity(), string);
    }

    @Override
    public void saveOrderData(int ye, OrderListM data) {
        // totalPage arrives as a string; a value that is not numeric makes parseInt throw. ye is
        // the page number, which addList receives so it can tell page 1 apart from later pages.
        totalPage = Integer.parseInt(data.getData().getTotalPage());
        adapter.addList(ye, data.getData().getData());
    }

    /**
     * Runs after a page request finishes. It turns load-more off on the last page and on before
     * it, and ends whichever spinner is running.
     */
    @Override
    public void setLoadMore() {
        mRefresh.setLoadmoreFinished(pageNum == totalPage);
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.finishRefresh();
        }
        // finishLoadmore runs on every call, so a footer spinner is closed whether or not a
        // load-more was in progress.
        mRefresh.finishLoadmore();
    }

    @Override
    public void setErrorData(int ye) {
        // Only a failure on page 1 replaces the list with the empty view. A failed later page
        // leaves the rows already loaded on screen.
        if(ye==1){
            recruitmentRecl.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAddPage() {
        // Lets the presenter advance the page counter that the load-more listener compares with
        // totalPage.
        pageNum++;
    }

    @Override
    public void setFinally() {
        if(adapter!=null){
            Log.i("count",""+adapter.getItemCount());
            // An item count of exactly one is treated as having no orders, so the empty view is
            // shown; any other count shows the list.
            if(adapter.getItemCount()==1){
                recruitmentRecl.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
            }else{
                recruitmentRecl.setVisibility(View.VISIBLE);
                layEmpty.setVisibility(View.GONE);
            }
        }
    }

    //地区数据
    @Override
    public void setArea(SelectOrderAreaM data) {
        // Both lists are reset before the fetched cities are copied in. Because list_Order_Second
        // is cleared, the second-level column starts out empty.
        list_OrderArea.clear();
        list_Order_Second.clear();
        list_OrderArea.addAll(data.getObject().getCityList());
        // With no cities the popup is not opened and the cache stays empty, so the next tap
        // fetches again.
        if (list_OrderArea.size() == 0) {
            showToast("暂无区域可选");
        } else {
            // Receiving fresh areas clears any area filter and its committed ids and reloads page
            // 1 before the popup is shown.
            areaId="";
            firstAreaId = "";
            secondAreaId = "";
            pageNum=1;
            tvArea.setText("全部地区");
            presenter.getData(getActivity(), pageNum, type, areaId, typeId, true);
            //筛选条件设置该列表//add默认为全部
            SelectOrderAreaM.ObjectBean.CityListBean bean = new SelectOrderAreaM.ObjectBean.CityListBean();
            bean.setCheck(1);
            bean.setAreaId("-1");
            bean.setAreaList(list_Order_Second);
            bean.setAreaName("全部地区");
            list_OrderArea.add(0, bean);
            // Index 0 is the synthetic entry and is skipped. Each real city gets its own "-1"
            // child at the front of its own area list, so its second column begins with the
            // whole-city choice.
            for(int i=0;i<list_OrderArea.size();i++){
                if(i!=0){
                    SelectOrderAreaM.ObjectBean.CityListBean.AreaListBean beanArea=new SelectOrderAreaM.ObjectBean.CityListBean.AreaListBean();
                    beanArea.setCheck(0);
                    beanArea.setAreaId("-1");
                    beanArea.setAreaName("全部地区");
                    List<SelectOrderAreaM.ObjectBean.CityListBean.AreaListBean> l=list_OrderArea.get(i).getAreaList();
                    l.add(0,beanArea);
                    list_OrderArea.get(i).setAreaList(l);
                }
            }
            showAreaPopuWindow(viewXian);
        }
    }

    @Override
    public void setOrderType(SelectOrderTypeM data) {
        // Mirrors setArea for types: the fetched first-level types are copied in behind the reset
        // lists, and an empty result only shows a toast.
        list_OrderType.clear();
        list_OrderType_Second.clear();
        list_OrderType.addAll(data.getObject().getBusinessOneList());
        if (list_OrderType.size() == 0) {
            showToast("暂无订单类型可选");
        } else {
            typeId = "";
            // Synthetic all-types entry with id "-1", first and checked, with the empty
            // second-level list as its children.
            SelectOrderTypeM.ObjectBean.BusinessOneListBean bean = new SelectOrderTypeM.ObjectBean.BusinessOneListBean();
            bean.setCheck(1);
            bean.setBizName("全部类型");
            bean.setBusinessId("-1");
            bean.setBusinessTwoList(list_OrderType_Second);
            list_OrderType.add(0,bean);
            // As with areas, each real type except index 0 gets a "-1" child at the front of its
            // own second-level list, which stands for the whole first-level type.
            for(int i=0;i<list_OrderType.size();i++){
                if(i!=0){
                    SelectOrderTypeM.ObjectBean.BusinessOneListBean.BusinessTwoListBean beanType=new SelectOrderTypeM.ObjectBean.BusinessOneListBean.BusinessTwoListBean();
                    beanType.setCheck(0);
                    beanType.setBusinessId("-1");
                    beanType.setBizName("全部类型");
                    List<SelectOrderTypeM.ObjectBean.BusinessOneListBean.BusinessTwoListBean> l=list_OrderType.get(i).getBusinessTwoList();
                    l.add(0,beanType);
                    list_OrderType.get(i).setBusinessTwoList(l);
                }
            }
            showTypePopuWindow(viewXian);
        }
    }

    //地区窗
    private void showAreaPopuWindow(View viewTop) {
        // The area and type popups inflate the same layout: a top block with two list columns and
        // an outside area whose tap dismisses the popup.
        View contentView = View.inflate(getActivity(), R.layout.lay_popu_area, null);
        LinearLayout layTop = (LinearLayout) contentView.findViewById(R.id.lay_top);
        DensityUtil util = new DensityUtil(getActivity());
        // The list block fills the screen width and half the screen height; the rest of the popup
        // is the dismiss area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(util.getScreenWidth(), util.getScreenHeight() / 2);
        layTop.setLayoutParams(params);

        ListView listFirst = (ListView) contentView.findViewById(R.id.rlv_out_popu_first);
        ListView listSecond = (ListView) contentView.findViewById(R.id.rlv_out_popu);
        TextView tv_outside = (TextView) contentView.findViewById(R.id.tv_outside_popu_grade);

        tv_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popu_Area != null) {
                    popu_Area.dismiss();
                }
            }
        });

        //第一级
        listFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped row is checked. Its id and name are stored only as tentative
                // values until a final choice is made.
                for (int i = 0; i < list_OrderArea.size(); i++) {
                    //选择
                    if (i == position) {
                        list_OrderArea.get(i).setCheck(1);
                        firstXuanAreaId = list_OrderArea.get(i).getAreaId();//取出选中Id
                        firstAreaName=list_OrderArea.get(i).getAreaName();
                    } else {//恢复非选中状态
                        list_OrderArea.get(i).setCheck(0);
                    }
                }
                adapter_AreaFirst.notifyDataSetChanged();
                // The all-areas entry applies at once: the filter is cleared, the committed ids
                // are reset, page 1 is reloaded and the popup closes.
                if ("-1".equals(firstXuanAreaId)) {//单项地区:<全部所有地区>
                    pageNum=1;
                    //恢复临时变量
                    areaId="";
                    //记录上一次选择值
                    firstAreaId = firstXuanAreaId;
                    secondAreaId = "";//恢复二级选中ID
                    tvArea.setText(list_OrderArea.get(position).getAreaName());

                    list_Order_Second.clear();//清除二级行数据-》显示地区列表界面

                    presenter.getData(getActivity(), pageNum, type, areaId, typeId, true);
                    popu_Area.dismiss();
                } else {
                    //设置对应的二级地区数据
                    list_Order_Second.clear();
                    list_Order_Second.addAll(list_OrderArea.get(position).getAreaList());
                    //恢复所有二级地区列表元素为未选中
                    for(int i=0;i<list_Order_Second.size();i++){
                        list_Order_Second.get(i).setCheck(0);
                    }
                    adapter_AreaSecond.notifyDataSetChanged();
                }
            }
        });

        //第二级
        listSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < list_Order_Second.size(); i++) {
                    //选择
                    if (i == position) {
                        list_Order_Second.get(i).setCheck(1);
                        secondAreaId = list_Order_Second.get(i).getAreaId();//选中第二级地区Id
                        // The tentative city becomes the committed one only here, so reopening the
                        // popup can restore both levels from firstAreaId and secondAreaId.
                        firstAreaId = firstXuanAreaId;
                    } else {
                        list_Order_Second.get(i).setCheck(0);
                    }
                }

                adapter_AreaSecond.notifyDataSetChanged();
                // The whole-city child filters by the city id, with the city name as label. Any
                // other child filters by its own area id.
                if ("-1".equals(secondAreaId)) {
                    pageNum=1;
                    areaId=firstAreaId;
                    tvArea.setText(firstAreaName);
                    presenter.getData(getActivity(), pageNum, type, areaId, typeId, true);
                    popu_Area.dismiss();
                } else {
                    pageNum=1;
                    areaId = secondAreaId;
                    tvArea.setText(list_Order_Second.get(position).getAreaName());
                    presenter.getData(getActivity(), pageNum, type, areaId, typeId, true);
                    popu_Area.dismiss();
                }
            }
        });

        // The adapters hold the shared lists, so the notifyDataSetChanged calls in the click
        // handlers show the lists' current contents.
        adapter_AreaFirst = new OrderAreaFirstAdapter(getActivity(), R.layout.item_popu_shangjia_recy1, list_OrderArea);
        listFirst.setAdapter(adapter_AreaFirst);
        adapter_AreaSecond = new OrderAreaSecondAdapter(getActivity(), R.layout.item_popu_shangjia_recy2, list_Order_Second);
        listSecond.setAdapter(adapter_AreaSecond);

        // Full-screen and focusable, so the popup takes all touches until it is dismissed.
        popu_Area = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popu_Area.setTouchable(true);

        popu_Area.setFocusable(true);
        // 设置此参数获得焦点，否则无法点击
        popu_Area.setBackgroundDrawable(new BitmapDrawable());
        // 设置popWindow的背景

        popu_Area.setOutsideTouchable(true);
        // 设置popWindow的外部可点击
        popu_Area.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup window closes it and consumes the event. Every other
                // touch goes on to the popup's own views.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {//点击外部关闭PopupWindow
                    popu_Area.dismiss();
                    return true;
                }
                return false;
            }
        });
        // On API level 24 the popup is placed by the divider's on-screen position plus 10 pixels.
        // All other levels anchor it below the divider.
        if (Build.VERSION.SDK_INT != 24) {
            popu_Area.showAsDropDown(viewXian);
        } else {    //API 24 上按分隔线在屏幕上的位置显示，下移10个像素
            int[] location = new int[2];
            viewXian.getLocationOnScreen(location);
            popu_Area.showAtLocation(viewXian, Gravity.NO_GRAVITY, location[0], location[1] + 10);
        }

        popu_Area.update();
        popu_Area.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The arrow points up while the popup is open, and the dismiss listener turns it down
        // again on any kind of close.
        ivArea.setImageResource(R.mipmap.up);
        popu_Area.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArea.setImageResource(R.mipmap.down);
            }
        });
    }

    //类型窗
    private void showTypePopuWindow(View viewTop) {
        // Builds the type popup with the same layout, sizing, touch handling and placement as the
        // area popup, over the type lists and the type ids.
        View contentView = View.inflate(getActivity(), R.layout.lay_popu_area, null);
        LinearLayout layTop = (LinearLayout) contentView.findViewById(R.id.lay_top);
        DensityUtil util = new DensityUtil(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(util.getScreenWidth(), util.getScreenHeight() / 2);
        layTop.setLayoutParams(params);

        ListView listFirst = (ListView) contentView.findViewById(R.id.rlv_out_popu_first);
        ListView listSecond = (ListView) contentView.findViewById(R.id.rlv_out_popu);
        TextView tv_outside = (TextView) contentView.findViewById(R.id.tv_outside_popu_grade);

        tv_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popu_type != null) {
                    popu_type.dismiss();
                }
            }
        });

        //第一级
        listFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < list_OrderType.size(); i++) {
                    //选择
                    if (i == position) {
                        list_OrderType.get(i).setCheck(1);
                        // Tentative pick, committed to firstTypeId only by a second-level choice
                        // or by the all-types entry.
                        firstXuanTypeId = list_OrderType.get(i).getBusinessId();//取出选中Id
                        firstTypeName=list_OrderType.get(i).getBizName();
                    } else {//恢复非选中状态
                        list_OrderType.get(i).setCheck(0);
                    }
                }
                adapter_TypeFirst.notifyDataSetChanged();
                if ("-1".equals(firstXuanTypeId)) {//全部所有类型
                    pageNum=1;
                    //恢复临时变量
                    typeId = "";
                    //记录上一次选择值
                    firstTypeId = firstXuanTypeId;
                    secondTypeId = "";//恢复二级选中ID
                    tvType.setText(list_OrderType.get(position).getBizName());
                    list_OrderType_Second.clear();

                    presenter.getData(getActivity(), pageNum, type, areaId, typeId, true);
                    popu_type.dismiss();
                } else {
                    //设置对应的二级类型数据
                    secondTypeId = "";
                    list_OrderType_Second.clear();
                    list_OrderType_Second.addAll(list_OrderType.get(position).getBusinessTwoList());
                    //恢复所有二级列表元素为未选中
                    for(int i=0;i<list_OrderType_Second.size();i++){
                        list_OrderType_Second.get(i).setCheck(0);
                    }
                    adapter_TypeSecond.notifyDataSetChanged();
                }
            }
        });

        //第二级
        listSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < list_OrderType_Second.size(); i++) {
                    //选择
                    if (i == position) {
                        list_OrderType_Second.get(i).setCheck(1);
                        secondTypeId = list_OrderType_Second.get(i).getBusinessId();//选中第二级类型Id
                        firstTypeId = firstXuanTypeId;
                    } else {
                        list_OrderType_Second.get(i).setCheck(0);
                    }
                }

                adapter_TypeSecond.notifyDataSetChanged();
                // "-1" filters by the committed first-level type and shows its name. Any other
                // child filters by its own id.
                if (secondTypeId.equals("-1")) {
                    pageNum=1;
                    typeId=firstTypeId;
                    tvType.setText(firstTypeName);
                    presenter.getData(getActivity(), pageNum, type, areaId, typeId, true);
                    popu_type.dismiss();
                } else {
                    pageNum=1;
                    typeId = secondTypeId;
                    tvType.setText(list_OrderType_Second.get(position).getBizName());
                    presenter.getData(getActivity(), pageNum, type, areaId, typeId, true);
                    popu_type.dismiss();
                }
            }
        });

        adapter_TypeFirst = new OrderTypeFirstAdapter(getActivity(), R.layout.item_popu_shangjia_recy1, list_OrderType);
        listFirst.setAdapter(adapter_TypeFirst);
        adapter_TypeSecond = new OrderTypeSecondAdapter(getActivity(), R.layout.item_popu_shangjia_recy2, list_OrderType_Second);
        listSecond.setAdapter(adapter_TypeSecond);

        popu_type = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popu_type.setTouchable(true);

        popu_type.setFocusable(true);
        // 设置此参数获得焦点，否则无法点击
        popu_type.setBackgroundDrawable(new BitmapDrawable());
        // 设置popWindow的背景

        popu_type.setOutsideTouchable(true);
        // 设置popWindow的外部可点击
        popu_type.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {//点击外部关闭PopupWindow
                    popu_type.dismiss();
                    return true;
                }
                return false;
            }
        });
        if (Build.VERSION.SDK_INT != 24) {
            popu_type.showAsDropDown(viewXian);
        } else {    //API 24 上按分隔线在屏幕上的位置显示，下移10个像素
            int[] location = new int[2];
            viewXian.getLocationOnScreen(location);
            popu_type.showAtLocation(viewXian, Gravity.NO_GRAVITY, location[0], location[1] + 10);
        }

        popu_type.update();
        popu_type.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ivType.setImageResource(R.mipmap.up);
        popu_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivType.setImageResource(R.mipmap.down);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the binder nulls every @Bind field, so no callback may touch
        // them after this point.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all five bound click targets and chooses its branch by view id.
     */
    @OnClick({R.id.lay_area, R.id.lay_weiwan, R.id.lay_finish, R.id.lay_type, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_area:
                // The first tap fetches areas for the current tab; the presenter's result goes
                // through setArea, which opens the popup.
                if (list_OrderArea.size() == 0) {
                    presenter.getOrderArea(getActivity(), type);//保证类型跟订单Fragment保持一致
                } else {
                    //地区再次设置筛选
                    if(!TextUtils.isEmpty(firstAreaId)){
                        for(int i = 0; i< list_OrderArea.size(); i++){
                            if(firstAreaId.equals(list_OrderArea.get(i).getAreaId())){
                                list_OrderArea.get(i).setCheck(1);
                                list_Order_Second.clear();
                                list_Order_Second.addAll(list_OrderArea.get(i).getAreaList());
                            }else{
                                list_OrderArea.get(i).setCheck(0);
                            }
                        }
                        for(int i=0;i<list_Order_Second.size();i++){
                            if(secondAreaId.equals(list_Order_Second.get(i).getAreaId())){
                                list_Order_Second.get(i).setCheck(1);
                            }else {
                                list_Order_Second.get(i).setCheck(0);
                            }
                        }
                    }
                    showAreaPopuWindow(viewXian);
                }

                break;
            case R.id.lay_weiwan:
                //1,数据清空
                //2,条件为初始状态
                list_OrderArea.clear();
                list_OrderType.clear();
                pageNum = 1;
                type = 1;
                initTop();
                tvWeiwan.setTextColor(getActivity().getResources().getColor(R.color.Zhu));
                viewLeft.setVisibility(View.VISIBLE);
                presenter.getData(getActivity(), pageNum, type, areaId, typeId, true);
                break;
            case R.id.lay_finish:
                list_OrderArea.clear();
                list_OrderType.clear();
                initTop();
                pageNum = 1;
                // type 2 selects finished orders; the tab is highlighted after initTop has dimmed
                // both tabs.
                type = 2;
                tvFinish.setTextColor(getActivity().getResources().getColor(R.color.Zhu));
                viewRight.setVisibility(View.VISIBLE);
                presenter.getData(getActivity(), pageNum, type, areaId, typeId, true);
                break;
            case R.id.lay_type:
                if (list_OrderType.size() == 0) {
                    presenter.getOrderType(getActivity(), type);
                } else {
                    // Restores the type popup's check flags from firstTypeId and secondTypeId, in
                    // the same way as the area branch.
                    if(!TextUtils.isEmpty(firstTypeId)){
                        for(int i = 0; i< list_OrderType.size(); i++){
                            if(firstTypeId.equals(list_OrderType.get(i).getBusinessId())){
                                list_OrderType.get(i).setCheck(1);
                                list_OrderType_Second.clear();
                                list_OrderType_Second.addAll(list_OrderType.get(i).getBusinessTwoList());
                            }else{
                                list_OrderType.get(i).setCheck(0);
                            }
                        }
                        for(int i=0;i<list_OrderType_Second.size();i++){
                            if(secondTypeId.equals(list_OrderType_Second.get(i).getBusinessId())){
                                list_OrderType_Second.get(i).setCheck(1);
                            }else{
                                list_OrderType_Second.get(i).setCheck(0);
                            }
                        }
                    }
                    showTypePopuWindow(viewXian);
                }
                break;
            case R.id.tv_more:
                // Opens MoreTypeActivity without passing any extras.
                startActivity(new Intent(getActivity(), MoreTypeActivity.class));
                break;
        }
    }

    /**
     * Dims both tab labels and hides both underlines. Callers then highlight the one tab that is
     * active.
     */
    private void initTop(){
        tvWeiwan.setTextColor(getActivity().getResources().getColor(R.color.White_MoHu));
        tvFinish.setTextColor(getActivity().getResources().getColor(R.color.White_MoHu));
        viewLeft.setVisibility(View.GONE);
        viewRight.setVisibility(View.GONE);
    }

}
