/*
 * Issues the network calls for an order-detail screen: the order's worker list, worker salaries,
 * booking a payment, logging a phone call, order material details, a worker's location and
 * removing a worker from the order. Each method builds a POST into the inherited mRequest field
 * and hands it to CallServer with a CustomHttpListener that parses the reply into the given model
 * class. The request is sent either as a JSON body encoded by RequesterUtil with the stored "tel"
 * preference, or as form fields addressed by HttpIp constants. Parsed results reach the view
 * through mView in doWork, while onFinally and isFail drive the refresh, finish and error states.
 * Because mRequest is shared, each call replaces the request object held by the previous one.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.DeFragmentMarstIView;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.MobileCallM;
import com.ixreren.contractor.model.OrderDetailZiLiaoM;
import com.ixreren.contractor.model.OrderMasterManaM;
import com.ixreren.contractor.model.OrderMasterSalaryM;
import com.ixreren.contractor.model.PersonLocationM;
import com.ixreren.contractor.model.ResultM;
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

public class DeFragmentMarstPresenter extends BasePresenter<DeFragmentMarstIView> {
    /**
     * Posts orderId as a JSON body to companyOrder/orderWorkerList.do. encodeParameterNoEncrip
     * builds that body from the parameter map and the "tel" preference, and the parsed
     * OrderMasterManaM goes to saveMasterData.
     */
    public void getOrderMasterMana(Context context,String orderId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/orderWorkerList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderMasterManaM>(context, true, OrderMasterManaM.class) {
            @Override
            public void doWork(OrderMasterManaM data, String code) {
                mView.saveMasterData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean result) {
                // super.onFinally is kept first so the base handling happens before the view is
                // touched. The mView null check keeps these view calls from running when no view
                // is set.
                super.onFinally(obj, result);
                if (null != mView) {
                    mView.setRefrushFinish();
                    mView.setFinally();
                }
            }
            @Override
            public void isFail() {
                // On failure only setRefrushFinish is called here, not setFinally, again behind
                // the mView null check.
                super.isFail();
                if (null != mView) {
                    mView.setRefrushFinish();
                }
            }
        }, true, true);
    }

    /**
     * Unlike getOrderMasterMana, this sends orderId as a plain form field to
     * HttpIp.order_master_salary, with no JSON encoding and no token header.
     */
    public void getOrderMasterSalary(Context context,String orderId){
        mRequest = NoHttp.createStringRequest(HttpIp.order_master_salary, Const.POST);
        mRequest.add("orderId", orderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderMasterSalaryM>(context, true, OrderMasterSalaryM.class) {
            @Override
            public void doWork(OrderMasterSalaryM data, String code) {
                mView.saveMasterSalaryData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
                if (null != mView) {
                    mView.setRefrushFinish();
                    mView.setFinally();
                    // obj may be null, so the status is read only when a reply object exists. A
                    // msgcode of 100 leaves the view alone, while any other value, for example 0
                    // or 200, marks the salary section as failed through setSalaryError. A reply
                    // without msgcode throws JSONException, which is only logged.
                    if (obj != null){
                        try {
                            int msgcode = obj.getInt("msgcode");
                            if (msgcode != 100) {
                                mView.setSalaryError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void isFail() {
                super.isFail();
                if (null != mView) {
                    mView.setRefrushFinish();
                }
            }
        }, true, true);
    }

    /**
     * Records a payment amount for one order worker. indexSalary and payAmount are captured by the
     * listener, so saveJiZhangData receives the row index and the amount that was sent alongside
     * the reply.
     */
    public void setJiZhang(Context context, String orderUserId, String payAmount,final int indexSalary){
        mRequest = NoHttp.createStringRequest(HttpIp.order_jizhang, Const.POST);
        mRequest.add("orderUserId", orderUserId);
        mRequest.add("payAmount", payAmount);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                mView.saveJiZhangData(data,indexSalary,payAmount);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
                // A msgcode of 100 shows nothing here; any other value passes the reply's msg
                // field to setError. A missing msgcode or msg is logged rather than raised.
                if(obj != null){
                    try {
                        int msgcode = obj.getInt("msgcode");
                        if(msgcode != 100){
                            mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**
     * Logs a call to a worker by sending the stored token as a header and compUserId as a form
     * field. The phone number is held only by the listener, so saveMobileData gets it together
     * with the reply. The last CallServer flag is false here, where most calls in this class pass
     * true.
     */
    public void setCallMobile(Context context, String compUserId, final String phone){
        mRequest = NoHttp.createStringRequest(HttpIp.jilu_mobile, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("compUserId", compUserId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MobileCallM>(context, true, MobileCallM.class) {
            @Override
            public void doWork(MobileCallM data, String code) {
                mView.saveMobileData(data, phone);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
                if(obj != null){
                    try {
                        int msgcode = obj.getInt("msgcode");
                        if(msgcode != 100){
                            mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, false);
    }

    /**
     * The caller's isProgressDlg is forwarded as the last CallServer flag, so that setting is
     * chosen per call. The token header and orderId field follow the same pattern as
     * setCallMobile.
     */
    public void getZiLiaoDetail(Context context, String orderId, boolean isProgressDlg){
        mRequest = NoHttp.createStringRequest(HttpIp.order_detail_ziliao, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("orderId", orderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderDetailZiLiaoM>(context, true, OrderDetailZiLiaoM.class) {
            @Override
            public void doWork(OrderDetailZiLiaoM data, String code) {
                mView.saveZiLiaoData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
                if(obj != null){
                    try {
                        int msgcode = obj.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, isProgressDlg);
    }

    /**
     * Fetches a worker's location by compUserId with the token header; the parsed PersonLocationM
     * goes to saveLocationData.
     */
    public void getPersonLocation(Context context, final String compUserId){
        mRequest = NoHttp.createStringRequest(HttpIp.get_person_location, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("compUserId", compUserId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PersonLocationM>(context, true, PersonLocationM.class) {
            @Override
            public void doWork(PersonLocationM data, String code) {
                mView.saveLocationData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                // This onFinally does not call super.onFinally, so only the msgcode check runs.
                // Any value other than 100 shows the reply's msg through setError.
                try {
                    if (obj != null) {
                        int msgcode = obj.getInt("msgcode");
                        if (msgcode != 100) {
                            mView.setError(obj.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void isFail() {
                // A failed request is reported to the view through setFail rather than by ending a
                // refresh.
                super.isFail();
                if (null != mView) {
                    mView.setFail();
                }
            }
        }, true, true);
    }

    /**
     * Removes a worker from an order by posting orderId, and compUserId under the key workerId, as
     * a JSON body. index is captured by the listener so saveDeleteData knows which list position
     * the reply refers to.
     */
    public void delete(Context context, String compUserId, String orderId,final int index) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/delWorkerOrderRef.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", compUserId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                mView.saveDeleteData(data,index);
            }

            // Empty override: neither the base onFinally nor any msgcode check runs for this
            // request.
            @Override
            public void onFinally(JSONObject obj, boolean result) {
            }
            @Override
            public void isFail() {
                super.isFail();
                if (null != mView) {
                    mView.setFail();
                }
            }
        }, true, true);
    }

}
