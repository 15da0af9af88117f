/*
 * Loads the data for picking outside workers for an order: a page of workers, a page of records,
 * the skill list and the province list. Every method posts a JSON body into the inherited mRequest
 * field, encoded by RequesterUtil with the stored "tel" preference. The parsed model is passed to
 * a matching save method on mView. getMaster and getRecord send the same parameters to the same
 * outsideWorkerList.do address and differ only in the model class and the view method that
 * receives it.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.ExternalMasterIView;
import com.ixreren.contractor.model.ExterSkillBean;
import com.ixreren.contractor.model.ExtraMasterListM;
import com.ixreren.contractor.model.ExtraMasterRecordListM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.waitOrder.ProvinceListM;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class ExternalMasterPresenter extends BasePresenter<ExternalMasterIView> {
    /**
     * The page field sent is pageNum as a string, so 3 gives "3". pageNum is also handed to
     * saveMasterData with the parsed data.
     */
    public void getMaster(Context context, final int pageNum, String orderId, String searchFlag,
                          String cityCode, String page, String skillId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/outsideWorkerList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("searchFlag", searchFlag);
        prams.put("cityCode", cityCode);
        prams.put("page", ""+pageNum);
        prams.put("skillId", skillId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ExtraMasterListM>(context, true, ExtraMasterListM.class) {
            @Override
            public void doWork(ExtraMasterListM data, String code) {
                mView.saveMasterData(pageNum,data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean result) {
                // setLoadMore runs first. setFinally is wrapped so that an exception thrown by the
                // view is logged instead of escaping the callback.
                super.onFinally(obj, result);
                mView.setLoadMore();
                try {
                    mView.setFinally();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                // Only a failed first page is reported through setErrorData: pageNum 1 triggers
                // it, while pageNum 3 goes straight to setFinally.
                if (pageNum == 1) {
                    mView.setErrorData(pageNum);
                }
                mView.setFinally();
            }
        }, true, true);
    }

    /**
     * Sends the same request as getMaster, field for field, but the reply is parsed as
     * ExtraMasterRecordListM and delivered to saveRecordData.
     */
    public void getRecord(Context context, final int pageNum, String orderId, String searchFlag,
                          String cityCode, String page,String skillId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/outsideWorkerList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("searchFlag", searchFlag);
        prams.put("cityCode", cityCode);
        prams.put("page", ""+pageNum);
        prams.put("skillId", skillId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ExtraMasterRecordListM>(context, true, ExtraMasterRecordListM.class) {
            @Override
            public void doWork(ExtraMasterRecordListM data, String code) {
                mView.saveRecordData(pageNum,data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
                mView.setLoadMore();
                try {
                    mView.setFinally();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void isFail() {
                super.isFail();
                // Failure handling matches getMaster: setErrorData is called only for page 1, then
                // setFinally.
                if (pageNum == 1) {
                    mView.setErrorData(pageNum);
                }
                mView.setFinally();
            }
        }, true, true);
    }

    /**
     * Requests the skill list. The parameter map is empty, yet it still goes through
     * encodeParameterNoEncrip with the "tel" value like the other requests.
     */
    public void getJiNengType(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getSkillList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ExterSkillBean>(context, true, ExterSkillBean.class) {
            @Override
            public void doWork(ExterSkillBean data, String code) {
                mView.saveJiNengType(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
            }
        }, true, true);
    }

    /**
     * Requests the province list, passing nationwide_flag through unchanged; the parsed
     * ProvinceListM goes to saveProvinceList.
     */
    public void getMasterArea(Context context, String nationwide_flag){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getProvinceList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("nationwide_flag", nationwide_flag);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ProvinceListM>(context, true, ProvinceListM.class) {
            @Override
            public void doWork(ProvinceListM data, String code) {
                mView.saveProvinceList(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
            }
        }, true, true);
    }
}
