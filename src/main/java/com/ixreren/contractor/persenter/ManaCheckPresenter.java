/*
 * Provides two requests against HttpIp.version_update, neither of which sends any parameters.
 * getVerson leaves the reply to the base listener. getYan calls the view's setTime only when
 * msgcode is 100.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.ManaCheckIView;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ManaCheckPresenter extends BasePresenter<ManaCheckIView> {
    /**
     * The parsed UpdateVersionM is dropped in doWork, so nothing from this reply reaches
     * ManaCheckIView.
     */
    public void getVerson(final Context context) {

        CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {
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
        }, true, true);

    }

    /**
     * tel is not added to the request, so the server receives the same bare POST that getVerson
     * sends.
     */
    public void getYan(final Context context, String tel) {
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        int code = obj.getInt("msgcode");
                        // Only msgcode 100 calls setTime. Other codes, or a missing msgcode
                        // (JSONException, printed), leave the view untouched with no error shown.
                        if (code == 100) {
                            mView.setTime();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, true, true);
    }

}
