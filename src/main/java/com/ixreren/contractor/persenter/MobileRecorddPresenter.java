/*
 * Loads one page of mobile records from the server and reports the outcome to the attached
 * MobileRecordIView. getRecordList posts the page number with the stored token header. The
 * listener passes the parsed data to saveRecordData. onFinally then advances the view's paging
 * when msgcode is "100", or marks an error for that page. isFail reports an error only for the
 * first page. Each page is cached under its own key and read from that cache when the network
 * request fails.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.MobileRecordIView;
import com.ixreren.contractor.model.MobileRecordM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MobileRecorddPresenter extends BasePresenter<MobileRecordIView> {
    public void getRecordList(final Context context, final int page,boolean isRefresh) {
        mRequest = NoHttp.createStringRequest(HttpIp.mobile_record, Const.POST);
        // The cache key includes the page number. For example, page 3 ends in "page=3", so pages
        // never overwrite each other's cached response.
        mRequest.setCacheKey(HttpIp.mobile_record+"page="+page);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("page",page);

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MobileRecordM>(context, true, MobileRecordM.class) {
            @Override
            public void doWork(MobileRecordM data, String code) {
                mView.saveRecordData(page,data);
            }

            @Override
            public void onFinally(JSONObject result, boolean isLoadCache) {
                super.onFinally(result, isLoadCache);
                if(mView!=null){
                    mView.setLoadMore();
                    try {
                        // getString also returns a numeric msgcode as text. A missing msgcode
                        // throws, and the catch then skips setFinally. A null result skips both
                        // branches but still reaches setFinally.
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
