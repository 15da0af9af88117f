/*
 * Sends two POST requests for an InviteMasterIView to paths under RequesterUtil.httpUrl: an
 * invitation keyed by an organisation code, and an apply-worker lookup. Both build the JSON body
 * from a parameter map and the stored "tel" value through encodeParameterNoEncrip. Both set
 * REQUEST_NETWORK_FAILED_READ_CACHE, replace the inherited mRequest and queue it on CallServer.
 * The parsed models reach the view only in doWork, because onFinally only defers to the base
 * listener.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.InviteMasterIView;
import com.ixreren.contractor.model.ApplyWorkerM;
import com.ixreren.contractor.model.InviteMasterM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class InviteMasterPresenter extends BasePresenter<InviteMasterIView> {

    /**
     * str is posted as organCode without any checks. The result is parsed as InviteMasterM and
     * given to saveInviteData.
     */
    public void getData(Context context, String str) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/invitationWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("organCode", str);
        InterfaceHead rs = new InterfaceHead();
        // prams is created as a HashMap, so the cast needed by encodeParameterNoEncrip cannot
        // fail.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // The cache mode is set after the body. NoHttp then tries the network first and reads its
        // cached reply only if the request fails. No explicit cache key is set here.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<InviteMasterM>(context, true, InviteMasterM.class) {
            @Override
            public void doWork(InviteMasterM data, String code) {
                mView.saveInviteData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * The map stays empty, so the body depends only on the stored tel value. The ApplyWorkerM
     * reply goes to saveApplyWorkerData.
     */
    public void getApplyWorker(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/applyWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead rs = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ApplyWorkerM>(context, true, ApplyWorkerM.class) {
            @Override
            public void doWork(ApplyWorkerM data, String code) {
                mView.saveApplyWorkerData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
