/*
 * Lets the user pick one city from an indexed sticky list and any number of its districts from a
 * checkable list, then posts that choice on EventBus and closes. onCreate wires the views and asks
 * the presenter for the area data. The results come back through savePData, which fills the city
 * index, the hot-city header and the district list, and saveCityData, which replaces the district
 * list for one city. The current city comes from the server's data or, failing that, from a
 * one-shot AMap location plus a name-to-code request. When launched with a "city" extra, the
 * districts named in the "name" extra start out checked. list, list_City and the clickCity fields
 * are shared by all these paths and read again when the user confirms.
 */
package com.ixreren.contractor.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixreren.contractor.IView.ChoiceAreaIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.CityCodeM;
import com.ixreren.contractor.model.CityDataM;
import com.ixreren.contractor.model.CityEntity;
import com.ixreren.contractor.model.CityListM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.ScopeBusinessM;
import com.ixreren.contractor.persenter.ChoiceAreaPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablelistview.IndexEntity;
import me.yokeyword.indexablelistview.IndexHeaderEntity;
import me.yokeyword.indexablelistview.IndexableAdapter;
import me.yokeyword.indexablelistview.IndexableStickyListView;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BusinessAreaChoiceActivity extends BaseActivity<ChoiceAreaIView, ChoiceAreaPresenter> implements ChoiceAreaIView {

    @Bind(R.id.my_sview)
    IndexableStickyListView mySview;
    @Bind(R.id.recyclerView)
    RecyclerView recruitmentRecl;

    /**
     * All cities flattened from the server's letter groups, bound to the sticky list and searched
     * by name on a city click to find its id. Entries are appended in savePData and nothing here
     * clears them.
     */
    private List<CityEntity> list = new ArrayList<>();
    /**
     * Districts of the chosen city, backing the recycler adapter, which holds this same list, so
     * it is mutated in place and then the adapter is notified. After saveCityData, index 0 is the
     * select-all row.
     */
    private List<CityEntity> list_City = new ArrayList<>();
    private CityAdapter mAdapter;
    private CityAreaAdapter adapter;
    TextView tv_Right;

    private Activity baseContext;
    private AMapLocationClient mLocationClient;
    IndexHeaderEntity<CityEntity> gpsHeader;
    IndexHeaderEntity<CityEntity> hotHeader;
    /**
     * District names from the "name" extra, matched by exact name to pre-check rows when an
     * existing choice is being edited.
     */
    List<String> areaCheck = new ArrayList<>();
    private String pcode, ccode;
    /**
     * clickCityName and clickCityId are what setAreaListBean reports. They are set by a city
     * click, by the server's current city, or by a getPcode response.
     */
    String cityName = "", cityId = "", clickCityName = "", clickCityId = "";
    /**
     * index is read from the "index" extra (default -1) and is sent back unchanged in the posted
     * MessageEvent.
     */
    int currentIndex = -1, index = -1;
    ScopeBusinessM.DataBean bean;
    private String[] mHotCities = {"北京", "告城市", "八方市", "嵩山市"};
    /**
     * The one entity reused for the current-location header. The location listener sets its name
     * before getPcode reads it back.
     */
    CityEntity gpscitybeans = new CityEntity();

    int souyin = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_area_choice);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        changeTitle("服务范围选择");
        checkStoragePermission();
        transparentStatusBar();
        showRight("确认");
        baseContext = this;
        // init must run before the data request, because the data callbacks notify mAdapter and
        // adapter and bind mySview.
        init();
        presenter.getPArea(baseContext, "", "");
    }

    @Override
    public void init() {
        tv_Right = (TextView) BusinessAreaChoiceActivity.this.findViewById(R.id.to_title_right);
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts every checked district row, the select-all row included, although
                // setAreaListBean leaves that row out of the result.
                int num = 0;
                for (int i = 0; i < list_City.size(); i++) {
                    if (list_City.get(i).getCheck() == 1) {
                        num = num + 1;
                    }
                }
                if (num == 0) {
                    showToast("请选择区域");
                } else {
                    setAreaListBean();
                }
            }
        });

        // Previous selections are loaded only when a non-empty "city" extra marks this as an edit.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
            initXuanData();
        }

        mAdapter = new CityAdapter(baseContext);
        mySview.setAdapter(mAdapter);

        mySview.setOnItemContentClickListener(new IndexableStickyListView.OnItemContentClickListener() {
            @Override
            public void onItemClick(View v, IndexEntity indexEntity) {
                int sourceIndexs = mAdapter.getSourceItems().indexOf(indexEntity);
                // Single selection: only the clicked city is marked checked and every other one is
                // cleared, so CityAdapter highlights just that one name.
                for (int i = 0; i < mAdapter.getSourceItems().size(); i++) {
                    if (indexEntity.equals(mAdapter.getSourceItems().get(i))) {
                        mAdapter.getSourceItems().get(i).setCheck(1);
                    } else {
                        mAdapter.getSourceItems().get(i).setCheck(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Finds the clicked city's id by name in list, stopping at the first match, then
                // stores it as the chosen city and requests its districts.
                for (CityEntity entity : list) {
                    if (entity.getName().equals(indexEntity.getName())) {
                        pcode = entity.getCityId();
                        clickCityId = entity.getCityId();
                        clickCityName = entity.getName();
                        presenter.getCity(baseContext, pcode);
                        break;
                    }
                }
            }
        });


        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets list_City itself, not a copy, so later clear/add calls on list_City
        // change what it shows.
        adapter = new CityAreaAdapter(this, R.layout.item_city_area, list_City);
        recruitmentRecl.setAdapter(adapter);
    }

    /**
     * Renders each district row with a check icon. Tapping a row toggles its check flag, and
     * select-all toggles the whole list.
     */
    class CityAreaAdapter extends CommonAdapter<CityEntity> {

        public CityAreaAdapter(Context context, int layoutId, List<CityEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(com.zhy.base.adapter.ViewHolder holder, final CityEntity item) {
            holder.setText(R.id.tv_name, item.getName());
            final ImageView iv_Icon = holder.getView(R.id.iv_icon);
            final LinearLayout lay_City = holder.getView(R.id.lay_city);

            lay_City.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Select-all flips its own flag and copies the new value to every row from
                    // index 1, relying on saveCityData having put it at index 0. Example: rows
                    // [select-all 0, A 0, B 1] become all 1 after one tap, and all 0 after a
                    // second tap.
                    if (item.getName().equals("全选")) {
                        if (item.getCheck() == 0) {
                            item.setCheck(1);
                            for (int i = 1; i < list_City.size(); i++) {
                                list_City.get(i).setCheck(1);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            item.setCheck(0);
                            for (int i = 1; i < list_City.size(); i++) {
                                list_City.get(i).setCheck(0);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An ordinary row toggles alone and only its position is redrawn. The
                        // select-all row's flag is not updated to match.
                        if (item.getCheck() == 0) {
                            item.setCheck(1);
                        } else {
                            item.setCheck(0);
                        }
                        adapter.notifyItemChanged(list_City.indexOf(item));
                    }
                }
            });


            // The icon is set on every bind, so recycled holders never keep a stale icon.
            if (item.getCheck() == 1) {
                iv_Icon.setImageResource(R.mipmap.dui_luse);
            } else {
                iv_Icon.setImageResource(R.mipmap.duihao_hui);
            }
        }
    }

    /**
     * Packs the chosen city and every checked district except the select-all row into a DataBean
     * and posts it with Const.ScopeBusiness and index. Example: rows [select-all 1, A 1, B 0] give
     * areaList [A]. The activity then finishes.
     */
    private void setAreaListBean() {
        bean = new ScopeBusinessM.DataBean();
        bean.setCityName(clickCityName);
        bean.setCityId(clickCityId);
        List<ScopeBusinessM.DataBean.AreaBean> beanList = new ArrayList<>();

        for (int i = 0; i < list_City.size(); i++) {
            if (!list_City.get(i).getName().equals("全选")) {
                if (list_City.get(i).getCheck() == 1) {
                    ScopeBusinessM.DataBean.AreaBean item = new ScopeBusinessM.DataBean.AreaBean();
                    item.setAreaId(list_City.get(i).getCityId());
                    item.setAreaName(list_City.get(i).getName());
                    beanList.add(item);
                }
            }
        }
        bean.setAreaList(beanList);
        EventBus.getDefault().post(new MessageEvent(Const.ScopeBusiness, index, bean));

        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
    }


    /**
     * Reads the edit-mode extras. The "name" extra must be present, since it is split on "、": for
     * example, "A、B" adds A and B to areaCheck.
     */
    private void initXuanData() {
        String araeName = getIntent().getStringExtra("name");
        cityName = getIntent().getStringExtra("city");
        index = getIntent().getIntExtra("index", -1);
        cityId = getIntent().getStringExtra("cityId");
        String[] strings = araeName.split("、");
        for (String string : strings) {
            areaCheck.add(string);
        }
    }

    @Override
    protected ChoiceAreaPresenter initPresenter() {
        return new ChoiceAreaPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Clears list_City before rebuilding it. A non-empty response gets a select-all entry with id
     * "0" inserted at position 0 of the response list itself. An empty response leaves the list
     * empty with no select-all row. Example: response [X, Y] with areaCheck [Y] gives rows
     * [select-all 0, X 0, Y 1]. The select-all row is never pre-checked.
     */
    @Override
    public void saveCityData(CityDataM data) {
        list_City.clear();
        if (data.getData().size() != 0) {
            CityDataM.QuBean mce = new CityDataM.QuBean();
            mce.setAreaName("全选");
            mce.setAreaId("0");
            data.getData().add(0, mce);
        }
        for (int i = 0; i < data.getData().size(); i++) {
            CityEntity mce = new CityEntity();
            mce.setName(data.getData().get(i).getAreaName());
            mce.setCityId(data.getData().get(i).getAreaId());
            if (!TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
                if (areaCheck.contains(data.getData().get(i).getAreaName())) {
                    mce.setCheck(1);
                }
            }
            list_City.add(mce);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Order matters: the district list is filled first, the city index next, and initHOTCity runs
     * before initGPSCity because initGPSCity binds the sticky list with hotHeader.
     */
    @Override
    public void savePData(CityListM data) {
        if (TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
        }
        setFistAreaData(data);
        List<CityListM.DataBean.TotalCity.TotalCityBean> datas = getTotalList(data);
        for (int i = 0; i < datas.size(); i++) {
            String textname = datas.get(i).getAreaName();

            CityEntity mce = new CityEntity();
            // substring(0, 1) needs a non-empty area name. Names starting with these two
            // characters are stored with the fixed tag in front, and the tagged name is what the
            // click handler later compares.
            String firstLetter = textname.substring(0, 1);
            if (!TextUtils.isEmpty(firstLetter)) {
                switch (firstLetter) {
                    case "重":
                        textname = "#chong#" + textname;
                        break;
                    case "长":
                        textname = "#chang#" + textname;
                        break;
                    default:
                        break;

                }
            }

            mce.setName(textname);
            mce.setCityId(datas.get(i).getAreaId());
            list.add(mce);
        }
        initHOTCity(data);
        initGPSCity(data);
    }


    /**
     * Concatenates the A to Z groups of the first totalCity entry in letter order, skipping null
     * groups. Example: A=[a1], B=null, C=[c1, c2] gives [a1, c1, c2]. totalCity must have at least
     * one entry.
     */
    public List<CityListM.DataBean.TotalCity.TotalCityBean> getTotalList(CityListM modelcity) {
        List<CityListM.DataBean.TotalCity.TotalCityBean> list = new ArrayList<>();

        if (modelcity.getData().getTotalCity().get(0).getA() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getA());
        }
        if (modelcity.getData().getTotalCity().get(0).getB() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getB());
        }
        if (modelcity.getData().getTotalCity().get(0).getC() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getC());
        }
        if (modelcity.getData().getTotalCity().get(0).getD() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getD());
        }

        if (modelcity.getData().getTotalCity().get(0).getE() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getE());
        }
        if (modelcity.getData().getTotalCity().get(0).getF() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getF());
        }

        if (modelcity.getData().getTotalCity().get(0).getG() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getG());
        }

        if (modelcity.getData().getTotalCity().get(0).getH() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getH());
        }

        if (modelcity.getData().getTotalCity().get(0).getI() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getI());
        }

        if (modelcity.getData().getTotalCity().get(0).getJ() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getJ());
        }
        if (modelcity.getData().getTotalCity().get(0).getK() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getK());
        }

        if (modelcity.getData().getTotalCity().get(0).getL() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getL());
        }

        if (modelcity.getData().getTotalCity().get(0).getM() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getM());
        }

        if (modelcity.getData().getTotalCity().get(0).getN() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getN());
        }

        if (modelcity.getData().getTotalCity().get(0).getO() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getO());
        }
        if (modelcity.getData().getTotalCity().get(0).getP() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getP());
        }

        if (modelcity.getData().getTotalCity().get(0).getQ() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getQ());
        }

        if (modelcity.getData().getTotalCity().get(0).getR() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getR());
        }

        if (modelcity.getData().getTotalCity().get(0).getS() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getS());
        }
        if (modelcity.getData().getTotalCity().get(0).getT() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getT());
        }

        if (modelcity.getData().getTotalCity().get(0).getU() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getU());
        }

        if (modelcity.getData().getTotalCity().get(0).getV() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getV());
        }

        if (modelcity.getData().getTotalCity().get(0).getW() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getW());
        }

        if (modelcity.getData().getTotalCity().get(0).getX() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getX());
        }
        if (modelcity.getData().getTotalCity().get(0).getY() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getY());
        }

        if (modelcity.getData().getTotalCity().get(0).getZ() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getZ());
        }

        return list;
    }

    /**
     * Fills list_City from the server's district list without a select-all row, pre-checking names
     * found in areaCheck in edit mode.
     */
    private void setFistAreaData(CityListM data) {
        list_City.clear();
        for (int i = 0; i < data.getData().getDistrictList().size(); i++) {
            CityEntity mce = new CityEntity();
            mce.setName(data.getData().getDistrictList().get(i).getAreaName());
            mce.setCityId(data.getData().getDistrictList().get(i).getAreaId());
            if (!TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
                if (areaCheck.contains(data.getData().getDistrictList().get(i).getAreaName())) {
                    mce.setCheck(1);
                }
            }
            list_City.add(mce);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the server's current city when it has a name: that city becomes the chosen one, is
     * shown checked in its own header, and the sticky list is bound with both headers. Its
     * districts are then requested directly by id, or after getPcode resolves the id from the
     * name. Without a named current city, a device location is started instead, and the sticky
     * list is bound only once getPcode succeeds.
     */
    private void initGPSCity(CityListM data) {
        List<CityEntity> gpsCitys = new ArrayList<>();

        if (data.getData().getCurrentCity() != null) {
            if (!TextUtils.isEmpty(data.getData().getCurrentCity().getAreaName())) {
                clickCityName = data.getData().getCurrentCity().getAreaName();
                clickCityId = data.getData().getCurrentCity().getAreaId();
                gpscitybeans.setName(data.getData().getCurrentCity().getAreaName());
                gpscitybeans.setCityId(data.getData().getCurrentCity().getAreaId());
                gpscitybeans.setCheck(1);
                gpsCitys.add(gpscitybeans);

                gpsHeader = new IndexHeaderEntity<CityEntity>(data.getData().getCurrentCity().getAreaName(), "选中位置", gpsCitys);
                gpsHeader.setIndex("选中");
                gpsHeader.setHeaderList(gpsCitys);

                mySview.bindDatas(list, gpsHeader, hotHeader);
                //获取定位城市的服务区域
                if (!TextUtils.isEmpty(data.getData().getCurrentCity().getAreaId())) {
                    presenter.getCity(baseContext, data.getData().getCurrentCity().getAreaId());
                } else {
                    getPcode(data.getData().getCurrentCity().getAreaName());
                }

            } else {
                //自己获取定位
                setparameter();
            }
        } else {
            //自己获取定位
            setparameter();
        }
    }

    /**
     * Starts a single high-accuracy location with address data (needed for the city name read in
     * mLocationListener) and mock locations disabled. The client is stopped and released in
     * onDestroy.
     */
    public void setparameter() {
        mLocationClient = new AMapLocationClient(this);//声明mlocationClient对象
        mLocationClient.setLocationListener(mLocationListener);//初始化定位
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();//初始化AMapLocationClientOption对象
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//选择高精度
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setInterval(1000);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiActiveScan(false);
        mLocationOption.setMockEnable(false);

        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//启动定位.
    }

    /**
     * Builds the hot-city header with all entries unchecked. It has to run before either place
     * that binds the sticky list, which passes hotHeader.
     */
    private void initHOTCity(CityListM data) {
        hotHeader = new IndexHeaderEntity<>();
        ArrayList<CityEntity> hotCityList = new ArrayList<>();
        for (int i = 0; i < data.getData().getHotCity().size(); i++) {
            CityEntity hotcity = new CityEntity();
            hotcity.setName(data.getData().getHotCity().get(i).getAreaName());
            hotcity.setCityId(data.getData().getHotCity().get(i).getAreaId());
            hotCityList.add(hotcity);
        }
        hotHeader.setHeaderTitle("热门城市");
        hotHeader.setIndex("热门");

        hotHeader.setHeaderList(hotCityList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client exists only if setparameter ran, hence the null check before
        // stopping and releasing it.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Adapter for the indexed city list. It inflates title and row views, and on each bind colours
     * the name R.color.Lan when checked and black otherwise.
     */
    public class CityAdapter extends IndexableAdapter<CityEntity> {
        private Context mContext;

        public CityAdapter(Context context) {
            super();
            mContext = context;
        }

        @Override
        protected TextView onCreateTitleViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv_title_city, parent, false);
            return (TextView) view.findViewById(R.id.tv_title);
        }

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
            return new CityViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, CityEntity cityEntity) {
            CityViewHolder cityViewHolder = (CityViewHolder) holder;
            if (cityEntity.getCheck() == 1) {
                cityViewHolder.tvCity.setTextColor(getResources().getColor(R.color.Lan));
                cityViewHolder.tvCity.setText(cityEntity.getName());
            } else {
                cityViewHolder.tvCity.setTextColor(getResources().getColor(R.color.black));
                cityViewHolder.tvCity.setText(cityEntity.getName());
            }
        }

        class CityViewHolder extends ViewHolder {
            TextView tvCity;

            public CityViewHolder(View itemView) {
                super(itemView);
                tvCity = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * POSTs cityName to the city-code endpoint, with the body built from the stored "tel" value.
     * On success the returned code becomes the id of gpscitybeans and of the chosen city, the
     * current-location header is rebuilt and bound with list and hotHeader, and that city's
     * districts are requested. gpscitybeans must already carry the city name, since the chosen
     * name is read from it.
     */
    private void getPcode(String pname) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getCityCodeByName.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("cityName", pname);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CityCodeM>(this, true, CityCodeM.class) {
            @Override
            public void doWork(CityCodeM data, String code) {
                clickCityName = gpscitybeans.getName();
                clickCityId = data.getData();
                gpscitybeans.setCityId(data.getData());
                gpscitybeans.setCheck(1);
                List<CityEntity> gpsCitys = new ArrayList<>();
                gpsCitys.add(gpscitybeans);
                gpsHeader = new IndexHeaderEntity<CityEntity>(gpscitybeans.getName(), "当前位置", gpsCitys);
                gpsHeader.setIndex("当前");
                gpsHeader.setHeaderList(gpsCitys);
                mySview.bindDatas(list, gpsHeader, hotHeader);
                mAdapter.notifyDataSetChanged();
                presenter.getCity(baseContext, data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Only a result with error code 0 is used, and of it only the city name: it is stored in
     * gpscitybeans and Const.ShiName, then passed to getPcode. Errors are only logged, so the
     * current-city header stays unset.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLocationType();//获取定位类型
                    aMapLocation.getLatitude();//获取纬度
                    aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    aMapLocation.getAddress();//地址
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    aMapLocation.getAoiName();//获取当前定位点的AOI信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);//定位时间
                    gpscitybeans.setName(aMapLocation.getCity());
                    Const.ShiName = aMapLocation.getCity();
                    getPcode(aMapLocation.getCity());
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };


    /**
     * On API 23 and above, requests ACCESS_COARSE_LOCATION with request code 0 when it is not yet
     * granted, showing a short toast first when a rationale is due. Both branches make the same
     * request. onCreate does not wait for the answer.
     */
    private void checkStoragePermission() {
//判断当前Activity是否已经获得了该权限

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permissionCheck = ContextCompat.checkSelfPermission(this,

                    Manifest.permission.ACCESS_COARSE_LOCATION);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,

                        Manifest.permission.ACCESS_COARSE_LOCATION)) {

                    Toast.makeText(this, "没权限", Toast.LENGTH_SHORT).show();

                    //进行权限请求

                    ActivityCompat.requestPermissions(this,

                            new String[]{Manifest.permission.

                                    ACCESS_COARSE_LOCATION},

                            0);
                } else {
                    //进行权限请求

                    ActivityCompat.requestPermissions(this,

                            new String[]{Manifest.permission.

                                    ACCESS_COARSE_LOCATION},

                            0);
                }

            }

        }

    }

    /**
     * Handles request code 0 from checkStoragePermission. A grant does nothing further here, while
     * an empty or denied result shows a long toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 0:

                if (grantResults.length > 0 &&

                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //申请成功

                } else {

                    //申请失败

                    Toast.makeText(this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();

                }

                break;

            default:

                break;

        }

    }
}
