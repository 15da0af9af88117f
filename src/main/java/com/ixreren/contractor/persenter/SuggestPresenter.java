/*
 * Submits user feedback. suggest posts the content and a numeric type, then passes the parsed
 * CommonStringM to mView.saveData. Its onFinally forwards result.message to mView.setError
 * whenever result.code is not "0", using the same result-object check as the registration and
 * pay-password presenters.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.SuggestIView;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP的逻辑类
 */
public class SuggestPresenter extends BasePresenter<SuggestIView> {
    // 提交反馈
    // content	反馈内容
    // type	反馈主题
    public void suggest(Context context, String suggest, int type) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/feedback_sub.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        // The text goes in exactly as given; this method does not filter an empty or null string.
        prams.put("content", suggest);
        // The int type is turned into text by concatenation, for example 3 becomes "3", because
        // the parameter map holds only strings.
        prams.put("type", type+"");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // Guarded for a null reply. A JSONException from a missing result, code or message
                // key is only printed, so no error reaches the view in that case.
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
