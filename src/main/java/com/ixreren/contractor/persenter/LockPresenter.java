/*
 * Sets a gesture password by posting it as gesturepwd to HttpIp.hand_pass_set, with the token from
 * preferences as a header. On a parsed CommonStringM reply, the view receives both the data and
 * the password it sent. Any msgcode other than 100 sends the server's msg to setError.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.LockIView;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LockPresenter extends BasePresenter<LockIView> {
    /**
     * pass is final because the anonymous listener captures it and hands it to saveData once the
     * reply arrives.
     */
    public void setHandPass(final Context context, final String pass) {
        mRequest = NoHttp.createStringRequest(HttpIp.hand_pass_set, Const.POST);
        // Authenticates with the token stored in preferences under "token", the same header scheme
        // the other HttpIp-based presenters use.
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("gesturepwd", pass);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                mView.saveData(data,pass);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        int code = obj.getInt("msgcode");
                        // A missing msgcode or msg throws JSONException, which is only printed; no
                        // error reaches the view then.
                        if (code != 100) {
                            mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, true, true);
    }
}
