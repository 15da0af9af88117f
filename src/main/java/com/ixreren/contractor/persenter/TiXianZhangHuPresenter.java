/*
 * Saves a withdrawal account by POSTing it, as the alipay field, to HttpIp.zhanghu_set with the
 * stored token as a header. The parsed CommonStringM goes to the view's saveData together with the
 * submitted string, and a response whose msgcode is not 100 shows its msg through setError.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.TiXianZhangHuIView;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class TiXianZhangHuPresenter extends BasePresenter<TiXianZhangHuIView> {

    public void setZhangHu(final Context context, final String zhanghu) {
        mRequest = NoHttp.createStringRequest(HttpIp.zhanghu_set, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("alipay", zhanghu);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM baseBean, String code) {
                // zhanghu is final so the callback can hand back exactly the string that was sent.
                mView.saveData(baseBean,zhanghu);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean networkSuccess) {
                super.onFinally(jsonObject,
                        networkSuccess);
                try {
                    if (jsonObject != null) {
                        // A missing or non-numeric msgcode throws JSONException, which is only
                        // printed, so the view then gets no error.
                        if (jsonObject.getInt("msgcode") != 100) {
                            mView.setError(jsonObject.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }
}
