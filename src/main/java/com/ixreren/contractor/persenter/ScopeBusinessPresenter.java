/*
 * Handles the worker's service areas: loading the area list, submitting a chosen set of area ids,
 * and a delete call that reports a list position back. Each method posts through CallServer with a
 * CustomHttpListener whose doWork forwards the result to the view. Every onFinally checks the
 * nested result.code, and when it is not "0" sends the server message to setDeleteError.
 * getBusiness and setBusinessList post JSON bodies built by RequesterUtil with the stored "tel",
 * while delete sends a request with no parameters.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.ScopeBusinessIView;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.ScopeBusinessM;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ScopeBusinessPresenter extends BasePresenter<ScopeBusinessIView> {
    /*
   * 删除信息
   * */
    public void delete(final Context context,final int position) {
        // position is not sent to the server. The listener captures it and hands it back through
        // deleteFinish, so the view can remove that row.
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String flag) {
                mView.deleteFinish(position);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
                if (jsonObject != null) {
                    try {
                        // Code "0" means success. Any other code shows the server message through
                        // setDeleteError, the error method all three calls share. A missing
                        // result, code or message throws a JSONException, which is only printed.
                        JSONObject re = jsonObject.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                           mView.setDeleteError(re.getString("message"));
                        }

                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);

    }

    /*
    * 获取业务范围列表
    * */
    public void getBusiness(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/selectedCityInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        // The parameter map is empty, so the body holds only what encodeParameterNoEncrip builds
        // from an empty map and the stored "tel".
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ScopeBusinessM>(context, true, ScopeBusinessM.class) {
            @Override
            public void doWork(ScopeBusinessM data, String flag) {
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
                if (jsonObject != null) {
                    try {
                        JSONObject re = jsonObject.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                           mView.setDeleteError(re.getString("message"));
                        }

                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }/*保存业务范围集合*/

    public void setBusinessList(final Context context,String json) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/settingServiceAreaSubmit.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // The json string is sent as it is under "areaIds". It is also handed back to
        // saveDataFinish, so the view receives the submitted ids together with the server reply.
        prams.put("areaIds", json);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String flag) {
                mView.saveDataFinish(data,json);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
                if (jsonObject != null) {
                    try {
                        JSONObject re = jsonObject.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            mView.setDeleteError(re.getString("message"));
                        }

                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
