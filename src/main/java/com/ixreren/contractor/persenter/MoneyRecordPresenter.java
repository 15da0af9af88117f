/*
 * Loads one page of money records with the stored token and drives the paging of the attached
 * view. Parsed data goes to saveRecordData together with its page. onFinally advances the page on
 * msgcode "100" or marks an error, and isFail reports an error only for page 1. Unlike the mobile
 * record list, this request sets no cache key or cache mode.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MoneyRecordIView;
import com.ixreren.contractor.model.MoneyRecordM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MoneyRecordPresenter extends BasePresenter<MoneyRecordIView> {
    public void getMoneyList(final Context context, final int page, boolean isRefresh) {
        mRequest = NoHttp.createStringRequest(HttpIp.money_record, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("page",page);

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MoneyRecordM>(context, true, MoneyRecordM.class) {
            @Override
            public void doWork(MoneyRecordM data, String code) {
                mView.saveRecordData(page,data);
            }
            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
                // setLoadMore runs before the msgcode checks, so it is called for every result,
                // including null.
                mView.setLoadMore();
                try {
                    // A missing msgcode throws here, and the catch then skips setFinally for this
                    // response.
                    if(result!=null&&!result.getString("msgcode").equals("100")){
                        mView.setErrorData(page);
                    }
                    if(result!=null&&result.getString("msgcode").equals("100")){
                        mView.setAddPage();
                    }
                    mView.setFinally();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                // A failure on page 1 shows the error state, while later pages only end loading.
                if(page==1){
                    mView.setErrorData(page);
                }
                mView.setFinally();
            }
        },true,isRefresh);
    }

}
