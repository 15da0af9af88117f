/*
 * Drives the password and registration screen. setPass shows a loading state, pauses, and reports
 * success without contacting a server. regist posts the registration fields, and its reply is
 * handled two ways. doWork passes the parsed ResultM to mView.regist. onFinally separately reads
 * result.code from the raw JSON and sends result.message to mView.setError whenever the code is
 * anything other than "0".
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.SetPassIView;
import com.ixreren.contractor.activity.SetPassActivity;
import com.ixreren.contractor.model.ResultM;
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

/**
 * MVP的逻辑类
 */
public class SetPassPresenter extends BasePresenter<SetPassIView> {


    /**
     * Thread.sleep(1500) holds the calling thread for about 1.5 seconds between showLoadding and
     * hideLoadding. setSuccess still runs if the sleep is interrupted, because the catch only
     * prints the stack trace.
     */
    public void setPass(SetPassActivity setPassActivity, String pass) {
        mView.showLoadding();
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        mView.hideLoadding();
        mView.setSuccess();//设置成功
    }

    /**
     * 注册
     * mobile	手机号
     * password	密码
     * smscode	验证码
     * inviter	邀请码
     */
    public void regist(Context context, String password, String phone, String yanCode, String yaoCode) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "register/contractor_reg.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("mobile", phone);
        prams.put("password", password);
        // compCode is always sent as an empty string.
        prams.put("compCode", "");
        prams.put("smscode", yanCode);
        prams.put("inviter", yaoCode);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                mView.regist(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // Skipped when obj is null. A missing "result", "code" or "message" key throws
                // JSONException, which is only printed, so the view then gets no error text from
                // this path.
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        // Example: {"result":{"code":"1","message":"m"}} calls setError("m"),
                        // while code "0" shows nothing from here and leaves the outcome to
                        // mView.regist.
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
