/*
 * Submits password changes for a phone number checked by an SMS code. setPass resets the login
 * password through an encoded JSON body, while setPayPass resets the payment password through
 * plain form fields that also carry an identity card number. Both hand the parsed ResultM to the
 * view's saveData. In onFinally, both show result.message whenever result.code is not "0".
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.PasswordSettingIView;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordSettingPresenter extends BasePresenter<PasswordSettingIView> {
    /**
     * phone, yan and pass go out as mobile, vercode and new_password; no token header or stored
     * "tel" value is attached.
     */
    public void setPass(final Context context, final String phone, String yan, String pass){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"register/pwd_forget.do", Const.POST);
        Map<String,String> parameter=new HashMap<String,String>();
        parameter.put("mobile",phone);
        parameter.put("vercode",yan);
        parameter.put("new_password",pass);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) parameter, ""));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {


            @Override
            public void doWork(ResultM data, String msg) {
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
                if (jsonObject != null){
                    try {
                        JSONObject re = jsonObject.getJSONObject("result");
                        // Any code other than "0" counts as failure and its message goes to
                        // setError; a reply without result, code or message lands in the catch,
                        // and the view hears nothing.
                        if (!re.getString("code").equals("0")){
                            mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, true, true);
    }
    /**
     * Fields are added as form parameters rather than an encoded JSON body: mobile, vercode and
     * payPwd, with id sent as identityCard.
     */
    public void setPayPass(final Context context, final String phone, String yan,String id, String pass){
        mRequest = NoHttp.createStringRequest(HttpIp.change_pay, Const.POST);
        mRequest.add("mobile",phone);
        mRequest.add("vercode",yan);
        mRequest.add("payPwd",pass);
        mRequest.add("identityCard",id);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {


            @Override
            public void doWork(ResultM data, String msg) {
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
                if (jsonObject != null){
                    try {
                        JSONObject re = jsonObject.getJSONObject("result");
                        // Same rule as setPass: a code other than "0" surfaces result.message, and
                        // missing keys only print a stack trace.
                        if (!re.getString("code").equals("0")){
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
