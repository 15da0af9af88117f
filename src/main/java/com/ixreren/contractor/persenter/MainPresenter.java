/*
 * Loads data for the main screen through three independent POSTs: a version check, launch/advert
 * data and the unread message count. Each parsed reply goes to its own MainIView method. The first
 * two build JSON bodies with RequesterUtil under httpUrl; the unread count uses an HttpIp URL with
 * the stored token header. getVerson and getGuangGaoData build a local Request, so only
 * getMessageNotRead reassigns the inherited mRequest field, and the calls do not depend on one
 * another's order.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixreren.contractor.IView.MainIView;
import com.ixreren.contractor.model.LunchModel;
import com.ixreren.contractor.model.NotReadM;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.Tools;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainIView> {

    /**
     * Sends the running app's version from Tools.getVersion as clientVersion and passes the
     * UpdateVersionM reply to saveData.
     */
    public void getVerson(Context context) {
        // This local variable shadows the inherited mRequest, so the field keeps whatever request
        // it held before.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkVersion.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("clientVersion", Tools.getVersion(context));
        InterfaceHead inter = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {
                mView.saveData(data);
            }

            // onFinally only delegates to the base listener, so server error codes are not
            // forwarded to the view here.
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    /**
     * Requests app index activity data with an empty parameter map, using the
     * encodeParameterNoEncripForNoPwd variant instead of encodeParameterNoEncrip.
     */
    public void getGuangGaoData(Context context) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getAppIndexAct.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead inter = new InterfaceHead();
        // Both branches build the body the same way; the first, taken when a tel is stored, passes
        // that tel to the encoder.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "tel"))) {
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                    .encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        } else {
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                    .encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "")));
        }

        // The parsed LunchModel goes straight to saveGuangGaoData; the reply's result code is
        // never checked here.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<LunchModel>(context, true, LunchModel.class) {
            @Override
            public void doWork(LunchModel data, String code) {
                mView.saveGuangGaoData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Fetches the unread message count from HttpIp.get_not_read, authenticated by the stored
     * token, and passes the NotReadM to saveMessageData.
     */
    public void getMessageNotRead(final Context context) {
        mRequest = NoHttp.createStringRequest(HttpIp.get_not_read, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        // No error message reaches the view from this request; failures are left to the base
        // listener.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<NotReadM>(context, true, NotReadM.class) {
            @Override
            public void doWork(NotReadM data, String code) {
                mView.saveMessageData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        obj.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, true, false);
    }
}
