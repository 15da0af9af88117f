/*
 * Requests version update information from HttpIp.version_update with no parameters and parses the
 * reply into UpdateVersionM through CustomHttpListener. The listener's doWork has an empty body.
 * onFinally reads msgcode when a JSON reply exists.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.RecordDeIView;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordDePresenter extends BasePresenter<RecordDeIView> {
    public void getYan(String phone) {

    }
    /*
    * 获取版本更新信息
    * */
    public void getVerson(final Context context) {
        CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String flag) {

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
                if (jsonObject != null) {
                    try {
                        // If the reply has no msgcode, a JSONException is thrown, caught and
                        // printed, and the view is never told.
                        jsonObject.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
