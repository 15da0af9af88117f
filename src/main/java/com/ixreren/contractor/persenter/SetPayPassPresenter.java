/*
 * Sends a new payment password and reports the outcome to SetPayPassIView in two ways. doWork
 * passes the parsed ResultM to savePayData. onFinally reads result.code from the raw JSON and
 * forwards result.message to setError when the code is not "0".
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.SetPayPassIView;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP的逻辑类
 */
public class SetPayPassPresenter extends BasePresenter<SetPayPassIView> {

    /**
     * 设置支付密码
     */
    public void setPayPass(Context context, String phone, String yan, String idCode, String pass) {
        // A local Request shadows the inherited mRequest field, so this call does not replace
        // whatever request that field holds.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/modify_password.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("password", pass);
        // The same value fills password and confirm_password, so the two fields never differ in a
        // request sent from here.
        prams.put("confirm_password", pass);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                mView.savePayData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // Skipped when obj is null. A JSONException from a missing key is only printed,
                // which leaves the view without an error message. Example: code "2" with message
                // "m" calls setError("m").
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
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
