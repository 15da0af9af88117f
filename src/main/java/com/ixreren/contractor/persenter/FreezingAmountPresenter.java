/*
 * Loads one page of order records for a FreezingAmountIView. getFreezingAmountList builds a POST
 * to HttpIp.order with the stored token and the page number, keeps it in the inherited mRequest,
 * and queues it on CallServer. The anonymous listener then sends the parsed OrderDataM, the
 * msgcode outcome and any failure back to mView, ending with setFinally.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.FreezingAmountIView;
import com.ixreren.contractor.model.OrderDataM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class FreezingAmountPresenter extends BasePresenter<FreezingAmountIView> {

    /**
     * page is final so the anonymous listener can still read it when its callbacks run after the
     * request completes.
     */
    public void getFreezingAmountList(final Context context, final int page, boolean isDialog) {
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
                    // msgcode is compared as a string. "100" makes the view advance its page, and
                    // any other value reports an error for this page. A null obj triggers neither.
                    // If msgcode is absent, getString throws, and the catch also skips setFinally.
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
