/*
 * Lists employees for an order and submits worker assignments for an AssignmentIView.
 * getInpartMaster posts orderId to companyOrder/myEmployeeList.do and passes the InpartMasterM
 * result to saveMasterData. zhiPai, zhiPai1 and zhiPai2 each build the same submitAssignData.do
 * body and report the CommonStringM result through zhiPaiData. Every request is stored in the
 * inherited mRequest field before being queued, and no callback here checks response codes beyond
 * the base onFinally.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.AssignmentIView;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.InpartMasterM;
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

public class AssignmentPresenter extends BasePresenter<AssignmentIView>{

    public void getInpartMaster(final Context mContext, final int type, String orderId){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/myEmployeeList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // A null orderId still goes into the map, because HashMap accepts null values. How it is
        // encoded is up to RequesterUtil.
        prams.put("orderId",orderId);
        InterfaceHead head = new InterfaceHead();
        // The list request is encoded with an empty second argument. The three submissions pass
        // the stored "tel" preference instead.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(((HashMap) prams), ""));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<InpartMasterM>(mContext, true, InpartMasterM.class) {
            @Override
            public void doWork(InpartMasterM data, String code) {
                mView.saveMasterData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // Failures surface only through the base CustomHttpListener handling, since
                // nothing is added here.
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
    /**
     * Posts the chosen workers for the order. isBy must be non-null, because isBy.equals("1")
     * throws NullPointerException otherwise.
     */
    public void zhiPai(final Context mContext, String workerIds,  String orderId, String isBy,String jsonStr){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/submitAssignData.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerIds",workerIds);
        prams.put("orderId",orderId);
        // Only the exact string "1" adds jsonStr. With isBy "1" the body carries workerIds,
        // orderId and jsonStr; with "0" or "" it carries the first two, and jsonStr is dropped.
        if (isBy.equals("1")){
            prams.put("jsonStr",jsonStr);
        }
        InterfaceHead head = new InterfaceHead();
        // The "tel" preference is read when the call is made and used as the encoder's second
        // argument.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(((HashMap) prams), PreferencesUtils.getString(mContext, "tel")));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<CommonStringM>(mContext, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                mView.zhiPaiData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
    /**
     * Builds the same request and callback as zhiPai, including the isBy rule, so zhiPaiData
     * cannot tell which of the three methods made the submission.
     */
    public void zhiPai1(final Context mContext, String workerIds,  String orderId, String isBy,String jsonStr){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/submitAssignData.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerIds",workerIds);
        prams.put("orderId",orderId);
        if (isBy.equals("1")){
            prams.put("jsonStr",jsonStr);
        }
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(((HashMap) prams), PreferencesUtils.getString(mContext, "tel")));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<CommonStringM>(mContext, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                mView.zhiPaiData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
    /**
     * Identical to zhiPai and zhiPai1. Any change to the submission body has to be made in all
     * three to keep them in step.
     */
    public void zhiPai2(final Context mContext, String workerIds,  String orderId, String isBy,String jsonStr){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/submitAssignData.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerIds",workerIds);
        prams.put("orderId",orderId);
        if (isBy.equals("1")){
            prams.put("jsonStr",jsonStr);
        }
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(((HashMap) prams), PreferencesUtils.getString(mContext, "tel")));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<CommonStringM>(mContext, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                mView.zhiPaiData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
