/*
 * Loads the order schedule for one calendar month, then the orders behind a chosen day.
 * getOrderDate posts the year and a two-digit month and passes the result to saveDateData.
 * getOrderDateDetail posts a string of order ids and returns the details together with the
 * caller's dateFormat. Both methods send a JSON body encoded with the stored tel value, and both
 * call setFail on the view when the request fails.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixreren.contractor.IView.OrderDateCheckIView;
import com.ixreren.contractor.model.OrderDateCheckM;
import com.ixreren.contractor.model.OrderDateDetailM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtils;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class OrderDateCheckPresenter extends BasePresenter<OrderDateCheckIView> {
    public void getOrderDate(final Context context, int year, int month) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/scheduleOrder.do", Const.POST);

        Map<String, String> prams = new HashMap<String, String>();
        // The year is sent as plain decimal text with no padding.
        prams.put("year", year+"");
        // month is sent as two digits
        if(month>9){
            prams.put("month", month+"");
        }else {
            // Months 1 to 9 get a leading zero (for example, 3 becomes "03"), while 10 to 12 pass
            // unchanged. A value of 0 would become "00".
            prams.put("month", "0"+month);
        }
        InterfaceHead ih = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderDateCheckM>(context, true, OrderDateCheckM.class) {
            @Override
            public void doWork(OrderDateCheckM data, String code) {
                mView.saveDateData(data);
            }

            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
            }

            @Override
            public void isFail() {
                super.isFail();
                // Network failure reaches the view through setFail; non-success msgcode values are
                // not checked in this presenter.
                mView.setFail();
            }
        },true,true);
    }

    /**
     * dateFormat is not sent to the server; it is only handed back to saveOrderDateDetail along
     * with the parsed data.
     */
    public void getOrderDateDetail(final Context context, final String dateFormat, String orderIds) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/scheduleOrderDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // When orderIds is null or empty, no request is made and only a toast is shown, so neither
        // saveOrderDateDetail nor setFail is called.
        if(!TextUtils.isEmpty(orderIds)){
            prams.put("orderIds", orderIds);

            InterfaceHead ih = new InterfaceHead();

            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderDateDetailM>(context, true, OrderDateDetailM.class) {
                @Override
                public void doWork(OrderDateDetailM data, String code) {
                    mView.saveOrderDateDetail(data,dateFormat);
                }

                @Override
                public void onFinally(JSONObject result, boolean isLoadCache) {
                    super.onFinally(result, isLoadCache);
                }

                @Override
                public void isFail() {
                    super.isFail();
                    mView.setFail();
                }
            },true,true);
        }else {
            ToastUtils.with(context).show("当前日期暂无订单信息");
        }

    }

}
