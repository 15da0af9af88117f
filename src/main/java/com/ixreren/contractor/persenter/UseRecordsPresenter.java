/*
 * Loads one page from company/ickUsedList.do, sending the page inside a JSON body that
 * RequesterUtil builds with the stored tel, with no token header. A parsed UseRecordsM goes to
 * saveRecordData with its page, and the page counter advances at once. Every finish ends load-more
 * and then calls setFinally. On a network failure only page 1 is marked as failed, and setLoadMore
 * is not called on that path.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.UseRecordsIView;
import com.ixreren.contractor.model.UseRecordsM;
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

public class UseRecordsPresenter extends BasePresenter<UseRecordsIView> {


    public void getUserList(final Context context, final int pe, boolean isXian) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/ickUsedList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The map holds strings only, so the page number is concatenated into text; for example 2
        // becomes "2".
        prams.put("page", pe + "");
        new InterfaceHead();
        // The cast succeeds because prams was created as a HashMap.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel"))); //body
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UseRecordsM>(context, true, UseRecordsM.class) {
            @Override
            public void doWork(UseRecordsM devBean, String code) {
                mView.saveRecordData(pe, devBean);
                mView.setAddPage();
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean networkSuccess) {
                super.onFinally(jsonObject, networkSuccess);
                mView.setLoadMore();
                try {
                    mView.setFinally();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                if (pe == 1) {
                    mView.setErrorData(pe);
                }
                mView.setFinally();
            }
        }, true, true);
    }

}
