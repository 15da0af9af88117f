/*
 * Sends a version-update request for an AccidentInsuranceIView. getVerson posts to
 * HttpIp.version_update with an empty body. The listener's doWork hands nothing to the view, and
 * onFinally reads the integer msgcode after the base CustomHttpListener handling has run.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.AccidentInsuranceIView;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AccidentInsurancePresenter extends BasePresenter<AccidentInsuranceIView>{

    public void getVerson(final Context mContext) {
        String time = CommonUtil.getSystemTime();
        // Overwrites the inherited mRequest field, so it always refers to the most recent version
        // request.
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<UpdateVersionM>(mContext, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
                // The base handling runs first, for both successful and failed requests.
                super.onFinally(obj, isSucceed);
                if (obj != null) {
                    try {
                        // If msgcode is missing or not an integer, JSONException is thrown here
                        // and then logged.
                        int  returnCode = obj.getInt("msgcode");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, true, true);
    }

    public void getYan(final String account){

    }

}
