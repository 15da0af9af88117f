/*
 * Runs the screen for buying a card of uses. The user picks one of four preset packages or types a
 * count, confirms in a popup that asks for a payment type, and is then sent to balance payment,
 * WeChat Pay or Alipay. The presenter fills the four preset cards and the rules text through the
 * saveData and getickBuyData callbacks. The fields money and second carry the chosen amount and
 * count from onClick into the payment methods, and PayTypeData carries the payment choice from the
 * popup callback. Balance payment ends in saveaccountBalance. Alipay success is posted on EventBus
 * and received by onPaySuccess, which finishes the activity.
 */
package com.ixreren.contractor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixreren.contractor.IView.IckPackIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.IckBuyInitM;
import com.ixreren.contractor.model.IckPackM;
import com.ixreren.contractor.model.OrderCreateM;
import com.ixreren.contractor.persenter.InsuranceCardPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PopupWindowCardUtil;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.SharedPrefUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.ixreren.contractor.waitOrder.PayInfo;
import com.ixreren.contractor.waitOrder.PayResult;
import com.ixreren.contractor.waitOrder.WXPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Describe     ：
 * 保障次卡页面
 */

public class InsuranceCardActivity extends BaseActivity<IckPackIView, InsuranceCardPresenter> implements IckPackIView {
    @Bind(R.id.to_title_right)
    TextView toTitleRight;
    @Bind(R.id.view_lime)
    View viewLime;
    @Bind(R.id.iv_cash_chose1)
    ImageView ivCashChose1;
    @Bind(R.id.layout_cash_choice1)
    RelativeLayout layoutCashChoice1;
    @Bind(R.id.iv_cash_chose2)
    ImageView ivCashChose2;
    @Bind(R.id.layout_cash_choice2)
    RelativeLayout layoutCashChoice2;
    @Bind(R.id.iv_cash_chose3)
    ImageView ivCashChose3;
    @Bind(R.id.layout_cash_choice3)
    RelativeLayout layoutCashChoice3;
    @Bind(R.id.iv_cash_chose4)
    ImageView ivCashChose4;
    @Bind(R.id.layout_cash_choice4)
    RelativeLayout layoutCashChoice4;
    /**
     * Kept as a field so saveaccountBalance can dismiss the password popup that ShowPsw opened.
     */
    public PopupWindow pop_psw;
    @Bind(R.id.et_purchase_times)
    EditText etPurchaseTimes;
    @Bind(R.id.tv_user_fo_rules)
    TextView tvUserFoRules;
    @Bind(R.id.tv_confirm_buy)
    TextView tvConfirmBuy;
    InsuranceCardActivity activity;
    /**
     * Hold the amount and the count as plain digits, without a unit suffix. An empty string means
     * nothing is selected; cleanView resets both to empty.
     */
    String money = "", second = "";
    @Bind(R.id.tv_card_dabaocishu1)
    TextView tvCardDabaocishu1;
    @Bind(R.id.tv_card_dabaojiage1)
    TextView tvCardDabaojiage1;
    @Bind(R.id.tv_card_dabaocishu2)
    TextView tvCardDabaocishu2;
    @Bind(R.id.tv_card_dabaojiage2)
    TextView tvCardDabaojiage2;
    @Bind(R.id.tv_card_dabaocishu3)
    TextView tvCardDabaocishu3;
    @Bind(R.id.tv_card_dabaojiage3)
    TextView tvCardDabaojiage3;
    @Bind(R.id.tv_card_dabaocishu4)
    TextView tvCardDabaocishu4;
    @Bind(R.id.tv_card_dabaojiage4)
    TextView tvCardDabaojiage4;

    /**
     * Comes from the "tvKeYon" intent extra in init and is passed unchanged to the confirm popup.
     * It is null when the extra is absent.
     */
    String tvKeYon = "";
    @Bind(R.id.tv_ziting)
    TextView tv_ziting;

    String num = "";
    /**
     * Chooses the payment route in the dispatch methods: 1 calls getZfbString (Alipay), 2 calls
     * wxPayOrder (WeChat) and 3 calls presenter.accountBalance (balance).
     */
    int PayTypeData;
    String payPwd;
    /**
     * Result code of the last balance payment, as set by saveaccountBalance.
     */
    String code;

