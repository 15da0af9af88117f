/*
 * Loads paged order lists and the area and order-type filter options for an order view. getData
 * picks one of two list endpoints by status, packs page, area code and order type into a JSON body
 * encoded with the stored "tel" preference, and queues it on the shared CallServer queue. The
 * reply sets totalPage and goes to the view together with its page number. getOrderArea and
 * getOrderType post a mapped type code with the stored token header and hand the parsed options to
 * the view. All three methods build their request in the inherited mRequest field.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.OrderFragIView;
import com.ixreren.contractor.model.OrderListM;
import com.ixreren.contractor.model.SelectOrderAreaM;
import com.ixreren.contractor.model.SelectOrderTypeM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragPresenter extends BasePresenter<OrderFragIView> {

    public OrderFragPresenter() {
    }

    /**
     * Page count from the latest list reply, parsed from its string totalPage field; it is written
     * only in getData's doWork callback.
     */
    private int totalPage;



    /**
     * stutas 1 requests the wwc order list and 2 requests the ywc list. pageNo is sent as "page"
     * and handed back to the view with the data, and isCancel is passed through as the queue
     * call's last flag.
     */
    public void getData( final Context context, final int pageNo, int stutas, String area, String type, boolean isCancel) {
        switch (stutas) {
            case 1:
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/wwc_orderList.do", Const.POST);
                break;
            case 2:
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/ywc_orderList.do", Const.POST);
                break;
            default:
                break;
        }
        Map<String, String> prams = new HashMap<String, String>();
        // The page number is sent as a decimal string, so pageNo 3 becomes "3".
        prams.put("page", pageNo + "");
        prams.put("areaCode",area);
        prams.put("orderType",type);
        InterfaceHead head = new InterfaceHead();
        // The raw HashMap of parameters and the stored "tel" value are encoded together into the
        // JSON request body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams,PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderListM>(context, true, OrderListM.class) {
            @Override
            public void doWork(OrderListM data, String msg) {
                // totalPage arrives as a string; a null or non-numeric value makes parseInt throw
                // before saveOrderData is reached.
                totalPage = Integer.parseInt(data.getData().getTotalPage());
                mView.saveOrderData(pageNo, data);
            }


            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
                // The view is checked for null before the load-more and finishing states are
                // reset.
                if (mView != null) {
                    mView.setLoadMore();
                    // setFinally runs inside try, so an exception thrown by the view is printed
                    // instead of escaping the callback.
                    try {
                        mView.setFinally();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) {
                    mView.setLoadMore();
                    // Only a first-page failure shows the error state; for example, a failure on
                    // pageNo 2 just ends load-more and finishes without calling setErrorData.
                    if (pageNo == 1) {
                        mView.setErrorData(pageNo);
                    }
                    mView.setFinally();
                }
            }


        }, true, isCancel);
    }
    /**
     * An order_type of 1 sends type 2, and every other value sends type 1; the token header comes
     * from stored preferences.
     */
    public void getOrderArea(final Context context,int order_type) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_Area, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context,"token"));
        if (order_type==1){
            mRequest.add("type", 2);
        }else {
            mRequest.add("type", 1);
        }
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<SelectOrderAreaM>(context, true, SelectOrderAreaM.class) {


            @Override
            public void doWork(SelectOrderAreaM data, String msg) {
                mView.setArea(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
                if (jsonObject != null){
                    try {
                        jsonObject.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);

    }
    /**
     * Uses the same order_type mapping as getOrderArea, 1 to 2 and anything else to 1, but posts
     * to the order-type address.
     */
    public void getOrderType(final Context context, int order_type){
        mRequest = NoHttp.createStringRequest(HttpIp.order_type_select, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context,"token"));
        if (order_type==1){
            mRequest.add("type", 2);
        }else {
            mRequest.add("type", 1);
        }
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<SelectOrderTypeM>(context, true, SelectOrderTypeM.class) {


            @Override
            public void doWork(SelectOrderTypeM data, String msg) {
                mView.setOrderType(data);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
                if (jsonObject != null){
                    try {
                        jsonObject.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }


}
