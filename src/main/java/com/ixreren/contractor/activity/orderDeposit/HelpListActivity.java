/*
 * Shows a list of help topics fetched from the server and opens a detail screen for the tapped
 * topic. onCreate binds views, builds the RecyclerView and its adapter over the list field, then
 * posts the help request. The response callback appends items to that same list and notifies the
 * adapter, so initView has to run before getHelpList. A row tap reads the item at the tapped
 * position from the list and passes its id and name to HelpDetailActivity.
 */
package com.ixreren.contractor.activity.orderDeposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.HelpListIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.adapter.BaseLoadMoreAdapter;
import com.ixreren.contractor.model.HelpListM;
import com.ixreren.contractor.persenter.HelpListPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpListActivity extends BaseActivity<HelpListIView,HelpListPresenter> implements HelpListIView {

    @Bind(R.id.rv_help_list)
    RecyclerView rv_help_list;

    /**
     * The list handed to the adapter in initView and filled by the response callback; row taps
     * also read from it by position.
     */
    private List<HelpListM.HelpListBean> list = new ArrayList<>();
    private ListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_list);
        // Fills rv_help_list, which initView uses right away, so binding has to happen before
        // initView.
        ButterKnife.bind(this);
        changeTitle("帮助");
        transparentStatusBar();
        // Creates the adapter before the request is sent, so the response callback always finds an
        // adapter to notify.
        initView();
        getHelpList();
    }

    private void getHelpList() {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/help_index.do", Const.POST);
        HashMap<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        // The parameter map is empty, so the request body carries only what the encoder builds
        // from it and the stored "tel" preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HelpListM>(HelpListActivity.this, true, HelpListM.class) {

            @Override
            public void doWork(HelpListM data, String jsonString) {
                // A null or empty data list leaves the list and adapter untouched; otherwise the
                // items are appended after any rows already present.
                if(data.getData()!=null && data.getData().size()>0){
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
                try {
                    if (null != jsonObject) {
                        // Reads result.code from the raw response; a missing "result" or "code"
                        // key throws JSONException, which is caught below and only printed.
                        String code = jsonObject.getJSONObject("result").getString("code");
                        if (code.equals("0")) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_help_list.setLayoutManager(linearLayoutManager);
        // The adapter gets the shared list and the item_help_list row layout, which convert fills
        // for each item.
        adapter = new ListAdapter(HelpListActivity.this, rv_help_list, list, R.layout.item_help_list);
        rv_help_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HelpListActivity.this, HelpDetailActivity.class);
                // position is used directly as an index into list, so it relies on the adapter's
                // rows matching list order.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected HelpListPresenter initPresenter() {
        return new HelpListPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Renders each help item into an item_help_list row by writing its name into tv_help_name; its
     * item click listener is set in initView.
     */
    public class ListAdapter extends BaseLoadMoreAdapter<HelpListM.HelpListBean> {
        public ListAdapter(Context mContext, RecyclerView recyclerView, List<HelpListM.HelpListBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, HelpListM.HelpListBean helpListBean) {
            TextView tv_help_name = (TextView) holder.itemView.findViewById(R.id.tv_help_name);
            // A null or empty name clears the text view so a recycled row shows no stale label.
            tv_help_name.setText(TextUtils.isEmpty(helpListBean.getName()) ? "" : helpListBean.getName());
        }
    }
}
