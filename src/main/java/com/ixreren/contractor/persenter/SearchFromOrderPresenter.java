/*
 * Fetches three things from the server for the order-search screen: the order list, the workers
 * linked to one order, and one worker's location. Each result goes to a matching mView callback.
 * Every request method follows the same path. It builds a POST string request on
 * RequesterUtil.httpUrl plus an endpoint, wraps a parameter map and the stored "tel" preference
 * into a JSON body, queues it on the shared CallServer with a typed CustomHttpListener, and
 * forwards the parsed model from doWork. Each call reassigns the mRequest field inherited from
 * BasePresenter, so a later call replaces the reference left by an earlier one.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.SearchFromOrderIView;
import com.ixreren.contractor.model.WorkAddrOrderListM;
import com.ixreren.contractor.model.WorkerAddressOnlyM;
import com.ixreren.contractor.model.WorkerRefM;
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
 * MVP的逻辑类
 */
public class SearchFromOrderPresenter extends BasePresenter<SearchFromOrderIView> {

    /**
     * This two-argument overload has an empty body; the three-argument getPersonList below is the
     * one that sends a request.
     */
    public void getPersonList(Context mContext) {

    }
    public void getOrderList(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/workerAddrWorkAddrOrderList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        // The map stays empty, so no filter is sent for the order list; the request carries only
        // the map and the phone value read from preferences under "tel".
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // The listener is given WorkAddrOrderListM.class, which is the type doWork receives and
        // passes to mView.saveOrderData.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WorkAddrOrderListM>(context, true, WorkAddrOrderListM.class) {
            @Override
            public void doWork(WorkAddrOrderListM data, String code) {
                mView.saveOrderData(data);
            }

            // Only the base listener's onFinally runs here, so no result.code check pushes a
            // message to setError, unlike the presenters that inspect it.
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

        }, true, true);
    }

    /**
     * Asks for the workers tied to the order id, sent under the key "orderId", and hands the
     * WorkerRefM reply to mView.saveNameData.
     */
    public void getPersonList(Context baseContext, String clickOrderId, boolean isMe) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/workerRef.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", clickOrderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(baseContext, "tel")));
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener<WorkerRefM>(baseContext, true, WorkerRefM.class) {
            @Override
            public void doWork(WorkerRefM data, String code) {
                mView.saveNameData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);

    }

    /**
     * Both orderId and workerId go into the body, and the WorkerAddressOnlyM reply is passed to
     * mView.saveLocationData.
     */
    public void getPersonLocation(Context context, String orderId, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WorkerAddressOnlyM>(context, true, WorkerAddressOnlyM.class) {
            @Override
            public void doWork(WorkerAddressOnlyM data, String code) {
                mView.saveLocationData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

}
