/*
 * Posts a visit-statistics record, made of a business type, a content URL and an ad id, to the
 * visitStatistics endpoint and ignores the reply. The parameters are encoded with the stored "tel"
 * preference into a JSON body, and the request is queued through CallServer.
 */
package com.ixreren.contractor.utils;

import android.app.Activity;

import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.share.Const;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

public class SendVisitStatusUtils {
    /**
     * Maps type to bus_type, url to bus_content and adId to ad_id.
     */
    public void sendVisitStatus(final Activity activity, String adId, String type, String url){
        Request<String> request = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/visitStatistics.do",
                Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("bus_type", type);
        prams.put("bus_content", url);
        prams.put("ad_id", adId);
        new InterfaceHead();

        // The phone number read from preferences under "tel" is passed to the encoder with the
        // parameters.
        request.setDefineRequestBodyForJson(RequesterUtil.getInstance(). encodeParameterNoEncrip(
                (HashMap) prams, PreferencesUtils.getString(activity, "tel")));

        CallServer.getRequestInstance().add(activity, 1, request, new CustomHttpListener<ResultM>(activity, true, ResultM.class) {

            @Override
            public void doWork(ResultM data, String execute) {

            }
        }, false, false);
    }
}
