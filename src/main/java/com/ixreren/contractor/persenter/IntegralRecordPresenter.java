/*
 * Loads one page of order records for an IntegralRecordIView. getIntegralList posts the stored
 * token, a type value and the page number to HttpIp.order, and queues the request, kept in the
 * inherited mRequest, on CallServer. Its listener hands the parsed OrderDataM and page to
 * saveOrderData. It then signals load-more completion, success or per-page error, and finally
 * setFinally.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.IntegralRecordIView;
import com.ixreren.contractor.model.OrderDataM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class IntegralRecordPresenter extends BasePresenter<IntegralRecordIView> {

    /**
     * page must be final because the listener callbacks read it after this method has returned.
     */
    public void getIntegralList(final Context context, final int page, boolean isDialog) {
        mRequest = NoHttp.createStringRequest(HttpIp.order, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("type", android.R.attr.type);
        mRequest.add("page", page);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderDataM>(context, true, OrderDataM.class) {
            @Override
            public void doWork(OrderDataM data, String code) {
                mView.saveOrderData(page, data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucess) {
                super.onFinally(obj, isSucess);
                mView.setLoadMore();
                try {
                    // Success means the msgcode string equals "100", which leads to setAddPage.
                    // Any other value leads to setErrorData(page). With a null obj neither runs.
                    // An exception while reading msgcode skips setFinally.
                    if (obj != null && !obj.getString("msgcode").equals("100")) {
                        mView.setErrorData(page);
                    }
                    if (obj != null && obj.getString("msgcode").equals("100")) {
                        mView.setAddPage();
                    }
                    mView.setFinally();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                if (page == 1) {
                    mView.setErrorData(page);
                }
                mView.setFinally();
            }
        }, true, isDialog);
    }
}
