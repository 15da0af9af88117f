/*
 * Fetches the about-us content for an AboutUsIView. getUs posts an empty parameter map, encoded as
 * JSON together with the stored "tel" preference, to common/about_us.do under
 * RequesterUtil.httpUrl, and doWork passes the AboutUsM result to the view's saveData. onFinally
 * first runs the base listener handling, then sends result.message to setError whenever
 * result.code is not "0".
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.AboutUsIView;
import com.ixreren.contractor.model.AboutUsM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsPresenter extends BasePresenter<AboutUsIView> {
    public void getUs(final Context mContext){
        // The request goes into the mRequest field inherited from BasePresenter and replaces
        // whatever an earlier call stored there.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"common/about_us.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        // The "tel" value is read from preferences each time getUs runs, so a changed preference
        // affects the next request.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(((HashMap) prams), PreferencesUtils.getString(mContext, "tel")));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<AboutUsM>(mContext, true, AboutUsM.class) {
            @Override
            public void doWork(AboutUsM data, String code) {
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        String returnCode = re.getString("code");
                        // The code is compared as a string. {"result":{"code":"0"}} passes
                        // silently, while {"result":{"code":"2","message":"m"}} shows "m". A
                        // missing result or code throws JSONException, which is only logged.
                        if (!returnCode.equals("0")) {
                            mView.setError(re.getString("message"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
