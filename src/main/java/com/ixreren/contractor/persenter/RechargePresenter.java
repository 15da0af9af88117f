/*
 * Sends the recharge requests for the recharge screen and passes the parsed results to the view
 * held by BasePresenter. Each method builds a POST request into the shared mRequest field and
 * queues it through CallServer. A CustomHttpListener parses the reply into a model class, its
 * doWork forwards the model to mView, and onFinally may report a server error. pay and
 * getRechargeList use HttpIp endpoints with plain fields or a token header, while payAli and payWx
 * post a JSON body built by RequesterUtil together with the stored "tel". Every call reassigns
 * mRequest, so it holds only the most recent request.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.RechargeIView;
import com.ixreren.contractor.model.RechargeAliM;
import com.ixreren.contractor.model.RechargeDataM;
import com.ixreren.contractor.model.RechargeWxM;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter extends BasePresenter<RechargeIView> {

    /*
  * 充值方法
  * */
    public void pay(final Context context, final int payType, String shiMoney) {
        // The token header is read from preferences under "token". A payType of 1 selects
        // "Alipay", and any other value, such as 0 or 2, selects "WxPay".
        mRequest = NoHttp.createStringRequest(HttpIp.account_recharge, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        if (payType == 1) {
            mRequest.add("payType", "Alipay");
        } else {
            mRequest.add("payType", "WxPay");
        }
        mRequest.add("amount", shiMoney);
        // goodsType is fixed at 1 for every recharge, whichever channel is chosen.
        mRequest.add("goodsType", 1);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String flag) {
                // payType is handed back with the reply so the view can tell which payment channel
                // the returned data belongs to.
                mView.saveRechargeData(data,payType);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
                if (jsonObject != null) {
                    try {
                        // Any msgcode other than 100 counts as a failure, and the server's msg
                        // goes to setError. If msgcode or msg is missing, a JSONException is
                        // thrown and only printed, so the view gets no error message.
                        if (jsonObject.getInt("msgcode") != 100) {
                            mView.setError(jsonObject.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /*
* 支付宝充值方法
* */
    public void payAli(final Context context, String shiMoney) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/alipayAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("amount", shiMoney);
        new InterfaceHead();
        // The body is JSON that RequesterUtil builds from the amount map and the phone number
        // stored under "tel". payWx builds its body the same way.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<RechargeAliM>(context, true, RechargeAliM.class) {
            @Override
            public void doWork(RechargeAliM data, String flag) {
                mView.saveRechargeAliData(data);
            }


            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
            }
        }, true, true);
    }

    /*
* 微信充值方法
* */
    public void payWx(final Context context, String shiMoney) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/wechatAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("amount", shiMoney);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<RechargeWxM>(context, true, RechargeWxM.class) {
            @Override
            public void doWork(RechargeWxM data, String flag) {
                mView.saveRechargeWxData(data);
            }


            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
            }
        }, true, true);
    }
    /*
* 获取充值列表
* */
    public void getRechargeList(final Context context) {
        mRequest = NoHttp.createStringRequest(HttpIp.recharge_list, Const.POST);
        mRequest.setCacheKey(HttpIp.recharge_list);
        // The network is tried first. If that fails, the copy cached under the endpoint URL is
        // read, so the list can still appear after an earlier successful load.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<RechargeDataM>(context, true, RechargeDataM.class) {
            @Override
            public void doWork(final RechargeDataM data, String flag) {
                mView.saveListData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
                if (jsonObject != null) {
                    try {
                        jsonObject.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
