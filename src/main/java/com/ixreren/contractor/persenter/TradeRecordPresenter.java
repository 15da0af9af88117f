/*
 * Fetches one page of trade records from HttpIp.order with the stored token and hands the parsed
 * UpdateVersionM to the view with its page number. Every finish ends the view's load-more state.
 * The page counter advances only when msgcode is 100, and a non-100 code marks any page as failed.
 * On a network failure only page 1 is shown as an error.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.TradeRecordIView;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeRecordPresenter extends BasePresenter<TradeRecordIView> {


    /**
     * Loads page ye of the trade records. The page number goes back to the view so it can tell a
     * first load from a later one. isXian is handed to the request queue, and type (1 recharge
     * records, 2 exchange records) is sent as the record type.
     */
    public void getRecord(Context context, final int ye, boolean isXian, int type) {
        CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(HttpIp.order, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("type", type);
        mRequest.add("page", ye);

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM UpdateVersionM, String code) {
                mView.saveData(ye, UpdateVersionM);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean networkSuccess) {
                super.onFinally(jsonObject, networkSuccess);
                // setLoadMore runs before the JSON is read, so it happens even when msgcode is
                // absent.
                mView.setLoadMore();
                try {
                    // msgcode is read once as an int and once as a string, and a numeric 100
                    // satisfies both forms. If it is missing, getInt throws and the setFinally at
                    // the end of the try is skipped.
                    if (jsonObject != null && jsonObject.getInt("msgcode") != 100) {
                        mView.setErrorData(ye);
                    }
                    if (jsonObject != null && jsonObject.getString("msgcode").equals("100")) {
                        mView.setAddPage();
                    }
                    mView.setFinally();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                mView.setLoadMore();
                // Example: a failure on page 3 only ends loading and leaves the rows already shown
                // in place; page 1 also gets setErrorData.
                if (ye == 1) {
                    mView.setErrorData(ye);
                }
                mView.setFinally();
            }
        }, true, isXian);
    }
}
