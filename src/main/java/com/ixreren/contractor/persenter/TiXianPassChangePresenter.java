/*
 * Backs a screen for changing the withdrawal password with two requests. getYan asks the server to
 * send an SMS code to a phone number. checkInfo submits a code, the phone and an identity card
 * number for validation. Their parsed ResultM replies go to saveMaData and saveMaData1
 * respectively. Only getYan inspects the raw JSON for errors, and it reads top-level msgcode and
 * msg instead of the result.code shape checked by other JSON-body calls.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.TiXianPassChangeIView;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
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
public class TiXianPassChangePresenter extends BasePresenter<TiXianPassChangeIView> {

    public void getYan(Context context, String phone) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/sendSmsCode.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("mobile", phone);
        // busCode is the same fixed value on every call. The mobile field carries the phone
        // argument, while the "tel" preference goes to encodeParameterNoEncrip separately.
        prams.put("busCode", "33");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // The reply is parsed into ResultM and passed to saveMaData.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                mView.saveMaData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // Any msgcode other than 100 passes msg to setError. A JSONException, for
                        // example from a missing msgcode, is only printed.
                        if (obj.getInt("msgcode") != 100)
                            mView.setError(obj.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /***
     * 验证输入正确性_提现应用
     *
     * @param phone
     */
    public void checkInfo(Context context, String phone, String yan, String shenfen) {
        // Validates the phone, the SMS code and the identity card number together in one request.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/validate_reflect.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // The key names differ from getYan: the code is sent as vercode and the ID number as
        // identityCard.
        prams.put("vercode", yan);
        prams.put("mobile", phone);
        prams.put("identityCard", shenfen);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                mView.saveMaData1(data);
            }

            // No setError call is made here, so how the outcome is shown rests on saveMaData1 and
            // the base listener.
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);

    }
}
