/*
 * Fetches data for the permission transfer view by posting a parameterless request to the
 * HttpIp.version_update address and parsing the reply as PermissionTransM.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.PermissionTransferIView;
import com.ixreren.contractor.model.PermissionTransM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionTransferPresenter extends BasePresenter<PermissionTransferIView> {
    public void getList(final Context context){
        // The request is built in the shared mRequest field with no headers or body fields.
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PermissionTransM>(context, true, PermissionTransM.class) {


            @Override
            public void doWork(PermissionTransM data, String msg) {


            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
                if (jsonObject != null){
                    try {
                        // msgcode is read inside try, so a reply missing it only prints a stack
                        // trace.
                        jsonObject.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
