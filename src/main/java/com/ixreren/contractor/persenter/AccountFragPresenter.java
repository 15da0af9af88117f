/*
 * Loads account details for an AccountFragIView. getAccount posts an empty parameter map to
 * workerAccount/accountInfo.do under RequesterUtil.httpUrl and forwards the AccountCenterM result
 * to the view's saveData. onFinally adds nothing to the base handling, so no error message reaches
 * the view from here.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.AccountFragIView;
import com.ixreren.contractor.model.AccountCenterM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class AccountFragPresenter extends BasePresenter<AccountFragIView>{

    public void getAccount(final Context mContext){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        // The second encode argument is an empty string here, not the stored "tel" value.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(((HashMap) prams), ""));
        // The final flag passed to add is false, where the other requests shown pass true.
        // CallServer decides what that flag means.
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<AccountCenterM>(mContext, true, AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM data, String code) {
                mView.saveData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

}
