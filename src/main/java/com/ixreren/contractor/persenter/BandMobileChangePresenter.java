/*
 * Sends the two requests of a phone-number rebinding screen: one asks the server for an SMS code
 * for a number, the other submits a new number with its code. Each builds a POST whose JSON body
 * comes from RequesterUtil.encodeParameterNoEncrip and queues it on the shared CallServer
 * instance. The parsed ResultM goes to the attached view from doWork. Neither method stores its
 * request in the inherited mRequest field, and neither checks mView for null before calling it.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.BandMobileChangeIView;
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

import org.json.JSONObject;

public class BandMobileChangePresenter extends BasePresenter<BandMobileChangeIView> {

    /**
     * Sends mobile and the fixed busCode "34"; the encoder's second argument is an empty string
     * here, while mobileChange passes the stored "tel" preference.
     */
    public void getYan(final Context context, String mobile) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/sendSmsCode.do",  Const.POST);
        Map<String,String> prams=new HashMap<>();
        prams.put("mobile",mobile);
        prams.put("busCode","34");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String msg) {
                mView.saveMaData(data);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
                super.onFinally(jsonObject, isSucceed);
            }
        }, true, true);
    }

    /**
     * The body carries newPhone as new_tel and yanCode as verify_code, and the encoder's second
     * argument is the "tel" preference read from storage at call time.
     */
    public void mobileChange(Context context, String yuanPhone, String yuanYan,String newPhone,String yanCode) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/exchange_bindings.do",  Const.POST);
        Map<String,String> prams=new HashMap<>();
        prams.put("new_tel",newPhone);
        prams.put("verify_code",yanCode);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String msg) {
                mView.mobilechange(data);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
                super.onFinally(jsonObject, isSucceed);
            }
        }, true, true);
    }
}
