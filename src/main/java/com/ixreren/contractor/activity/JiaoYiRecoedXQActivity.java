/*
 * Shows the details of one transaction record. On creation it posts the record id from the
 * launching intent to the server, and the parsed reply fills the title, description, coloured
 * amount, a list of name and value rows, and an optional linked-order block. The reply's order id
 * is kept in a field so the view-order button can open the order screen. The request is
 * asynchronous, so the views keep their layout defaults until the reply arrives.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.JiaoYiRecoedXqIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.JiaoYIXQM;
import com.ixreren.contractor.persenter.JiaoYiRecoedXqPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class JiaoYiRecoedXQActivity extends BaseActivity<JiaoYiRecoedXqIView, JiaoYiRecoedXqPresenter> implements JiaoYiRecoedXqIView {
    @Bind(R.id.tv_jyxq_type)
    TextView tvJyxqType;
    @Bind(R.id.tv_jyxq_money)
    TextView tvJyxqMoney;
    @Bind(R.id.layout_content_bottom)
    LinearLayout layout_content_bottom;
    @Bind(R.id.layout_order)
    RelativeLayout layout_order;
    @Bind(R.id.tv_order_type)
    TextView tv_order_type;
    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.tv_look)
    TextView tv_look;
    /**
     * Set only when a reply carries both an order type and an order id; until then it is null, and
     * a click passes a null extra.
     */
    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_yi_recoed_xq);
        // Binding must follow setContentView so the ids can be found, and must precede getData and
        // initView, which use the bound fields.
        ButterKnife.bind(this);
        transparentStatusBar();
        getData();
        initView();
    }

    private void initView() {
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderId is read when the button is clicked, not when the listener is set, so it
                // reflects the latest reply; finish closes this screen once the order screen
                // starts.
                Intent intent = new Intent(JiaoYiRecoedXQActivity.this, OrderDeNewActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected JiaoYiRecoedXqPresenter initPresenter() {
        return new JiaoYiRecoedXqPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    public void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/dealRecordDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // The record id arrives under the extra key balanceLogId but is sent as listId; a missing
        // extra yields a null value.
        prams.put("listId", getIntent().getStringExtra("balanceLogId"));
        InterfaceHead head = new InterfaceHead();
        // The parameter map is encoded together with the phone number saved under the tel
        // preference, and the result is sent as a JSON body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<JiaoYIXQM>(this,
                true, JiaoYIXQM.class) {
            @Override
            public void doWork(JiaoYIXQM data, String isOne) {
                JiaoYIXQM model = data;
                JiaoYiRecoedXQActivity.this.changeTitle(model.getData().getBusTypeName());
                tvJyxqType.setText(model.getData().getContent());
                JiaoYiRecoedXQActivity.this.setTextFont(tvJyxqType);
                // Color.parseColor accepts forms such as #RRGGBB or a colour name and throws
                // IllegalArgumentException for anything else.
                tvJyxqMoney.setTextColor(Color.parseColor(model.getData().getAmountColor()));
                JiaoYiRecoedXQActivity.this.setTextFont(tvJyxqMoney);
                tvJyxqMoney.setText(model.getData().getAmount() + "元");

                // Clearing first stops rows from an earlier reply from piling up; with a null or
                // empty item list the section stays empty.
                layout_content_bottom.removeAllViews();
                if (model.getData().getItems() != null && model.getData().getItems().size() > 0) {
                    for (int i = 0; i < model.getData().getItems().size(); i++) {
                        // One row is inflated per item, so two items leave two name and value rows
                        // in list order.
                        View view = LayoutInflater.from(JiaoYiRecoedXQActivity.this).inflate(R.layout.layout_jiaoyi_xq_bottom, null);
                        TextView name = (TextView) view.findViewById(R.id.tv_name);
                        TextView value = (TextView) view.findViewById(R.id.tv_value);
                        name.setText(model.getData().getItems().get(i).getName());
                        value.setText(model.getData().getItems().get(i).getValue());
                        layout_content_bottom.addView(view);
                    }

                }
                //判断订单是否有数据
                if (!TextUtils.isEmpty(model.getData().getOrderType()) && !TextUtils.isEmpty(model.getData().getOrderId())) {
                    layout_order.setVisibility(View.VISIBLE);
                    tv_order_type.setText(model.getData().getOrderType());
                    tv_order_id.setText(model.getData().getOrderId());
                    orderId = model.getData().getOrderId();
                } else {
                    layout_order.setVisibility(View.GONE);
                }

            }
            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);

    }
}
