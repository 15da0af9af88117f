/*
 * Fetches HistoryDataM for a HistoryConnectedIView and reports the outcome through mView. No token
 * header is sent. The request is stored in the inherited mRequest and queued on CallServer. When
 * it completes, its listener calls saveHistoryData, then setLoadMore, then setAddPage or
 * setErrorData depending on msgcode, then setFinally.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.HistoryConnectedIView;
import com.ixreren.contractor.model.HistoryDataM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * Paged history list. companyId (the stored workerId) and the page number are sent, and the page number also tags the
 * results and errors passed back to the view.
 */
public class HistoryConnectedPresenter extends BasePresenter<HistoryConnectedIView> {

    /**
     * isDialog goes straight through as the last CallServer.add argument, so the caller decides it
     * for each page load.
     */
    public void getConnected(Context context, final int page, boolean isDialog, int role) {
        mRequest = NoHttp.createStringRequest(HttpIp.history_list, Const.POST);
        mRequest.add("companyId",PreferencesUtils.getString(context, "workerId"));
        mRequest.add("page", page);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<HistoryDataM>(context, true, HistoryDataM.class) {
            @Override
            public void doWork(HistoryDataM data, String code) {
                mView.saveHistoryData(page, data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucess) {
                super.onFinally(obj, isSucess);
                mView.setLoadMore();
                try {
                    // A msgcode of "100" calls setAddPage, any other string calls
                    // setErrorData(page), and a null obj calls neither. A missing msgcode throws
                    // inside the try, which skips setFinally.
                    if (obj != null && !obj.getString("msgcode").equals("100")) {
                        mView.setErrorData(page);
                    }
                    if (obj != null && obj.getString("msgcode").equals("100")) {
                        mView.setAddPage();
                    }
                    mView.setFinally();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void isFail() {
                // A network failure shows error data only for page 1. For a later page the view
                // just finishes loading.
                super.isFail();
                if (page == 1) {
                    mView.setErrorData(page);
                }
                mView.setFinally();
            }
        }, true, isDialog);
    }
}
