/*
 * Requests one page from companyOrder/dys_orderList.do with a JSON body that RequesterUtil builds
 * from the page and the stored tel, and passes isXian on to the request queue. A parsed WaitCheckM
 * reaches saveWaitCheckData with its page, followed by setAddPage. onFinally always ends load-more
 * and then calls setFinally. A network failure marks page 1 alone as failed and still calls
 * setFinally.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.WaitCheckIView;
import com.ixreren.contractor.model.WaitCheckM;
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

public class WaitCheckPresenter extends BasePresenter<WaitCheckIView> {


    public void getWaitData(final Context context, final int pe, boolean isXian) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/dys_orderList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        // The page is sent as a string because the map is typed String to String.
        prams.put("page", pe + "");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel"))); //body
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WaitCheckM>(context, true, WaitCheckM.class) {
            @Override
            public void doWork(WaitCheckM devBean, String code) {
                mView.saveWaitCheckData(pe, devBean);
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
                // Later pages are left as loaded; for example, a failure on page 4 only calls
                // setFinally here.
                if (pe == 1) {
                    mView.setErrorData(pe);
                }
                mView.setFinally();
            }
        }, true, isXian);
    }

}
