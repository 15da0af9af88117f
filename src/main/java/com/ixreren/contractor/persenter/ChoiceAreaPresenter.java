/*
 * Loads area lists for an area picker in two steps. getPArea fetches the city list as CityListM.
 * getCity fetches the districts under one city code as CityDataM. Both send JSON bodies built by
 * the encoder with the stored "tel" preference and pass results to the view. Their onFinally
 * overrides are empty.
 */
package com.ixreren.contractor.persenter;

import android.app.Activity;

import com.ixreren.contractor.IView.ChoiceAreaIView;
import com.ixreren.contractor.model.CityDataM;
import com.ixreren.contractor.model.CityEntity;
import com.ixreren.contractor.model.CityListM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class ChoiceAreaPresenter extends BasePresenter<ChoiceAreaIView> {

    private List<CityEntity> list=new ArrayList<>();

    //来获取省级
    public void getPArea(final Activity context, String areaName, String areaId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/city_list.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,  PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CityListM>(context, true, CityListM.class) {
            @Override
            public void doWork(CityListM data, String msg) {
                mView.savePData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {

            }
        }, true, true);
    }


    //来获取市级以下的区域
    public void getCity(final Activity context, String code) {
        CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/district_list.do", Const.POST);
        // The cache key includes the city code, so each city's districts are cached separately.
        // For example, code "110100" gives the key "company_area_select.rmpcode=110100".
        mRequest.setCacheKey("company_area_select.rmpcode=" + code);
        // If the network request fails, the last cached response stored under this city's key is
        // returned, never one for another code.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        Map<String, String> prams = new HashMap<>();
        prams.put("cityCode", code);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CityDataM>(context, true, CityDataM.class) {
            @Override
            public void doWork(CityDataM data, String msg) {
                mView.saveCityData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {

            }
        }, true, true);
    }

}
