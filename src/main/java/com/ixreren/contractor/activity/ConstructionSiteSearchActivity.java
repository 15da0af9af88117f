/*
 * Lets the user pick a construction-site address on an AMap map and hands it back to the caller
 * through EventBus. The first successful location fix centres the map, records the city and runs a
 * 3000 m nearby POI search, and every time the camera stops moving another nearby search runs
 * around the new centre. Nearby results fill list, and tapping one opens a confirm panel whose
 * button posts a MessageEvent with area id, address text, latitude and longitude, then closes the
 * screen. Typing in etSite fetches input tips into listS, and picking a tip moves the map there. A
 * province and city popup, loaded through the presenter and an HTTP call, geocodes the chosen city
 * and recentres the map.
 */
package com.ixreren.contractor.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixreren.contractor.IView.ConstructionSiteSearchIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.ChoiceAddressAdapter;
import com.ixreren.contractor.adapter.ChoiceAddressCityAdapter;
import com.ixreren.contractor.adapter.ConstructionSiteAdapter;
import com.ixreren.contractor.model.ChoiceAddressCityM;
import com.ixreren.contractor.model.CityM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.SearchBean;
import com.ixreren.contractor.persenter.ConstructionSiteSearchPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.DensityUtil;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.ixreren.contractor.waitOrder.ProvinceListM;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity itself is the listener for map location activation, location fixes, POI results,
 * text changes, input tips and geocoding. Its fields therefore hold the state that these
 * asynchronous callbacks share.
 */
