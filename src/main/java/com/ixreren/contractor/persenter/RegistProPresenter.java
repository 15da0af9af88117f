/*
 * Fetches the registration content from HttpIp.regist_pro and passes the parsed RegistProM to the
 * view. When msgcode is not 100, the server's message is reported.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.RegistProIView;
import com.ixreren.contractor.model.RegistProM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistProPresenter extends BasePresenter<RegistProIView> {
    public void getPro(final Context context) {
        mRequest = NoHttp.createStringRequest(HttpIp.regist_pro, Const.POST);
        mRequest.setCacheKey(HttpIp.regist_pro);
        // The network is tried first, with a fallback to the copy cached under the endpoint URL,
        // so an earlier successful reply can still be shown when the request fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<RegistProM>(context, true, RegistProM.class) {
            @Override
            public void doWork(RegistProM data, String flag) {
                mView.saveProData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
                if (jsonObject != null) {
                    try {
                        // Only msgcode 100 counts as success. A missing msgcode or msg throws a
                        // JSONException, which is caught and printed, so the view sees no error.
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
}
