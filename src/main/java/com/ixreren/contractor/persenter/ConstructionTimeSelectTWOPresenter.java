/*
 * Sends the same request as the first time-selection presenter but reports to
 * ConstructionTimeSelectTWOIView: it posts to the insurance allowed-time endpoint and hands the
 * parsed AllowTimeInfoM to the view's saveData.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.ConstructionTimeSelectTWOIView;
import com.ixreren.contractor.model.AllowTimeInfoM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class ConstructionTimeSelectTWOPresenter extends BasePresenter<ConstructionTimeSelectTWOIView> {


    public void allowTimeInfo(Context context) {
        // Kept in the inherited mRequest field, so each call replaces the previous reference.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/insuranceAllowTimeInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        // No parameters are added; the body is built from an empty map plus the phone number
        // stored under "tel".
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AllowTimeInfoM>(context, true, AllowTimeInfoM.class) {
            @Override
            public void doWork(AllowTimeInfoM data, String code) {
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isTrue) {
                // Only the base listener's handling runs; no message is shown to the view here.
                super.onFinally(obj, isTrue);
            }
        }, true, true);
    }


}
