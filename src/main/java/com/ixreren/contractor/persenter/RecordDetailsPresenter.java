/*
 * Loads the usage detail for one record and passes it to the view. getRDList posts a JSON body
 * built by RequesterUtil from the id and the stored "tel". CustomHttpListener parses the reply
 * into RecordDetailsM, and doWork hands it to mView.setErrorData. onFinally then calls setLoadMore
 * so the view can end its loading indicator.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.RecordDetailsIView;
import com.ixreren.contractor.model.RecordDetailsM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class RecordDetailsPresenter extends BasePresenter<RecordDetailsIView> {
    public void getRDList(final Context context, String ye, boolean isFlag) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/ickUsedDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // The ye argument is sent to the server under the key "infoId".
        prams.put("infoId", ye);

        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<RecordDetailsM>(context, true, RecordDetailsM.class) {
            @Override
            public void doWork(RecordDetailsM data, String flag) {
                mView.setErrorData(data);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
                // The call is skipped when no view is attached, so a reply that arrives with mView
                // null causes no NullPointerException.
                if (mView != null) {
                    mView.setLoadMore();
                }
            }
        }, true, true);
    }
}
