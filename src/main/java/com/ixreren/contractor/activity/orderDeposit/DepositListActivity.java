/*
 * Shows the user's total deposit, a reminder line and a list of per-order deposits, all loaded
 * from orderDeposit/depositWddList.do. onCreate binds the views, then init builds the adapter over
 * temp_list, then getData fetches. The callback refills temp_list in place and notifies the
 * adapter. A row with status code "1" gets a clickable label that posts a withdrawal application
 * for its order. A successful application reloads the list and shows the server's message in a
 * dialog. The right-hand title text opens WddDetailListActivity, and each row's status text opens
 * OrderDeNewActivity for that order.
 */
package com.ixreren.contractor.activity.orderDeposit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.DepositListIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.contractor.model.DepositListM;
import com.ixreren.contractor.model.DepositWddApplyM;
import com.ixreren.contractor.persenter.DepositListPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.view.SpacesItemDecoration;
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

public class DepositListActivity extends BaseActivity<DepositListIView, DepositListPresenter>
        implements DepositListIView {

    @Bind(R.id.total_deposit)
    TextView total_deposit;
    @Bind(R.id.tv_jyrecord_null)
    TextView tv_jyrecord_null;
    @Bind(R.id.rv_deposit_list)
    RecyclerView rv_deposit_list;
    //跑马灯
    @Bind(R.id.tv_deposit_reminder_content)
    TextView tv_deposit_reminder_content;
    @Bind(R.id.to_title_right)
    TextView to_title_right;

    /**
     * This list object is handed to ListAdapter in init. It must be changed in place with clear
     * and addAll, not reassigned, or the adapter keeps showing the old rows.
     */
    private List<DepositListM.DataBean.DepositGLListBean> temp_list = new ArrayList<>();

    /**
     * Created in init and used by getData's callback, so init has to run before the first fetch.
     */
    private ListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_list);
        ButterKnife.bind(this);
        transparentStatusBar();
        showRightBlue("押金明细", "#FF37B8FC");
        changeTitle("押金总金额(元)");
        init();
        getData();
    }

    private void getData() {
        // The request carries an empty parameter map. The body is encoded together with the "tel"
        // value stored in preferences.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/depositWddList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<DepositListM>(this, true, DepositListM.class) {
            @Override
            public void doWork(DepositListM model, String result) {
                // Rows are replaced only when the server returns a non-empty list. A null or empty
                // list keeps the rows already held. The total and the reminder text below are set
                // either way.
                if(model.getData().getDepositGLList()!=null&&model.getData().getDepositGLList().size()>0){
                    if(temp_list.size()>0){
                        temp_list.clear();
                    }
                    temp_list.addAll(model.getData().getDepositGLList());
                    //设置数据
                    mAdapter.notifyDataSetChanged();
                }
                //设置顶部金额
                total_deposit.setText(model.getData().getDepositTotalAmount());
                //跑马灯
                tv_deposit_reminder_content.setText(model.getData().getReminderContent());
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isCache) {
                super.onFinally(jsonObject, isCache);
                // Visibility follows temp_list as it stands when onFinally runs. For example, on a
                // first load that returned an empty list, the size is 0, so the empty-record label
                // shows and the list is hidden.
                if(temp_list.size()==0){//未查到信息
                    tv_jyrecord_null.setVisibility(View.VISIBLE);
                    rv_deposit_list.setVisibility(View.GONE);
                }else {
                    tv_jyrecord_null.setVisibility(View.GONE);
                    rv_deposit_list.setVisibility(View.VISIBLE);
                }
            }
        }, true, true);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected DepositListPresenter initPresenter() {
        return new DepositListPresenter();
    }

    /**
     * Sets up the title link and the list. It must finish before getData runs, because the
     * response handler calls mAdapter.
     */
    @Override
    public void init() {
        to_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DepositListActivity.this,WddDetailListActivity.class);
                startActivity(intent);
            }
        });
        // setFlags replaces all paint flags, which drops anti-aliasing, so it is turned back on in
        // the next line.
        total_deposit.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);// 加粗
        total_deposit.getPaint().setAntiAlias(true);// 抗锯齿

        //设置 RecyclerView 类型
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_deposit_list.setLayoutManager(linearLayoutManager);
        rv_deposit_list.addItemDecoration(new SpacesItemDecoration(32));//设置间距
        mAdapter = new ListAdapter(DepositListActivity.this, rv_deposit_list,
                temp_list, R.layout.deposit_list_item_layout);
        rv_deposit_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    /**
     * An inner (non-static) class, so its click listeners can start activities and call
     * depositWddApply on the enclosing activity.
     */
    public class ListAdapter extends BaseLoadMoreHeaderAdapter<DepositListM.DataBean.DepositGLListBean>{
        public ListAdapter(Context context, RecyclerView recyclerView, List<DepositListM.DataBean.DepositGLListBean> dataList,
                                int mLayoutId) {
            super(context, recyclerView, dataList, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, final DepositListM.DataBean.DepositGLListBean depositGLListBean) {
            TextView tv_pay_deposit = (TextView) holder.itemView.findViewById(R.id.tv_pay_deposit);
            tv_pay_deposit.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);// 加粗
            tv_pay_deposit.getPaint().setAntiAlias(true);// 抗锯齿
            TextView tv_wyjAmount = (TextView) holder.itemView.findViewById(R.id.tv_wyjAmount);
            tv_wyjAmount.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);// 加粗
            tv_wyjAmount.getPaint().setAntiAlias(true);// 抗锯齿
            TextView tv_wddAmount = (TextView) holder.itemView.findViewById(R.id.tv_wddAmount);
            tv_wddAmount.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);// 加粗
            tv_wddAmount.getPaint().setAntiAlias(true);// 抗锯齿
            TextView tv_payType = (TextView) holder.itemView.findViewById(R.id.tv_payType);
            TextView tv_order_content = (TextView) holder.itemView.findViewById(R.id.tv_order_content);
            TextView tv_deposit_statusDesc = (TextView) holder.itemView.findViewById(R.id.tv_deposit_statusDesc);

            //点击查看详情
            tv_order_content.setText(depositGLListBean.getOrderType()+"  订单号:"+depositGLListBean.getOrderId());
            // Tapping this text opens the order detail screen for the row's orderId.
            TextView tv_deposit_status = (TextView) holder.itemView.findViewById(R.id.tv_deposit_status);
            tv_deposit_status.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   Intent intent = new Intent(DepositListActivity.this,OrderDeNewActivity.class);
                   intent.putExtra("orderId",depositGLListBean.getOrderId());
                   startActivity(intent);
               }
            });
            tv_pay_deposit.setText("交付押金:"+depositGLListBean.getDepositAmount()+"元");
            tv_wyjAmount.setText("违约金扣:"+depositGLListBean.getWyjAmount()+"元");
            tv_wddAmount.setText("提现:"+depositGLListBean.getWddAmount()+"元");
            tv_payType.setText("支付方式:"+depositGLListBean.getPayType());
            tv_deposit_statusDesc.setText(depositGLListBean.getStatusDesc());

            switch (depositGLListBean.getStatusCode()){
                // "1": a larger green label whose click applies to withdraw the deposit of this
                // row's order.
                case "1":
                    tv_deposit_statusDesc.setTextSize(14f);
                    tv_deposit_statusDesc.setBackgroundResource(R.drawable.ed_bind_pay_account_green);
                    //申请提现
                    tv_deposit_statusDesc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            depositWddApply(depositGLListBean.getOrderId());
                        }
                    });
                    break;
                // "0": smaller gray label. Any click listener from an earlier row is cleared here.
                case "0":
                    tv_deposit_statusDesc.setTextSize(12f);
                    tv_deposit_statusDesc.setBackgroundResource(R.drawable.ed_bind_pay_account_gray);
                    tv_deposit_statusDesc.setOnClickListener(null);
                    break;
            }
        }
    }

    /**
     * 申请提现
     * @param orderId
     */
    private void depositWddApply(String orderId) {
        // Posts a single orderId parameter, encoded with the stored "tel" value in the same way as
        // getData.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/depositWddApply.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<DepositWddApplyM>(this, true, DepositWddApplyM.class) {
            @Override
            public void doWork(DepositWddApplyM model, String result) {
                // Reloads the list so the row's new status is shown, then shows the text the
                // server returned.
                getData();
                showSuccessDialog(model);
            }
            @Override
            public void onFinally(JSONObject jsonObject, boolean isCache) {
                super.onFinally(jsonObject, isCache);
            }
        }, true, true);
    }

    /**
     * Builds a dialog from a custom layout that shows the text of model.getData(). The confirm
     * listener is attached after show and captures the final dialog so it can dismiss it.
     */
    private void showSuccessDialog(DepositWddApplyM model) {
        final AlertDialog.Builder diaBuilder = new AlertDialog.Builder(this);
        View diaView = LayoutInflater.from(this)
                .inflate(R.layout.deposit_wdd_apply_dialog, null);
        //设置dialog的 视图
        TextView tvContent = (TextView) diaView.findViewById(R.id.tv_content);
        TextView tv_confirm = (TextView) diaView.findViewById(R.id.tv_confirm_dialog);
        tvContent.setText(model.getData());
        //设置dialog的 视图
        diaBuilder.setView(diaView);

        final AlertDialog dialog = diaBuilder.create();
        dialog.show();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
