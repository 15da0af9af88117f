/*
 * Loads workers, their orders and their positions for the search-by-name screen. getPArea fetches
 * workers who have orders and turns them into PersonEntity entries for the view. getSearchOrder
 * fetches one worker's orders, and getPersonLocation fetches position data for a worker and an
 * order. Each method posts a JSON body built by RequesterUtil with the stored "tel" and forwards
 * the parsed result to the view in doWork.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixreren.contractor.IView.SearchFormNameIView;
import com.ixreren.contractor.model.PersonEntity;
import com.ixreren.contractor.model.WorkAddrOrderListM;
import com.ixreren.contractor.model.WorkerAddressOnlyM;
import com.ixreren.contractor.model.WorkerRefM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class SearchFromNamePresenter extends BasePresenter<SearchFormNameIView> {
    public void getPArea(final Context baseContext) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/workerRefHadOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(baseContext, "tel")));
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener<WorkerRefM>(baseContext, true, WorkerRefM.class) {
            @Override
            public void doWork(WorkerRefM data, String flag) {
                // One PersonEntity is built for each worker with a non-empty name. Workers whose
                // name is null or empty are skipped, so the list can be shorter than
                // data.getData().
                List<PersonEntity> mList = new ArrayList<>();

                for (int i = 0; i < data.getData().size(); i++) {

                    String textname = data.getData().get(i).getWorkerName();
                    if (!TextUtils.isEmpty(textname)) {
                        // substring(0, 1) takes only the first character, which is compared
                        // against the two cases below.
                        String firstLetter = textname.substring(0, 1);
                        if (!TextUtils.isEmpty(firstLetter)) {
                            // Polyphonic first characters get an explicit pinyin prefix for sorting
                            switch (firstLetter) {
                                // For example, a name that starts with 长 is stored as "#chang#"
                                // followed by the name. Names starting with any other character
                                // are left unchanged.
                                case "长":
                                    textname = "#chang#" + textname;
                                    break;

                                case "重":
                                    textname = "#chong#" + textname;
                                    break;
                            }
                        }

                        PersonEntity mce = new PersonEntity();
                        mce.setName(textname);
                        // The worker id is stored in the cityId field. getSearchOrder takes a
                        // parameter named cityId and sends it as "workerId".
                        mce.setCityId(data.getData().get(i).getWorkerId());
                        mList.add(mce);


                    }


                }
                // The whole list goes to the view in a single call, in the server's order, because
                // no sorting is done here.
                mView.savePData(mList);


            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
            }
        }, true, true);
    }

    /*
    * 选择人员搜索订单
    *
    * */
    public void getSearchOrder(final Context context, String cityId,boolean isFlag) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/workerAddrWorkAddrOrderList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("workerId", cityId);

        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WorkAddrOrderListM>(context, true, WorkAddrOrderListM.class) {
            @Override
            public void doWork(WorkAddrOrderListM data, String flag) {
                   mView.saveOrderData(data);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
            }
        }, true, true);
    }
    /*
   *获取人员位置
   *  */
    public void getPersonLocation(final Context context, String orderId, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        // Both ids go into the same body, and the parsed WorkerAddressOnlyM is passed to
        // saveLocationData.
        prams.put("workerId", workerId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WorkerAddressOnlyM>(context, true, WorkerAddressOnlyM.class) {
            @Override
            public void doWork(WorkerAddressOnlyM data, String flag) {
                mView.saveLocationData(data);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean flag) {
                super.onFinally(jsonObject, flag);
            }
        }, true, true);
    }
}
