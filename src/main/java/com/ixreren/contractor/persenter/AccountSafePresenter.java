/*
 * Drives an AccountSafeIView through three independent requests. setHandPass posts an integer type
 * with the stored token header to HttpIp.hand_pass_flag. getAccountStatus posts an encoded empty
 * map to workerAccount/workerBasicInfo.do and passes the AccountSafeM result to saveSafeData.
 * getVerson posts to HttpIp.version_update. The first two report server errors through setError,
 * but they read different response shapes: a numeric msgcode with msg, or a nested result object
 * with a string code and message.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.AccountSafeIView;
import com.ixreren.contractor.model.AccountSafeM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.CommonUtil;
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

public class AccountSafePresenter extends BasePresenter<AccountSafeIView> {

    /**
     * type is captured as final, so the callback can return the same value to the view alongside
     * the response.
     */
    public void setHandPass(final Context mContext, final int type) {
        mRequest = NoHttp.createStringRequest(HttpIp.hand_pass_flag, Const.POST);
        // The token is read from preferences on each call and sent as a header. getAccountStatus
        // sends no header and puts the "tel" preference into its JSON body instead.
        mRequest.addHeader("token", PreferencesUtils.getString(mContext, "token"));
        mRequest.add("type", type);
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<CommonStringM>(mContext, true, CommonStringM.class) {

            @Override
            public void doWork(CommonStringM data, String code) {
                mView.saveData(data,type);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
                super.onFinally(obj, isSucceed);
                if (obj != null) {
                    try {
                        int returnCode = obj.getInt("msgcode");
                        // 100 is the only success code. msgcode 100 sends nothing, while msgcode 1
                        // with msg "x" calls setError("x").
                        if (returnCode != 100) {
                            mView.setError(obj.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            }
        }, true, true);
    }

    /**
     * This is the same parameterless version request as in the other presenters. onFinally only
     * reads msgcode and logs a JSONException if it is absent.
     */
    public void getVerson(final Context mContext) {
        String time = CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<UpdateVersionM>(mContext, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
                super.onFinally(obj, isSucceed);
                if (obj != null) {
                    try {
                        int  returnCode = obj.getInt("msgcode");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, true, true);
    }

    public void getAccountStatus(final Context mContext){
        // A local Request shadows the inherited mRequest, so this call leaves that field holding
        // whichever request was stored last.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/workerBasicInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(((HashMap) prams), PreferencesUtils.getString(mContext, "tel")));
        CallServer.getRequestInstance().add(mContext, 0, mRequest,
                new CustomHttpListener<AccountSafeM>(mContext, true, AccountSafeM.class) {
                    @Override
                    public void doWork(AccountSafeM  data, String code) {
                        mView.saveSafeData(data);
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSucceed) {
                        super.onFinally(obj, isSucceed);
                        if (obj != null) {

                            try {
                                JSONObject re = obj.getJSONObject("result");
                                String returnCode = re.getString("code");
                                // Success here is the string "0" under result.code. For example,
                                // {"result":{"code":"1","message":"m"}} sends "m" to setError, and
                                // a response without a result object throws JSONException, which
                                // is only logged.
                                if (!returnCode.equals("0")) {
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
