/*
 * Shows one of three lists of orders waiting to be taken, chosen by the type argument, with
 * pull-to-refresh and paging; it also handles taking an order, which can require a deposit payment
 * first. The adapter's listener passes an order id to showPaymentDialog. The server's answer
 * either takes the order at once through orderReceiving, or opens a three-page pop-up where the
 * user picks Alipay or WeChat. Each payment route asks the server for payment data and hands it to
 * that platform's SDK. A successful Alipay result is posted on EventBus as isPayFinish, and
 * onEventBus then takes the stored order. The static OrderId, page, totalPage and order_List are
 * the state that these callbacks share.
 */
package com.ixreren.contractor.waitOrder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.share.Application;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.ixreren.contractor.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
 * 待接单
 */
public class WaitOrderDjdFragment extends Fragment {
    /**
     * Bound by the ViewBinder; made visible in onFinally when order_List is empty after a load,
     * with the list hidden in its place.
     */
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rv_waitOrder)
    CustomRecyclerView rv_waitOrder;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * The 1-based page to request. A refresh or an isClick call resets it, load-more increments
     * it, and onFinally steps it back when a request for a later page fails.
     */
    private int page = 1;
    private View root;
    private LinearLayoutManager linearLayoutManager;
    private WaitOrderListAdapter adapter;
    /**
     * The last area passed to getData; refresh, load-more and onResume reuse it, so they keep the
     * area the user chose.
     */
    private String areaCode = "000000";
    /**
     * Parsed from the last response; load-more stops asking for pages once page reaches this
     * value.
     */
    private int totalPage;
    /**
     * The adapter gets this same list object in initView, so it is cleared and filled in place
     * rather than replaced, followed by notifyDataSetChanged.
     */
    private List<WaitOrderListM.DataBean.WaitOrderBean> order_List = new ArrayList<>();
    @Bind(R.id.view_phone)
    View viewPhone;
    private PopupWindow pop;
    /**
     * Static, so it is shared by every instance. It is set when the adapter reports an order and
     * read later by showPaymentDialog's free path and by the accept step after payment.
     */
    private static String OrderId;
    public static final String PAY_SUCESESS = "action_pay_sucess"; //支付成功的广播
    /**
     * The method chosen on the pop-up's method page. The confirm button switches on this exact
     * text, so the values set in the click handlers must match its case labels.
     */
    private String payType = "支付宝"; //默认支付方式
    /**
     * onCreate reads "type" back from the arguments, so the fragment must be created through this
     * factory for getArguments to hold it.
     */
    public static WaitOrderDjdFragment newInstance(int type) {
        WaitOrderDjdFragment fragment = new WaitOrderDjdFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * 0, 1 and 2 pick the list endpoint in getData; only type 2 takes the order automatically
     * after a payment event.
     */
    private int OrderType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderType = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView uses the bound list, refresh
        // layout and viewPhone.
        root = inflater.inflate(R.layout.fragment_wait_order_child, container, false);
        ButterKnife.bind(this, root);
        // Registered once for each created view and unregistered in onDestroyView; EventBus throws
        // if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        initView();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("onResume++++", "onResume++++++++");
        // This reloads with the last area from page 1 with load-more back on, as a refresh does, and
        // passes doWayLogin as true.
        mRefresh.setLoadmoreFinished(false);
        getData(false, areaCode, OrderType, true, true);
    }

    /**
     * 押金支付对话框
     */
    private void showPaymentDialog(String orderId){
        // Posts the order id to the deposit-check endpoint. Like every request here, the body is
        // built by encodeParameterNoEncrip with the "tel" preference, read through
        // getParentFragment, so this fragment must sit inside a parent fragment.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/paymentDialog.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(getParentFragment().getActivity(), "tel")));
        CallServer.getRequestInstance().add(getParentFragment().getActivity(), 0, mRequest, new CustomHttpListener<PaymentDialogM>(getActivity(), true, PaymentDialogM.class) {
            @Override
            public void doWork(PaymentDialogM model, String isOne) {
                // isPay "0" takes the order at once and "1" opens the deposit pop-up; an empty or
                // other value does nothing.
                if(!TextUtils.isEmpty(model.getData().getIsPay())){
                    switch (model.getData().getIsPay()){
                        case "0" : //0 免费 直接接单
                            // Uses the static OrderId, which ShowRecePop set to this same id just
                            // before the request.
                            orderReceiving(OrderId);
                            break;
                        case "1" : //1 需要交押金
                            showPayPub(model);
                            break;
                        default:
                            break;
                    }
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGlobalInterfaceSuccess) {
                super.onFinally(obj, isGlobalInterfaceSuccess);
            }
        }, true, true);
    }

    /**
     * 接单
     * @param orderId
     */
    private void orderReceiving(String orderId) {
        // Sends the order id to the accept endpoint; doWork shows a toast and asks MainActivity to
        // switch to the user's order page.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/orderReceiving.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(getParentFragment().getActivity(), "tel")));
        CallServer.getRequestInstance().add(getParentFragment().getActivity(), 0, mRequest, new CustomHttpListener<ResultM>(getParentFragment().getActivity(), true, ResultM.class) {
            @Override
            public void doWork(ResultM model, String isOne) {
                ToastUtil.show(getParentFragment().getActivity(), "接单成功");
                MainActivity.getInstance().toMyOrderPage();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGlobalInterfaceSuccess) {
                super.onFinally(obj, isGlobalInterfaceSuccess);
            }
        }, true, true);
    }

    /**
     * 支付对话框
     * @param model
     */
    private void showPayPub(PaymentDialogM model) {
        // Builds a pop-up whose ViewPager holds three pages: page 0 is the summary with order
        // total, deposit and description; page 1 reuses the same layout as the confirm page
        // showing the chosen method; page 2 lists the methods. Only button handlers calling
        // setCurrentItem move between pages, because the touch listener at the end blocks swiping.
        LayoutInflater inflater = LayoutInflater.from(getParentFragment().getActivity());
        //整个弹窗
        View view = inflater.inflate(R.layout.cash_deposit_pay_dialog_layout, null);
        ViewPager viewPager=(ViewPager) view.findViewById(R.id.dialog_viewPager);
        List<View> views=new ArrayList<>();
        //第一个
        View pay_dialog_item0 = inflater.inflate(R.layout.pay_dialog_item1, null);
        //支付界面
        ImageView iv_close0 = (ImageView) pay_dialog_item0.findViewById(R.id.iv_close);//关闭
        TextView tv_title0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_title);//标题
        TextView tv_order_type_name0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_order_type_name);//订单总额
        TextView tv_order_type0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_order_type);//订单类型
        TextView tv_pay_amount_name0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_pay_amount_name);//缴纳
        TextView tv_pay_amount0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_pay_amount);//缴纳金额
        TextView tv_content_name0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_content_name);//说明
        TextView tv_content0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_content);//说明
        LinearLayout layout_pay0 = (LinearLayout) pay_dialog_item0.findViewById(R.id.layout_pay);//支付方式
        TextView tv_submit0 = (TextView) pay_dialog_item0.findViewById(R.id.tv_pay_bottom);//确认支付
        tv_submit0.setBackgroundResource(R.drawable.bg_insurance_detail_button_green);
        // The summary page hides the method row and shows the description, while page 1 keeps the
        // method row for its choice.
        layout_pay0.setVisibility(View.GONE);
        tv_content0.setVisibility(View.VISIBLE);
        tv_title0.setText("缴纳押金");
        tv_order_type_name0.setText("订单总额");
        tv_order_type0.setText(model.getData().getOrderAmount()+"元");
        tv_pay_amount_name0.setText("缴纳押金");
        tv_pay_amount0.setText(model.getData().getDepositAmount()+"元");
        tv_content_name0.setText("说明");
        tv_content0.setText(model.getData().getDescription());
        tv_submit0.setText("确认支付");
        //第二个 第二个布局文件和第一个一样，只是有细微变化
        View pay_dialog_item1 = inflater.inflate(R.layout.pay_dialog_item1, null);
        //支付界面
        TextView tv_title1 = (TextView) pay_dialog_item1.findViewById(R.id.tv_title);//标题
        tv_title1.setText("押金支付");
        //支付类型
        TextView tv_order_type1 = (TextView) pay_dialog_item1.findViewById(R.id.tv_order_type);//订单类型
        tv_order_type1.setText("押金支付");
        //支付金额
        TextView tv_pay_amount1 = (TextView)pay_dialog_item1.findViewById(R.id.tv_pay_amount);//缴纳金额
        tv_pay_amount1.setText(model.getData().getDepositAmount()+"元");


        ImageView iv_close1 = (ImageView) pay_dialog_item1.findViewById(R.id.iv_close);//关闭
        // On page 1 the close icon becomes a back arrow, and its handler returns to page 0 instead
        // of closing the pop-up.
        iv_close1.setImageResource(R.drawable.back);

        TextView tv_submit1 = (TextView) pay_dialog_item1.findViewById(R.id.tv_pay_bottom);//确认支付
        // 第三个
        View pay_dialog_item2 = inflater.inflate(R.layout.pay_dialog_item2, null);
        // The order of these adds fixes indexes 0, 1 and 2, which every setCurrentItem call below
        // relies on.
        views.add(pay_dialog_item0);
        views.add(pay_dialog_item1);
        views.add(pay_dialog_item2);

        //选择支付方式点击事件
        RelativeLayout layout_pay_type = (RelativeLayout) pay_dialog_item1.findViewById(R.id.layout_pay_type);
        //支付方式图标
        ImageView iv_pay_icon = (ImageView) pay_dialog_item1.findViewById(R.id.iv_pay_icon);
        //支付方式名称
        TextView tv_pay_name = (TextView) pay_dialog_item1.findViewById(R.id.tv_pay_name);
        layout_pay_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
        //支付宝
        RelativeLayout layout_pay_zfb = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_zfb);
        //微信
        RelativeLayout layout_pay_weiXin = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_weiXin);
        //余额支付
        RelativeLayout layout_pay_yuE = (RelativeLayout) pay_dialog_item2.findViewById(R.id.layout_pay_yuE);
            // The balance option is hidden, so Alipay and WeChat are the only choices the user can
            // reach.
            layout_pay_yuE.setVisibility(View.GONE);
        //支付宝选中按钮
        ImageView iv_zfb_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_zfb_select);
        //微信选中按钮
        ImageView iv_wx_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_wx_select);
        //余额支付选中按钮
        ImageView iv_yuE_select = (ImageView) pay_dialog_item2.findViewById(R.id.iv_yuE_select);

        //返回键
        ImageView iv_return = (ImageView) pay_dialog_item2.findViewById(R.id.iv_return);

        //初始化Popwindow
        pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Focusable, with a background drawable and outside-touch enabled, so a tap outside the
        // pop-up or Back can dismiss it.
        pop.setFocusable(true);// 设置PopupWindow可获得焦点
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);

        //在 viewPhone 下方显示弹窗
        if(android.os.Build.VERSION.SDK_INT>=24) {
            int[] location=new int[2];
            viewPhone.getLocationInWindow(location);
            pop.showAtLocation(getParentFragment().getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY,
                    0, location[1] + viewPhone.getHeight());
        }
        else {
            pop.showAsDropDown(viewPhone);
        }
        //支付宝
        layout_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks only the Alipay check, shows its icon and name on page 1, stores the
                // choice in payType and returns to page 1.
                iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_select);
                iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);

                iv_pay_icon.setVisibility(View.VISIBLE);
                iv_pay_icon.setImageResource(R.drawable.icon_zfb);
                payType="支付宝";
                tv_pay_name.setText(payType);
                viewPager.setCurrentItem(1);
            }
        });
        //微信
        layout_pay_weiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the Alipay handler, with WeChat marked as the choice.
                iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_select);

                iv_pay_icon.setVisibility(View.VISIBLE);
                iv_pay_icon.setImageResource(R.mipmap.icon_weixin);
                payType="微信";
                tv_pay_name.setText(payType);
                viewPager.setCurrentItem(1);
            }
        });

        iv_close0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        tv_submit0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        //确认
        tv_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alipay fetches an order string and WeChat fetches prepay data; the pop-up is
                // closed in both cases. After WeChat, payType goes back to the Alipay default so
                // the next pop-up starts with it; any other value does nothing.
                switch (payType) {
                    case "支付宝":
                        getZfbString(model);
                        pop.dismiss();
                        break;
                    case "微信":
                        wxPayOrder(model);
                        pop.dismiss();
                        payType = "支付宝";
                        break;

                }
            }
        });

        //关闭
        iv_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        //返回
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });


        // The adapter holds the three page views built above; the handlers reach them through the
        // pager's item indexes.
        MyPagerAdapter mAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 禁止手动滑动切换页面
                return true;
            }
        });
    }

    /**
     * 微信支付
     */
    private void wxPayOrder(PaymentDialogM model) {
        // Sends the deposit amount and order id from the dialog model. On a non-null reply it
        // stores payTag as PayFromOrderList, which onEventBus checks, then hands the data to
        // payWeChat.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/wechatAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("amount", model.getData().getDepositAmount());
        prams.put("orderId", model.getData().getOrderId());
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(getParentFragment().getActivity(), "tel")));
        CallServer.getRequestInstance().add(getParentFragment().getActivity(), 0, mRequest,
                new CustomHttpListener<WXPay>(getParentFragment().getActivity(), true, WXPay.class) {
                    @Override
                    public void doWork(WXPay model, String isOne) {
                        if (model != null && model.data != null) {
                            PreferencesUtils.putString(getParentFragment().getActivity(), "payTag", Application.PayFromOrderList);
                            payWeChat(model.data);
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGlobalInterfaceSuccess) {
                        super.onFinally(obj, isGlobalInterfaceSuccess);
                    }
                }, true, true);
    }

    private void payWeChat(WXPay model) {
        // Builds a PayReq from the server's fields with the fixed "Sign=WXPay" package value and
        // sends it to WeChat. checkArgs is only logged, and exceptions from sending are caught and
        // printed, so a bad request does not crash the fragment.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getParentFragment().getActivity(), null);
        msgApi.registerApp(model.appid);
        PayReq request = new PayReq();
        request.appId = model.appid;
        request.partnerId = model.partnerid;
        request.prepayId = model.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.noncestr;
        request.timeStamp = model.timestamp;
        request.sign = model.sign;
        try {
            Log.i("CheckArgs","Check="+request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取支付宝交易信息
     */
    private void getZfbString(PaymentDialogM model) {
        // Same shape as wxPayOrder but against the Alipay endpoint; the reply's data is the order
        // info string passed to pay.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/alipayAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("amount", model.getData().getDepositAmount());
        prams.put("orderId", model.getData().getOrderId());
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(getParentFragment().getActivity(), "tel")));
        CallServer.getRequestInstance().add(getParentFragment().getActivity(), 0, mRequest,
                new CustomHttpListener<PayInfo>(getParentFragment().getActivity(), true, PayInfo.class) {
                    @Override
                    public void doWork(PayInfo model, String isOne) {
                        if (model != null && model.data != null) {
                            PreferencesUtils.putString(getParentFragment().getActivity(), "payTag", Application.PayFromOrderList);
                            pay(model.data);
                        }
                    }
                }, true, true);

    }
    /**
     * The message code that routes the Alipay result inside mHandler.
     */
    private static final int SDK_PAY_FLAG = 3;


    /**
     *
     * 必须异步调用
     */
    private void pay(final String orderInfo) {
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread. The true
        // argument asks the SDK to show its loading view. The result map goes back through
        // mHandler, so the toasts and the EventBus post run on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getParentFragment().getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Logger.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast depends on pay putting payV2's result map into msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Every registered subscriber gets this event; onEventBus decides whether
                        // to take the stored order.
                        EventBus.getDefault().post(new MessageEvent(Const.isPayFinish));
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(getParentFragment().getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getParentFragment().getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isPayFinish) {
            // Every registered instance gets the event. Requiring payTag to equal PayFromOrderList
            // and this fragment to be type 2 limits the automatic accept to payments started from
            // this list in the type 2 tab.
            if(PreferencesUtils.getString(getParentFragment().getActivity(), "payTag").equals(Application.PayFromOrderList)&&OrderType==2) {
                orderReceiving(OrderId);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a re-created view can register again without
        // a duplicate.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_waitOrder.setLayoutManager(linearLayoutManager);
        rv_waitOrder.addItemDecoration(new SpacesItemDecoration(30));
        // The adapter shares order_List and viewPhone, and calls orderReceListener when the user
        // asks to take an order.
        adapter = new WaitOrderListAdapter(getParentFragment().getActivity(), rv_waitOrder, order_List, R.layout.wait_order_list_item,viewPhone,orderReceListener);
        rv_waitOrder.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getActivity(), WaitOrderDetailsActivity.class);
                Logger.i("position+++",position+"///"+order_List.get(position+1).getOrderId());
                intent.putExtra("orderId", order_List.get(position+1).getOrderId());
                intent.putExtra("type", order_List.get(position+1).getPageFlag());
                startActivity(intent);
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // A refresh returns to page 1 and turns load-more back on, since an earlier last
                // page may have disabled it.
                page = 1;
                Logger.i("areaCode+orderTYpe", areaCode + "/" + OrderType);
                mRefresh.setLoadmoreFinished(false);
                getData(false, areaCode, OrderType, false, false);
            }
        });


        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // At the last page this only stops the spinner. Otherwise page is advanced before
                // the request; for example page 2 of 3 asks for page 3, and a failure puts page
                // back to 2 in onFinally.
                if (page >= totalPage) {
                    mRefresh.finishLoadmore();
                } else {
                    page++;
                    getData(false, areaCode, OrderType, false, false);

                }


            }


        });


        AboutRefresh();
    }

    /**
     * Casts the header and footer to MyselfHeader and ClassicsFooter, so the layout must declare
     * those types; it then sets their colours, spinner style and 70 px icon sizes.
     */
    public void AboutRefresh() {
        //Header
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    /**
     * Loads one page into order_List. isClick resets to page 1 and doWayLogin is passed as the
     * last argument to the request queue. The given area is stored for later refreshes and
     * load-more calls.
     */
    public void getData(boolean toSearch, String areaCode, int OrderType, boolean isClick, boolean doWayLogin) {
        if (isClick) {
            page = 1;
        }
        Logger.i("areaCode++++++", areaCode + "/" + OrderType);
        this.areaCode = areaCode;
        Request<String> mRequest = null;
        // Only types 0 to 2 create a request, so OrderType must be one of them before the body is
        // set.
        switch (OrderType) {
            case 0:
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/dqd_orderList.do", Const.POST);

                break;
            case 1:
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/ybj_orderList.do", Const.POST);

                break;
            case 2:

                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/djd_orderList.do", Const.POST);
                break;
            default:
                break;
        }
        Map<String, String> prams = new HashMap<>();
        prams.put("page", page + "");
        prams.put("areaCode", areaCode);

        new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(getParentFragment().getActivity(), "tel")));

        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<WaitOrderListM>(getParentFragment().getActivity(), true, WaitOrderListM.class) {
            @Override
            public void doWork(WaitOrderListM model, String isOne) {

                // totalPage arrives as a string; Integer.parseInt throws NumberFormatException if
                // it is not a number.
                totalPage = Integer.parseInt(model.getData().getTotalPage());

                // Page 1 replaces the list and later pages append to it; a null or empty page
                // leaves the list as it is but still notifies the adapter.
                if (page == 1) {
                    order_List.clear();
                }
                if (model.getData().getData() != null && model.getData().getData().size() > 0) {
                    order_List.addAll(model.getData().getData());
                }
                adapter.notifyDataSetChanged();
                Logger.i("page++++", page + "/" + totalPage);

                // Once the last page is loaded, load-more stays off until a refresh or onResume
                // turns it back on.
                if (page >= totalPage) {
                    mRefresh.setLoadmoreFinished(true);
                }


            }

            @Override
            public void onFinally(JSONObject obj, boolean isGlobalInterfaceSuccess) {
                super.onFinally(obj, isGlobalInterfaceSuccess);
                // A failed request undoes the load-more increment, so the next load-more asks for
                // the same page again; page 1 is never decremented.
                if (!isGlobalInterfaceSuccess && page > 1) {
                    page--;
                }
                if (order_List != null && order_List.size() > 0) {
                    layEmpty.setVisibility(View.GONE);
                    rv_waitOrder.setVisibility(View.VISIBLE);
                } else {
                    layEmpty.setVisibility(View.VISIBLE);
                    rv_waitOrder.setVisibility(View.GONE);
                }

                // Both are finished because either gesture may have started this request.
                mRefresh.finishLoadmore(true);
                mRefresh.finishRefresh(true);
            }
        }, true, doWayLogin);
    }
    public WaitOrderListAdapter.OrderReceListener orderReceListener = new WaitOrderListAdapter.OrderReceListener() {
        @Override
        public void ShowRecePop(String orderId) {
            OrderId = orderId;
            showPaymentDialog(orderId);
        }
    };

    /**
     * 支付弹窗的页面适配器
     */
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * A fixed set of page views. instantiateItem adds the view for a position and returns the
         * view itself as the item, so isViewFromObject compares by identity; destroyItem removes
         * that same view.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);

            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }

    }


}
