/*
 * Lists orders in one RecyclerView and the workers of the checked order in a second, then opens a
 * map screen for a tapped worker. Once the view exists, the presenter is asked for orders, and
 * saveOrderData refills the order list, checks the first row and requests its workers. Tapping an
 * order moves the check and requests workers again, and saveNameData shows only workers that have
 * a name. Tapping a worker requests that worker's location, and saveLocationData either launches
 * MapFindPersonActivity or shows a toast. The selection fields carry the order and worker ids
 * between these steps.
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

import com.ixreren.contractor.IView.SearchFromOrderIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MapFindPersonActivity;
import com.ixreren.contractor.model.WorkAddrOrderListM;
import com.ixreren.contractor.model.WorkerAddressOnlyM;
import com.ixreren.contractor.model.WorkerRefM;
import com.ixreren.contractor.persenter.SearchFromOrderPresenter;
import com.ixreren.contractor.utils.CommonUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchFormOrderFragment extends BaseFragment<SearchFromOrderIView, SearchFromOrderPresenter> implements SearchFromOrderIView {
    /**
     * Id of the checked order, empty until saveOrderData gets at least one order. It is sent with
     * every worker-list and location request and passed to the map screen.
     */
    private String clickOrderId = "";
    private String area = "";//施工地址
    private String bizName = "";//订单标题
    private String localtion = "";
    private String phone = "";
    private String clickName = "";
    /**
     * Id of the last tapped worker, handed to the map screen under the extra key workAreaId.
     */
    private String clickNameId = "";
    private String clickPhone = "";
    private Activity baseContext;
    private PersonListAdapter adapter_person;
    OrderFindAdapter adapter;
    /**
     * Both lists are handed to the adapters in init and afterwards are only cleared and refilled
     * in place, so the adapters keep showing the same list objects.
     */
    private List<WorkerRefM.DataBean> list_person = new ArrayList<>();
    private List<WorkAddrOrderListM.DataBean> list_Order = new ArrayList<>();
    @Bind(R.id.my_sview)
    RecyclerView recruitmentRecl;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.lay_list)
    LinearLayout layList;
    @Bind(R.id.lay_waiempty)
    LinearLayout layWaiempty;
    /**
     * A LayoutManager can serve only one RecyclerView, so the worker list gets this second
     * instance while the inherited linearLayoutManager goes to the order list.
     */
    public LinearLayoutManager linearLayoutManager1;
    public static SearchFormOrderFragment getInstantiation() {
        SearchFormOrderFragment f = new SearchFormOrderFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_form_order, container, false);
        // Binding has to happen here, before onViewCreated calls init, because init uses the bound
        // RecyclerViews.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baseContext = getActivity();
        init(view);
        // The order request is sent after init so that the adapter exists when saveOrderData runs.
        presenter.getOrderList(baseContext);
    }

    @Override
    protected SearchFromOrderPresenter initPresenter() {
        return new SearchFromOrderPresenter();
    }

    private void init(View view) {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        linearLayoutManager1 = new LinearLayoutManager(baseContext);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recyclerView.setLayoutManager(linearLayoutManager1);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new OrderFindAdapter(getActivity(), R.layout.item_order_find, list_Order);
        recruitmentRecl.setAdapter(adapter);
        adapter_person = new PersonListAdapter(getActivity(), R.layout.item_person, list_person);
        recyclerView.setAdapter(adapter_person);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void setError(String msg) {
        CommonUtil.showToask(getActivity(), msg);
    }

    /**
     * Example: when three orders come back, the first gets check 1, and its id, work address and
     * order type become the selection. Its workers are then requested with false as the third
     * argument, where a tap sends true.
     */
    @Override
    public void saveOrderData(WorkAddrOrderListM data) {
        list_Order.clear();
        list_Order.addAll(data.getData());
        if (list_Order.size() > 0) {
            list_Order.get(0).setCheck(1);
            clickOrderId = list_Order.get(0).getOrderId();
            area = list_Order.get(0).getWorkAddress();
            bizName = list_Order.get(0).getOrderType();
            presenter.getPersonList(getActivity(), clickOrderId, false);
        }
        adapter.notifyDataSetChanged();
        // With no orders, layEmpty replaces the list and no worker request goes out, so the worker
        // list keeps whatever it showed before.
        if (list_Order.size() > 0) {
            recruitmentRecl.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        } else {
            recruitmentRecl.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders one order row with its type, number, start, end with day count, and address, colours
     * the row by its check flag, and makes a tap select it.
     */
    class OrderFindAdapter extends CommonAdapter<WorkAddrOrderListM.DataBean> {

        public OrderFindAdapter(Context context, int layoutId, List<WorkAddrOrderListM.DataBean> datas) {
            super(context, layoutId, datas);
        }


        @Override
        public void convert(ViewHolder holder, final WorkAddrOrderListM.DataBean item) {
            TextView tv_Type = holder.getView(R.id.tv_type);
            TextView tv_Order_No = holder.getView(R.id.tv_orderno);
            TextView tv_Start_Time = holder.getView(R.id.tv_start_time);
            TextView tv_End_Time = holder.getView(R.id.tv_end_time);
            TextView tv_Address = holder.getView(R.id.tv_address);
            tv_Type.setText(item.getOrderType());
            tv_Order_No.setText("订单号：" + item.getOrderId());
            tv_Start_Time.setText("施工：" + item.getWorkStart());
            tv_End_Time.setText("结束：" + item.getWorkEnd() + " " + item.getWorkDays() + "天");
            tv_Address.setText("地点：" + item.getWorkAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the tapped item's index gets check 1 and every other row gets 0, so one
                    // order stays highlighted. Tapping the third of four orders leaves checks 0,
                    // 0, 1, 0 and moves the selection fields to that order.
                    for (int i = 0; i < list_Order.size(); i++) {
                        if (i == list_Order.indexOf(item)) {
                            list_Order.get(i).setCheck(1);
                            clickOrderId = list_Order.get(i).getOrderId();
                            area = list_Order.get(i).getWorkAddress();
                            bizName = list_Order.get(i).getOrderType();
                        } else {
                            list_Order.get(i).setCheck(0);
                        }
                    }
                    // The whole list is redrawn because the previously checked row also changes
                    // colour.
                    adapter.notifyDataSetChanged();
                    presenter.getPersonList(mContext, clickOrderId, true);
                }
            });
            // Unchecked rows use black text with the address in the hint colour, and a checked row
            // turns every field to the Lan colour.
            if (item.getCheck() == 0) {
                tv_Type.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_Order_No.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_Start_Time.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_End_Time.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_Address.setTextColor(mContext.getResources().getColor(R.color.Font_hint));

            } else {
                tv_Type.setTextColor(mContext.getResources().getColor(R.color.Lan));
                tv_Order_No.setTextColor(mContext.getResources().getColor(R.color.Lan));
                tv_Start_Time.setTextColor(mContext.getResources().getColor(R.color.Lan));
                tv_End_Time.setTextColor(mContext.getResources().getColor(R.color.Lan));
                tv_Address.setTextColor(mContext.getResources().getColor(R.color.Lan));
            }
        }
    }

    /**
     * Keeps only entries whose worker name is neither null nor empty, so a reply of three workers
     * with one blank name shows two rows. When none are left, layWaiempty is shown instead of the
     * list.
     */
    @Override
    public void saveNameData(WorkerRefM data) {
        list_person.clear();
        for (int i = 0; i < data.getData().size(); i++) {
            if (!TextUtils.isEmpty(data.getData().get(i).getWorkerName())) {
                list_person.add(data.getData().get(i));
            }
        }
        adapter_person.notifyDataSetChanged();
        if (list_person.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            layWaiempty.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            layWaiempty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows each worker's name. A tap stores that worker as the selection and requests their
     * location for the checked order.
     */
    class PersonListAdapter extends CommonAdapter<WorkerRefM.DataBean> {

        public PersonListAdapter(Context context, int layoutId, List<WorkerRefM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final WorkerRefM.DataBean item) {
            holder.setText(R.id.tv_name, item.getWorkerName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickName = item.getWorkerName();
                    // Stored before the request so that saveLocationData can pass it on as
                    // workAreaId.
                    clickNameId = item.getWorkerId();
                    presenter.getPersonLocation(getActivity(), clickOrderId, item.getWorkerId());
                }
            });
        }
    }

    /**
     * Opens the map only when the reply has a worker longitude; the latitude is not checked. Name,
     * phone, order type and both coordinate pairs come from the reply, while the order id, worker
     * id and area come from the fields set by the last taps.
     */
    @Override
    public void saveLocationData(WorkerAddressOnlyM data) {
        if (!TextUtils.isEmpty(data.getData().getWorkerLongitude())) {
            Intent intent = new Intent(getActivity(), MapFindPersonActivity.class);
            intent.putExtra("name", data.getData().getWorkerName());
            intent.putExtra("orderId", clickOrderId);
            intent.putExtra("workAreaId", clickNameId);
            intent.putExtra("area", area);
            intent.putExtra("bizName", data.getData().getOrderType());
            intent.putExtra("phone", data.getData().getWorkerTel());
            intent.putExtra("workAddressLongitude", data.getData().getWorkAddressLongitude());
            intent.putExtra("workAddressLatitude", data.getData().getWorkAddressLatitude());
            intent.putExtra("workerLongitude", data.getData().getWorkerLongitude());
            intent.putExtra("workerLatitude", data.getData().getWorkerLatitude());
            startActivity(intent);
        } else {
            CommonUtil.showToask(getActivity(), "未获取到该员工位置信息");
        }
    }

    /**
     * Shows the same message as a reply that has no location.
     */
    @Override
    public void setFail() {
        CommonUtil.showToask(getActivity(), "未获取到该员工位置信息");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
