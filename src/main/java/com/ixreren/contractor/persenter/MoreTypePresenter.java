/*
 * Requests the order_more data for the logged-in user and hands the parsed MoreTypeM to the
 * attached view through saveMore. Only the token header is sent, with no body parameters. When
 * msgcode in the response is not 100, the server's msg text is shown through setError.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MoreTypeIView;
import com.ixreren.contractor.model.MoreTypeM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreTypePresenter extends BasePresenter<MoreTypeIView> {
    public void getMore(Context context) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_more, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MoreTypeM>(context, true, MoreTypeM.class) {
            @Override
            public void doWork(MoreTypeM data, String code) {
                mView.saveMore(data);
            }
            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
                if(result!=null){
                    try {
                        // A JSONException from a missing msgcode or msg is only printed, so this
                        // callback gives the view no error message.
                        if(result.getInt("msgcode")!=100){
                            mView.setError(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        },true,true);
    }

}
