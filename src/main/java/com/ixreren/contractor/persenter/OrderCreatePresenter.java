/*
 * Supplies the order creation screen: it loads the order type list, the work height list and a new
 * order id, fetches city weather for a date, and posts the finished order. Every method builds a
 * parameter map, encodes it with RequesterUtil and the stored tel value into a JSON body, and
 * sends it through CallServer. Each listener forwards the parsed model to one OrderCreateIView
 * callback. All five methods assign the shared mRequest field, so each call replaces the request
 * reference left by the previous one. None of them checks msgcode or overrides isFail, and
 * onFinally only calls the superclass.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.OrderCreateIView;
import com.ixreren.contractor.model.CityWeatherM;
import com.ixreren.contractor.model.ConstructionHeightM;
import com.ixreren.contractor.model.OrderCreateM;
import com.ixreren.contractor.model.OrderTypeM;
import com.ixreren.contractor.model.SingleStringM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class OrderCreatePresenter extends BasePresenter<OrderCreateIView> {
    /**
     * Posts an empty parameter map; the body is whatever encodeParameterNoEncrip produces for it
     * with the tel value. The parsed OrderTypeM goes to saveOrderType.
     */
    public void getOrderType(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/getOrderTypeList.do", Const.POST);

        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead ih = new InterfaceHead();
        // prams is created as a HashMap, so the raw (HashMap) cast used by every method in this
        // class succeeds.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTypeM>(context, true, OrderTypeM.class) {
            @Override
            public void doWork(OrderTypeM data, String code) {
                mView.saveOrderType(data);
            }

            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
            }

        },true,true);
    }

    /**
     * Loads the work height choices the same way as getOrderType, with no parameters, and passes
     * them to saveConstructionHeight.
     */
    public void getHeight(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/getWorkHeightList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead ih = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ConstructionHeightM>(context, true, ConstructionHeightM.class) {
            @Override
            public void doWork(ConstructionHeightM data, String code) {
                mView.saveConstructionHeight(data);
            }

            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
            }

        },true,true);
    }

    /**
     * Requests a new order id with no parameters, and saveOrderId receives it as a SingleStringM.
     * createOrder takes an orderId string as its last argument.
     */
    public void getOrderId(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/getOrderId.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead ih = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<SingleStringM>(context, true, SingleStringM.class) {
            @Override
            public void doWork(SingleStringM data, String code) {
                mView.saveOrderId(data);
            }

            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
            }

        },true,true);
    }

    /**
     * Sends every order field as a string exactly as given, with no validation or conversion here;
     * for example, workDays and quotedPrice must already be text. The parsed OrderCreateM goes to
     * saveOrderCreate.
     */
    public void createOrder(final Context context, String orderTypeId, String orderTypeCId, String workStartTime, String workDays,
                            String areaCode, String workAddress, String workHeight, String principalJsonStr, String photoIds,
                            String quotedPrice, String remarks, String longitude, String latitude, String orderId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/createOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();


        InterfaceHead ih = new InterfaceHead();

        // Each argument is stored under a key equal to its parameter name, so renaming a key here
        // changes the field name the server receives.
        prams.put("orderId", orderId);
        prams.put("orderTypeId", orderTypeId);
        prams.put("orderTypeCId", orderTypeCId);
        prams.put("workStartTime", workStartTime);
        prams.put("workDays", workDays);
        prams.put("areaCode", areaCode);
        prams.put("workAddress", workAddress);
        prams.put("workHeight", workHeight);
        prams.put("principalJsonStr", principalJsonStr);
        prams.put("photoIds", photoIds);
        prams.put("quotedPrice", quotedPrice);
        prams.put("remarks", remarks);
        prams.put("longitude", longitude);
        prams.put("latitude", latitude);
        // Logs the whole parameter map before sending, including address, coordinates and
        // principalJsonStr, under the tag "99999".
        Logger.i("99999", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCreateM>(context, true, OrderCreateM.class) {
            @Override
            public void doWork(OrderCreateM data, String code) {
                mView.saveOrderCreate(data);
            }

            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
            }

        },true,true);
    }

    /**
     * substring is sent as searchDate and areaxuanId as cityCode. The parsed CityWeatherM goes to
     * saveOrderWeather.
     */
    public void getWerther(final Context context, String areaxuanId, String substring) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/getCityWeather.do", Const.POST);

        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead ih = new InterfaceHead();
        prams.put("searchDate", substring);
        prams.put("cityCode", areaxuanId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CityWeatherM>(context, true, CityWeatherM.class) {
            @Override
            public void doWork(CityWeatherM data, String code) {
                mView.saveOrderWeather(data);
            }

            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
            }

        },true,true);
    }
}
