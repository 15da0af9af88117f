/*
 * Requests a withdrawal to an Alipay account with a different request style from the JSON-body
 * presenters. It uses a fixed URL from HttpIp, a "token" header read from preferences, and plain
 * parameters added directly to the request. Success goes to mView.saveTiXianData. onFinally reads
 * top-level msgcode and msg, not a nested result object, and reports msg through setError when
 * msgcode is not 100.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.TiXianAliIView;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP的逻辑类
 */
public class TiXianAliPresenter extends BasePresenter<TiXianAliIView> {


    /**
     * 提现
     * @param context
     * @param name
     * @param zhanghao
     * @param money
     * @param pass
     */
    public void tiXian(Context context, String name, String zhanghao, String money,String pass) {
        mRequest = NoHttp.createStringRequest(HttpIp.tixian_ali, Const.POST);
        // The stored "token" preference goes in a header, rather than a "tel" value inside an
        // encoded body.
        mRequest.addHeader("token",PreferencesUtils.getString(context,"token"));
        //        amount	提现金额
        //        alipay	收款人支付宝账号
        mRequest.add("amount", money);
        mRequest.add("alipay", zhanghao);
        // The payment password is added as payPwd alongside amount and alipay, and all three are
        // sent as they were passed in.
        mRequest.add("payPwd",pass);
        // The last flag here is false, whereas every other request in these files passes true,
        // true.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                mView.saveTiXianData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // Example: msgcode 101 with msg "m" calls setError("m"), while 100 shows
                        // nothing from here. A missing key only prints the JSONException.
                        if (obj.getInt("msgcode") != 100) {
                            mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }, true, false);
    }

}
