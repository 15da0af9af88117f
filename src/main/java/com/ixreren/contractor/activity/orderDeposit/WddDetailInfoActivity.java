/*
 * Shows the details of one deposit record and links to its order. onCreate sets the title from the
 * "wddTitle" extra, binds views, wires the tv_look click and requests the record whose id is the
 * "listId" extra. The response callback stores the result in model and fills the text views from
 * the depositInfo list by position. It picks a five-value layout without a reason row or a
 * six-value layout with one. The click handler reads model, so it does nothing until a response
 * with an order id has arrived.
 */
package com.ixreren.contractor.activity.orderDeposit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.WddDetailInfoIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.model.WddDetailInfoM;
import com.ixreren.contractor.persenter.WddDetailInfoPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class WddDetailInfoActivity extends BaseActivity<WddDetailInfoIView,WddDetailInfoPresenter> implements WddDetailInfoIView {

    @Bind(R.id.tv_orderTypeName)
    TextView tv_orderTypeName;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_wdd_deposit)
    TextView tv_wdd_deposit;
    @Bind(R.id.tv_wyj)
    TextView tv_wyj;
    @Bind(R.id.tv_reason)
    TextView tv_reason;
    @Bind(R.id.tv_tx_amount)
    TextView tv_tx_amount;
    @Bind(R.id.tv_tx_account)
    TextView tv_tx_account;
    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.layout_reason)
    RelativeLayout layout_reason;
    @Bind(R.id.tv_look)
    TextView tv_look;

    /**
     * Stays null until doWork runs; the tv_look handler checks it before reading anything.
     */
    private WddDetailInfoM model;//详情实体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdd_detail_info);
        // String.replace removes every occurrence of "到" from the passed title, not just the
        // first.
        changeTitle(getIntent().getStringExtra("wddTitle").replace("到",""));
        // Has to run before initView, which sets a listener on tv_look.
        ButterKnife.bind(this);
        transparentStatusBar();
        initView();
        getData();//获取详情数据
    }

    private void initView() {
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each link of the chain is checked because the tap can come before any response,
                // or after one without an order id.
                if(model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().getOrderId())){
                    //查看相关订单！
                    Intent intent = new Intent(WddDetailInfoActivity.this, OrderDeNewActivity.class);
                    intent.putExtra("orderId",model.getData().getOrderId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected WddDetailInfoPresenter initPresenter() {
        return new WddDetailInfoPresenter();
    }

    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/wddDetailInfo.do", Const.POST);
        HashMap<String, String> prams = new HashMap<>();
        // The record id from the "listId" extra is the only request parameter.
        prams.put("id", getIntent().getStringExtra("listId"));
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WddDetailInfoM>(WddDetailInfoActivity.this, true, WddDetailInfoM.class) {

            @Override
            public void doWork(WddDetailInfoM data, String jsonString) {
                model = data;
                // With fewer than six entries, entries 0 to 4 fill tv_date, tv_wdd_deposit,
                // tv_wyj, tv_tx_amount and tv_tx_account, and the reason row is hidden. With six
                // or more, entry 3 goes to tv_reason and the last two shift to 4 and 5. For
                // example, a list of 5 hides layout_reason and shows entry 3 in tv_tx_amount,
                // while a list of 6 shows entry 3 as the reason and entry 4 as the amount.
                if(model.getData().getDepositInfo().size()<6){
                    layout_reason.setVisibility(View.GONE);
                    tv_date.setText(model.getData().getDepositInfo().get(0).getValue());
                    // The three amount fields get "元" appended in both branches; date, account and
                    // reason are shown as received.
                    tv_wdd_deposit.setText(model.getData().getDepositInfo().get(1).getValue()+"元");
                    tv_wyj.setText(model.getData().getDepositInfo().get(2).getValue()+"元");
                    tv_tx_amount.setText(model.getData().getDepositInfo().get(3).getValue()+"元");
                    tv_tx_account.setText(model.getData().getDepositInfo().get(4).getValue());
                }else {
                    // Entries past index 5 are ignored.
                    layout_reason.setVisibility(View.VISIBLE);
                    tv_date.setText(model.getData().getDepositInfo().get(0).getValue());
                    tv_wdd_deposit.setText(model.getData().getDepositInfo().get(1).getValue()+"元");
                    tv_wyj.setText(model.getData().getDepositInfo().get(2).getValue()+"元");
                    tv_reason.setText(model.getData().getDepositInfo().get(3).getValue());
                    tv_tx_amount.setText(model.getData().getDepositInfo().get(4).getValue()+"元");
                    tv_tx_account.setText(model.getData().getDepositInfo().get(5).getValue());
                }
                // These two values come from the record itself rather than depositInfo, so they
                // are set the same way for both layouts; the order id is shown after an "订单号:"
                // label.
                tv_orderTypeName.setText(model.getData().getOrderTypeName());
                tv_order_id.setText("订单号:"+model.getData().getOrderId());
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);

            }
        }, true, true);
    }
}
