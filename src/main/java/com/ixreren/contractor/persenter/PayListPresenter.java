/*
 * Posts a parameterless request to the version-update address for the pay list view and parses the
 * reply as UpdateVersionM.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.PayListIView;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PayListPresenter extends BasePresenter<PayListIView> {
    /**
     * Builds the request in the shared mRequest field and sends it with no headers or body fields.
     */
    public void getVerson(final Context context){
        CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {


            @Override
            public void doWork(UpdateVersionM data, String msg) {


            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
                // msgcode is read inside try, so a reply without that key only prints a stack
                // trace.
                if (jsonObject != null){
                    try {
                        jsonObject.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
    public void getYan(final String phone){
    }
}
