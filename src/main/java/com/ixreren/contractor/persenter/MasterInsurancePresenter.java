/*
 * Posts to the fixed HttpIp.version_update address with no parameters and parses the reply as
 * UpdateVersionM. Neither the parsed model nor the msgcode read in onFinally reaches the
 * MasterInsuranceIView, so no view method is called. onFinally reads msgcode only for a non-null
 * reply and prints any JSONException. getYan has an empty body.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MasterInsuranceIView;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MasterInsurancePresenter extends BasePresenter<MasterInsuranceIView> {
    public void getVerson(Context context) {

        String syDate = CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {

            @Override
            public void doWork(UpdateVersionM loginM, String info) {

            }

            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
                if(jo != null){
                    try {
                        int statusCode = jo.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, true, true);
    }

    public void getYan(String phone) {

    }
}