    /**
     * The presenter requests are started before ButterKnife.bind. The callbacks saveData and
     * getickBuyData write to bound views, so they must not run before bind has assigned those
     * fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_card);
        presenter.getickBuyInit(this);
        presenter.getIckPack(this);
        transparentStatusBar();
        showTitle();
        ButterKnife.bind(this);
        // Registration lets onPaySuccess receive the Alipay success event. It is paired with the
        // unregister in onDestroy, so no events reach a destroyed activity.
        EventBus.getDefault().register(this);
        init();
        changeTitle("保障次卡");
        showRight("使用记录");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected InsuranceCardPresenter initPresenter() {
        return new InsuranceCardPresenter();

    }

    @Override
    public void init() {
        // Runs after ButterKnife.bind in onCreate, so tv_ziting is already assigned when
        // setTextFont uses it.
        tvKeYon = getIntent().getStringExtra("tvKeYon");
        setTextFont(tv_ziting);
    }


    @OnClick({R.id.to_title_right, R.id.iv_cash_chose1, R.id.layout_cash_choice1, R.id.iv_cash_chose2, R.id.layout_cash_choice2, R.id.iv_cash_chose3, R.id.layout_cash_choice3, R.id.iv_cash_chose4, R.id.layout_cash_choice4, R.id.et_purchase_times, R.id.tv_confirm_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_title_right:
                startActivity(new Intent(InsuranceCardActivity.this, UseRecordsActivity.class));
                break;
            case R.id.layout_cash_choice1:
                // Drops the last character, the unit suffix that saveData appends. For example,
                // "600元" becomes money "600" and "100次" becomes second "100". This relies on the
                // text having been set by saveData.
                money = tvCardDabaojiage1.getText().toString().substring(0, tvCardDabaojiage1.getText().toString().length() - 1);
                second = tvCardDabaocishu1.getText().toString().substring(0, tvCardDabaocishu1.getText().toString().length() - 1);
                layoutCashChoice1.setBackgroundResource(R.color.yellow_deposit);
                ivCashChose1.setImageResource(R.mipmap.icon_choice_check2x);
                // Clears any typed count so the confirm step uses this preset and not a stale
                // typed value. setOtherLayout then greys out the other three cards.
                etPurchaseTimes.setText("");
                setOtherLayout(1);
                break;
            case R.id.layout_cash_choice2:
                money = tvCardDabaojiage2.getText().toString().substring(0, tvCardDabaojiage2.getText().toString().length() - 1);
                second = tvCardDabaocishu2.getText().toString().substring(0, tvCardDabaocishu2.getText().toString().length() - 1);
                layoutCashChoice2.setBackgroundResource(R.color.yellow_deposit);
                ivCashChose2.setImageResource(R.mipmap.icon_choice_check2x);
                etPurchaseTimes.setText("");
                setOtherLayout(2);
                break;
            case R.id.layout_cash_choice3:
                money = tvCardDabaojiage3.getText().toString().substring(0, tvCardDabaojiage3.getText().toString().length() - 1);
                second = tvCardDabaocishu3.getText().toString().substring(0, tvCardDabaocishu3.getText().toString().length() - 1);
                layoutCashChoice3.setBackgroundResource(R.color.yellow_deposit);
                ivCashChose3.setImageResource(R.mipmap.icon_choice_check2x);
                etPurchaseTimes.setText("");
                setOtherLayout(3);
                break;
            case R.id.layout_cash_choice4:
                money = tvCardDabaojiage4.getText().toString().substring(0, tvCardDabaojiage4.getText().toString().length() - 1);
                second = tvCardDabaocishu4.getText().toString().substring(0, tvCardDabaocishu4.getText().toString().length() - 1);
                layoutCashChoice4.setBackgroundResource(R.color.yellow_deposit);
                ivCashChose4.setImageResource(R.mipmap.icon_choice_check2x);
                etPurchaseTimes.setText("");
                setOtherLayout(4);
                break;
            // Tapping the count field deselects all presets and empties money and second, so a
            // typed count becomes the only input.
            case R.id.et_purchase_times:
                cleanView();
                break;
            case R.id.tv_confirm_buy:
                // A typed count overrides any preset. It must be at least 100 and a multiple of
                // 100, and the amount is 6 times the count. For example, 300 gives second "300"
                // and money "1800". Input of 250 or 0 shows the toast and stops.
                num = etPurchaseTimes.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    int parseInt = Integer.parseInt(num);
                    if (parseInt >= 100 && parseInt % 100 == 0) {
                        second = num;
                        int n = 6 * parseInt;
                        money = "" + n;
                    } else {
                        showToast("请输入100的倍数");
                        // Leaves the switch, so the confirm popup is not shown for an invalid
                        // count.
                        break;
                    }
                }
                // The popup opens when either money or second is set. With no preset chosen and
                // the field empty, both are empty and the tap does nothing.
                if (!TextUtils.isEmpty(money) || !TextUtils.isEmpty(second))
                    PopupWindowCardUtil.getInstance().getInfoDialog(InsuranceCardActivity.this, "保障次卡:" + second + "次", tvKeYon, money, money, new PopupWindowCardUtil.PopupYearWindowCallBack2() {
                        @Override
                        public void doWork() {

                        }

                        @Override
                        public void doBack() {

                        }

                        // Only this overload continues the flow. It stores the chosen payment type
                        // and lets setDialog route it; the other two callbacks do nothing.
                        @Override
                        public void doWork(int payType) {
                            PayTypeData = payType;
                            setDialog();
                        }
                    });
                break;
        }
    }

    /**
     * Balance payment (3) first checks the "paypwd" preference. Any value other than "1" opens the
     * prompt to set a payment password. Otherwise, 3 opens the password entry, 2 goes to
     * getDatazhifuTo and 1 goes to getDatazhifu.
     */
    public void setDialog() {
        if (!"1".equals(PreferencesUtils.getString(InsuranceCardActivity.this, "paypwd")) && PayTypeData == 3) {
            ShowTiShi("您还未设置支付密码，是否去设置？");
        } else if (PayTypeData == 3) {
            ShowPsw();
        } else if (PayTypeData == 2) {
            getDatazhifuTo();
        } else if (PayTypeData == 1) {
            getDatazhifu();
        }
    }

