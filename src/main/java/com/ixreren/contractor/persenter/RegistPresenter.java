/*
 * Requests an SMS verification code for registration. getYan posts the mobile number and a fixed
 * busCode of "30" as a JSON body built by RequesterUtil, and passes the parsed ComMaData to the
 * view. onFinally reports the server message when the result code is not "0".
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.RegistIView;
import com.ixreren.contractor.model.ComMaData;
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

public class RegistPresenter extends BasePresenter<RegistIView> {
    public void getYan(final Context context, String phone) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/sendSmsCode.do", Const.POST);
        Map<String, String> parameter = new HashMap<String, String>();
        parameter.put("mobile", phone);
        parameter.put("busCode", "30");
        new InterfaceHead();
        // Unlike the other presenters, this call passes an empty string as the second argument
        // instead of the stored "tel".
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) parameter, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ComMaData>(context, true, ComMaData.class) {
            @Override
            public void doWork(ComMaData data, String flag) {
                mView.saveMaData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
                if (jsonObject != null) {
                    try {
                        // The status sits in a nested "result" object. A code of "0" means
                        // success, and any other code, such as "1", sends the message to setError.
                        // A missing result, code or message throws a JSONException, which is only
                        // printed.
                        JSONObject re = jsonObject.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            mView.setError(re.getString("message"));

                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    public void regist(final Context context, String string, String yan, String tuijian) {

    }
}
