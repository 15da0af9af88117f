/*
 * Fetches the detail of one balance log entry by id and passes it to the attached view. The id is
 * posted as balanceLogId without a token header. Parsed data goes to saveMoneyRecordDe, and
 * onFinally shows the server's msg text whenever msgcode is not 100.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MoneyRecordDeIView;
import com.ixreren.contractor.model.MoneyRecordDeM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyRecordDePresenter extends BasePresenter<MoneyRecordDeIView> {
    public void getDetail(Context context,String id) {
        mRequest = NoHttp.createStringRequest(HttpIp.money_record_de, Const.POST);
        mRequest.add("balanceLogId",id);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MoneyRecordDeM>(context, true, MoneyRecordDeM.class) {
            @Override
            public void doWork(MoneyRecordDeM data, String code) {
                mView.saveMoneyRecordDe(data);
            }
            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
                if(result!=null) {
                    try {
                        // msgcode is read as an int here. If msgcode or msg is missing, the
                        // JSONException is only printed and the view gets no error call.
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
