/*
 * Sends a parameterless POST to HttpIp.version_update and parses the reply as UpdateVersionM. None
 * of its callbacks call the InsuranceExchangeListIView.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.InsuranceExchangeListIView;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保险兑换记录
 */
public class InsuranceExchangeListPresenter extends BasePresenter<InsuranceExchangeListIView>{


    public void getYan(String str){
    }

    /**
     * No token header or body is set, so the stored request is just the URL and the POST method.
     * The last CallServer argument here is true.
     */
    public void getVerson(Context context) {
        CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {

            @Override
            public void doWork(UpdateVersionM data, String code) {
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        obj.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
