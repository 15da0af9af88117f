/*
 * Drives a business-card screen with four independent POST requests: load the card, load sharing
 * data for an organization code, upload a logo file and save a company introduction. Each call
 * stores its request in the inherited mRequest, so after several calls only the latest is held
 * there. Results go to the attached view through a matching save method, with no null check on
 * mView. The two card loads call super.onFinally. The upload and the introduction save override
 * onFinally with empty bodies.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.BusinessCardIView;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.GetPicHttpM;
import com.ixreren.contractor.model.InviteMasterM;
import com.ixreren.contractor.model.VisitingCardM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class BusinessCardPresenter extends BasePresenter<BusinessCardIView> {

    /**
     * Sends an empty parameter map, so the encoder's only input besides it is the stored "tel"
     * preference.
     */
    public void getCardDe(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/visitingCard.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<VisitingCardM>(context, true, VisitingCardM.class) {
            @Override
            public void doWork(VisitingCardM data, String msg) {
                mView.saveVisitingData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
                super.onFinally(jsonObject, isSucceed);
            }
        }, true, true);

    }

    /**
     * organid is sent under the key organCode. REQUEST_NETWORK_FAILED_READ_CACHE tries the network
     * first and falls back to a cached response if the request fails, so earlier share data can
     * still reach saveInviteData.
     */
    public void getData(final Context context, String organid) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/visiting_card_share.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("organCode", organid);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<InviteMasterM>(context, true, InviteMasterM.class) {
            @Override
            public void doWork(InviteMasterM data, String msg) {
                mView.saveInviteData(data);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
                super.onFinally(jsonObject, isSucceed);

            }
        }, true, true);
    }

    /**
     * Unlike the other calls, this one sends the file as a form field named "file" instead of a
     * JSON body, and attaches no "tel" value or token.
     */
    public void UpdateComLogo(final Context context, File file) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "upload/workerImageFile.do", Const.POST);
        FileBinary fileBinary = new FileBinary(file);
        mRequest.add("file",fileBinary);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<GetPicHttpM>(context, true, GetPicHttpM.class) {
            @Override
            public void doWork(GetPicHttpM data, String msg) {
                mView.saveLogoData(data);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {

            }
        }, true, true);
    }

    /**
     * introduce is final so that doWork can pass the submitted text back with the server's
     * CommonStringM, giving the view both the response and the text that was sent.
     */
    public void changeCompanyInfo(final Context context, final String introduce) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/editIntroduce.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("introduce", introduce);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,  PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String msg) {
                mView.saveCompanyuData(data, introduce);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {

            }
        }, true, true);
    }
}
