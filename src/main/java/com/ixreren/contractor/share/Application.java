package com.ixreren.contractor.share;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.RequestMessage;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app: one instance that the utils reach through getInstance(), the last key exchange's message, and the OSS client
 * that uploads pictures with a short-lived token from the server.
 */
public class Application extends android.app.Application {

    /** Where a deposit payment started, kept under "payTag" until its result comes back. */
    public static final String PayFromOrderDe = "PayFromOrderDe";
    public static final String PayFromOrderList = "PayFromOrderList";

    public static RequestMessage message1;

    private static Application instance;

    public OSS oss;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Fetches an upload token and makes the OSS client with it.
     *
     * @param by_order_id 0: files of an order, 1: a user's ID card
     */
    public void upDateAliYunToken(int by_order_id, final UpdateTokenListener listener) {
        Request<String> request = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.getOrderSTSToken, Const.POST);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(by_order_id));
        request.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip(params, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, request, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        JSONObject token = obj.getJSONObject("data");
                        oss = new OSSClient(Application.this, token.getString("endpoint"), new OSSStsTokenCredentialProvider(
                                token.getString("accessKeyId"), token.getString("accessKeySecret"), token.getString("securityToken")));
                        listener.success(token.getString("callbackUrl"), token.getString("bucketName"), token.getString("fileUrl"));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.error();
            }

            @Override
            public void isFail() {
                listener.error();
            }
        }, false, false);
    }

    public interface UpdateTokenListener {
        void success(String urlToken, String bucketNameAliYun, String endpoint);

        void error();
    }
}
