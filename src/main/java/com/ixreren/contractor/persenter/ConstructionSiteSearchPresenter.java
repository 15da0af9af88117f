/*
 * Loads region data for the construction-site search screen: getProvince posts to the
 * province-list endpoint, and getCity or getSecondCity post a province code to the city-list
 * endpoint. Each call builds a parameter map and turns it into a JSON body together with the phone
 * number stored under "tel" in preferences. It then queues the request on the shared CallServer
 * instance. Parsed results go back to the attached view through saveAddress or saveCityAddress.
 * The two city calls also pass the server's msg to setError when msgcode is not 100.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.ConstructionSiteSearchIView;
import com.ixreren.contractor.model.CityM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.waitOrder.ProvinceListM;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ConstructionSiteSearchPresenter extends BasePresenter<ConstructionSiteSearchIView> {

    /**
     * 获取省份数据
     */
    public void getProvince(Context context) {
        // Assigns the request to the inherited mRequest field, so a later call on this presenter
        // replaces that reference; the city methods use a local variable instead.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getProvinceList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The flag value "1" is sent as a fixed parameter on every province request.
        prams.put("nationwide_flag", "1");
        InterfaceHead head = new InterfaceHead();
        // The body is the parameter map encoded with the value stored under "tel"; whatever
        // PreferencesUtils returns for that key at call time is what gets sent.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ProvinceListM>(context, true, ProvinceListM.class) {
            @Override
            public void doWork(ProvinceListM data, String code) {
                // Hands the parsed ProvinceListM to the view; no msgcode check is done for this
                // request, unlike the city calls.
                mView.saveAddress(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isTrue) {
                super.onFinally(obj, isTrue);
            }
        }, true, true);
    }

    public void getCity(Context context, String areaId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getCityList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // areaId is sent as provinceCode, so callers pass the code of the province whose cities
        // are wanted.
        prams.put("provinceCode", areaId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CityM>(context, true, CityM.class) {
            @Override
            public void doWork(CityM data, String code) {
                mView.saveCityAddress(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isTrue) {
                super.onFinally(obj, isTrue);
                // The response object can be null, so it is checked before reading; a response
                // without msgcode throws JSONException, which is only printed and shows no error
                // to the user.
                if (obj != null) {
                    try {
                        int msgCode = obj.getInt("msgcode");
                        // Any msgcode other than 100 counts as a failure and shows the server's
                        // msg text: 100 shows nothing, 101 shows msg.
                        if (msgCode != 100) {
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
     * Sends the same request as getCity and reports to the same saveCityAddress callback, so the
     * view cannot tell which of the two calls a result came from.
     */
    public void getSecondCity(Context context, String areaId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getCityList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("provinceCode", areaId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CityM>(context, true, CityM.class) {
            @Override
            public void doWork(CityM data, String code) {
                mView.saveCityAddress(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isTrue) {
                super.onFinally(obj, isTrue);
                if (obj != null) {
                    try {
                        int msgCode = obj.getInt("msgcode");
                        if (msgCode != 100) {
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
