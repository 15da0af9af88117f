/*
 * Handles a manager's profile with three independent calls. getManaInfo loads profile data,
 * changePersonInfo saves a num value through editCyYear.do, and UpLoadImg uploads a new avatar
 * file. The two HttpIp calls authenticate with the stored token and treat msgcode 100 as success,
 * while changePersonInfo uses a RequesterUtil JSON body and checks result.code against "0".
 * Success data goes to a ManageInfoIView method and server messages go to setError. UpLoadImg also
 * stores the returned avatar value in preferences.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.ManageInfoIView;
import com.ixreren.contractor.model.ManaInfoM;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.model.UpdateLogo;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageInfoPresenter extends BasePresenter<ManageInfoIView> {
    public void getManaInfo(final Context context) {
        // Authenticated by the token header; the parsed ManaInfoM goes to saveData.
        mRequest = NoHttp.createStringRequest(HttpIp.manainfo, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ManaInfoM>(context, true, ManaInfoM.class) {
            @Override
            public void doWork(ManaInfoM data, String code) {
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        int code = obj.getInt("msgcode");
                        // A missing msgcode or msg throws JSONException, which is printed, and
                        // then no error is shown.
                        if (code != 100) {
                            mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**
     * num is final so the listener can hand it back through changeData along with the ResultM
     * reply.
     */
    public void changePersonInfo(final Context context, final String push, final String num) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/editCyYear.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("num", num);
        // The body carries only num and is encoded with the stored tel, not the token header the
        // other two methods use.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                mView.changeData(data, num);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        // Success here is result.code equal to "0"; any other code sends
                        // result.message to setError.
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

    public void UpLoadImg(final Context context, File file) {
        mRequest = NoHttp.createStringRequest(HttpIp.update_logo_guanli, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        // Adding a FileBinary makes NoHttp send the file as the multipart part named userhead.
        FileBinary binary = new FileBinary(file);
        mRequest.add("userhead", binary);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateLogo>(context, true, UpdateLogo.class) {
            @Override
            public void doWork(UpdateLogo data, String code) {
                mView.saveLogoData(data);
                // After the view is updated, the value from data.getObject() is saved under
                // "avatar" so later reads of that preference see the new avatar.
                PreferencesUtils.putString(context, "avatar", data.getObject());
            }

            // This override does not call super.onFinally, unlike the other listeners in these
            // presenters, so the base handling in onFinally does not run for uploads.
            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
                try {
                    // A null reply returns early. The catch of Exception also absorbs a missing
                    // msgcode or msg, so those cases show no error.
                    if (obj == null) {
                        return;
                    }
                    int code = obj.getInt("msgcode");
                    if (code != 100) {
                        mView.setError(obj.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }
}
