/*
 * Loads two kinds of data for a company tab. The organization summary is sent with a JSON body
 * built from the "tel" preference. The account center is sent with a "token" header. Both calls
 * write mRequest, so the later call replaces the earlier one in that field. Results go to
 * saveOrganizationData and saveAccountData, and neither callback checks mView for null.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.ComPanyFIView;
import com.ixreren.contractor.model.AccountCenterM;
import com.ixreren.contractor.model.OrganizationM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class CompanyFragPresenter extends BasePresenter<ComPanyFIView> {
    public void getComData(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/organManagerIndex.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // If the network call fails, the cached organization summary is used. No cache key is set,
        // so the request's default key applies.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrganizationM>(context, true, OrganizationM.class) {
            @Override
            public void doWork(OrganizationM data, String msg) {
                mView.saveOrganizationData(data);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
                super.onFinally(jsonObject, isSucceed);

            }
        }, true, true);
    }

    public void getAccount(final Context context) {
        // Authenticates with a header instead of a JSON body, and passes false as the last
        // argument of CallServer.add where getComData passes true.
        mRequest = NoHttp.createStringRequest(HttpIp.account_center, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM data, String msg) {
                mView.saveAccountData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
                super.onFinally(jsonObject, isSucceed);
            }
        }, true, false);
    }

}
