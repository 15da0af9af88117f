/*
 * Loads a company's employees and its join-wait-ratify list, and sends a decision flag for one
 * entry of that list. Each method fills a parameter map, encodes it with the stored "tel"
 * preference into the JSON body, and queues the request on CallServer. Each hands the parsed model
 * to one view method. getPerson_ShenQing and getShenQing hit the same joinWaitRatifyList endpoint
 * but feed saveApplyData and saveHongDianData respectively. getShenQing passes false as the queue
 * call's last flag where the other methods pass true.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.PersonIView;
import com.ixreren.contractor.model.ApplyDataM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.CompnayPersonM;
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

public class PersonPresenter extends BasePresenter<PersonIView> {
    public void getPerson_ShenQing(final Context context){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/joinWaitRatifyList.do", Const.POST);
        // The map stays empty; the only other input to the encoded body is the stored "tel" value.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ApplyDataM>(context, true, ApplyDataM.class) {


            @Override
            public void doWork(ApplyDataM data, String msg) {
                mView.saveApplyData(data);
            }

            // onFinally only delegates to the base listener; no error is forwarded to the view
            // here.
            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
            }
        }, true, true);
    }
    /**
     * infoId, workerId and flag are passed through unchanged; the allowed values of flag are not
     * checked here.
     */
    public void agree(final Context context,String infoId,String workerId,String flag){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/joinOrganDispose.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("infoId",infoId);
        prams.put("workerId",workerId);
        prams.put("flag",flag);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {


            @Override
            public void doWork(CommonStringM data, String msg) {
                mView.setApplyChange(data);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
            }
        }, true, true);
    }
    /**
     * Fetches all employees with an empty parameter map and passes the parsed CompnayPersonM to
     * savePersonData.
     */
    public void getPerson(final Context context){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/getAllEmployee.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CompnayPersonM>(context, true, CompnayPersonM.class) {


            @Override
            public void doWork(CompnayPersonM data, String msg) {
                mView.savePersonData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
            }
        }, true, true);
    }
    /**
     * Same endpoint and empty parameters as getPerson_ShenQing, but the reply goes to
     * saveHongDianData and the last queue flag is false.
     */
    public void getShenQing(final Context context){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/joinWaitRatifyList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ApplyDataM>(context, true, ApplyDataM.class) {


            @Override
            public void doWork(ApplyDataM data, String msg) {

                mView.saveHongDianData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
            }
        }, true, false);
    }

}