    /**
     * Sends the current money and second to the route that PayTypeData selects. setDialog reaches
     * this method only when the type is 1.
     */
    public void getDatazhifu() {
        SharedPrefUtil.getString(InsuranceCardActivity.this, "payType1", "");
        SharedPrefUtil.getString(InsuranceCardActivity.this, "payType2", "");
        SharedPrefUtil.getString(InsuranceCardActivity.this, "payType3", "");
        if (PayTypeData == 3) {
            presenter.accountBalance(this, money, second, payPwd);
        } else if (PayTypeData == 2) {
            wxPayOrder(money, second);
        } else if (PayTypeData == 1) {
            getZfbString(money, second);
        }
    }

    /**
     * Routes exactly like getDatazhifu. setDialog reaches it only when the type is 2, the WeChat
     * route.
     */
    public void getDatazhifuTo() {
        SharedPrefUtil.getString(InsuranceCardActivity.this, "payType1", "");
        SharedPrefUtil.getString(InsuranceCardActivity.this, "payType2", "");
        SharedPrefUtil.getString(InsuranceCardActivity.this, "payType3", "");
        if (PayTypeData == 3) {
            presenter.accountBalance(this, money, second, payPwd);
        } else if (PayTypeData == 2) {
            wxPayOrder(money, second);
        } else if (PayTypeData == 1) {
            getZfbString(money, second);
        }
    }

    /**
     * Resets all four cards to the unselected background and icon and empties money and second, so
     * confirming afterwards depends on the typed count alone.
     */
    private void cleanView() {
        layoutCashChoice1.setBackgroundResource(R.color.grey_deposit);
        layoutCashChoice2.setBackgroundResource(R.color.grey_deposit);
        layoutCashChoice3.setBackgroundResource(R.color.grey_deposit);
        layoutCashChoice4.setBackgroundResource(R.color.grey_deposit);
        ivCashChose1.setImageResource(R.mipmap.icon_choice_uncheck2x);
        ivCashChose2.setImageResource(R.mipmap.icon_choice_uncheck2x);
        ivCashChose3.setImageResource(R.mipmap.icon_choice_uncheck2x);
        ivCashChose4.setImageResource(R.mipmap.icon_choice_uncheck2x);
        money = "";
        second = "";
    }


