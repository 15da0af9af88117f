/*
 * Asks the server for orders near a latitude/longitude point and passes the parsed locations to
 * the attached view's saveData. The coordinates are encoded by RequesterUtil together with the
 * stored tel value and sent as a JSON request body. They are not sent as form fields, and no token
 * header is added. onFinally only defers to the superclass.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.NearByOrderMapIView;
import com.ixreren.contractor.model.NearOrderLocationModel;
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

public class NearByOrderMapPresenter extends BasePresenter<NearByOrderMapIView> {
    public void getLatlngs(final Context context, final String lag, final String lng) {
        // The request is declared as a local variable, so the inherited mRequest field is not
        // replaced by this call.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"waitOrder/nearbyOrder.do", Const.POST);

        Map<String, String> prams = new HashMap<String, String>();
        prams.put("latitude", lag);
        prams.put("longitude", lng);
        InterfaceHead ih = new InterfaceHead();
        // The map is created as a HashMap, so the raw cast succeeds. The lag argument is sent
        // under the key latitude, and lng under longitude.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<NearOrderLocationModel>(context, true, NearOrderLocationModel.class) {
            @Override
            public void doWork(NearOrderLocationModel data, String code) {
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
            }

        },true,true);
    }
}
