/*
 * Requests one page of evaluations for a worker and drives the list view's paging state from the
 * reply. The page number ye is sent as text and also passed back to saveData and setDataChange, so
 * the view knows which page a result belongs to. onFinally clears the loading-more flag, checks
 * the status code, and ends with setFinally whether or not the reply parsed.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MasterEvaluationListIView;
import com.ixreren.contractor.model.MasterEvaluationListM;
import com.ixreren.contractor.share.Const;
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

public class MasterEvaluationListPresenter extends BasePresenter<MasterEvaluationListIView> {
    public MasterEvaluationListPresenter() {
    }
    public void getMasterEvaluation(final Context context, final int ye, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/eleList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("page", ye + "");
        prams.put("workerId", workerId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MasterEvaluationListM>(context, true, MasterEvaluationListM.class) {
            @Override
            public void doWork(MasterEvaluationListM acquireM, String info) {
                mView.saveData(acquireM, ye);
            }

            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
                // Cleared before the reply is examined, so the flag is reset even when the status
                // check below throws.
                mView.setIsLoadingMore(false);
                if(jo != null){
                    try {
                        int statusCode = jo.getInt("msgcode");
                        // Any msgcode other than 100 calls setDataChange with the requested page;
                        // for example, page 3 with msgcode 200 calls setDataChange(3). A missing
                        // or non-numeric msgcode throws JSONException, which is printed and skips
                        // only this check.
                        if (statusCode != 100) {
                            mView.setDataChange(ye);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Outside the try block, so it runs for a null reply and after a JSONException
                // alike.
                mView.setFinally();
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, true);
    }

}
