/*
 * Loads data for the settings screen with two independent POST requests. getSetting fetches system
 * settings as SettingM and passes them to mView.saveSetting. getVerson sends the app's version
 * value and hands the UpdateVersionM reply to mView.saveData. Both build their bodies with
 * encodeParameterNoEncrip and the stored "tel" value. Neither adds its own result.code check, so
 * error handling rests with the base listener's onFinally.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.SettingIView;
import com.ixreren.contractor.model.SettingM;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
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

import org.json.JSONObject;

/**
 * MVP的逻辑类
 */
public class SettingPresenter extends BasePresenter<SettingIView> {

    /**
     * Sends an empty parameter map, so the request differs from call to call only in the "tel"
     * value read from preferences.
     */
    public void getSetting(Context context) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/system_set.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // The listener is given SettingM.class, which is the type doWork receives and hands to the
        // view.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<SettingM>(context, true, SettingM.class) {
            @Override
            public void doWork(SettingM data, String code) {
                mView.saveSetting(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
    /**
     * 获取版本信息
     *
     * @param context
     */
    public void getVerson(Context context) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkVersion.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // Tools.getVersion(context) supplies the value sent as clientVersion, the only parameter
        // of this request.
        prams.put("clientVersion", Tools.getVersion(context));
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {
                mView.saveData(data);
            }
            // Only the base onFinally runs here, so nothing in this presenter turns a non-"0"
            // result.code into a setError call.
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
