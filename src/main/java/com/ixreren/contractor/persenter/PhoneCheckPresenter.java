/*
 * Requests an SMS verification code for a phone number. getYan posts the mobile and a fixed
 * busCode "32" as a JSON body encoded with the stored "tel" preference, then passes the parsed
 * ResultM to saveMaData. It shows result.message when result.code is not "0".
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.PhoneCheckIView;
import com.ixreren.contractor.model.ResultM;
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

public class PhoneCheckPresenter extends BasePresenter<PhoneCheckIView> {
    public void getYan(final Context context, String phone){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"common/sendSmsCode.do", Const.POST);
        Map<String,String> parameter=new HashMap<String,String>();
        parameter.put("mobile",phone);
        // busCode is a fixed string sent on every call from this presenter.
        parameter.put("busCode","32");
        InterfaceHead head = new InterfaceHead();
        // The raw HashMap and the stored "tel" value are encoded together into the request body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) parameter, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {

            @Override
            public void doWork(ResultM data, String msg) {
                mView.saveMaData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
                if (jsonObject != null){
                    try {
                        JSONObject re = jsonObject.getJSONObject("result");
                        // Any code other than "0" sends its message to setError; a reply lacking
                        // result, code or message falls into the catch, and the view is not told.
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
