/*
 * Fetches a balance log detail by balanceLogId and delivers it to MoneyTiXianDeIView through
 * saveData. When msgcode is not 100, the server's msg text is shown through setError.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MoneyTiXianDeIView;
import com.ixreren.contractor.model.MoneyRecordDeM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTiXianDePresenter extends BasePresenter<MoneyTiXianDeIView> {
    public void getData(Context context,String id) {
        // This uses the same money_record_de endpoint and MoneyRecordDeM model as
        // MoneyRecordDePresenter, so both detail screens parse one response shape.
        mRequest = NoHttp.createStringRequest(HttpIp.money_record_de, Const.POST);
        mRequest.add("balanceLogId",id);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MoneyRecordDeM>(context, true, MoneyRecordDeM.class) {
            @Override
            public void doWork(MoneyRecordDeM data, String code) {
                mView.saveData(data);
            }
            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
                if(result!=null) {
                    try {
                        // A missing msgcode or msg throws a JSONException, which is only printed
                        // and leaves the view without an error call.
                        if (result.getInt("msgcode") != 100) {
                            mView.setError(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        },true,true);
    }

}
