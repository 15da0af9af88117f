/*
 * Supports a map screen for locating a worker. getPerson fetches location data for an order and
 * worker, and editOrderTelx requests telx call data for a caller and callee on an order. Both post
 * JSON bodies built by RequesterUtil with the stored tel. Results go to saveLocationData and
 * saveTelxCall, and a failed telx request shows a toast.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MapFindPersonIView;
import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.model.WorkerAddressOnlyM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MapFindPersonPresenter extends BasePresenter<MapFindPersonIView> {


    /**
     * clickOrderId is sent as orderId and clickName as workerId; the parsed WorkerAddressOnlyM is
     * passed to saveLocationData.
     */
    public void getPerson(final Context baseContext, String clickOrderId, String clickName, final boolean flag) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", clickOrderId);
        prams.put("workerId", clickName);
        InterfaceHead inter = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(baseContext, "tel")));

        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener<WorkerAddressOnlyM>(baseContext, true, WorkerAddressOnlyM.class) {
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

    /**
     * The five String arguments go into the body under their own parameter names, so caller and
     * callee values must match what the server expects for callerType and calleeType.
     */
    public void editOrderTelx(final Context context, String caller, String callee, String callerType, String orderId, String calleeType) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getTelx.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead inter = new InterfaceHead();
        prams.put("caller", caller);
        prams.put("callee", callee);
        prams.put("callerType", callerType);
        prams.put("orderId", orderId);
        prams.put("calleeType", calleeType);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTelxBean>(context, true, OrderTelxBean.class) {
            @Override
            public void doWork(OrderTelxBean data, String code) {
                mView.saveTelxCall(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            // On failure, after the base isFail runs, a fixed invalid-number message asking the
            // user to dial again is shown, but only when mView is not null.
            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) {
                    ToastUtil.show(context, "无效的电话号码，请重新拨打");
                }
            }
        }, true, true);
    }
}
