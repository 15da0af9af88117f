/*
 * Changes the payment password through the same endpoint and the same body layout as
 * SetPayPassPresenter. The parsed ResultM goes to savePayData, and the message of any result.code
 * other than "0" goes to setError. The request carries the stored "tel" value and one password
 * copied into both password fields.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.SetPayIView;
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
public class SetPayPresenter extends BasePresenter<SetPayIView> {
    // 修改支付密码
    // password	新支付密码
    // confirm_password	确认新支付密码

    public void setPass(Context context, String pass) {
        // Declared as a local variable, so the inherited mRequest field is not reassigned by this
        // call.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/modify_password.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("password", pass);
        // confirm_password is also taken from pass, so the two values sent are always identical.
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
                // Guards against a null reply. For example, code "2" with message "m" calls
                // setError("m"), while code "0" leaves success handling to savePayData. A missing
                // key only prints the JSONException.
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