public class ConstructionSiteSearchActivity extends BaseActivity<ConstructionSiteSearchIView, ConstructionSiteSearchPresenter> implements ConstructionSiteSearchIView, LocationSource,
        AMapLocationListener, PoiSearch.OnPoiSearchListener, TextWatcher, Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Taken from mapView once in init. Every camera move and location setting goes through this
     * object.
     */
    private AMap aMap;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.back)
    Button back;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.lay_search)
    LinearLayout laySearch;
    @Bind(R.id.to_title_right)
    TextView toTitleRight;//取消文字
    @Bind(R.id.rel_title)
    RelativeLayout relTitle;
    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.lay_list)
    LinearLayout layList;
    @Bind(R.id.tv_address_xuan)
    TextView tvAddressXuan;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_cer)
    TextView tvCer;
    @Bind(R.id.tv_fujin)
    TextView tvFujin;
    @Bind(R.id.lay_queren)
    LinearLayout layQueren;
    @Bind(R.id.et_site)
    AutoCompleteTextView etSite;
    @Bind(R.id.search_recl)
    CustomRecyclerView searchRecl;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_address)
    ImageView ivAddress;
    @Bind(R.id.lay_xuan_address)
    LinearLayout layXuanAddress;
    /**
     * Both adapters are built from the same class. They differ only in their data list and in
     * which selection listener they call.
     */
    ConstructionSiteAdapter adapter;//附近地址适配器
    ConstructionSiteAdapter adapterSearch;//搜索地址适配器
    @Bind(R.id.lay_view)
    LinearLayout layView;
    /**
     * Each search resets it to 0, so only the first page of at most 50 POIs is requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数

    private PoiResult poiResult; // poi返回的结果
    /**
     * Filled in place by onPoiSearched and then announced to adapter. A selection here goes to
     * yuanListener.
     */
    private List<SearchBean> list = new ArrayList<>();//附近地址
    /**
     * Refilled by onGetInputtips from input tips that carry coordinates. A selection here goes to
     * searchListener.
     */
    private List<SearchBean> listS = new ArrayList<>();//搜素地址
    /**
     * Only the first successful fix centres the map and starts a search. Later fixes fall through
     * without effect, including the blue-dot update.
     */
    private boolean isFirstLocation = true;
    private Marker mlastMarker;
    /**
     * An alpha of 180 out of 255 gives a mostly opaque blue outline for the accuracy circle.
     * FILL_COLOR's alpha of 10 leaves the circle fill nearly transparent.
     */
    private final static int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private final static int FILL_COLOR = Color.argb(10, 0, 0, 180);
    public LinearLayoutManager linearLayoutManager2;
    /***************高德地图相关变量********************/
    private RadioGroup mGPSModeGroup;//开关
    private AMapLocationClient mlocationClient;//定位实现
    private AMapLocationClientOption mLocationOption;//配置异步定位
    private OnLocationChangedListener mListener;//定位监听器
    private PoiSearch.Query query;//检索参数
    private PoiSearch poiSearch;//设定检索监听
    private GeocodeSearch geocoderSearch;//设定坐标地址检索监听
    private Marker detailMarker;//地图文本框
    private List<PoiItem> poiItems;//poi数据
    LatLonPoint lp;//中心点经纬度参数
    /**
     * City used to scope POI searches and input tips. The default is replaced by the located city
     * on the first fix, or by a city picked in the popup.
     */
    private String searchCity = "上海";//定位城市
    /**
     * Identifies the newest tips request so that answers to older, overlapping requests can be
     * discarded.
     */
    private Inputtips latestInputtips;//最近一次输入提示请求
    /**
     * areaId, lat and lng start empty. yuanListener sets them, and they are what tv_cer sends
     * back.
     */
    private String areaId = "";//区域代码
    private String  lat="";//纬度
    private String  lng="";//经度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here: the layout must exist before ButterKnife binds. mapView.onCreate
        // must also run before init, because init calls mapView.getMap.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_site_search);
        ButterKnife.bind(this);
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        transparentStatusBar(); // 通知栏透明
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        init();
    }


    @Override
    protected ConstructionSiteSearchPresenter initPresenter() {
        return new ConstructionSiteSearchPresenter();
    }

    @Override
    public void init() {
        // The null check keeps setUpMap, and with it the geocoder and location-source wiring, to a
        // single run.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        toTitleRight.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager2 = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        searchRecl.setLayoutManager(linearLayoutManager2);
        searchRecl.setItemAnimator(new DefaultItemAnimator());
        // Both recyclers share layEmpty as their empty view.
        searchRecl.setEmptyView(layEmpty);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        recruitmentRecl.setEmptyView(layEmpty);
        adapterSearch = new ConstructionSiteAdapter(this, R.layout.item_search_address, listS, searchListener);
        searchRecl.setAdapter(adapterSearch);

        // Every edit reaches onTextChanged below, which drives the input-tips lookup.
        etSite.addTextChangedListener(this);// 添加文本输入框监听事件
        // The cancel text in the title bar is shown only while the search field has focus.
        etSite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    toTitleRight.setVisibility(View.VISIBLE);
                } else {
                    toTitleRight.setVisibility(View.GONE);
                }
            }
        });
        // The screen opens in list mode with the confirm panel hidden. yuanListener and tv_fujin
        // switch between these two panels.
        layList.setVisibility(View.VISIBLE);
        layQueren.setVisibility(View.GONE);
        adapter = new ConstructionSiteAdapter(this, R.layout.item_search_address, list, yuanListener);
        recruitmentRecl.setAdapter(adapter);
    }

    /**
     * 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // geocoderSearch is created here, and getLatLng later depends on it. Its results arrive in
        // onGeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Registering this activity as the location source makes the map call activate and
        // deactivate. Enabling the my-location layer on the next lines starts that cycle.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        setupLocationStyle();
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(1.0f);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        aMap.setMyLocationStyle(myLocationStyle);

        // When a camera move finishes, a nearby search runs around the new centre. This covers
        // user drags and also the programmatic moves made after the first fix, after a tip is
        // chosen and after a city is geocoded.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                doSearchFuJin(cameraPosition.target);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * deactivate stops and destroys the location client, and it clears mListener. Until activate
     * is called again, no fix is delivered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();//需要显示地图控件，重写
        // The client is usually already null here, because onPause has run deactivate. The check
        // avoids calling into a client that no longer exists.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * 定位success
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate are ignored because mListener is null at that point.
        // Error code 0 means a successful fix, and any other code is only logged with its info
        // text.
        if (mListener != null && amapLocation != null) {
            Log.i("Location", "Finsh");
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                if (isFirstLocation) {
                    isFirstLocation = false;
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    // Zoom level 18 is applied before the search, so the first camera-finish
                    // search and doSearchQuery both centre on the same fix.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                    searchCity = amapLocation.getCity();// 定位城市
                    tvAddress.setText(amapLocation.getCity());
                    doSearchQuery(amapLocation);
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Every non-empty change starts a new asynchronous tips request and records it as
     * latestInputtips. The wrapper listener compares identities, so only the newest request
     * reaches onGetInputtips. For example, if the answer for "ab" arrives after "abc" was
     * requested, it is dropped. Empty text clears latestInputtips, so a pending answer is dropped
     * too, and clearing the text from code has the same effect.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText)) {
            ivDelete.setVisibility(View.VISIBLE);
            InputtipsQuery inputquery = new InputtipsQuery(newText, searchCity);
            final Inputtips inputTips = new Inputtips(ConstructionSiteSearchActivity.this, inputquery);
            latestInputtips = inputTips;
            inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> tips, int rCode) {
                    if (inputTips == latestInputtips) {
                        ConstructionSiteSearchActivity.this.onGetInputtips(tips, rCode);
                    }
                }
            });
            inputTips.requestInputtipsAsyn();

        } else {
            latestInputtips = null;
            ivDelete.setVisibility(View.GONE);
        }


    }

    /**
     * Searches with an empty keyword and empty category, within 3000 m of the given point, in
     * searchCity. It replaces the shared query, and onPoiSearched uses that query to recognise
     * which answer is current.
     */
    private void doSearchFuJin(LatLng target) {
        currentPage = 0;

        query = new PoiSearch.Query("", "", searchCity);

        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        lp = new LatLonPoint(target.latitude, target.longitude);

        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 3000, true));//设置周边搜索的中心点以及区域
            poiSearch.searchPOIAsyn();//异步搜索
        }
    }

    /**
     * 附近搜索
     */
    protected void doSearchQuery(AMapLocation amapLocation) {
        currentPage = 0;

        query = new PoiSearch.Query("", "", searchCity);

        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        lp = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());

        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 3000, true));//设置周边搜索的中心点以及区域
            poiSearch.searchPOIAsyn();//异步搜索
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * rCode 1000 is AMap's success code. Answers whose query does not equal the latest query are
     * ignored without a toast. Each POI becomes a SearchBean with its coordinates as strings, its
     * adcode as the area id, and its address built as business area followed by snippet. For
     * example, area A and snippet B give AB. When the POI list is empty, a toast is shown and the
     * previous list stays on screen.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getQuery().equals(query)) {
                    this.poiResult = poiResult;
                    poiItems = this.poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        if (list.size() > 0) {
                            list.clear();
                        }
                        Log.i("List", poiItems.toString());
                        for (int i = 0; i < poiItems.size(); i++) {
                            SearchBean bean = new SearchBean();
                            bean.setItemLat("" + poiItems.get(i).getLatLonPoint().getLatitude());
                            bean.setItemLng("" + poiItems.get(i).getLatLonPoint().getLongitude());
                            bean.setAreaId(poiItems.get(i).getAdCode());
                            bean.setItemName(poiItems.get(i).getTitle());
                            bean.setItemAddress(poiItems.get(i).getBusinessArea() + poiItems.get(i).getSnippet());
                            list.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(getApplicationContext(), "没有结果");
                    }
                }
            } else {
                ToastUtil.show(getApplicationContext(), "没有结果");
            }
        } else {
            ToastUtil.showerror(getApplicationContext(), rCode);
        }
    }

    /**
     * The map calls this when the location layer is enabled. The client is created only when none
     * exists, so repeated activation does not stack clients. The 30000 ms interval asks for a fix
     * every 30 s, and every fix arrives in onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(30000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * Nulling the client after destroying it lets the next activate build a fresh one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * The clear and cancel branches set empty text, which also cancels any pending tips through
     * onTextChanged. The confirm branch posts before finishing and sends the address field's
     * current text, so edits made after the selection are included.
     */
    @OnClick({R.id.back, R.id.iv_search, R.id.lay_xuan_address, R.id.iv_delete, R.id.to_title_right, R.id.tv_cer, R.id.tv_fujin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lay_xuan_address:
                getAddress();
                break;
            case R.id.iv_delete:
                etSite.setText("");
                searchRecl.setVisibility(View.GONE);
                break;
            case R.id.to_title_right:
                searchRecl.setVisibility(View.GONE);
                etSite.setText("");
                break;
            case R.id.tv_cer:
                EventBus.getDefault().post(new MessageEvent(Const.AddressSiteChoice,areaId,etAddress.getText().toString(),lat,lng));
                finish();
                break;
            case R.id.tv_fujin://附近地址
                layQueren.setVisibility(View.GONE);
                layList.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * An empty province list means provinces have not been loaded yet. getAddress then asks the
     * presenter, and saveAddress fills the list and opens the popup, while later taps reuse the
     * cached provinces.
     */
    private List<ProvinceListM.AreaBean> list_PopuAddress = new ArrayList<>();//一级地址（省）
    /**
     * Holds the cities of the province tapped last. getQuList replaces its contents.
     */
    private List<CityM.DataBean> list_PopuSecond = new ArrayList<>();//二级地址（市)
    /**
     * A new popup is built on every showPopuAddress call. This field holds the current one so that
     * its listeners can dismiss it.
     */
    private PopupWindow popu_type;
    ChoiceAddressAdapter adapter_XuanAddress;
    ChoiceAddressCityAdapter adapter_Second;

    public void getAddress() {
        if (list_PopuAddress.size() == 0) {
            presenter.getProvince(this);
        } else {
            showPopuAddress(layView);
        }
    }

    /**
     * 地域编码
     *
     * @param cities
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        // Builds one line per suggested city, with its name, city code and adcode, under a
        // heading, and shows the result as a toast.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        ToastUtil.show(this, infomation);

    }

    /**
     * 输入提示后的回调方法
     *
     * @param list
     * @param rCode
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == 1000) {
            listS.clear();
            searchRecl.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPoint() == null) {
                    continue;
                }
                SearchBean bean = new SearchBean();
                bean.setItemName(list.get(i).getName());
                bean.setItemAddress(list.get(i).getAddress());
                bean.setItemLat(list.get(i).getPoint().getLatitude() + "");
                bean.setItemLng(list.get(i).getPoint().getLongitude() + "");
                listS.add(bean);
            }
            adapterSearch.notifyDataSetChanged();
        } else {
            ToastUtil.showerror(this, rCode);
        }
    }


    /**
     * Handles a tap in the nearby list. It shows the chosen name and address, stores areaId, lat
     * and lng for tv_cer, and swaps the list for the confirm panel.
     */
    ConstructionSiteAdapter.ConstructionSiteAdapterListener yuanListener = new ConstructionSiteAdapter.ConstructionSiteAdapterListener() {
        @Override
        public void setAddress(SearchBean bean) {
            tvAddressXuan.setText("已选施工地址：" + bean.getItemName());
            etAddress.setText(bean.getItemAddress());
            areaId=bean.getAreaId();
            lat=bean.getItemLat();
            lng=bean.getItemLng();

            layList.setVisibility(View.GONE);
            layQueren.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Handles a tap on an input tip. Clearing the text first drops any pending tips. The
     * coordinates are parsed back from the strings that onGetInputtips wrote, and the map moves
     * there. The move can also trigger the camera-finish search.
     */
    ConstructionSiteAdapter.ConstructionSiteAdapterListener searchListener = new ConstructionSiteAdapter.ConstructionSiteAdapterListener() {
        @Override
        public void setAddress(SearchBean bean) {
            etSite.setText("");
            LatLng ln=new LatLng(Double.valueOf(bean.getItemLat()),Double.valueOf(bean.getItemLng()));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(ln));
            doSearchFuJin(ln);
            searchRecl.setVisibility(View.GONE);
        }
    };

    /**
     * 二级地址回调
     */
    @Override
    public void saveSecondCityAddress(ChoiceAddressCityM data) {

    }

    /**
     * 弹出省市县地址
     *
     * @param layView
     */
    private void showPopuAddress(LinearLayout layView) {
        // layTop is sized to the full screen width and half the screen height, so a 1920 px tall
        // screen gives it 960 px.
        View contentView = View.inflate(this, R.layout.lay_popu_area, null);
        LinearLayout layTop = (LinearLayout) contentView.findViewById(R.id.lay_top);
        DensityUtil util = new DensityUtil(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(util.getScreenWidth(), util.getScreenHeight() / 2);
        layTop.setLayoutParams(params);

        ListView listFirst = (ListView) contentView.findViewById(R.id.rlv_out_popu_first);
        ListView listSecond = (ListView) contentView.findViewById(R.id.rlv_out_popu);
        TextView tv_outside = (TextView) contentView.findViewById(R.id.tv_outside_popu_grade);
        tv_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popu_type != null) {
                    popu_type.dismiss();
                }
            }
        });

        // Tapping a province loads its cities into the second list through getQuList, using the
        // province's areaId.
        listFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getQuList(list_PopuAddress.get(position).getAreaId());


            }
        });

        // Tapping a city changes searchCity for later searches, geocodes the city name to recentre
        // the map, and closes the popup.
        listSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvAddress.setText(list_PopuSecond.get(position).getAreaName());
                searchCity=list_PopuSecond.get(position).getAreaName();
                getLatLng(list_PopuSecond.get(position).getAreaName(),list_PopuSecond.get(position).getAreaId());
                popu_type.dismiss();
            }
        });
        adapter_XuanAddress = new ChoiceAddressAdapter(this, R.layout.item_popu_shangjia_recy2, list_PopuAddress);
        listFirst.setAdapter(adapter_XuanAddress);
        adapter_Second = new ChoiceAddressCityAdapter(this, R.layout.item_popu_shangjia_recy2, list_PopuSecond);
        listSecond.setAdapter(adapter_Second);

        // The popup fills the parent and is focusable. The touch interceptor closes it on a touch
        // outside its window.
        popu_type = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT, true);
        popu_type.setTouchable(true);
        popu_type.setFocusable(true);
        popu_type.setBackgroundDrawable(new BitmapDrawable());
        popu_type.setOutsideTouchable(true);
        popu_type.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popu_type.dismiss();
                    return true;
                }
                return false;
            }
        });

        // On API level 24 the popup is placed at layView's on-screen coordinates with gravity 0.
        // Every other level anchors it below layView as a drop-down.
        if (Build.VERSION.SDK_INT != 24) {
            popu_type.showAsDropDown(layView);
        } else {
            int[] location = new int[2];
            layView.getLocationOnScreen(location);
            popu_type.showAtLocation(layView, 0, location[0], location[1] + 0);
        }
        popu_type.update();
        popu_type.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The arrow icon shows the open state while the popup is up, and the dismiss listener
        // restores it.
        ivAddress.setImageResource(R.mipmap.bai_tou_shang);

        popu_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivAddress.setImageResource(R.mipmap.white_bai);
            }
        });

    }

    /**
     * Posts the province code to the city-list endpoint, with parameters encoded together with the
     * stored tel preference. doWork replaces list_PopuSecond with the returned cities, or leaves
     * it empty when none come back. It refreshes adapter_Second, which exists because this method
     * is called only from the popup.
     */
    private void getQuList(String areaId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getCityList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("provinceCode", areaId);
        InterfaceHead head =new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CityM>(this, true, CityM.class) {
            @Override
            public void doWork(CityM data, String isOne) {
                if (list_PopuSecond != null && list_PopuSecond.size() > 0) {
                    list_PopuSecond.clear();
                }
                if (data.getData() != null && data.getData().size() > 0) {
                    list_PopuSecond.addAll(data.getData());
                }
                adapter_Second.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject jo, boolean isGoon) {
                super.onFinally(jo, isGoon);
            }
        }, true, true);
    }

    /**
     * Geocodes the area name with an empty city argument. The answer arrives in onGeocodeSearched.
     */
    private void getLatLng(String areaName, String areaCode) {
        //name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        GeocodeQuery query = new GeocodeQuery(areaName, "");
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    /**
     * Replaces the cached provinces and opens the popup, which completes the first getAddress
     * call.
     */
    @Override
    public void saveAddress(ProvinceListM data) {
        list_PopuAddress.clear();
        list_PopuAddress.addAll(data.getData());
        showPopuAddress(layView);
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveCityAddress(CityM data) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {


    }

    /**
     * Only the first geocoded address is used. The camera moves there, and a nearby search runs
     * around that point.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                LatLng latlng = new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                Log.i("latlng", latlng.toString());
                aMap.moveCamera(CameraUpdateFactory
                        .changeLatLng(latlng));
                doSearchFuJin(latlng);
            } else {
                ToastUtil.show(this, "没有结果");
            }
        } else {
            ToastUtil.showerror(this, rCode);
        }
    }

}
