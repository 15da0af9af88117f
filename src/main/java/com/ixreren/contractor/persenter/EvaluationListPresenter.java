/*
 * Fetches one page of evaluations for an organisation code and hands it to the view with its page
 * number. The request is posted as a JSON body that RequesterUtil builds from page, organCode and
 * the stored "tel" preference.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.EvaluationListIView;
import com.ixreren.contractor.model.EvaluationM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class EvaluationListPresenter extends BasePresenter<EvaluationListIView> {
    public void getEvaluation(Context context, final int pageNum, String code ) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/eleList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The page number is sent as a string, so pageNum 2 becomes "2".
        prams.put("page",""+pageNum);
        prams.put("organCode",code);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<EvaluationM>(context, true, EvaluationM.class) {
            // Inside doWork, code is the reply's code and hides the organisation code argument.
            // After the data is saved, setIsLoadingMore(false) clears the view's loading-more
            // flag.
            @Override
            public void doWork(EvaluationM data, String code) {
                    mView.saveData(data, pageNum);
                mView.setIsLoadingMore(false);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
            }
        }, true, true);
    }

}
