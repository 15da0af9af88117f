/*
 * Shows a letter-indexed list of people and, for the selected person, a list of orders fetched
 * through SearchFromNamePresenter. Tapping an order requests that worker's location and opens
 * MapFindPersonActivity. The flow runs from onViewCreated to getPArea, then savePData, which
 * preselects the first person and requests their orders. saveOrderData fills the order list, an
 * order click calls getPersonLocation, and saveLocationData launches the map. The click* fields
 * carry the current person and order selection between these asynchronous callbacks. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.ixreren.contractor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.SearchFormNameIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MapFindPersonActivity;
import com.ixreren.contractor.model.PersonEntity;
import com.ixreren.contractor.model.WorkAddrOrderListM;
import com.ixreren.contractor.model.WorkerAddressOnlyM;
import com.ixreren.contractor.persenter.SearchFromNamePresenter;
import com.ixreren.contractor.utils.CommonUtil;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablelistview.IndexEntity;
import me.yokeyword.indexablelistview.IndexableAdapter;
import me.yokeyword.indexablelistview.IndexableStickyListView;

public class SearchFormNameFragment extends BaseFragment<SearchFormNameIView, SearchFromNamePresenter> implements SearchFormNameIView {

    @Bind(R.id.my_sview)
    IndexableStickyListView mySview;
    private CityAdapter mAdapter;
    /**
     * Holds the people last delivered by savePData. A click on the indexed list is mapped back to
     * an entry here by name.
     */
    private List<PersonEntity> list = new ArrayList<>();
    private List<PersonEntity> list_City = new ArrayList<>();
    @Bind(R.id.recyclerView)
    RecyclerView recruitmentRecl;
    OrderFindAdapter adapter;
    /**
     * The order adapter wraps this very list. saveOrderData clears and refills it in place rather
     * than replacing it, so the adapter sees the new rows.
     */
    private List<WorkAddrOrderListM.DataBean> list_Order = new ArrayList<>();
    /**
     * Person id used for the last order request started by a click on the indexed list.
     */
    private String pcode;
    @Bind(R.id.lay_list)
    LinearLayout layList;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    private Activity baseContext;
    private String clickOrderId = "";//点击找该工地的项目ID
    private String clickOrderName = "";//点击找该工地的项目名称
    private String clickNameId = "";//点击找该工地的项目下点击的姓名Id
    private String clickNameName = "";//点击找该工地的项目下点击的姓名名称
    private String clickNamePhone = "";//点击找该工地的项目下点击的姓名电话
    private String clickArea = "";//点击找该工地的项目下点击的姓名地址
    private String clickLocation = "";//点击找该工地的项目下点击人员的位置

    /**
     * Takes no arguments and sets no argument bundle; all state is loaded later by the presenter.
     */
    public static SearchFormNameFragment getInstantiation() {
        SearchFormNameFragment fragment = new SearchFormNameFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_form_name, container, false);
        // The @Bind fields must be filled here, before init in onViewCreated touches mySview or
        // recruitmentRecl.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baseContext = getActivity();
        // Adapters and listeners are set up before the first presenter request, so the views are
        // ready when results arrive.
        init(view);
        presenter.getPArea(baseContext);//获取项目负责人列表
    }

    private void init(View view) {
        mAdapter = new CityAdapter(baseContext);
        mySview.setAdapter(mAdapter);
        // On a click, the tapped entity gets check 1 and every other source item gets check 0, so
        // exactly one name is highlighted after the redraw.
        mySview.setOnItemContentClickListener(new IndexableStickyListView.OnItemContentClickListener() {
            @Override
            public void onItemClick(View v, IndexEntity entity) {
                int index = mAdapter.getSourceItems().indexOf(entity);
                for (int i = 0; i < mAdapter.getSourceItems().size(); i++) {
                    if (entity.equals(mAdapter.getSourceItems().get(i))) {
                        mAdapter.getSourceItems().get(i).setCheck(1);
                    } else {
                        mAdapter.getSourceItems().get(i).setCheck(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The clicked entity is matched to a PersonEntity by name, and the loop stops at
                // the first hit. If two people share a name, the earlier one's id is used.
                for (PersonEntity etity : list) {
                    if (etity.getName().equals(entity.getName())) {
                        pcode = etity.getCityId();
                        // getCityId serves as the person's id here. It is remembered so that a
                        // later order click can send it with the location request.
                        clickNameId = etity.getCityId();
                        clickNameName = etity.getName();
                        clickNamePhone = etity.getPhone();
                        presenter.getSearchOrder(baseContext, pcode, true);
                        break;
                    }
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(baseContext);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given list_Order itself, which is why saveOrderData mutates that list
        // instead of reassigning it.
        adapter = new OrderFindAdapter(getActivity(), R.layout.item_order_find, list_Order);
        recruitmentRecl.setAdapter(adapter);
    }

    /**
     * Loading indicators are not shown; both hooks are intentionally empty.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void savePData(List<PersonEntity> data) {
        // Replaces the person list with the new data. With three people, for example, the first is
        // checked and stored as the selection, its orders are requested, and the list layout is
        // shown. With an empty result, no order request is made and only layEmpty is visible.
        list.clear();
        list.addAll(data);
        if (list.size() > 0) {
            list.get(0).setCheck(1);
            clickNameId = list.get(0).getCityId();
            clickNameName = list.get(0).getName();
        }
        // Bound after the first entry is marked so that it is drawn highlighted from the start.
        mySview.bindDatas(list);
        if (list.size() > 0) {
            presenter.getSearchOrder(getActivity(), list.get(0).getCityId(), true);
            layList.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        } else {
            layList.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setError(String error) {
        CommonUtil.showToask(getActivity(), error);
    }

    @Override
    public void saveOrderData(WorkAddrOrderListM data) {
        // data.getData() must not be null, because addAll would throw on it.
        list_Order.clear();
        list_Order.addAll(data.getData());
        adapter.notifyDataSetChanged();
        // layEmpty is shared with savePData, so an empty order result shows the same empty layout
        // as an empty person list.
        if (list_Order.size() > 0) {
            recruitmentRecl.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        } else {
            recruitmentRecl.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void saveLocationData(WorkerAddressOnlyM data) {
        // The map opens only when the worker longitude is present; TextUtils.isEmpty treats both
        // null and "" as missing. Otherwise the same toast as setFail is shown.
        if (!TextUtils.isEmpty(data.getData().getWorkerLongitude())) {
            Intent intent = new Intent(getActivity(), MapFindPersonActivity.class);
            intent.putExtra("name", data.getData().getWorkerName());
            // orderId and area come from the last tapped order, and workAreaId is the selected
            // person's id, not a value from the response.
            intent.putExtra("orderId", clickOrderId);
            intent.putExtra("workAreaId", clickNameId);
            intent.putExtra("area", clickArea);
            intent.putExtra("bizName", data.getData().getOrderType());
            intent.putExtra("phone", data.getData().getWorkerTel());
            intent.putExtra("workAddressLongitude", data.getData().getWorkAddressLongitude());//工地经度
            intent.putExtra("workAddressLatitude", data.getData().getWorkAddressLatitude());//工地纬度
            intent.putExtra("workerLongitude", data.getData().getWorkerLongitude());//工人经度
            intent.putExtra("workerLatitude", data.getData().getWorkerLatitude());//工人纬度
            startActivity(intent);
        } else {
            CommonUtil.showToask(getActivity(), "未获取到该员工位置信息");
        }

    }

    @Override
    public void setFail() {
        CommonUtil.showToask(getActivity(), "未获取到该员工位置信息");
    }

    @Override
    protected SearchFromNamePresenter initPresenter() {
        return new SearchFromNamePresenter();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    class OrderFindAdapter extends CommonAdapter<WorkAddrOrderListM.DataBean> {
        public OrderFindAdapter(Context context, int layoutId, List<WorkAddrOrderListM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(com.zhy.base.adapter.ViewHolder holder, final WorkAddrOrderListM.DataBean item) {
            holder.setText(R.id.tv_type, item.getOrderType());
            holder.setText(R.id.tv_orderno, "订单号：" + item.getOrderId());
            holder.setText(R.id.tv_start_time, "施工：" + item.getWorkStart());
            holder.setText(R.id.tv_end_time, "结束：" + item.getWorkEnd() + " " + item.getWorkDays() + "天");
            holder.setText(R.id.tv_address, "地点：" + item.getWorkAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order is stored before the request so that saveLocationData can put its
                    // id and address into the map intent. The location is requested for the
                    // currently selected person, clickNameId.
                    clickOrderId = item.getOrderId();
                    clickOrderName = item.getOrderType();
                    clickArea = item.getWorkAddress();
                    presenter.getPersonLocation(getActivity(), clickOrderId, clickNameId);
                }
            });
        }
    }


    /**
     * Supplies the indexed list's section titles from item_tv_title_city and its name rows from
     * item_city.
     */
    public class CityAdapter extends IndexableAdapter<PersonEntity> {

        private Context mContext;

        public CityAdapter(Context context) {
            mContext = context;
        }

        @Override
        protected TextView onCreateTitleViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv_title_city, parent, false);
            return (TextView) view.findViewById(R.id.tv_title);
        }

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
            return new CityViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, PersonEntity entity) {
            CityViewHolder cityHolder = (CityViewHolder) holder;
            cityHolder.tvCity.setText(entity.getName());
            // A check value of 1 marks the selected person and draws the name in R.color.Lan; any
            // other value draws it in black.
            if (entity.getCheck() == 1) {
                cityHolder.tvCity.setTextColor(getResources().getColor(R.color.Lan));
                cityHolder.tvCity.setText(entity.getName());
            } else {
                cityHolder.tvCity.setTextColor(getResources().getColor(R.color.black));
                cityHolder.tvCity.setText(entity.getName());
            }
        }

        /**
         * Holds the tv_name view of a row so that onBindViewHolder can set its text and colour.
         */
        class CityViewHolder extends ViewHolder {
            TextView tvCity;

            public CityViewHolder(View itemView) {
                super(itemView);
                tvCity = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
