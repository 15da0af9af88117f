/*
 * Lets a contractor choose a deposit amount, either one of four presets (2500, 5000, 10000, 15000)
 * or typed text, then pay it through Alipay or WeChat from a two-page bottom popup. A preset tap
 * writes its amount into et_amount, and the pay button reads the amount back from that field,
 * checks it and opens the popup built by showPayPub. The popup's buy button asks the server for
 * payment parameters through getZfbString or wxPayOrder and hands them to the matching SDK. The
 * Alipay result comes back through mHandler, which posts PAY_SUCESESS on EventBus, and
 * onPaySuccess closes the screen when that event arrives. The fields amount and payType carry the
 * choice between these steps.
 */
package com.ixreren.contractor.activity.cashDeposit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.alipay.sdk.app.PayTask;
import com.ixreren.contractor.IView.PayCashDepositIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.persenter.PayCashDepositPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.ixreren.contractor.utils.ToastUtils;
import com.ixreren.contractor.waitOrder.PayInfo;
import com.ixreren.contractor.waitOrder.PayResult;
import com.ixreren.contractor.waitOrder.WXPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The presenter comes from initPresenter; the pay flow itself runs in this class, and the loading
 * hooks of the view interface are empty.
 */
public class PayCashDepositActivity extends BaseActivity<PayCashDepositIView, PayCashDepositPresenter> implements PayCashDepositIView, View.OnClickListener {
    @Bind(R.id.tv_pay)
    TextView tv_pay;

    @Bind(R.id.view_lime)
    View viewLime;

