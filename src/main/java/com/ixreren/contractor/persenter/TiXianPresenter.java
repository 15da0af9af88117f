/*
 * Prepares the withdrawal flow by fetching account facts and caching them through
 * PreferencesUtils, not by handing them to the view. checkPayPwd stores the payment-password data
 * under "paypwd", and getAccountStatus stores up to four account fields under their own keys.
 * Neither success path calls mView, and only getAccountStatus reports failures, through setError
 * when result.code is not "0". A cached value is overwritten only when the new one is non-empty,
 * so an empty reply leaves the older value in place.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixreren.contractor.IView.TiXianIView;
import com.ixreren.contractor.model.AccountSafeM;
import com.ixreren.contractor.model.CheckPwdM;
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

/**
 * MVP的逻辑类
 */
public class TiXianPresenter extends BasePresenter<TiXianIView> {

    /**
     * 验证是否设置支付密码
     */
    public void checkPayPwd(Context context) {
        // A local Request is used, so the inherited mRequest field keeps its value.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CheckPwdM>(context, true, CheckPwdM.class) {
            @Override
            public void doWork(CheckPwdM data, String code) {
                // The listener can read context because Java lets an anonymous class capture an
                // effectively final parameter. TextUtils.isEmpty treats null and "" alike, so
                // either case leaves the stored "paypwd" unchanged rather than clearing it.
                CheckPwdM model = data;
                if (!TextUtils.isEmpty(model.getData())) {
                    PreferencesUtils.putString(context, "paypwd", model.getData());
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // No error reporting is done here, so a failed call simply leaves "paypwd" as it
                // was.
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * 账号安全等级
     *
     * @param context
     */
    public void getAccountStatus(Context context) {
        // Fetches the worker's basic account info and caches the bind flag, account type name,
        // receipt account and ID-card audit status.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/workerBasicInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountSafeM>(context, true, AccountSafeM.class) {
            @Override
            public void doWork(AccountSafeM model, String code) {
                // Each field is copied only when it is non-empty. Example: bindFlag "1" with an
                // empty receiptAccount updates "bindFlag" and keeps the previously stored
                // "receiptAccount".
                if (!TextUtils.isEmpty(model.getData().bindFlag)) {
                    PreferencesUtils.putString(context, "bindFlag", model.getData().bindFlag);
                }
                if (!TextUtils.isEmpty(model.getData().getAccountTypeName())) {
                    PreferencesUtils.putString(context, "accountTypeName", model.getData().getAccountTypeName());
                }
                if (!TextUtils.isEmpty(model.getData().getReceiptAccount())) {
                    PreferencesUtils.putString(context, "receiptAccount", model.getData().getReceiptAccount());
                }
                if (!TextUtils.isEmpty(model.getData().getIdCardAuditStatus())) {
                    PreferencesUtils.putString(context, "idCardAuditStatus", model.getData().getIdCardAuditStatus());
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // Unlike doWork, this path does reach the view. A result.code other than
                        // "0" sends result.message to setError, and a missing key only prints the
                        // JSONException.
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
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
