/*
 * Logs a worker in by posting mobile, password and type "1" to login/worker_login.do under
 * RequesterUtil.httpUrl, as a JSON body built by RequesterUtil. A parsed LoginDataM is passed to
 * LoginIView.saveLogin. In onFinally, the nested result object is checked, and any code other than
 * the string "0" puts its message on the view through setError.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.LoginIView;
import com.ixreren.contractor.model.LoginDataM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginIView> {
    public void login(final Context context, String tel, String pass) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "login/worker_login.do", Const.POST);
        // The map holds only Strings, which is why type is "1" here rather than an integer.
        Map<String, String> prams = new HashMap<>();
        prams.put("mobile", tel);
        prams.put("password", pass);
        prams.put("type", "1");
        InterfaceHead inter = new InterfaceHead();
        // Unlike the other RequesterUtil calls in this package, the second argument here is not
        // the tel read from preferences.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<LoginDataM>(context, true, LoginDataM.class) {
            @Override
            public void doWork(LoginDataM data, String code) {
                mView.saveLogin(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        // Success means result.code equals the string "0", unlike the msgcode 100
                        // check used with HttpIp endpoints. A missing result, code or message
                        // throws JSONException, which is only printed.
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
