/*
 * Issues three POST requests for an IckPackIView to paths under RequesterUtil.httpUrl: the pack
 * price list, buy-init data and an account-balance payment. Each builds a parameter map and turns
 * it, together with the stored "tel" value, into a JSON body through encodeParameterNoEncrip. The
 * request is kept in the inherited mRequest and queued on CallServer. Results reach the view only
 * through doWork, because the onFinally overrides add nothing to the base listener.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.IckPackIView;
import com.ixreren.contractor.model.IckBuyInitM;
import com.ixreren.contractor.model.IckPackM;
import com.ixreren.contractor.model.OrderCreateM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 保险卡
 */
public class InsuranceCardPresenter extends BasePresenter<IckPackIView> {

    /**
     * The parameter map stays empty, so the only caller-specific input to the body is the stored
     * tel value.
     */
    public void getIckPack(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/getIckPackPriceList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead rs = new InterfaceHead();
        // The cast to HashMap holds because prams is always created as a HashMap, which is the
        // type encodeParameterNoEncrip takes.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // The final false goes where the paged presenters pass their isDialog flag, so this call
        // never takes that choice from its caller.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<IckPackM>(context, true, IckPackM.class) {
            @Override
            public void doWork(IckPackM data, String code) {
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    public void getickBuyInit(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/ickBuyInit.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead rs = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<IckBuyInitM>(context, true, IckBuyInitM.class) {
            @Override
            public void doWork(IckBuyInitM data, String code) {
                mView.getickBuyData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    /**
     * money, num and pass go into the body unchanged as amount, ick_count and payPwd, with no
     * checks here. The parsed OrderCreateM is handed to saveaccountBalance.
     */
    public void accountBalance(Context context, String money, String num, String pass) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/accountBalancePay.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead rs = new InterfaceHead();
        prams.put("amount", money);
        prams.put("ick_count", num);
        prams.put("payPwd", pass);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCreateM>(context, true, OrderCreateM.class) {
            @Override
            public void doWork(OrderCreateM data, String code) {
                mView.saveaccountBalance(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }
}
