/*
 * Drives a worker's identity authentication. getManaInfo loads the current state, sendAli uploads
 * one local picture to Aliyun storage, and sendInfomation submits the collected data. Upload
 * results return to saveHttpData with the caller's type, so the view can match each result to its
 * request. The submit reply returns to saveManaInfoData with the card info and three image paths
 * the caller passed in; these are only carried through, not sent. The requests use JSON bodies
 * from RequesterUtil with the stored tel.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixreren.contractor.IView.ManaAuthenticationIView;
import com.ixreren.contractor.model.AliYunResultModel;
import com.ixreren.contractor.model.ManaAuthenInfoM;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.UploadPicUtils;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import idcard.CardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class ManaAuthenticationPresenter extends BasePresenter<ManaAuthenticationIView> {
    /**
     * Posts an empty parameter map to settingIdentityInit.do and gives the parsed ManaAuthenInfoM
     * to saveManaData.
     */
    public void getManaInfo(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/settingIdentityInit.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead inter = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ManaAuthenInfoM>(context, true, ManaAuthenInfoM.class) {
            @Override
            public void doWork(ManaAuthenInfoM data, String code) {
                mView.saveManaData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * When path is null or empty nothing is uploaded and neither callback fires, so the view gets
     * no result or error.
     */
    public void sendAli(final Context context, String path,int type) {
        // The list holds at most the one path, so an upload always carries a single picture.
        List<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(path)) {
            list.add(path);

            // Success forwards the returned AliYunResultModel list with type; failure shows a
            // fixed upload-failed message through setError.
            UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
                @Override
                public void upSuccess(List<AliYunResultModel> list) {
                    // type is not declared final, so capturing it depends on Java 8
                    // effectively-final rules; assigning to type in this method would stop it
                    // compiling.
                    mView.saveHttpData(list,type);
                }

                @Override
                public void upFailure() {
                    mView.setError("上传失败");
                }
            }, true).upLoadPicToAliYun(1, PreferencesUtils.getString(context, "workerId"), list);
        }
    }

    /**
     * Only dataJson is sent, as the single jsonParams field. cardinfo and the three paths are
     * captured so they come back to the view with the reply.
     */
    public void sendInfomation(final Context context, final CardInfo cardinfo, final String photoPath, final String zhengPath, final String fanPath, String dataJson) {
        // A local Request shadows the inherited mRequest field, leaving that field unchanged.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/settingIdentitySubmit.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("jsonParams", dataJson);
        Logger.i("jsonParams", dataJson);
        InterfaceHead inter = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                mView.saveManaInfoData(data, cardinfo, photoPath, zhengPath, fanPath);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

}
