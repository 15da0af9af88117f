/*
 * Drives a recharge screen: the user picks a preset amount from the grid or types one, the chosen
 * amount is kept in money, and tapping tv_buy opens a confirm popup whose callback asks
 * RechargePresenter to start either an Alipay or a WeChat payment. The presenter's answers arrive
 * in saveRechargeAliData or saveRechargeWxData. The first runs PayTask on a worker thread and
 * hands its result map to mHandler; the second sends a PayReq through IWXAPI. Both mHandler and
 * the isPayFinish EventBus event lead to showPayDialog, whose confirm action finishes the
 * activity.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixreren.contractor.IView.RechargeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.MoneyAdapter;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.RechargeAliM;
import com.ixreren.contractor.model.RechargeDataM;
import com.ixreren.contractor.model.RechargeWxM;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.persenter.RechargePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PopupWindowPayShowUtils;
import com.ixreren.contractor.utils.PopupWindowRechargeUtils;
import com.ixreren.contractor.view.CustomProgress;
import com.ixreren.contractor.view.MyWatcher;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity<RechargeIView, RechargePresenter>implements RechargeIView{

    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.lay_zhifubao)
    RelativeLayout layZhifubao;
    @Bind(R.id.lay_weixin)
    RelativeLayout layWeixin;

    /**
     * Starts with the four defaults from setList and is replaced wholesale by saveListData; the
     * same list instance is what adapter receives.
     */
    private List<RechargeDataM.ObjectBean.ChargeListBean> list = new ArrayList<>();
    RechargeActivity activity;
    MoneyAdapter adapter;

    /**
     * Filled from the "money" intent extra and only passed on to the confirm popup.
     */
    String account = "";
    /**
     * Holds the amount to pay and is empty whenever no valid amount is chosen, which is what the
     * tv_buy check relies on.
     */
    String money = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding has to precede init, which uses etMoney and gridView; the EventBus registration
        // here is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        transparentStatusBar();
        init();
        changeTitle("充值");
    }

    @Override
    public void init() {
        setList();
        activity = this;
        account = getIntent().getStringExtra("money");
        // Two watchers end up on etMoney, MyWatcher first and the anonymous one below second, so
        // they run in that order on each change.
        etMoney.addTextChangedListener(new MyWatcher(6,2));
        adapter = new MoneyAdapter(activity,mListener);
        adapter.addList(list);
        gridView.setAdapter(adapter);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // money is cleared first, so any text that fails the checks below leaves no amount
                // to buy. Examples: "12." and "3.0" end in "." or ".0" and are skipped; "0" parses
                // to 0 and is skipped; "12.5" sets money to "12.5" and shows 账户充值：12.5元.
                money = "";
                if(!TextUtils.isEmpty(etMoney.getText().toString())){
                    if(!etMoney.getText().toString().endsWith(".") && !etMoney.getText().toString().endsWith(".0")){
                        double m = Double.valueOf(etMoney.getText().toString());
                        if(m != 0){
                            adapter.setHuanYuan();
                            tvMoney.setText("账户充值："+etMoney.getText().toString()+"元");
                            money = etMoney.getText().toString();
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    /**
     * Fills the grid with four placeholder amounts (100, 200, 300, 1000), each unchecked and
     * sharing chargeConfigId "1"; after clear() the explicit indices simply append in order.
     */
    private void setList() {
        list.clear();
        RechargeDataM.ObjectBean.ChargeListBean bean1 = new RechargeDataM.ObjectBean.ChargeListBean();
        bean1.setAmount("100");
        bean1.setChargeConfigId("1");
        bean1.setRemark("");
        bean1.setCheck(0);
        list.add(0,bean1);

        RechargeDataM.ObjectBean.ChargeListBean bean2 = new RechargeDataM.ObjectBean.ChargeListBean();
        bean2.setAmount("200");
        bean2.setChargeConfigId("1");
        bean2.setRemark("");
        bean2.setCheck(0);
        list.add(1,bean2);
        RechargeDataM.ObjectBean.ChargeListBean bean3 = new RechargeDataM.ObjectBean.ChargeListBean();
        bean3.setAmount("300");
        bean3.setChargeConfigId("1");
        bean3.setRemark("");
        bean3.setCheck(0);
        list.add(2,bean3);
        RechargeDataM.ObjectBean.ChargeListBean bean4 = new RechargeDataM.ObjectBean.ChargeListBean();
        bean4.setAmount("1000");
        bean4.setChargeConfigId("1");
        bean4.setRemark("");
        bean4.setCheck(0);
        list.add(3,bean4);
    }

    @Override
    public void saveListData(RechargeDataM data) {
        list.clear();
        list.addAll(data.getObject().getChargeList());
        adapter.addList(list);
    }

    @Override
    protected RechargePresenter initPresenter() {
        return new RechargePresenter();
    }

    @Override
    public void showLoadding() {
        // The dialog is built once and then reused; only later calls reach the branch that calls
        // show() directly. Its key listener consumes BACK, so that key cannot dismiss it.
        if(dialog_Loading == null){
            dialog_Loading = CustomProgress.setDialog(this,"请稍候...",null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    if (keycode == KeyEvent.KEYCODE_BACK){
                        return true;
                    }
                    return false;
                }
            });
        }else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        if (dialog_Loading != null && dialog_Loading.isShowing()){
            dialog_Loading.dismiss();
        }
    }

    /**
     * The what-code payMoney tags its result with and mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;

    @OnClick({R.id.lay_weixin, R.id.tv_buy, R.id.lay_zhifubao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_weixin:
                showToast("微信充值");
                break;
            case R.id.tv_buy:
                // money is non-empty only after a valid amount was typed or picked, so this is the
                // only amount check before the popup.
                if(TextUtils.isEmpty(money)){
                    showToast("充值金额不能为空");
                }else {
                    PopupWindowRechargeUtils.getInstance().getInfoDialog(this, "充值", account,money,money,new PopupWindowRechargeUtils.PopupYearWindowCallBack() {
                        @Override
                        public void doWork() {

                        }

                        @Override
                        public void doBack() {

                        }
                        @Override
                        public void doWork(final int payType, final String tv_shiMoney) {
                            if(payType == 1){
                                presenter.payAli(RechargeActivity.this,tv_shiMoney);
                            }else {
                                presenter.payWx(RechargeActivity.this,tv_shiMoney);
                            }
                        }
                    });
                }

                break;
            case R.id.lay_zhifubao:
                showToast("支付宝充值");
                break;
        }
    }
    /**
     * Callback handed to MoneyAdapter. Setting etMoney re-enters the text watcher, which clears
     * money and sets it again for a nonzero parsable amount, calls setHuanYuan and rewrites
     * tvMoney with a trailing 元; e.g. name "200" ends with money "200" and the label 账户充值：200元.
     */
    MoneyAdapter.MoneyAdapterListener mListener = new MoneyAdapter.MoneyAdapterListener() {
        @Override
        public void setMoney(String name) {
            tvMoney.setText("账户充值："+name);
            money = name;
            etMoney.setText(name);
        }
    };
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveRechargeData(UpdateVersionM data, int type) {

    }

    @Override
    public void saveRechargeAliData(RechargeAliM data) {
        // data.getData() is the order string payMoney hands to PayTask.payV2.
        payMoney(data.getData());
    }

    /**
     * type is 1 on the resultStatus 9000 and isPayFinish paths and 2 for other results except
     * 6001; confirming the popup finishes the activity.
     */
    private void showPayDialog(int type) {
        PopupWindowPayShowUtils.getInstance().getCommonDialog(this, type, new PopupWindowPayShowUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {
                finish();
            }

            @Override
            public void doBack() {

            }
        });
    }
    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread, and its result map
     * goes back through mHandler instead of touching views here. Exceptions are only logged, and
     * then no message reaches mHandler.
     */
    private void payMoney(final String alipay_res) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {

                    PayTask alipay = new PayTask(RechargeActivity.this);

                    Map<String, String> result = alipay.payV2(alipay_res, true);
                    Log.i("AliPay", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception ex) {
                    Log.i("AlipayError", ex.toString());
                    ex.printStackTrace();
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created on the UI thread, so handleMessage runs there and may show dialogs and toasts.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    //获取payV2返回的结果
                    String payResult = result.get("resultStatus");
                    // resultStatus 9000 leads to showPayDialog(1), 6001 to the 已取消 toast, and any
                    // other value, including a missing key (null), to showPayDialog(2).
                    if (TextUtils.equals(payResult, "9000")) {
                        showPayDialog(1);
                    } else {
                        if (TextUtils.equals(payResult, "6001")) {
                            showToast("已取消");
                        }else {
                            showPayDialog(2);
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Events are delivered on the main thread, so showPayDialog can run here directly; only
     * isPayFinish has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isPersonChange) {

        }
        if(message.type == Const.isPayFinish){
            showPayDialog(1);
        }
    }

    @Override
    public void saveRechargeWxData(RechargeWxM model) {
        model.toString();
        payByWx(model.getData());
    }
    /**
     * createWXAPI gets a null appId, so registerApp supplies the server's appId before sending.
     * packageValue is the fixed "Sign=WXPay" and every other PayReq field comes from the server
     * response. checkArgs is only logged and does not stop the request; a thrown exception is
     * shown as a toast.
     */
    private void payByWx(RechargeWxM.ObjectBean wxpay_res) {
        Log.i("wxpay_res++++++++",wxpay_res.toString());

        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        // 将该APP注册到微信
        msgApi.registerApp(wxpay_res.getAppId());
        PayReq request = new PayReq();
        request.appId = wxpay_res.getAppId();
        request.partnerId = wxpay_res.getPartnerid();
        request.prepayId = wxpay_res.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxpay_res.getNoncestr();
        request.timeStamp = wxpay_res.getTimestamp();
        request.sign = wxpay_res.getSign();

        try {
            Log.i("CheckArgs","" + "Check="+request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("e" + e.getMessage());
        }

    }
}
