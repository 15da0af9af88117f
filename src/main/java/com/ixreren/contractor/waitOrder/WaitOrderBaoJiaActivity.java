/*
 * Screen for submitting or editing a price quote on an order. The intent's type extra selects the
 * mode: "dqd" keeps the plain submit flow, while "ybj" relabels the title and button and first
 * fetches the saved quote to prefill the three price fields. On submit the labour price is
 * required and the other two are optional. submitBj posts all three with orderId to the endpoint
 * chosen by the same type. On success it shows a toast, posts a MessageEvent on EventBus and
 * closes the screen. The notice and bxNotice extras fill two information labels or hide them.
 */
package com.ixreren.contractor.waitOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.WaitOrderBaoJiaIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.WaitOrderBaoJiaPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtils;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 待接单页面 抢单报价点击 跳转至此界面
 */

public class WaitOrderBaoJiaActivity extends BaseActivity<WaitOrderBaoJiaIView, WaitOrderBaoJiaPresenter> implements WaitOrderBaoJiaIView,View.OnClickListener {

    @Bind(R.id.et_labour_price)
    EditText et_labour_price;
    @Bind(R.id.et_materials_price)
    EditText et_materials_price;
    @Bind(R.id.et_other_price)
    EditText et_other_price;
    @Bind(R.id.tv_submit_bj)
    TextView tv_submit_bj_price;
    @Bind(R.id.tv_insurance_title)
    TextView tv_insurance_title;
    @Bind(R.id.tv_insurance_gg)
    TextView tv_insurance_gz;
    /**
     * These hold the last values read from the inputs in onClick. Each keeps its earlier value,
     * null at first, when its input is empty, and submitBj sends them as they are.
     */
    private String labourPrice;
    private String materialsPrice;
    private String otherPrice;
    private String isBuygzzrx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_order_bao_jia);
        // Binding must come before initView and the type switch, which both use the bound views.
        ButterKnife.bind(this);
        transparentStatusBar();
        initView();

       // Any other or missing type changes neither the title nor the button.
       if(!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
           switch (getIntent().getStringExtra("type")) {
               case "dqd":
                   changeTitle("抢单报价");
                   break;

               case "ybj":
                   changeTitle("修改报价");
                   tv_submit_bj_price.setText("修改报价");
                   tv_submit_bj_price.setBackgroundResource(R.drawable.bg_insurance_detail_button_orange);
                   // Requests the saved quote so the inputs show the current prices before
                   // editing.
                   searchWorkerQuote();
                   break;
           }
       }
    }

    @Override
    protected WaitOrderBaoJiaPresenter initPresenter() {
        return new WaitOrderBaoJiaPresenter();
    }

    /**
     * 修改报价查询报价的费用
     */
    private void searchWorkerQuote() {
        // The body is built by encodeParameterNoEncrip from the orderId map and the stored "tel"
        // preference.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/searchWorkerQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        // CustomHttpListener receives SearchWorkerQuote.class as the response type, and doWork
        // passes the result to setView.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<SearchWorkerQuote>(this, true, SearchWorkerQuote.class) {
            @Override
            public void doWork(SearchWorkerQuote data, String isOne) {
                setView(data);
            }

            private void setView(SearchWorkerQuote model) {
                // Each price overwrites its input only when non-empty, so a blank server value
                // leaves that field as it was.
                if(!TextUtils.isEmpty(model.getData().getLabourPrice())){
                    et_labour_price.setText(model.getData().getLabourPrice());
                }
               if(!TextUtils.isEmpty(model.getData().getMaterialsPrice())){
                   et_materials_price.setText(model.getData().getMaterialsPrice());
               }
                if(!TextUtils.isEmpty(model.getData().getOtherPrice())){
                    et_other_price.setText(model.getData().getOtherPrice());
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    private void initView() {
        tv_submit_bj_price.setOnClickListener(this);
        if(!TextUtils.isEmpty(getIntent().getStringExtra("isBuygzzrx"))) {
            isBuygzzrx = getIntent().getStringExtra("isBuygzzrx");
        }
         // Each information label shows its extra, or is set to GONE, taking no space, when the
         // extra is null or empty.
         if(!TextUtils.isEmpty(getIntent().getStringExtra("notice"))){
             tv_insurance_title.setText(getIntent().getStringExtra("notice"));
         } else{
             tv_insurance_title.setVisibility(View.GONE);
         }

        if(!TextUtils.isEmpty(getIntent().getStringExtra("bxNotice"))){
            tv_insurance_gz.setText(getIntent().getStringExtra("bxNotice"));
        } else{
            tv_insurance_gz.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_bj:
                // TextUtils.isEmpty treats empty input as missing. Labour price is the only
                // required field, and an empty one stops submission with a toast.
                if(!TextUtils.isEmpty(et_labour_price.getText())){
                    labourPrice = et_labour_price.getText().toString();
                }else {
                    ToastUtils.with(this).show("未设置人工费");
                    return;
                }
                if(!TextUtils.isEmpty(et_materials_price.getText())){
                    materialsPrice = et_materials_price.getText().toString();
                }
                if(!TextUtils.isEmpty(et_other_price.getText())){
                 otherPrice = et_other_price.getText().toString();
                }
                submitBj();
                break;
        }

    }


    private void submitBj() {
        Request<String> mRequest=null;
        // The endpoint follows the screen mode: dqd submits a new quote and ybj updates an
        // existing one.
        switch (getIntent().getStringExtra("type")) {
            case "dqd":   //抢单报价
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/workerQuoteSubmit.do", Const.POST);
                break;

            case "ybj":  //修改报价
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/updateWorkerQuote.do", Const.POST);
                break;
        }
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        prams.put("labour_price", labourPrice);
        prams.put("materials_price", materialsPrice);
        prams.put("other_price", otherPrice);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        // doWork runs on a successful response: it shows a confirmation, posts Const.isYBJOrder
        // through EventBus to notify subscribers, then finishes this screen.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM result, String isOne) {
                ToastUtils.with(WaitOrderBaoJiaActivity.this).show("报价成功!");
                EventBus.getDefault().post(new MessageEvent(Const.isYBJOrder));
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }
}
