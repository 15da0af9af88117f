/*
 * Lets the user review and confirm the city and areas they serve. On create it binds views,
 * registers with EventBus, builds the list, starts location updates and asks the presenter for the
 * saved scope, which arrives through saveData. Adding or editing a city opens
 * BusinessAreaChoiceActivity, and the choice returns as a Const.ScopeBusiness event. The shared
 * isAdd flag decides whether that event appends a row or replaces the row at the event's position.
 * Confirming sends the selected area ids to the presenter, and saveDataFinish broadcasts the
 * change and closes the screen.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixreren.contractor.IView.ScopeBusinessIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.ScopeBusinessAdapter;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.ScopeBusinessM;
import com.ixreren.contractor.persenter.ScopeBusinessPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScopeBusinessActivity extends BaseActivity<ScopeBusinessIView, ScopeBusinessPresenter> implements ScopeBusinessIView, AMapLocationListener {
    @Bind(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_city)
    TextView tvCity;
    ScopeBusinessAdapter adapter;
    TextView tv_Right;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private boolean isFirstLocation = true;
    private List<ScopeBusinessM.DataBean> list = new ArrayList<>();
    /**
     * Callbacks from the adapter rows; itemClick marks the next result as an edit so onEventBus
     * replaces a row instead of appending one.
     */
    ScopeBusinessAdapter.ScopeBusinessListener mListener = new ScopeBusinessAdapter.ScopeBusinessListener() {
        @Override
        public void delete(int position) {
        }

        @Override
        public void setAddVisible() {
           // Lets the adapter bring back the add button, which onEventBus and saveData hide once a
           // city is present.
           tvAdd.setVisibility(View.VISIBLE);
        }

        @Override
        public void itemClick(int index,String cityId,String cityName,String areaName) {
            // Cleared before launching so the returned Const.ScopeBusiness event is treated as an
            // edit; the row index and the current city and area names go along as extras.
            isAdd = false;
            Intent intent = new Intent(ScopeBusinessActivity.this,BusinessAreaChoiceActivity.class);
             intent.putExtra("index",index);
             intent.putExtra("name",areaName);
             intent.putExtra("city",cityName);
             intent.putExtra("cityId", cityId);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scope_business);
        ButterKnife.bind(this);
        changeTitle("服务范围");
        EventBus.getDefault().register(this);
        showRight("确认");
        transparentStatusBar();
        init();
        initLocation();
        presenter.getBusiness(this);
    }

    @Override
    protected ScopeBusinessPresenter initPresenter() {
        return new ScopeBusinessPresenter();
    }

    @Override
    public void init() {
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // An empty adapter list blocks saving with a toast; otherwise getJson's
                    // comma-separated ids go to presenter.setBusinessList.
                    if(adapter.getCurrentList().size() == 0) {
                       showToast("请先选择服务范围");
                    } else {
                        presenter.setBusinessList(ScopeBusinessActivity.this, getJson());
                    }
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ScopeBusinessAdapter(this, R.layout.item_scope_business,list, mListener);
        recyclerView.setAdapter(adapter);
    }
    // Returns the comma-separated area ids of the last city that has areas selected
    private String getJson(){
        String _id = "";
        List<ScopeBusinessM.DataBean> beanList = adapter.getCurrentList();
        // Each city with at least one area overwrites _id. For cities A with areas 1 and 2 and B
        // with none, the result is "1,2"; an empty adapter list returns an empty string.
        for(int i = 0; i < beanList.size(); i ++){
            if(beanList.get(i).getAreaList().size() > 0) {
                new JsonObject();
                beanList.get(i).getCityId();
                _id = getSelectId(beanList.get(i).getAreaList());
                Logger.i("beanid++++",_id);
            }
        }
        return _id;
    }
    private String getSelectId(List<ScopeBusinessM.DataBean.AreaBean>slectedList) {
        new JsonArray();
        StringBuffer sb = new StringBuffer();
        // Joins ids with commas and no trailing separator: ids 11, 12, 13 give "11,12,13", a
        // single id gives just that id, and an empty list gives an empty string.
        for (int i = 0; i < slectedList.size(); i++) {
            sb.append(slectedList.get(i).getAreaId());
            if (i < slectedList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
    /**
     * Runs on the main thread because it changes the adapter and tvAdd; events of any other type
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.ScopeBusiness) {
            // An edit replaces the row at message.position. An add appends the new city, clears
            // the flag so later events count as edits, and hides the add button.
            if (!isAdd) {
                adapter.setItemData(message.position,message.bean);
            } else {
                isAdd = false;
                adapter.addItem(message.bean);
                tvAdd.setVisibility(View.GONE);
            }
        }
    }
    public void initLocation() {
        // Runs its body only while no client exists, so repeat calls do nothing. The 5 * 60 * 1000
        // interval is 300000 ms, about one fix every five minutes, and onDestroy releases the
        // client.
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(5 * 60 * 1000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    /**
     * Set only by the tv_add click and cleared by the first Const.ScopeBusiness event that
     * follows, or when an existing item is opened for editing.
     */
    boolean isAdd = false;

    @OnClick({R.id.tv_city, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Setting the flag before launching makes the next Const.ScopeBusiness event
                // append a row instead of replacing one.
                isAdd = true;
                Intent intent = new Intent(this, BusinessAreaChoiceActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate so the finished activity stops
        // receiving events; the location client is released only if initLocation created it.
        EventBus.getDefault().unregister(this);
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void setDeleteError(String msg) {
        showToast(msg);
    }

    @Override
    public void deleteFinish(int position) {
        // After a successful delete the row is removed and the add button returns so another city
        // can be added.
        adapter.deleteItem(position);
        tvAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void saveData(ScopeBusinessM data) {
        // Only the single DataBean in the response is shown, wrapped in a new one-element list
        // that shadows the field of the same name. If that bean's area list is null or empty, the
        // adapter is left as it is and the add button is shown.
        List<ScopeBusinessM.DataBean> list = new ArrayList<>();
        if (data.getData().getAreaList() != null && data.getData().getAreaList().size() > 0){
            list.add(data.getData());
            adapter.setList(list);
            tvAdd.setVisibility(View.GONE);
        }else{
            tvAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void saveDataFinish(CommonStringM data,String jsonBusiness) {
        // Other screens learn of the new scope only through the two Const flags, the
        // serviceAreaMark preference and the Const.BusinessScope event; finish comes last, after
        // the event is posted.
        showToast(data.getResult().getMessage());
        Const.isBusinessScopeChange = true;
        Const.isCardChange = true;
        PreferencesUtils.putString(this, "serviceAreaMark", "1");
        EventBus.getDefault().post(new MessageEvent(Const.BusinessScope, jsonBusiness));
        finish();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            Log.i("Location", "Finsh");
            // An error code of 0 is handled as a good fix, and its city name overwrites
            // Const.ShiName on each such fix; other codes are only logged.
            if (amapLocation.getErrorCode() == 0) {
                if (isFirstLocation) {
                    isFirstLocation = false;
                }
                Const.ShiName = amapLocation.getCity();
                Log.i("Amap", amapLocation.getCity());
            } else {
                //显示错误信息，ErrCode是错误码，errInfo是错误信息
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }
}
