/*
 * Loads an order's operation list and requests telx call data for the follow-up screen, returning
 * the results to DeFragGenZhongIView. Both methods build a NoHttp POST into the inherited
 * mRequest, encode their parameters as a JSON body with RequesterUtil and the stored "tel"
 * preference, and queue the request through CallServer with a CustomHttpListener typed to the
 * reply model.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.DeFragGenZhongIView;
import com.ixreren.contractor.model.DeFragGenZhongM;
import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class DeFragGenZhongPresenter extends BasePresenter<DeFragGenZhongIView> {


    /**
     * 获取跟进订单详情
     *
     * @param context
     */
    public void getData(Context context, String orderId, boolean isshow) {

        // isshow is forwarded as the last queue argument, where editOrderTelx passes true.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/orderOperationList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);


        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<DeFragGenZhongM>(context, true, DeFragGenZhongM.class) {

            @Override
            public void doWork(DeFragGenZhongM data, String code) {

                mView.saveGenZhongData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

                // The refresh state ends after every reply, successful or not, as long as a view
                // is set.
                if (mView != null) {
                    mView.setRefrushFinish();
                }
            }

            @Override
            public void isFail() {
                // A failure both ends refreshing and calls setFail, so the view can show a failure
                // state after the base handling runs.
                super.isFail();
                if (mView != null) {
                    mView.setRefrushFinish();
                    mView.setFail();
                }
            }
        }, true, isshow);

    }

    /**
     *
     *
     联系电话
     */

    public void editOrderTelx(final Context context, String caller, String callee, String callerType,String orderId,String calleeType) {

        // Sends the same five fields with the same encoding as DeFrag1Presenter.editOrderTelx and
        // passes the reply to saveTelxCall.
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

            @Override
            public void isFail() {
                // Failure shows a fixed toast through the captured final context.
                super.isFail();
                if (mView != null) {
                    ToastUtil.show(context, "无效的电话号码，请重新拨打");
                }
            }
        }, true, true);
    }
}
