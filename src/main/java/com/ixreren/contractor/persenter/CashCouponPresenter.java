/*
 * Loads cash coupons by sending the stored "token" preference as a request header, then reports
 * the outcome to the view. ye is not put into the request; every callback hands it back to the
 * view. b is forwarded as the last argument of CallServer.add.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.CashCouponIView;
import com.ixreren.contractor.model.CashCouponDataM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class CashCouponPresenter extends BasePresenter<CashCouponIView> {

    public void getCashCoupons(final Context context, final int ye, boolean b) {
        mRequest = NoHttp.createStringRequest(HttpIp.cash_coupon_list, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context,"token"));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CashCouponDataM>(context, true, CashCouponDataM.class) {
            @Override
            public void doWork(CashCouponDataM data, String msg) {
                mView.saveOrderData(ye, data);
            }

            // setLoadMore always runs. A msgcode other than "100" adds setErrorData(ye).
            // setFinally follows unless getString throws first, for example when msgcode is
            // absent, in which case the exception is only logged.
            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
                super.onFinally(jsonObject, isSucceed);
                mView.setLoadMore();
                try {
                    if (jsonObject != null && !jsonObject.getString("msgcode").equals("100")) {
                        mView.setErrorData(ye);
                    }
                    if (jsonObject != null && jsonObject.getString("msgcode").equals("100")) {
                    }
                    mView.setFinally();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // On failure, setErrorData is reported only when ye equals 1. For example, a failure
            // with ye = 3 only calls setFinally.
            @Override
            public void isFail() {
                super.isFail();
                if (ye==1){
                    mView.setErrorData(ye);
                }
                mView.setFinally();
            }
        }, true, b);
    }
}
