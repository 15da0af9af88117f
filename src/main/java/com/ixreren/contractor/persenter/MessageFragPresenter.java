/*
 * Loads one page of the user's pushed message list, filtered by type, and updates the list view's
 * paging state. The page number ye is posted and echoed back to saveOrderData and setErrorData, so
 * the view can tell a first load from an append. After a reply, onFinally resets the load-more
 * state and calls setFinally. On failure, isFail does the same and also shows the error state when
 * the failed page was the first.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MessageFragIView;
import com.ixreren.contractor.model.MyMessListM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MessageFragPresenter extends BasePresenter<MessageFragIView> {

    public void getMessage(final Context context, final int ye, int type, boolean isXian) {
        String syDate = CommonUtil.getSystemTime();
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "pushmsg/myMsgList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("page", ye + "");
        // Both branches put the type's decimal text, so 0 is sent as "0" and 3 as "3".
        if (type == 0) {
            prams.put("type", 0 + "");
        } else {
            prams.put("type", type + "");
        }
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MyMessListM>(context, true, MyMessListM.class) {
            @Override
            public void doWork(MyMessListM myMessListM, String info) {
                mView.saveOrderData(ye, myMessListM);
            }

            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
                mView.setLoadMore();
                // setFinally sits inside the try, so it runs only if reading result.code does not
                // throw. A non-null reply without a "result" object or "code" string jumps to the
                // catch block and skips setFinally.
                try {
                    if (jo != null) {
                        if (!jo.getJSONObject("result").getString("code").equals("0")) {
                        }
                    }
                    mView.setFinally();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                // Checked because the view may already be gone when the failure arrives; in that
                // case nothing is updated.
                if (mView != null) {
                    mView.setLoadMore();
                    // Only a failed first page switches the view to its error state; for example,
                    // a failure on page 2 just ends loading and keeps the rows already shown.
                    if (ye == 1) {
                        mView.setErrorData(ye);
                    }
                    mView.setFinally();
                }
            }
        }, true, isXian);
    }

    public void getYan(String phone) {

    }
}
