/*
 * Fetches data for a batch payment view with a POST to HttpIp.version_update that has no body,
 * parsed as BatchPaymentM. On success the data reaches the view through saveData. onFinally then
 * ends the view's load-more state and calls setError for a numeric msgcode other than 100. Both
 * callbacks return early once the view is detached, so a late response touches no view.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.BatchPaymnetIView;
import com.ixreren.contractor.model.BatchPaymentM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchPaymentPresenter extends BasePresenter<BatchPaymnetIView> {

    public void getBatchPayment(final Context context) {
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<BatchPaymentM>(context, true, BatchPaymentM.class) {
            @Override
            public void doWork(BatchPaymentM data, String msg) {
                // This check matters because distach sets mView to null while the request may
                // still be in flight.
                if (mView == null) {
                    return;
                }
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
                super.onFinally(jsonObject, isSucceed);
                if (mView == null) {
                    return;
                }
                // This runs before the msgcode check, so loading ends even when jsonObject is
                // null.
                mView.setIsLoadingMore(false);
                if (jsonObject != null) {
                    try {
                        // Any numeric msgcode other than 100 calls setError. A missing or
                        // non-numeric msgcode throws JSONException, which is only logged, so
                        // setError is not called.
                        if (jsonObject.getInt("msgcode") != 100) {
                            mView.setError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        }, true, true);
    }

}
