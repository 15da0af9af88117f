/*
 * Loads one page of the order list, filtered by keyword, status code and a start/end date range,
 * with the stored token sent as a header. Parsed orders go to saveOrderData with their page.
 * onFinally advances the view's page on msgcode "100" or marks an error for that page. isFail
 * shows an error only when page 1 fails.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MoreDeIView;
import com.ixreren.contractor.model.OrderListM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MoreDePresenter extends BasePresenter<MoreDeIView> {
    public void getMoreData(final Context context, final int page, String keyword,String status, String startTime,String endTime,boolean isRefresh) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_list, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("page",page);
        // Filter values are posted exactly as given. The status argument is sent as statusCode,
        // and the two times are sent as startDate and endDate.
        mRequest.add("statusCode",status);
        mRequest.add("keyword",keyword);
        mRequest.add("startDate",startTime);
        mRequest.add("endDate",endTime);

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderListM>(context, true, OrderListM.class) {
            @Override
            public void doWork(OrderListM data, String code) {
                mView.saveOrderData(page,data);
            }
            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
                // This runs for every result, including null, before msgcode is inspected.
                mView.setLoadMore();
                try {
                    // getString returns a numeric msgcode as text, so 100 and "100" both count as
                    // success. Any other value calls setErrorData for this page, and a missing
                    // msgcode throws before setFinally is reached.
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
