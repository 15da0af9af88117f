/*
 * Holds a version-update request to HttpIp.version_update whose reply never reaches MapFindIView,
 * plus a getYan that sends nothing.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MapFindIView;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MapFindPresenter extends BasePresenter<MapFindIView> {

    public void getVerson(Context context) {

        CommonUtil.getSystemTime();
        // This reassigns the inherited mRequest field and sends it with no parameters or token.
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            // The parsed UpdateVersionM is ignored, so the view receives no data from this
            // request.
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
     * The method body is empty, so calling it sends no request and phone is ignored.
     */
    public void getYan(String phone) {
    }
}
