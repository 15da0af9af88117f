/*
 * Fetches worker scheduling data through three POST calls to company endpoints and passes each
 * parsed reply to the attached MasterDateChoiceIView. Each method fills a string-keyed parameter
 * map and turns it into a JSON body with RequesterUtil, together with the value stored under the
 * preference key "tel". It then queues the request on the shared CallServer instance. Each call
 * overwrites the inherited mRequest field, so that field holds only the latest request.
 * getPersonDate and getDetail also call setFail on the view when the listener reports failure;
 * getPerson has no failure hook of its own.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MasterDateChoiceIView;
import com.ixreren.contractor.model.CompanyUserDateM;
import com.ixreren.contractor.model.CompnayPersonM;
import com.ixreren.contractor.model.MasterDateDetailM;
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

public class MasterDateChoicePresenter extends BasePresenter<MasterDateChoiceIView> {

    /**
     * Posts an empty parameter map, so the body carries no query values of its own. A reply parsed
     * into CompnayPersonM goes straight to savePersonData.
     */
    public void getPerson(final Context context) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/getAllEmployee.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CompnayPersonM>(context, true, CompnayPersonM.class) {
            @Override
            public void doWork(CompnayPersonM compnayPersonM, String info) {
                mView.savePersonData(compnayPersonM);
            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
            }
        }, true, true);
    }

    public void getPersonDate(final Context context,int year,int month,String ids,String organCode) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/workerSchedule.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("year",year+"");
        // The month is always sent as two characters when it is below 100 and not negative: 3
        // becomes "03" and 12 stays "12". There is no range check, so 0 becomes "00".
        if(month>9){
            prams.put("month",month+"");
        }else{
            prams.put("month","0"+month);
        }

        // This endpoint takes the singular key compUserId, while getDetail sends compUserIds; the
        // two calls are not interchangeable.
        prams.put("compUserId",ids);
        prams.put("organCode",organCode);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // Unlike getPerson and getDetail, this call passes false as the last argument to add.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CompanyUserDateM>(context, true, CompanyUserDateM.class) {
            @Override
            public void doWork(CompanyUserDateM compnayDateM, String info) {
                mView.saveDateData(compnayDateM);
            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
            }
            @Override
            public void isFail() {
                super.isFail();
                mView.setFail();
            }
        }, true, false);
    }

    /**
     * datefrat is final because the anonymous listener captures it and hands it back to
     * saveMasterDetail with the reply. The view therefore gets both the result and the value it
     * asked with.
     */
    public void getDetail(final Context context, int year,int month,String comIds,final String datefrat,String organCode,String workId,String num) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/workerScheduleDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("year",year+"");
        // Same two-digit month padding as getPersonDate; for example, 7 is sent as "07".
        if(month>9){
            prams.put("month",month+"");
        }else{
            prams.put("month","0"+month);
        }
        prams.put("compUserIds",comIds);
        prams.put("organCode",organCode);

        // A workId of "-1" means no particular worker, so workerId and num are left out of the
        // body. For example, "-1" sends year, month, compUserIds and organCode only. workId must
        // not be null, because equals is called on it.
        if(!workId.equals("-1")){
            prams.put("workerId",workId);
            prams.put("num",num);
        }

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MasterDateDetailM>(context, true, MasterDateDetailM.class) {
            @Override
            public void doWork(MasterDateDetailM masterDateDetailM, String info) {
                mView.saveMasterDetail(masterDateDetailM,datefrat);
            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);

            }
            @Override
            public void isFail() {
                super.isFail();
                mView.setFail();
            }
        }, true, true);
    }
}
