/*
 * Sends the order-detail screen's network requests and hands each parsed reply to the attached
 * DeFrag1IView. Each method that sends a request follows one path. It builds a NoHttp POST into
 * the inherited mRequest field. It fills that request either as a JSON body encoded by
 * RequesterUtil with the stored "tel" preference, or as plain form fields for the HttpIp
 * endpoints. It then queues the request on the CallServer instance with a CustomHttpListener typed
 * to the expected reply model. doWork passes that model to a matching save method on the view, and
 * some onFinally overrides read the raw JSON reply to report failures through setError. Because
 * every call reassigns mRequest, the field refers only to the most recently started request.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.DeFrag1IView;
import com.ixreren.contractor.model.CityWeatherM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.ConstructionHeightM;
import com.ixreren.contractor.model.EditRemarksM;
import com.ixreren.contractor.model.OrderCreateM;
import com.ixreren.contractor.model.OrderDetailZiLiaoM;
import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.model.OrderTypeM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds BasePresenter to DeFrag1IView; mView and mRequest are not declared here, so they come from
 * the superclass.
 */
public class DeFrag1Presenter extends BasePresenter<DeFrag1IView> {


    /**
     * 获取订单资料
     *
     * @param context
     */
    public void getZiLiaoDetail(final Context context, String orderId, boolean isShow) {
        // Uses the JSON-body style: the parameters go into a map that RequesterUtil encodes,
        // instead of being added as form fields.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerOrder/orderDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);

        InterfaceHead interfaceHead = new InterfaceHead();
        // The map holding orderId is encoded with the user's stored "tel" preference and set as
        // the raw JSON request body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // isShow is forwarded as the last queue argument, where every other method in this class
        // passes true.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderDetailZiLiaoM>(context, true, OrderDetailZiLiaoM.class) {

            @Override
            public void doWork(OrderDetailZiLiaoM data, String code) {
                mView.saveZiLiaoData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // The superclass handling runs first, then the view's refresh state is ended
                // whether the reply succeeded or not; mView is null-checked because the callback
                // can run when no view is set.
                super.onFinally(obj, isSuccess);

                if (mView != null) {
                    mView.setRefrushfinish();
                    if (obj != null) {
                        try {
                            // A reply such as {"result":{"code":"3","message":"..."}} sends the
                            // message to setError, while code "0" counts as success and reports
                            // nothing. A missing result, code or message throws JSONException,
                            // which is only printed, so the view gets no error text in that case.
                            JSONObject re = obj.getJSONObject("result");
                            if (!re.getString("code").equals("0")) {
                                mView.setError(re.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void isFail() {
                // On failure only the refresh state is cleared; no message is sent to setError
                // from this path.
                super.isFail();
                if (mView != null) {
                    mView.setRefrushfinish();
                }
            }
        }, true, isShow);

    }


    /**
     * 施工高度
     *
     * @param context
     */

    public void getGongHeight(final Context context) {
    }

    /**
     * 开工高度
     *
     * @param context
     */

    public void getHeight(final Context context) {


        // The parameter map is left empty, so the encoded body carries nothing beyond what
        // encodeParameterNoEncrip adds with the "tel" preference.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getWorkHeightList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ConstructionHeightM>(context, true, ConstructionHeightM.class) {

            @Override
            public void doWork(ConstructionHeightM data, String code) {
                // The height list reply is routed to saveGongHeight, so this method is what fills
                // the view's height data.
                mView.saveGongHeight(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

            }
        }, true, true);
    }

    /**
     * 验收不合格
     *
     * @param context
     * @param orderId
     */
    public void bohui(final Context context, String orderId, String trailContent) {


        // Uses the form-field style for an HttpIp endpoint; this is the only request in the class
        // that also sends the stored "token" preference as a header.
        mRequest = NoHttp.createStringRequest(HttpIp.order_yanshou_bohui, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("orderId", orderId);
        mRequest.add("trailContent", trailContent);
        // type is fixed at 5 here; callers supply only orderId and trailContent.
        mRequest.add("type", 5);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {

            @Override
            public void doWork(CommonStringM data, String code) {
                mView.saveBoHui(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // The HttpIp endpoints mark success with a top-level msgcode of 100. Any
                        // other value, for example {"msgcode":101,"msg":"..."}, forwards msg to
                        // setError. A missing key throws JSONException, which is only printed.
                        if (obj.getInt("msgcode") != 100) {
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
     * 验收成功
     *
     * @param context
     * @param orderId
     */
    public void setYanFinish(final Context context, String orderId) {
        // Sends only the order id as a form field, without a token header, and routes success to
        // saveChengGong.
        mRequest = NoHttp.createStringRequest(HttpIp.order_yanshou_chenggong, Const.POST);
        mRequest.add("orderId", orderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {

            @Override
            public void doWork(CommonStringM data, String code) {
                mView.saveChengGong(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // Uses the same msgcode 100 success rule as bohui.
                        if (obj.getInt("msgcode") != 100) {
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
     * 修改联系客户信息
     *
     * @param context
     * @param orderId
     */
    public void changeConnectData(final Context context, String json, String orderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_data_change, Const.POST);
        // The stored "workerId" preference is sent under the key companyId, next to the
        // caller-built customer JSON string.
        mRequest.add("companyId", PreferencesUtils.getString(context,"workerId"));
        mRequest.add("orderId", orderId);
        mRequest.add("customerData", json);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {

            @Override
            public void doWork(CommonStringM data, String code) {
                mView.saveConnectData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        if (obj.getInt("msgcode") != 100) {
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
     * 修改详情信息
     *
     * @param context
     * @param orderId
     * @param type
     */
    public void setOrderChange(final Context context, String orderId, final int type, final String time, final String days
            , final String name, final String lat, final String lng,String areaId,String height,String remark) {


        // Posts to the same endpoint as changeConnectData, but which fields are sent depends on
        // type; orderId is added after the branch in every case.
        mRequest = NoHttp.createStringRequest(HttpIp.order_data_change, Const.POST);
        // type 1 sends the start date and cost days, 2 the area, site name and location, 3 the
        // remark, and 4 the height. Any other value sends only orderId. Parameters belonging to
        // other branches are never read, so they can be null.
        if (type == 1) {
            mRequest.add("startDate", time);
            mRequest.add("costDays", days);
        } else if (type == 2) {
            mRequest.add("areaId", areaId);
            mRequest.add("site", name);
            // Coordinates are joined with a comma, e.g. lat "30.52" and lng "114.31" give
            // "30.52,114.31".
            mRequest.add("location", lat + "," + lng);
        }else if (type==3){
            mRequest.add("remark", remark);
        }else if (type==4){
            mRequest.add("height", height);
        }
        mRequest.add("orderId", orderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {

            @Override
            public void doWork(CommonStringM data, String code) {
                // type is final so the callback can return it, letting the view tell which field
                // this reply belongs to.
                mView.saveOrderChangeData(data, type);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

                if (obj != null) {
                    try {
                        // Same msgcode 100 check as the other HttpIp requests; a mismatch reports
                        // msg through setError.
                        if (obj.getInt("msgcode") != 100) {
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
     * 编辑订单类型
     *
     * @param context
     * @param orderId
     */

    public void toEditOrderType(final Context context, String orderId) {

        // Loads the order's type data as OrderTypeM; editOrderType submits the chosen first and
        // second type ids to the matching doEditOrderType endpoint.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/toEditOrderType.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead interfaceHead = new InterfaceHead();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTypeM>(context, true, OrderTypeM.class) {

            @Override
            public void doWork(OrderTypeM data, String code) {
                mView.saveEditOrderType(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // Unlike getZiLiaoDetail and the HttpIp requests, no code from the reply is
                // checked here, so no error message reaches setError from this listener.
                super.onFinally(obj, isSuccess);
            }
        }, true, true);

    }


    /**
     * 修改订单类型
     */

    public void editOrderType(final Context context, String orderId, String firstTypeId, String secondTypeId) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditOrderType.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead interfaceHead = new InterfaceHead();
        prams.put("orderId", orderId);
        // The first and second type ids are sent as orderTypeId and orderTypeCId.
        prams.put("orderTypeId", firstTypeId);
        prams.put("orderTypeCId", secondTypeId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCreateM>(context, true, OrderCreateM.class) {

            @Override
            public void doWork(OrderCreateM data, String code) {

                // The reply is parsed as OrderCreateM, the same model used by
                // editOrderWorkStarTime and doEditPrincipal, but each goes to its own save method.
                mView.saveOrderCreate(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }


    /**
     * 获取城市天气
     *
     * @param context
     * @param searchDate 查询日期
     * @param cityCode   城市编码
     */

    public void getCityWeather(final Context context, String searchDate, String cityCode) {

        // searchDate and cityCode are sent exactly as given; their format is not checked before
        // encoding.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getCityWeather.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead interfaceHead = new InterfaceHead();
        prams.put("searchDate", searchDate);
        prams.put("cityCode", cityCode);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CityWeatherM>(context, true, CityWeatherM.class) {

            @Override
            public void doWork(CityWeatherM data, String code) {
                mView.saveCityWeather(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);

    }


    /**
     * 修改订单开工日期/工期模块
     * **/

    public void editOrderWorkStarTime(final Context context, String orderId, String workStartTime,String workDays) {

        // Uses the companyOrder endpoint with workStartTime and workDays, while setOrderChange
        // type 1 sends startDate and costDays as form fields to the HttpIp endpoint.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditOrderWorkStarTime.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead interfaceHead = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("workStartTime", workStartTime);
        prams.put("workDays", workDays);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCreateM>(context, true, OrderCreateM.class) {

            @Override
            public void doWork(OrderCreateM data, String code) {
                // As with the other companyOrder edits, success reaches the view only through this
                // save call; onFinally adds no error reporting.
                mView.saveeditOrderWorkStarTim(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }


    /**
     * 修改订单联系人信息
     * **/

    public void doEditPrincipal(final Context context, String orderId, String principalJsonStr) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditPrincipal.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead interfaceHead = new InterfaceHead();
        prams.put("orderId", orderId);
        // principalJsonStr is passed through as an already serialized JSON string, nested as one
        // value inside the encoded body.
        prams.put("principalJsonStr", principalJsonStr);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCreateM>(context, true, OrderCreateM.class) {

            @Override
            public void doWork(OrderCreateM data, String code) {
                mView.savedoEditPrincipal(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }


    /**
     * 修改订单备注信息
     **/

    public void doEditRemarks(final Context context, String orderId, String remarks) {

        // The remarks, quoted price and work height edits all parse their replies as EditRemarksM
        // and each reports to its own save method.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditRemarks.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead interfaceHead = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("remarks", remarks);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<EditRemarksM>(context, true, EditRemarksM.class) {

            @Override
            public void doWork(EditRemarksM data, String code) {
                mView.savedoEditRemarks(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }


    /**
     * 修改订单报价信息
     **/

    public void doEditOrderQuotedPrice(final Context context, String orderId, String quotedPrice) {

        // quotedPrice travels as a string; no numeric parsing or range check happens before it is
        // sent.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditOrderQuotedPrice.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead interfaceHead = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("quotedPrice", quotedPrice);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<EditRemarksM>(context, true, EditRemarksM.class) {

            @Override
            public void doWork(EditRemarksM data, String code) {
                mView.savedoEditOrderQuotede(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * 修改施工高度信息
     **/

    public void doEditWorkHeight(final Context context, String orderId, String workHeight) {

        // workHeight is sent as a free string alongside orderId, separate from the list that
        // getHeight loads.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditWorkHeight.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead interfaceHead = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("workHeight", workHeight);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<EditRemarksM>(context, true, EditRemarksM.class) {

            @Override
            public void doWork(EditRemarksM data, String code) {
                mView.savedoEditWorkHeight(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * 联系电话
     */

    public void editOrderTelx(final Context context, String caller, String callee, String callerType,String orderId,String calleeType) {

        // Sends caller, callee, both types and the order id to the getTelx endpoint and passes the
        // OrderTelxBean reply to saveTelxCall.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getTelx.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead interfaceHead = new InterfaceHead();
        prams.put("caller", caller);
        prams.put("callee", callee);
        prams.put("callerType", callerType);
        prams.put("orderId", orderId);
        prams.put("calleeType", calleeType);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTelxBean>(context, true, OrderTelxBean.class) {

            @Override
            public void doWork(OrderTelxBean data, String code) {
                mView.saveTelxCall(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

            }

            // On failure a fixed toast is shown through the captured context, which is why context
            // is final; mView is checked but is not used to display the toast.
            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) {
                    ToastUtil.show(context, "无效的电话号码，请重新拨打");
                }
            }
        }, true, true);
    }


}
