/*
 * Loads a worker's card, sends an order invitation to a worker, and posts a worker id to a second
 * address, reporting each parsed reply to the MasterDeIView. getMasterDe and yaoQingMaster build a
 * JSON body through RequesterUtil from a parameter map and the "tel" preference value, posting to
 * paths under RequesterUtil.httpUrl. setMobile skips that encoding: it posts to the fixed
 * HttpIp.jilu_mobile address with a header and a plain request parameter. All three queue on the
 * shared CallServer and overwrite the inherited mRequest field.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MasterDeIView;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.MasterDeM;
import com.ixreren.contractor.model.MobileCallM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MasterDePresenter extends BasePresenter<MasterDeIView> {
    /**
     * masterId is sent under the key workerId, and the MasterDeM reply is passed unchanged to
     * saveData.
     */
    public void getMasterDe(final Context context, String masterId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/lookWorkerVisitingCard.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerId", masterId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MasterDeM>(context, true, MasterDeM.class) {
            @Override
            public void doWork(MasterDeM masterDeM, String info) {
                mView.saveData(masterDeM);
            }

            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
            }
        }, true, true);

    }
    public
    void yaoQingMaster(final Context context,String orderId, String workerId, String isBy, String jsonStr) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/inviteOutsideWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        // jsonStr is added only when isBy is exactly "1"; any other value, such as "0", sends just
        // orderId and workerId. isBy must not be null, because equals is called on it.
        if(isBy.equals("1")){
            prams.put("jsonStr", jsonStr);
        }
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {

            @Override
            public void doWork(CommonStringM result, String info) {
                   // The invitation result is passed on as CommonStringM without being inspected
                   // here.
                   mView.saveYaoData(result);
            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
            }
        }, true, true);
    }

    /**
     * Authentication comes from the "token" preference sent as a request header, not from the
     * "tel" value used by the other two methods. masterId is sent as the form parameter
     * compUserId.
     */
    public void setMobile(final Context context, final String masterId) {
        mRequest = NoHttp.createStringRequest(HttpIp.jilu_mobile, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("compUserId", masterId);

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MobileCallM>(context, true, MobileCallM.class) {
            @Override
            public void doWork(MobileCallM mobileCallM, String info) {
                mView.saveMoblileData(mobileCallM);
            }

            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
            }
        }, true, true);
    }
}
