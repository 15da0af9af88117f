/*
 * Requests an SMS code for the mobile permission check and simulates a slow certification step.
 * getYan posts the phone as a mobile form field, passes the parsed CommonDataM to saveMaData, and
 * shows msg when msgcode is not 100. cer shows loading, sleeps the calling thread for 1.5 seconds,
 * then hides loading and reports success.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.PermissionMobileCheckIView;
import com.ixreren.contractor.model.CommonDataM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionMobileCheckPresenter extends BasePresenter<PermissionMobileCheckIView> {
    public void getYan(final Context context, String phone){
        mRequest = NoHttp.createStringRequest(HttpIp.get_ma, Const.POST);
        mRequest.add("mobile",phone);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonDataM>(context, true, CommonDataM.class) {

            @Override
            public void doWork(CommonDataM data, String msg) {
                mView.saveMaData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
                if (jsonObject != null){
                    try {
                        // Success here is msgcode 100, unlike the result.code "0" rule in the
                        // other presenters; any other value shows msg, and a missing key only
                        // prints a stack trace.
                        if (jsonObject.getInt("msgcode") != 100) {
                            mView.setError(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**模拟一次耗时请求，结束后通知View层成功*/
    public void cer(Context context ,String userName) {
        // 显示等待提示
        mView.showLoadding();

        // If the sleep is interrupted, the exception is printed and the method still goes on to
        // hide loading and report success.
        try {
            // 模拟耗时
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mView.hideLoadding();  // 隐藏等待提示
        mView.setSuccess();
    }
}
