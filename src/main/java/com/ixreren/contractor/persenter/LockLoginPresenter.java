/*
 * Logs a user in by posting mobile, password and type 2 as form fields to HttpIp.login and reports
 * the outcome to LockLoginIView. A parsed LoginDataM goes to saveLogin. In onFinally, any reply
 * whose msgcode is not 100 has its msg passed to setError.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.LockLoginIView;
import com.ixreren.contractor.model.LoginDataM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LockLoginPresenter extends BasePresenter<LockLoginIView> {
    public void login(final Context context, String tel, String pass) {
        // The request is stored in the inherited mRequest field, so each call replaces whatever
        // request that field held before.
        mRequest = NoHttp.createStringRequest(HttpIp.login, Const.POST);
        mRequest.add("mobile", tel);
        mRequest.add("password", pass);
        // Type goes as the integer 2; LoginPresenter sends the string "1" in a JSON body to a
        // different endpoint instead.
        mRequest.add("type", 2);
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
                        int code = obj.getInt("msgcode");
                        // Only 100 counts as success; a reply without msgcode or msg throws
                        // JSONException, which is printed, and the view gets no error.
                        if (code != 100) {
                            mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, true, true);
    }


}
