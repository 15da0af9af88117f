/*
 * Backs an AssignmentInsuranceIView with four order requests. getYiZhiPai fetches the
 * YiZhiPaiListM data for an order. setJiZhang posts a pay amount for an order user. setCallMobile
 * posts compUserId to HttpIp.jilu_mobile and passes the MobileCallM result to the view together
 * with the tellphone it was given. delete posts compUserId and orderId to HttpIp.delete_person and
 * passes the result along with the caller's index. Only setCallMobile and delete attach the stored
 * token header. The three write requests treat msgcode 100 as success and send msg to setError
 * otherwise.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.AssignmentInsuranceIView;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.MobileCallM;
import com.ixreren.contractor.model.YiZhiPaiListM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AssingmentInsurancePresenter extends BasePresenter<AssignmentInsuranceIView> {

    public void getYiZhiPai(final Context mContext, String orderId) {
        // Only orderId is sent, as a plain form parameter rather than an encoded JSON body.
        mRequest = NoHttp.createStringRequest(HttpIp.huoqu_yizhipai, Const.POST);
        mRequest.add("orderId", orderId);
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<YiZhiPaiListM>(mContext, true, YiZhiPaiListM.class) {
            @Override
            public void doWork(YiZhiPaiListM data, String code) {
                mView.saveUserData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
                super.onFinally(obj, isSucceed);
                // With no view attached, the callback does nothing beyond the base handling. With
                // a view, setLoadMore runs on success and failure alike, before msgcode is
                // examined.
                if (mView != null) {
                    mView.setLoadMore();
                    if (obj != null) {
                        try {
                            // Unlike the write requests, a msgcode other than 100 triggers no
                            // setError here. A missing msgcode throws JSONException, which is
                            // logged.
                            int returnCode = obj.getInt("msgcode");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, true, true);
    }

    /**
     * payAmount is sent exactly as the caller's string, so any formatting such as "120.50" has to
     * happen before the call.
     */
    public void setJiZhang(final Context mContext, String orderUserId, String payAmount) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_jizhang, Const.POST);
        mRequest.add("orderUserId", orderUserId);
        mRequest.add("payAmount", payAmount);
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<CommonStringM>(mContext, true, CommonStringM.class) {

            @Override
            public void doWork(CommonStringM data, String code) {
                mView.saveJiZhangData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
                super.onFinally(obj, isSucceed);
                if (obj != null) {
                    try {
                        int returnCode = obj.getInt("msgcode");
                        // msgcode 100 means success. Any other value, for example 500 with msg
                        // "m", calls setError("m"). A missing field is logged through the
                        // JSONException catch.
                        if (returnCode != 100) {
                            mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }
            }
        }, true, true);
    }

    /**
     * tellphone is not sent to the server. It is captured so setMobileData receives it alongside
     * the MobileCallM response.
     */
    public void setCallMobile(final Context mContext, String compUserId, final String tellphone) {
        mRequest = NoHttp.createStringRequest(HttpIp.jilu_mobile, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(mContext, "token"));
        mRequest.add("compUserId", compUserId);
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<MobileCallM>(mContext, true, MobileCallM.class) {

            @Override
            public void doWork(MobileCallM data, String code) {
                mView.setMobileData(data,tellphone);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
                super.onFinally(obj, isSucceed);
                if (obj != null) {
                    try {
                        int returnCode = obj.getInt("msgcode");
                        if (returnCode != 100) {
                            // The same rule as setJiZhang applies: any msgcode except 100 forwards
                            // msg to the view.
                            mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }
            }
        }, true, true);
    }
    /**
     * index is not sent. It travels to saveDeleteData so the view receives the position the caller
     * passed together with the result.
     */
    public void delete(final Context mContext, String compUserId, String orderId, final int index) {
        mRequest = NoHttp.createStringRequest(HttpIp.delete_person, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(mContext, "token"));
        mRequest.add("compUserId", compUserId);
        mRequest.add("orderId", orderId);
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<CommonStringM>(mContext, true, CommonStringM.class) {

            @Override
            public void doWork(CommonStringM data, String code) {
                mView.saveDeleteData(data,index);
            }

            // This override does not call super.onFinally, so the base handling that every other
            // onFinally callback here runs is skipped for delete.
            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
                // Both the null check and the reads sit inside the try, so a JSONException from
                // msgcode or msg is logged. msgcode 100 sends nothing to the view.
                try {
                    if (obj != null) {
                        int returnCode = obj.getInt("msgcode");
                        if (returnCode != 100) {
                            mView.setError(obj.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void isFail() {
                super.isFail();
                if (mView == null) {
                    return;
                }
            }
        }, true, true);
    }

}
