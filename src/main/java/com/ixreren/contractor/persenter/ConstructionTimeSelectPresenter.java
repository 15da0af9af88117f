/*
 * Fetches the allowed insurance time information for the construction-time selection screen and
 * passes the parsed AllowTimeInfoM to the view through saveData.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.ConstructionTimeSelectIView;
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

public class ConstructionTimeSelectPresenter extends BasePresenter<ConstructionTimeSelectIView> {


    public void getYan(String phone) {

    }

    public void allowTimeInfo(Context context) {
        // Stored in the inherited mRequest field, replacing any request held there from an earlier
        // call.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/insuranceAllowTimeInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        // The parameter map stays empty, so the body carries only what the encoder builds from it
        // and the stored "tel" value.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AllowTimeInfoM>(context, true, AllowTimeInfoM.class) {
            @Override
            public void doWork(AllowTimeInfoM data, String code) {
                // Only the parsed result reaches the view; onFinally adds no error handling beyond
                // the base listener.
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isTrue) {
                super.onFinally(obj, isTrue);
            }
        }, true, true);
    }
}
