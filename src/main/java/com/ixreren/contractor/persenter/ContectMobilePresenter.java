/*
 * Requests data for the contact-mobile screen. getConnectDuty posts to the principal role list
 * endpoint and hands the parsed DutyListM to the view through saveDutyData. getContect posts to
 * the version-update address with no body set and passes nothing from its result to the view.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.ContectMobileIView;
import com.ixreren.contractor.activity.ContectMobileActivity;
import com.ixreren.contractor.model.DutyListM;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class ContectMobilePresenter extends BasePresenter<ContectMobileIView> {

    /**
     * Takes the activity itself as the context for the queue and listener, so only a
     * ContectMobileActivity can be passed in.
     */
    public void getContect(ContectMobileActivity context) {
        // No request body is set before queuing, unlike the other requests in this file.
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, boolean isTrue) {
                super.onFinally(obj, isTrue);
            }
        }, true, true);
    }

    public void getConnectDuty(Context context) {
        // Assigned to the inherited mRequest field, which getContect also writes, so whichever
        // call ran last is the one held there.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getPrincipalRoleList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        // An empty parameter map is encoded with the stored "tel" value to form the body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<DutyListM>(context, true, DutyListM.class) {
            @Override
            public void doWork(DutyListM data, String code) {
                // The parsed role list goes straight to the view; failures are left to the base
                // listener's onFinally.
                mView.saveDutyData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isTrue) {
                super.onFinally(obj, isTrue);
            }
        }, true, true);
    }
}