    @Bind(R.id.layout_cash_choice1)
    RelativeLayout cashChoiceLayout1;
    @Bind(R.id.layout_cash_choice2)
    RelativeLayout cashChoiceLayout2;
    @Bind(R.id.layout_cash_choice3)
    RelativeLayout cashChoiceLayout3;
    @Bind(R.id.layout_cash_choice4)
    RelativeLayout cashChoiceLayout4;
    @Bind(R.id.iv_cash_chose1)
    ImageView ivChoice1;
    @Bind(R.id.iv_cash_chose2)
    ImageView ivChoice2;
    @Bind(R.id.iv_cash_chose3)
    ImageView ivChoice3;
    @Bind(R.id.iv_cash_chose4)
    ImageView ivChoice4;
    @Bind(R.id.et_amount)
    EditText et_amount;
    @Bind(R.id.to_title_right)
    TextView to_title_right;
    /**
     * Created anew by each showPayPub call and dismissed by the close icon or after the buy button
     * starts a payment.
     */
    private PopupWindow pop;
    /**
     * Last chosen or typed amount as text, such as "2500.00" from a preset or "3000" typed; it is
     * sent to the server unchanged.
     */
    private String amount;
    /**
     * Either "支付宝" or "微信"; it drives the buy-button switch and persists between popups, so a
     * reopened popup shows the last method picked.
     */
    private String payType = "支付宝";
    /**
     * Event string posted after a successful Alipay result and matched by onPaySuccess.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";//支付成功
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Posting rather than calling finish directly sends the success through
                        // onPaySuccess, which any other subscriber can also see.
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(PayCashDepositActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(PayCashDepositActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to follow setContentView, because the ids are looked up in the
        // layout just inflated.
        setContentView(R.layout.activity_pay_cash_deposit);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        changeTitle("保证金管理");
        transparentStatusBar();
        showRight("问答");
        // Only the title-right view gets this activity as click listener here.
        to_title_right.setOnClickListener(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is needed to match the register in onCreate, or EventBus would keep the
        // destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        et_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the text field clears every preset highlight and resets amount to "0";
                // the pay button re-reads the field anyway, so this value is replaced before any
                // payment.
                amount="0";
                cashChoiceLayout1.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                cashChoiceLayout2.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                cashChoiceLayout3.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                cashChoiceLayout4.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                ivChoice1.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                ivChoice2.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                ivChoice3.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                ivChoice4.setImageResource(R.mipmap.icon_cash_deposit_unselect);
            }
        });
    }

    @Override
    protected PayCashDepositPresenter initPresenter() {
        // Called by BaseActivity to obtain the presenter instance.
        return new PayCashDepositPresenter();
    }

    @Override
    public void onClick(View view) {
        // Handles the pay button, the title-right link and the four preset tiles, each chosen by
        // view id.
        switch (view.getId()) {
            case R.id.tv_pay://去支付
                // The field text decides everything: an empty field gives the "尚未选择金额" toast, and
                // a field of spaces only passes this check but trims to "" and reaches the toast
                // in the else branch below.
                if (!TextUtils.isEmpty(et_amount.getText())) {
                    amount = et_amount.getText().toString().trim();
                    // The minimum deposit is 2500 yuan: "2499.99" is rejected, while "2500" and
                    // every preset pass. Text that is not a number is rejected the same way.
                    double value = 0;
                    // A failed parse leaves value at 0, so text like "abc" falls below the minimum
                    // and shows the minimum-amount toast.
                    try {
                        if (!TextUtils.isEmpty(amount)) value = Double.parseDouble(amount);
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                    if (!TextUtils.isEmpty(amount) && value<2500){
                        ToastUtils.with(this).show("保证金不能低于2500元");
                        break;
                    }
                    // Reached only with a non-empty amount of at least 2500, for example "3000"
                    // opens the payment popup.
                    if (!TextUtils.isEmpty(amount)) {
                        showPayPub();
                    }else {
                        ToastUtils.with(this).show("尚未选择金额");
                    }
                }else {
                    ToastUtil.show(this,"尚未选择金额");
                }
                break;
            case R.id.to_title_right://问答
                Intent intent = new Intent(this, CashDepositAdvisoryActivity.class);
                startActivity(intent);
                break;
            // Each tile highlights itself, setOtherLayout clears the other three, and the preset
            // amount is written into et_amount so the pay button reads it from there.
            case R.id.layout_cash_choice1:
                cashChoiceLayout1.setBackgroundResource(R.drawable.cash_deposit_item_select);
                ivChoice1.setImageResource(R.mipmap.icon_cash_deposit_select);
                setOtherLayout(1);
                amount = "2500.00";
                et_amount.setText(amount);
                break;
            case R.id.layout_cash_choice2:
                cashChoiceLayout2.setBackgroundResource(R.drawable.cash_deposit_item_select);
                ivChoice2.setImageResource(R.mipmap.icon_cash_deposit_select);
                setOtherLayout(2);
                amount = "5000.00";
                et_amount.setText(amount);
                break;
            case R.id.layout_cash_choice3:
                cashChoiceLayout3.setBackgroundResource(R.drawable.cash_deposit_item_select);
                ivChoice3.setImageResource(R.mipmap.icon_cash_deposit_select);
                setOtherLayout(3);
                amount = "10000.00";
                et_amount.setText(amount);
                break;
            case R.id.layout_cash_choice4:
                cashChoiceLayout4.setBackgroundResource(R.drawable.cash_deposit_item_select);
                ivChoice4.setImageResource(R.mipmap.icon_cash_deposit_select);
                setOtherLayout(4);
                amount = "15000.00";
                et_amount.setText(amount);
                break;
            default:
                break;
        }
    }
    /**
     * Builds the payment popup from two inflated pages: page 0 shows the amount, current method
     * and buy button, and page 1 lists Alipay and WeChat to choose between. Page changes happen
     * only through setCurrentItem calls in the listeners, since swiping is blocked at the end.
     */
    private void showPayPub() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.cash_deposit_pay_dialog_layout, null);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.dialog_viewPager);
        List<View> views = new ArrayList<>();
        View pay_dialog_item1 = inflater.inflate(R.layout.pay_dialog_item1, null);
        View pay_dialog_item2 = inflater.inflate(R.layout.pay_dialog_item2, null);

        views.add(pay_dialog_item1);
        views.add(pay_dialog_item2);
        TextView tv_pay_amount = (TextView) pay_dialog_item1.findViewById(R.id.tv_pay_amount);
        TextView tv_pay_bottom = (TextView) pay_dialog_item1.findViewById(R.id.tv_pay_bottom);
        // For example amount "5000.00" shows as "5000.00元".
        tv_pay_amount.setText(amount + "元");
        RelativeLayout layout_pay_type = (RelativeLayout) pay_dialog_item1.findViewById(R.id.layout_pay_type);
        ImageView iv_close = (ImageView) pay_dialog_item1.findViewById(R.id.iv_close);
        ImageView iv_pay_icon = (ImageView) pay_dialog_item1.findViewById(R.id.iv_pay_icon);
        TextView tv_pay_name = (TextView) pay_dialog_item1.findViewById(R.id.tv_pay_name);
        //点击切换支付方式
        layout_pay_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });

        RelativeLayout layout_pay_zfb = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_zfb);
        RelativeLayout layout_pay_weiXin = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_weiXin);
        final ImageView iv_zfb_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_zfb_select);
        final ImageView iv_wx_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_wx_select);
        ImageView iv_return = (ImageView) pay_dialog_item2.findViewById(R.id.iv_return);
        // Both radio icons and the page-0 method icon are set from the stored payType, so the
        // popup opens showing the method picked last time.
        boolean isWx = "微信".equals(payType);
        iv_zfb_select.setImageResource(isWx ? R.mipmap.icon_cash_deposit_unselect : R.mipmap.icon_cash_deposit_select);
        iv_wx_select.setImageResource(isWx ? R.mipmap.icon_cash_deposit_select : R.mipmap.icon_cash_deposit_unselect);
        iv_pay_icon.setImageResource(isWx ? R.mipmap.icon_weixin : R.drawable.icon_zfb);
        tv_pay_name.setText(payType);
        // Full width and content height; focusable with a background drawable and outside touches
        // allowed so a touch outside dismisses it.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // On API level 24 and above the popup is placed by hand: y is viewLime's top in the window
        // plus its height, so with viewLime at y=300 and 2 pixels tall the popup starts at y=302.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] arr = new int[2];
            viewLime.getLocationInWindow(arr);
            pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, arr[1] + viewLime.getHeight());
        } else {
            // Below API 24 the popup is anchored directly under viewLime.
            pop.showAsDropDown(viewLime);
        }
        /**
         * 点击支付宝支付
         * */
        layout_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_select);
                iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_pay_icon.setImageResource(R.drawable.icon_zfb);
                payType = "支付宝";
                tv_pay_name.setText(payType);
                viewPager.setCurrentItem(0);
            }
        });
        /**
         * 点击微信支付
         * */
        layout_pay_weiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_select);
                iv_pay_icon.setImageResource(R.mipmap.icon_weixin);
                payType = "微信";
                tv_pay_name.setText(payType);
                viewPager.setCurrentItem(0);
            }
        });
        /**
         * 关闭pop
         * */
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        /**
         * 返回
         * */
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });
        /**
         * 点击购买按钮
         * */
        tv_pay_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any payType other than the two names does nothing, and the popup stays open.
                switch (payType) {
                    case "支付宝":
                        getZfbString(amount);
                        pop.dismiss();
                        break;
                    case "微信":
                        wxPayOrder(amount);
                        pop.dismiss();
                        break;
                }
            }
        });
        MyPagerAdapter mAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(mAdapter);
        // Returning true consumes every touch on the pager, so the user cannot swipe between the
        // two pages.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return true;
            }
        });
    }
    /**
     * 获取微信的orderinfo
     */
    private void wxPayOrder(String money) {
        // Asks the server for WeChat payment parameters for the given amount; a usable answer goes
        // on to payWeChat.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "cashDeposit/wechatAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("amount", money);
        new InterfaceHead();
        // The body is the amount map encoded with the phone number stored under the "tel"
        // preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WXPay>(this, true, WXPay.class) {
            @Override
            public void doWork(WXPay data, String isOne) {
                WXPay wxPay = data;
                // A missing response or missing data field ends the flow here without a message
                // from this method.
                if (wxPay != null && wxPay.data != null) {
                    payWeChat(wxPay.data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }
    /**
     * 微信支付
     */
    private void payWeChat(WXPay model) {
        // Builds the payment request from the server's fields and hands it to the installed WeChat
        // app through the SDK.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        request.appId = model.appid;
        request.partnerId = model.partnerid;
        request.prepayId = model.prepayid;
        // The SDK takes this fixed package value for app payments, while the other fields come
        // from the server's signed response.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.noncestr;
        request.timeStamp = model.timestamp;
        request.sign = model.sign;
        try {
            // checkArgs is only logged; sendReq is still called when it reports false, and any
            // exception from either is printed and swallowed.
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(String cashDeposit) {
        // Subscribes to every String event on the main thread, and only the PAY_SUCESESS value
        // closes the screen; in this class only the Alipay handler posts it.
        Logger.d("lucifer", "----微信支付成功----");
        if (PAY_SUCESESS.equals(cashDeposit)) {
            finish();
        }
    }
    /**
     * 获取支付宝参数
     *
     * @param money   金额
     */
    private void getZfbString(String money) {
        // Same request shape as wxPayOrder but at the Alipay path; the order string returned in
        // data is passed to pay.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/alipayAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("amount", money);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<PayInfo>(this, true, PayInfo.class) {
            @Override
            public void doWork(PayInfo data, String isOne) {
                PayInfo payInfo = data;
                // Nothing further happens when the response or its data is null.
                if (payInfo != null && payInfo.data != null) {
                    pay(payInfo.data);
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
     */
    private void pay(final String orderInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread, and its result
        // map goes back to the main thread through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayCashDepositActivity.this);
                // The second argument asks the SDK to show its loading indicator during payment.
                final Map<String, String> result = alipay.payV2(orderInfo, true);
                Logger.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The message carries SDK_PAY_FLAG so handleMessage routes it to the result check.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code that marks an Alipay result in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
    /**
     * Clears the highlight and radio icon of the three tiles other than type (1 to 4); any other
     * value changes nothing.
     */
    private void setOtherLayout(int type) {
        switch (type) {
            case 1:
                cashChoiceLayout2.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                cashChoiceLayout3.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                cashChoiceLayout4.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                ivChoice2.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                ivChoice3.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                ivChoice4.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                break;
            case 2:
                cashChoiceLayout1.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                cashChoiceLayout3.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                cashChoiceLayout4.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                ivChoice1.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                ivChoice3.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                ivChoice4.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                break;
            case 3:
                cashChoiceLayout2.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                cashChoiceLayout1.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                cashChoiceLayout4.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                ivChoice2.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                ivChoice1.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                ivChoice4.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                break;
            case 4:
                cashChoiceLayout2.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                cashChoiceLayout3.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                cashChoiceLayout1.setBackgroundResource(R.drawable.cash_deposit_item_unselect);
                ivChoice2.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                ivChoice3.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                ivChoice1.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                break;
        }
    }

    /**
     * 自定义适配器
     */
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * Holds the two popup pages in order; position 0 is the amount page and position 1 the
         * method list.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Removes the page at position from the pager when the pager drops it.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public int getCount() {
            // Always 2 here, the two pages built by showPayPub.
            return mListViews.size();
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches only when the key returned by instantiateItem is the same view instance.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // No state is saved, so the pager does not restore a page position from a saved state.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }
}
