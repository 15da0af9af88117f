/*
 * Shows a cash-deposit question-and-answer list in an expandable list, where each question is a
 * group row and its answer is the single child row under it. onCreate binds the views, wires the
 * adapter and the title button in init, and then posts a request with getData. When the reply
 * arrives, doWork keeps it in model, turns each info entry into a title/content map appended to
 * dataList, and tells the adapter to redraw. The adapter reads dataList directly, so that list is
 * the state shared between the request callback and the views. The right title button opens the
 * contract template only once model has been filled.
 */
package com.ixreren.contractor.activity.cashDeposit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.IView.CashDepositAdvisoryIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.model.CashDepositAdvisoryM;
import com.ixreren.contractor.persenter.CashDepositAdvisoryPresenter;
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

public class CashDepositAdvisoryActivity extends BaseActivity<CashDepositAdvisoryIView, CashDepositAdvisoryPresenter> implements CashDepositAdvisoryIView{

    private ExpandableListView exListView;
    private MyExpandableListViewAdapter mAdapter;
    /**
     * Backing list for the adapter, holding one map per question with keys "title" and "content";
     * it starts empty, so the list shows no rows until the reply arrives.
     */
    private List<Map<String,Object>> dataList=new ArrayList<>();
    private Map<String,Object> dataMap;
    private TextView to_title_right;
    /**
     * Whole server reply; it stays null until getData's callback runs, and the title button reads
     * the template URL from it.
     */
    private CashDepositAdvisoryM model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_deposit_advisory);
        ButterKnife.bind(this);
        changeTitle("问答");
        showRight("合同模板");
        transparentStatusBar();
        // Looked up before init, because init attaches the click listener to this view.
        to_title_right = (TextView) findViewById(R.id.to_title_right);
        // init must run before getData so that mAdapter exists when the callback calls
        // notifyDataSetChanged.
        init();
        getData();
    }
    @Override
    public void init() {
        exListView = (ExpandableListView) findViewById(R.id.exListView_advisory);
        mAdapter=new MyExpandableListViewAdapter();
        exListView.setAdapter(mAdapter);

        to_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before the reply arrives there is no template URL to pass, so the click is
                // ignored.
                if (model == null) {
                    return;
                }
                Intent intent = new Intent(CashDepositAdvisoryActivity.this, ContractTemplateActivity.class);
                // ContractTemplateActivity receives the template URL as "pdfUrl" and the fixed
                // marker 1 as "type".
                intent.putExtra("pdfUrl", model.getData().getContract_tmpl_url());
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected CashDepositAdvisoryPresenter initPresenter() {
        return new CashDepositAdvisoryPresenter();
    }

    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+ "cashDeposit/cashDepositAdvisory.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        // The request carries no parameters of its own; the body is built from the empty map
        // together with the phone number saved under the "tel" preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams,
                PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CashDepositAdvisoryM>(this, true, CashDepositAdvisoryM.class) {
            @Override
            public void doWork(CashDepositAdvisoryM data, String isOne) {
                model = data;
                List<CashDepositAdvisoryM.DataBean.InfoListBean> list = new ArrayList<>();
                // Copies the reply's info entries; each becomes one group in the list, in the
                // order the server sent them.
                list.addAll(model.getData().getInfo_list());
                for (int i = 0; i < list.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("title", list.get(i).getTitle());
                    map.put("content", list.get(i).getContent());
                    // Entries are appended, so dataList grows by one map for each info entry in a
                    // reply.
                    dataList.add(map);

                }
                // The adapter counts groups from dataList on each refresh, so this call is what
                // makes the new rows appear.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject obj, boolean OnSuccess) {
                super.onFinally(obj, OnSuccess);
            }
        }, true, true);
    }

    //适配器类
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private LayoutInflater mInflater = LayoutInflater.from(CashDepositAdvisoryActivity.this);

        public MyExpandableListViewAdapter() {

        }

        @Override
        public int getGroupCount() {
            // Reports zero groups while dataList is empty, that is, before the reply.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each question has exactly one child row, which holds its answer text.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return dataList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataList.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            //一级目录
            convertView = mInflater.inflate(R.layout.item_exlistview_parent_layout, null);

            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_parent_title);
            ImageView ivTitle = (ImageView) convertView.findViewById(R.id.iv_title);
            tvTitle.setText(dataList.get(groupPosition).get("title").toString());
            ivTitle.setImageResource(R.mipmap.icon_under);

            // The arrow follows the group's state: icon_under when expanded, right_tou when
            // collapsed.
            if (isExpanded) {
                ivTitle.setImageResource(R.mipmap.icon_under);
            } else {
                ivTitle.setImageResource(R.mipmap.right_tou);
            }
            return convertView;
        }


        @SuppressLint("InflateParams")
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder childHolder = null;
            // Child views are recycled: a new view and ChildHolder are created only when none is
            // passed in, and the holder is kept in the view's tag so later calls skip
            // findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_child_exlistview_layout, null);
                childHolder = new ChildHolder();
                childHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_child);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolder) convertView.getTag();
            }

            // The one child row shows the group's "content" value, so childPosition is not needed
            // here.
            childHolder.tv_content.setText(dataList.get(groupPosition).get("content").toString());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Answer rows do not react to taps.
            return false;
        }

        class ChildHolder {
            TextView tv_content;
        }
    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
