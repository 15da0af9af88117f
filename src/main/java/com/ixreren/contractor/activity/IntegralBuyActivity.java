/*
 * Lets the user buy call-card counts, either by tapping a preset in the grid or by typing a count,
 * and pays through Alipay, WeChat Pay or the account balance. On creation it requests the balance
 * and the preset list. The confirm button checks the count and the pay password, then requests
 * coupons, and the coupon callback opens the purchase popup. The popup's choice triggers a price
 * request, and savePriceData dispatches to one of three payment calls by pay type. Alipay results
 * come back through mHandler, pay-finish and pay-fail events through EventBus, and balance payment
 * through saveRechargeYueData; each success or failure ends in showPayDialog.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.ixreren.contractor.IView.IntegralBuyIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.IntegralAdapter;
import com.ixreren.contractor.model.AccountCenterM;
import com.ixreren.contractor.model.CashCouponDataM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.MobileNumDataM;
import com.ixreren.contractor.model.MobilePriceM;
import com.ixreren.contractor.model.MobileWxM;
import com.ixreren.contractor.model.RechargeAliM;
import com.ixreren.contractor.persenter.IntegralBuyPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PopupWindowMobileNumBuyUtils;
import com.ixreren.contractor.utils.PopupWindowPayShowUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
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

public class IntegralBuyActivity extends BaseActivity<IntegralBuyIView, IntegralBuyPresenter> implements IntegralBuyIView {

    /**
     * Message code set by payMoney's background thread and matched in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Bind(R.id.gridView)
    GridView gridView;
    private IntegralAdapter adapter;

    /**
     * price and num hold the chosen count and its amount as strings; an empty string means nothing
     * is chosen. The grid listener, the text watcher, the confirm checks and the payment calls all
     * share them.
     */
    private String price = "";
    private String num = "";
    /**
     * Account balance filled in by saveData and handed to the purchase popup; it stays "" until
     * that callback arrives.
     */
    private String yu = "";
    /**
     * Receives grid taps; setIntegral carries the preset count and its price.
     */
    IntegralAdapter.IntegralAdapterListener mListener = new IntegralAdapter.IntegralAdapterListener() {
        @Override
        public void setMoney(String name) {

        }

        @Override
        public void setIntegral(String name, String rprice) {
            // setText("") fires etIntegral's TextWatcher, which resets num. The field is therefore
            // cleared first and num/price assigned afterwards; reversing the order would wipe the
            // grid choice.
            etIntegral.setText("");
            num = name;
            price = rprice;

        }
    };
    @Bind(R.id.et_integral)
    EditText etIntegral;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.tv_shi_money)
    TextView tvShiMoney;
    @Bind(R.id.tv_cer)
    TextView tvCer;
    IntegralBuyActivity activity;
    private List<MobileNumDataM.ObjectBean.CallcardListBean> list = new ArrayList<>();
    /**
     * Coupons offered in the popup, limited to those with a non-empty amount.
     */
    private List<CashCouponDataM.ObjectBean.CouponListBean> list_quan = new ArrayList<>();
    private Handler handler_SCroller = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    break;
            }
        }
    };
    private TextView tv_Right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_buy);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so events stop reaching a destroyed screen.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        init();
        showRight("通话记录");
        changeTitle("通话卡");
        // The balance answer lands in saveData and the preset list in saveMobileData.
        presenter.getMoney(this);
        presenter.getMobileNumList(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        // The right-hand title view is looked up directly because it has no @Bind field.
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralBuyActivity.this, MobileRecordActivity.class));
            }
        });
        tvCer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both price and num must be set. num is checked on its own because clearing the
                // text field empties num while price keeps its old value.
                if (TextUtils.isEmpty(price)) {
                    showToast("请先选择充值次数");
                } else {
                    if (TextUtils.isEmpty(num)) {
                        showToast("请先选择充值次数");
                    } else {
                        // num must parse as an integer. For example "250" leaves 50 and is
                        // rejected, while "300" passes.
                        if (Integer.valueOf(num) % 100 != 0) {
                            showToast("通话卡次数必须为100的倍数");
                        } else {
                            //判断支付密码
                            if (PreferencesUtils.getString(IntegralBuyActivity.this, "paypwd", "0").equals("0")) {
                                // A stored "paypwd" that is missing or equal to "0" means no pay
                                // password, so the user is sent to SetPayActivity instead of
                                // continuing.
                                showToast("您还未设置支付密码");
                                Intent intent = new Intent(IntegralBuyActivity.this, SetPayActivity.class);
                                startActivity(intent);
                            } else {
                                // The coupon answer arrives in saveCashData, which opens the
                                // purchase popup.
                                presenter.getQuan(IntegralBuyActivity.this);
                            }
                        }
                    }

                }
            }
        });
        activity = this;
        etIntegral.addTextChangedListener(new MyWatcher(7, 0));

        adapter = new IntegralAdapter(this, mListener);
        gridView.setAdapter(adapter);
        etIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // num is reset on every edit, so an emptied field or a lone "0" leaves no count
                // chosen.
                num = "";
                if (!TextUtils.isEmpty(etIntegral.getText().toString()) && !etIntegral.getText().toString().equals("0")) {
                    // A typed non-zero count replaces any grid choice. Price is count divided by
                    // 10 as a double string: "300" gives "30.0".
                    adapter.setHuanYuan();
                    num = etIntegral.getText().toString();
                    price = (Double.valueOf(num) / 10) + "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // MAIN thread mode lets this handler show the result dialog directly.
        if (message.type == Const.isPayFinish) {
            //支付完成

            showPayDialog(1);
        }

        if (message.type == Const.isPayFail) {
            //充值失败
            showPayDialog(2);
        }
    }


    @Override
    protected IntegralBuyPresenter initPresenter() {
        return new IntegralBuyPresenter();
    }

    @Override
    public void showLoadding() {
        // The first call only builds the dialog; later calls show the same instance again.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Consuming the back key keeps the dialog from being dismissed with back;
                    // other keys pass through.
                    if (keyCode == event.KEYCODE_BACK) {

                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            dialog_Loading.show();
        }

    }

    @Override
    public void hideLoadding() {
        // Nothing happens if the dialog was never built or is already hidden.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    @Override
    public void saveMobileData(MobileNumDataM data) {
        // Clearing before addAll replaces the presets on a repeated callback instead of appending
        // to them.
        list.clear();
        list.addAll(data.getObject().getCallcardList());
        adapter.addList(list);
    }

    @Override
    public void saveCashData(CashCouponDataM data) {
        list_quan.clear();
        // Drops coupons whose amount is empty: of three coupons with one blank amount, two reach
        // the popup.
        for (int i = 0; i < data.getObject().getCouponList().size(); i++) {
            if (!TextUtils.isEmpty(data.getObject().getCouponList().get(i).getAmount())) {

                list_quan.add(data.getObject().getCouponList().get(i));
            }
        }

        // The popup receives the current num, yu and price. Its doWork(payType, …) sends num, the
        // chosen coupon id, the pay type and the pay password to getPrice, whose answer lands in
        // savePriceData.
        PopupWindowMobileNumBuyUtils.getInstance().getInfoDialog(IntegralBuyActivity.this, list_quan, num, yu, price, price, new PopupWindowMobileNumBuyUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {

            }

            @Override
            public void doWork(int payType, String tv_shiMoney, String couponId, String payPwd) {
                presenter.getPrice(IntegralBuyActivity.this, num, couponId, payType, payPwd);
            }

            @Override
            public void doBack() {

            }
        });
    }

    @Override
    public void savePriceData(MobilePriceM data, int payType, String couponId) {
        // payType 1 is Alipay, 2 is WeChat, and any other value pays from the balance. The amount
        // sent is the server's total price, not the locally computed price.
        if (payType == 1) {
            presenter.payAli(IntegralBuyActivity.this, data.getObject().getTotalPrice(), num, couponId);
        } else if (payType == 2) {
            presenter.payWx(IntegralBuyActivity.this, data.getObject().getTotalPrice(), num, couponId);
        } else {
            presenter.payYue(IntegralBuyActivity.this, data.getObject().getTotalPrice(), num, couponId);
        }
    }

    @Override
    public void saveData(AccountCenterM data) {
        yu = data.getObject().getBalance();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveRechargeAliData(RechargeAliM data) {
        // The returned order string goes straight to the Alipay SDK in payMoney.
        payMoney(data.getData());
    }

    private void showPayDialog(int type) {
        // type 1 shows the success dialog and type 2 the failure dialog. Only confirming (doWork)
        // closes the screen; doBack leaves it open.
        PopupWindowPayShowUtils.getInstance().getCommonDialog(IntegralBuyActivity.this, type, new PopupWindowPayShowUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {
                if (type == 1) {
                    // Shared static flag, set only after a successful purchase and before the
                    // screen finishes.
                    Const.isMobileNumChange = true;
                }
                finish();
            }

            @Override
            public void doBack() {

            }
        });
    }

    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread. The result
     * map is posted to mHandler, which handles it on the main thread.
     */
    private void payMoney(final String alipay_res) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(IntegralBuyActivity.this);
                    Map<String, String> result = alipay.payV2(alipay_res, true);
                    Log.i("AliPay", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    // A failure here is only logged; no message is sent, so no dialog appears.
                    Log.i("AlipayError", e.toString());
                    e.printStackTrace();
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during activity construction, so it is bound to the main thread's looper and
     * handleMessage can touch the UI.
     */
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    Map<String, String> result = (Map<String, String>) msg.obj;
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = result.get("resultStatus");
                    // Any status other than "9000" or "6001", including a missing one
                    // (TextUtils.equals treats null as unequal), is shown as a failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showPayDialog(1);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        showToast("已取消");
                    } else {
                        showPayDialog(2);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void saveRechargeWxData(MobileWxM data) {
        payByWx(data.getObject());
    }

    private void payByWx(MobileWxM.ObjectBean wxpay_res) {
        // The API is created without an app id; registerApp then uses the id from the server's
        // order before the request is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
// 将该app注册到微信
        msgApi.registerApp(wxpay_res.getAppId());
        PayReq request = new PayReq();
        request.appId = wxpay_res.getAppId();
        request.partnerId = wxpay_res.getPartnerId();
        request.prepayId = wxpay_res.getPrepayId();
        request.packageValue = wxpay_res.getPackageValue();
        request.nonceStr = wxpay_res.getNonceStr();
        // The timestamp is concatenated into a String because PayReq.timeStamp is a String field.
        request.timeStamp = wxpay_res.getTimeStamp() + "";
        request.sign = wxpay_res.getSign();
        try {
            // checkArgs is only logged; sendReq runs regardless. The payment outcome does not
            // return here.
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("e" + e.getMessage());
        }
    }

    @Override
    public void saveRechargeYueData(CommonStringM data) {
        // A balance payment that returns data is treated as complete, so the success dialog shows
        // immediately.
        showPayDialog(1);
    }


}
