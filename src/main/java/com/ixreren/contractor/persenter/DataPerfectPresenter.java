/*
 * Submits the company name to the company information endpoint, together with the identity,
 * business-type and service-area marks read from preferences. The parsed ResultM goes to the view
 * through saveData. onFinally then reads result.code from the raw response and shows
 * result.message through setError when the code is not "0".
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.DataPerfectIView;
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

public class DataPerfectPresenter extends BasePresenter<DataPerfectIView> {

    public void sendCompanyData(Context context, String companyName) {
        // A local request is used here, so the inherited mRequest field is left untouched.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/informationAllSubmit.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("companyName", companyName);
        // These three values are read from preferences at call time, so whatever is stored under
        // each key then is what gets submitted.
        prams.put("identityStatus", PreferencesUtils.getString(context, "identityStatus"));
        prams.put("businessTypeMark", PreferencesUtils.getString(context, "businessTypeMark"));
        prams.put("serviceAreaMark", PreferencesUtils.getString(context, "serviceAreaMark"));
        InterfaceHead mHead = new InterfaceHead();
        // The map is encoded with the stored "tel" value to form the JSON body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                // saveData is called whenever the listener delivers a parsed ResultM; the code
                // check below runs separately in onFinally.
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isTrue) {
                super.onFinally(obj, isTrue);
                // A null response skips the check; a missing result object or code field throws
                // JSONException, which is printed and shows no error.
                if (obj != null) {
                    try {
                        JSONObject jsonObject = obj.getJSONObject("result");
                        String result = jsonObject.getString("code");
                        // Only the string "0" counts as success: code "0" shows nothing, while "1"
                        // shows the message.
                        if (!result.equals("0")) {
                            mView.setError(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
