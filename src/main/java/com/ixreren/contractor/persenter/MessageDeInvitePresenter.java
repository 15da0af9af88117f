/*
 * Fetches one pushed message's detail from pushmsg/detailInfo.do, keyed by message_list_id, and
 * hands the MyMessXQM reply to the view's saveOrderData. The body is the parameter map encoded by
 * RequesterUtil with the "tel" preference value. The request goes through the shared CallServer
 * and adds no failure handling of its own.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MessageDeInviteIView;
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

import org.json.JSONObject;

public class MessageDeInvitePresenter extends BasePresenter<MessageDeInviteIView> {
    public void getMessage(final Context context, String messageId) {
        // A local request variable, so the inherited mRequest field is hidden here and keeps
        // whatever value it had before.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "pushmsg/detailInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("message_list_id", messageId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MyMessXQM>(context, true, MyMessXQM.class) {
            @Override
            public void doWork(MyMessXQM optionM, String info) {
               // The parsed model is passed through unchanged; the view decides what to show from
               // it.
               mView.saveOrderData(optionM);
            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
            }
        }, true, true);
    }
}
