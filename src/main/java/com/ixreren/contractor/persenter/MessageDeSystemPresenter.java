/*
 * Loads the detail of a system message by posting its id as message_list_id to
 * pushmsg/detailInfo.do. The MyMessXQM reply goes to the view's saveSystemData. The body is
 * encoded by RequesterUtil from the parameter map and the "tel" preference value. onFinally reads
 * msgcode from a non-null reply but does not pass it to the view, and it prints any JSONException
 * raised while reading it.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MessageDeSystemIView;
import com.ixreren.contractor.model.MyMessXQM;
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

public class MessageDeSystemPresenter extends BasePresenter<MessageDeSystemIView> {
    public void getSystemDetail(final Context context, String messageId) {
        // This local variable hides the inherited mRequest field, so the field still refers to any
        // earlier request.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "pushmsg/detailInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("message_list_id", messageId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MyMessXQM>(context, true, MyMessXQM.class) {
            @Override
            public void doWork(MyMessXQM myMessListM, String info) {
                mView.saveSystemData(myMessListM);
            }

            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
                // Skipped for a null reply; a reply without an integer msgcode reaches the catch
                // block instead of failing the callback.
                if(jo != null){
                    try {
                        int statusCode = jo.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
