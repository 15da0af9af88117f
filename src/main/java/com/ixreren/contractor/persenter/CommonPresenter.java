/*
 * Requests version-update data for a shared view through a POST to HttpIp.version_update that has
 * no body, parsed as UpdateVersionM. The doWork callback is empty, so nothing reaches the view.
 * onFinally reads msgcode only to log a JSONException when it is missing or not a number. getYan
 * has an empty body.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonPresenter extends BasePresenter<CommonIView> {

    public void getYan(String phone) {
    }

    //获取升级信息
    public void getVerson(final Context context) {
        CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String msg) {
            }

            // super.onFinally is called first, so the shared listener's own completion handling
            // runs before msgcode is read.
            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
                super.onFinally(jsonObject, isSucceed);
                if (jsonObject != null) {
                    try {
                        jsonObject.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
