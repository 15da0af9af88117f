/*
 * Loads the business-type settings from settingBusinessTypeInit.do as ConnectedServiceData and
 * submits a selection to settingBusinessTypeSubmit.do, getting back ResultM. Both bodies go
 * through the encoder with the stored "tel" preference. Both results reach the view without a null
 * check on mView. Each call overwrites the inherited mRequest field.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.ConnectedServiceIView;
import com.ixreren.contractor.model.ConnectedServiceData;
import com.ixreren.contractor.model.ResultM;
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

public class ConnectedServicePresenter extends BasePresenter<ConnectedServiceIView> {
    /**
     * The body is an empty map; the parsed settings go to saveService.
     */
    public void getConnectedService(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/settingBusinessTypeInit.do",  Const.POST);
        Map<String,String> prams=new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ConnectedServiceData>(context, true, ConnectedServiceData.class) {
            @Override
            public void doWork(ConnectedServiceData data, String msg) {
                mView.saveService(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
                super.onFinally(jsonObject, isSucceed);
            }
        }, true, true);
    }

    /**
     * json is sent unchanged as the value of ids. It is final so that doWork can pass it back to
     * saveSendService with the server's reply, letting the view match each result to the selection
     * that was submitted.
     */
    public void sendConnectService(final Context context, final String json) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/settingBusinessTypeSubmit.do",  Const.POST);
        Map<String,String> prams=new HashMap<>();
        prams.put("ids",json);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,	PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String msg) {
                    mView.saveSendService(data,json);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
                super.onFinally(jsonObject, isSucceed);
            }
        }, true, true);
    }
}
