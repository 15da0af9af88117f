/*
 * Lists the insurance coverage periods of one worker on one order. The "kind" extra picks the
 * title, and the "orderId", "workerId" and "kind" extras form the request. getData posts those
 * three values through NoHttp and CallServer, then appends any returned DataBean items to the list
 * that the inner ListAdapter renders. Each row shows a type, a status description, a begin~end
 * range and a background color picked by the status code. The request is made by the activity
 * itself; the presenter is only created.
 */
package com.ixreren.contractor.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.MoreInsuranceDateIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.contractor.model.MoreInsuranceDateM;
import com.ixreren.contractor.persenter.MoreInsuranceDatePrestener;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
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

public class MoreInsuranceDateActivity extends BaseActivity<MoreInsuranceDateIView, MoreInsuranceDatePrestener> implements MoreInsuranceDateIView {
    @Bind(R.id.rv_date_list)
    RecyclerView rv_date_list;
    private ListAdapter adapter;
    private List<MoreInsuranceDateM.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_insurance_date);
        // The "kind" extra must be present, since equals is called on it. Only "10" and "11" set a
        // title; any other kind keeps the default title.
        if (getIntent().getStringExtra("kind").equals("10")) {
            changeTitle("人身意外保障日期");
        } else if (getIntent().getStringExtra("kind").equals("11")) {
            changeTitle("公众责任保障日期");
        }
        transparentStatusBar();
        // Binding has to happen before initView, which uses rv_date_list.
        ButterKnife.bind(this);
        initView();
        getData();
    }

    @Override
    protected MoreInsuranceDatePrestener initPresenter() {
        return new MoreInsuranceDatePrestener();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_date_list.setLayoutManager(linearLayoutManager);
        // The adapter is built on the same list that getData later fills, so appending to it and
        // notifying is enough to show new rows.
        adapter = new ListAdapter(this, rv_date_list, list, R.layout.item_more_insurance_date_list);
        rv_date_list.setAdapter(adapter);
    }

    private void getData() {
        // A POST string request to the "insurance/workerMoreBxTime.do" path under
        // RequesterUtil.httpUrl.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/workerMoreBxTime.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        prams.put("workerId", getIntent().getStringExtra("workerId"));
        prams.put("kind", getIntent().getStringExtra("kind"));
        new InterfaceHead();
        // encodeParameterNoEncrip builds the JSON body from the three parameters together with the
        // value saved under the "tel" preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<MoreInsuranceDateM>(this, true, MoreInsuranceDateM.class) {
                    @Override
                    public void doWork(MoreInsuranceDateM data, String isOne) {
                        MoreInsuranceDateM model = data;
                        // A null or empty data list leaves the list and the screen unchanged;
                        // otherwise the items are appended, not replacing earlier ones, and
                        // notifyDataSetChanged redraws all rows.
                        if (model.getData() != null && model.getData().size() > 0) {
                            list.addAll(model.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        // Only the base class's handling runs here; nothing else happens when the
                        // request ends.
                        super.onFinally(obj, isGson);

                    }
                }, true, true);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Inner adapter that binds one MoreInsuranceDateM.DataBean to a row of
     * item_more_insurance_date_list, looking its four views up by id on every bind.
     */
    public class ListAdapter extends BaseLoadMoreHeaderAdapter<MoreInsuranceDateM.DataBean> {

        public ListAdapter(Context mContext, RecyclerView recyclerView, List<MoreInsuranceDateM.DataBean> mDatas,
                           int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext,
                            RecyclerView.ViewHolder holder, MoreInsuranceDateM.DataBean moreInsuranceDateM) {
            TextView tv_date = (TextView) holder.itemView.findViewById(R.id.tv_date);
            TextView tv_status = (TextView) holder.itemView.findViewById(R.id.tv_status);
            TextView tv_name = (TextView) holder.itemView.findViewById(R.id.tv_name);
            RelativeLayout layout_date = (RelativeLayout) holder.itemView.findViewById(R.id.layout_date);
            // An empty field clears the text that the recycled row view already holds.
            if (!TextUtils.isEmpty(moreInsuranceDateM.getType())) {
                tv_name.setText(moreInsuranceDateM.getType());
            } else {
                tv_name.setText("");
            }
            if (!TextUtils.isEmpty(moreInsuranceDateM.getBxStatusDesc())) {
                tv_status.setText(moreInsuranceDateM.getBxStatusDesc());
            } else {
                tv_status.setText("");
            }
            // The range is built from whatever parts are non-empty: begin "A" and end "B" give
            // "A~B", only an end "B" gives "~B", and neither gives an empty line.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(moreInsuranceDateM.getBeginTime())) {
                sb.append(moreInsuranceDateM.getBeginTime());
            }
            if (!TextUtils.isEmpty(moreInsuranceDateM.getEndTime())) {
                sb.append("~" + moreInsuranceDateM.getEndTime());
            }
            tv_date.setText(sb.toString());
            // Status code "1" selects the first fixed color and any other non-empty code selects
            // opaque white. An empty code sets nothing, so a recycled row keeps the background
            // from its previous item.
            if (!TextUtils.isEmpty(moreInsuranceDateM.getBxStatusCode())) {
                if (moreInsuranceDateM.getBxStatusCode().equals("1")) {
                    layout_date.setBackgroundColor(0xffe7eef0);
                } else {
                    layout_date.setBackgroundColor(0xffffffff);
                }
            }

        }

    }
}
