/*
 * Drives an IntegralBuyIView through loading the account balance, coupons, mobile number options
 * and a price, then paying by Alipay, WeChat or balance. Every method replaces the inherited
 * mRequest and queues it on CallServer, so only the latest request stays in that field. Each
 * listener hands its parsed model to one view callback. onFinally sends obj's msg to setError
 * whenever msgcode is not 100. A null obj, or a missing msg or msgcode, produces no error call
 * because the exception is caught.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.IntegralBuyIView;
import com.ixreren.contractor.model.AccountCenterM;
import com.ixreren.contractor.model.CashCouponDataM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.MobileNumDataM;
import com.ixreren.contractor.model.MobilePriceM;
import com.ixreren.contractor.model.MobileWxM;
import com.ixreren.contractor.model.RechargeAliM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买
 */
public class IntegralBuyPresenter extends BasePresenter<IntegralBuyIView> {

    /**
     * Sends only the token header, and the AccountCenterM result goes to saveData.
     */
    public void getMoney(Context context) {
        mRequest = NoHttp.createStringRequest(HttpIp.account_center, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {

            @Override
            public void doWork(AccountCenterM data, String code) {
                mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // Here msgcode is read as an int and compared with 100. getQuan and
                        // getPrice compare it as the string "100" instead.
                        if (obj.getInt("msgcode") != 100) {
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
     * all_price, tiao and quanCode are posted as amount, callTimes and compUserCouponId. goodsType
     * is fixed at 2 and payType at "Alipay".
     */
    public void payAli(Context context, String all_price, String tiao, String quanCode) {
        mRequest = NoHttp.createStringRequest(HttpIp.account_recharge, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("payType", "Alipay");
        mRequest.add("amount", all_price);
        mRequest.add("goodsType", 2);
        mRequest.add("callTimes", tiao);
        mRequest.add("compUserCouponId", quanCode);
        // The reply is parsed as RechargeAliM. The other payment methods use their own models, so
        // each view callback receives a different type.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<RechargeAliM>(context, true, RechargeAliM.class) {
            @Override
            public void doWork(RechargeAliM data, String code) {
                mView.saveRechargeAliData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        if (obj.getInt("msgcode") != 100) {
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
     * Posts the same fields as payAli to HttpIp.account_recharge with payType "WxPay", and the
     * reply is parsed as MobileWxM for saveRechargeWxData.
     */
    public void payWx(Context context, String all_price, String tiao, String quanCode) {
        mRequest = NoHttp.createStringRequest(HttpIp.account_recharge, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("payType", "WxPay");
        mRequest.add("amount", all_price);
        mRequest.add("goodsType", 2);
        mRequest.add("callTimes", tiao);
        mRequest.add("compUserCouponId", quanCode);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MobileWxM>(context, true, MobileWxM.class) {
            @Override
            public void doWork(MobileWxM data, String code) {
                mView.saveRechargeWxData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        if (obj.getInt("msgcode") != 100) {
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
     * Same request with payType "Balance". It expects only a CommonStringM back, which goes to
     * saveRechargeYueData.
     */
    public void payYue(Context context, String all_price, String tiao, String quanCode) {
        mRequest = NoHttp.createStringRequest(HttpIp.account_recharge, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("payType", "Balance");
        mRequest.add("amount", all_price);
        mRequest.add("goodsType", 2);
        mRequest.add("callTimes", tiao);
        mRequest.add("compUserCouponId", quanCode);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                mView.saveRechargeYueData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        if (obj.getInt("msgcode") != 100) {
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
     * No token header is added, so the number list is requested without the stored login token.
     */
    public void getMobileNumList(Context context) {
        mRequest = NoHttp.createStringRequest(HttpIp.mobile_num_list, Const.POST);
        // The cache key is the URL constant itself, so every call shares one cached entry.
        // REQUEST_NETWORK_FAILED_READ_CACHE makes NoHttp try the network first and fall back to
        // that entry if the request fails.
        mRequest.setCacheKey(HttpIp.mobile_num_list);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MobileNumDataM>(context, true, MobileNumDataM.class) {

            @Override
            public void doWork(MobileNumDataM data, String code) {
                mView.saveMobileData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        if (obj.getInt("msgcode") != 100) {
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
     * The token-only request returns CashCouponDataM for saveCashData.
     */
    public void getQuan(Context context) {
        mRequest = NoHttp.createStringRequest(HttpIp.cash_coupon_list, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CashCouponDataM>(context, true, CashCouponDataM.class) {
            @Override
            public void doWork(CashCouponDataM data, String code) {
                mView.saveCashData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucess) {
                super.onFinally(obj, isSucess);
                if (obj != null) {
                    try {
                        // Catches any Exception, not only JSONException. Whatever goes wrong
                        // reading msgcode or msg is printed, and the view is not told.
                        if (!obj.getString("msgcode").equals("100")) {
                            mView.setError(obj.getString("msg"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**
     * codeId and payType are final because the listener returns them to the view with the price
     * result.
     */
    public void getPrice(final Context context, String num, final String codeId, final int payType, String pass) {
        mRequest = NoHttp.createStringRequest(HttpIp.card_price, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("callTimes", num);
        mRequest.add("compUserCouponId", codeId);
        mRequest.add("paypwd", pass);
        // The payType mapping matches the three payment methods. 1 sends "Alipay", 2 sends
        // "WxPay", and any other value, such as 0 or 3, falls through to "Balance".
        if (payType == 1) {
            mRequest.add("payType", "Alipay");
        } else if (payType == 2) {
            mRequest.add("payType", "WxPay");
        } else {
            mRequest.add("payType", "Balance");
        }
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MobilePriceM>(context, true, MobilePriceM.class) {
            @Override
            public void doWork(MobilePriceM data, String code) {
                // savePriceData receives the price together with the original payType and codeId,
                // so the view gets the chosen method and coupon back with the quote.
                mView.savePriceData(data, payType, codeId);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucess) {
                super.onFinally(obj, isSucess);
                if (obj != null) {
                    try {
                        if (!obj.getString("msgcode").equals("100")) {
                            mView.setError(obj.getString("msg"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

}