    /**
     * Shows a full-screen password popup positioned just below viewLime. On API 24 and later it is
     * placed with showAtLocation at viewLime's window y plus its height, so a view at y 200 that
     * is 2 px tall gives y 202. Older versions use showAsDropDown.
     */
    private void ShowPsw() {
        View popView1 = LayoutInflater.from(InsuranceCardActivity.this).inflate(R.layout.pop_paypsw_to, null);
        ImageView imv_poppsw_del = (ImageView) popView1.findViewById(R.id.imv_poppsw_del);
        TextView tv_poppsw_ok = (TextView) popView1.findViewById(R.id.tv_poppsw_ok);
        final EditText ed_pop_psw = (EditText) popView1.findViewById(R.id.ed_pop_psw);
        pop_psw = new PopupWindow(popView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop_psw.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        pop_psw.setOutsideTouchable(true);
        pop_psw.setBackgroundDrawable(new BitmapDrawable());
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            viewLime.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            pop_psw.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + viewLime.getHeight());
        } else {
            pop_psw.showAsDropDown(viewLime);
        }
        imv_poppsw_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_psw.dismiss();
            }
        });
        tv_poppsw_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty password only shows a toast. Otherwise the typed text goes to getData,
                // and the popup stays open until saveaccountBalance dismisses it.
                if (TextUtils.isEmpty(ed_pop_psw.getText().toString())) {
                    ToastUtil.show(InsuranceCardActivity.this, "请输入支付密码！");
                } else {
                    getData(ed_pop_psw.getText().toString());
                }
            }
        });
    }


    /**
     * The payPwd parameter hides the field of the same name, so the password typed in ShowPsw is
     * the one sent. This method is only called from ShowPsw, where the type is 3.
     */
    public void getData(String payPwd) {
        SharedPrefUtil.getString(InsuranceCardActivity.this, "payType1", "");
        SharedPrefUtil.getString(InsuranceCardActivity.this, "payType2", "");
        SharedPrefUtil.getString(InsuranceCardActivity.this, "payType3", "");
        if (PayTypeData == 3) {
            presenter.accountBalance(this, money, second, payPwd);
        } else if (PayTypeData == 2) {
            wxPayOrder(money, second);
        } else if (PayTypeData == 1) {
            getZfbString(money, second);
        }
    }

    //支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(String action) {
        // Subscribes to String events on the main thread, so any String posted on the default
        // EventBus arrives here. Only PAY_SUCESESS closes the screen.
        Logger.d("lucifer", "----微信支付成功----");
        if (PAY_SUCESESS.equals(action)) {
            finish();
        }
    }

    //支付成功
    public static final String PAY_SUCESESS = "action_pay_sucess";

    /**
     * 微信支付
     */
    private void wxPayOrder(String money, String second) {
        // Posts amount and ick_count as a JSON body, which RequesterUtil builds with the stored
        // "tel" preference. payWeChat runs only when the response parses into a WXPay whose data
        // is not null.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/wechatAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("amount", money);
        prams.put("ick_count", second);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(InsuranceCardActivity.this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WXPay>(this, true, WXPay.class) {

            @Override
            public void doWork(WXPay data, String isOne) {
                if (data != null && data.data != null) {
                    payWeChat(data.data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * 微信
     */
    private void payWeChat(WXPay model) {
        // Copies the server's prepay fields into a PayReq. packageValue is the fixed "Sign=WXPay"
        // value that the WeChat SDK expects for app payments.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(InsuranceCardActivity.this, null);
        // 将该app注册到微信
        msgApi.registerApp("WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = model.appid;
        request.partnerId = model.partnerid;
        request.prepayId = model.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.noncestr;
        request.timeStamp = model.timestamp;
        request.sign = model.sign;

        try {
            // checkArgs is only logged; sendReq runs whatever it returns. Any exception is printed
            // and not shown to the user.
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝
     */
    private void getZfbString(String money, String second) {
        // Same request shape as wxPayOrder, sent to the Alipay endpoint. The returned order string
        // goes to pay only when data is not null.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/alipayAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("amount", money);
        prams.put("ick_count", second);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(InsuranceCardActivity.this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<PayInfo>(this, true, PayInfo.class) {

            @Override
            public void doWork(PayInfo data, String isOne) {
                if (data != null && data.data != null) {
                    pay(data.data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * 支付宝支付
     * info
     */
    private void pay(final String orderInfo) {
        // payV2 blocks until the user finishes in Alipay, so it runs on a new thread. Its result
        // map is handed back to the main thread through mHandler with the what code SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(InsuranceCardActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Logger.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((java.util.Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // A status of "9000" counts as success. The PAY_SUCESESS post reaches
                    // onPaySuccess, which finishes the activity. Every other status, including
                    // null, shows the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(InsuranceCardActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(InsuranceCardActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //提示框
    private void ShowTiShi(String a) {
        // Full-screen prompt that shows message a, placed like the password popup. tv_dismiss only
        // closes it, while tv_clear closes it and opens SetPayActivity.
        View popView = LayoutInflater.from(InsuranceCardActivity.this).inflate(R.layout.dialog_clear, null);
        TextView tv_dismiss = (TextView) popView.findViewById(R.id.tv_dismiss);
        TextView tv_clear = (TextView) popView.findViewById(R.id.tv_clear);
        TextView tv_pop = (TextView) popView.findViewById(R.id.tv_pop);
        tv_pop.setText(a);
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);// 取得焦点
        pop.setBackgroundDrawable(new BitmapDrawable());
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        pop.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            viewLime.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + viewLime.getHeight());
        } else {
            pop.showAsDropDown(viewLime);
        }
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                startActivity(new Intent(InsuranceCardActivity.this, SetPayActivity.class));
            }
        });
    }

    /**
     * Greys out and unchecks every card except card i, which the caller has already highlighted.
     * Values outside 1 to 4 change nothing.
     */
    private void setOtherLayout(int i) {
        switch (i) {
            case 1:
                layoutCashChoice2.setBackgroundResource(R.color.grey_deposit);
                layoutCashChoice3.setBackgroundResource(R.color.grey_deposit);
                layoutCashChoice4.setBackgroundResource(R.color.grey_deposit);
                ivCashChose2.setImageResource(R.mipmap.icon_choice_uncheck2x);
                ivCashChose3.setImageResource(R.mipmap.icon_choice_uncheck2x);
                ivCashChose4.setImageResource(R.mipmap.icon_choice_uncheck2x);
                break;
            case 2:
                layoutCashChoice1.setBackgroundResource(R.color.grey_deposit);
                layoutCashChoice3.setBackgroundResource(R.color.grey_deposit);
                layoutCashChoice4.setBackgroundResource(R.color.grey_deposit);
                ivCashChose1.setImageResource(R.mipmap.icon_choice_uncheck2x);
                ivCashChose3.setImageResource(R.mipmap.icon_choice_uncheck2x);
                ivCashChose4.setImageResource(R.mipmap.icon_choice_uncheck2x);
                break;
            case 3:
                layoutCashChoice2.setBackgroundResource(R.color.grey_deposit);
                layoutCashChoice1.setBackgroundResource(R.color.grey_deposit);
                layoutCashChoice4.setBackgroundResource(R.color.grey_deposit);
                ivCashChose2.setImageResource(R.mipmap.icon_choice_uncheck2x);
                ivCashChose1.setImageResource(R.mipmap.icon_choice_uncheck2x);
                ivCashChose4.setImageResource(R.mipmap.icon_choice_uncheck2x);
                break;
            case 4:
                layoutCashChoice2.setBackgroundResource(R.color.grey_deposit);
                layoutCashChoice3.setBackgroundResource(R.color.grey_deposit);
                layoutCashChoice1.setBackgroundResource(R.color.grey_deposit);
                ivCashChose2.setImageResource(R.mipmap.icon_choice_uncheck2x);
                ivCashChose3.setImageResource(R.mipmap.icon_choice_uncheck2x);
                ivCashChose1.setImageResource(R.mipmap.icon_choice_uncheck2x);
                break;
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveData(IckPackM ickPackM) {
        // Expects at least four package entries, with entry k filling card k+1. The "元" and "次"
        // suffixes added here are the single characters that onClick strips off again.
        tvCardDabaojiage1.setText(ickPackM.getData().get(0).getAmount() + "元");
        tvCardDabaojiage2.setText(ickPackM.getData().get(1).getAmount() + "元");
        tvCardDabaojiage3.setText(ickPackM.getData().get(2).getAmount() + "元");
        tvCardDabaojiage4.setText(ickPackM.getData().get(3).getAmount() + "元");
        tvCardDabaocishu1.setText(ickPackM.getData().get(0).getExchange_num() + "次");
        tvCardDabaocishu2.setText(ickPackM.getData().get(1).getExchange_num() + "次");
        tvCardDabaocishu3.setText(ickPackM.getData().get(2).getExchange_num() + "次");
        tvCardDabaocishu4.setText(ickPackM.getData().get(3).getExchange_num() + "次");
    }

    @Override
    public void getickBuyData(IckBuyInitM ickBuyInitM) {
        // Shows the rules text from the buy-init response in tvUserFoRules.
        tvUserFoRules.setText(ickBuyInitM.getData().getRemarks());

    }

    @Override
    public void saveaccountBalance(OrderCreateM orderCreateM) {
        // The password popup is dismissed only when the result code is "0"; isEmpty runs first, so
        // a null code skips the equals call. The activity finishes whatever the code is.
        code = orderCreateM.getResult().getCode();
        if (pop_psw != null && !TextUtils.isEmpty(code) && code.equals("0")) {
            pop_psw.dismiss();
        }
        Logger.i("----余额支付-", orderCreateM.getResult().getMessage());
        finish();
    }
}
