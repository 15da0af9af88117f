/*
 * Shows orders near the device on a map. onCreate sets up the MapView and starts a one-shot,
 * high-accuracy location request. A successful fix sends latitude and longitude as strings to
 * presenter.getLatlngs. saveData, the view callback for the order list, either draws one marker
 * per order or prepares an empty map and shows a toast. The first order's interval sets the zoom,
 * and tapping a marker opens WaitOrderDetailsActivity with the order id kept in the marker title.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.ixreren.contractor.IView.NearByOrderMapIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.jchat.utils.ToastUtil;
import com.ixreren.contractor.model.NearOrderLocationModel;
import com.ixreren.contractor.persenter.NearByOrderMapPresenter;
import com.ixreren.contractor.waitOrder.WaitOrderDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NearByOrderActivity extends BaseActivity<NearByOrderMapIView, NearByOrderMapPresenter> implements NearByOrderMapIView, AMap.OnMapLoadedListener {

    @Bind(R.id.iv_return)
    ImageView iv_return;
    private MapView route_map;
    private AMap aMap;
    /**
     * Stays 13 until getZooom recomputes it. onMapLoaded applies whatever value is current.
     */
    private int zoom=13;
    private MyLocationStyle myLocationStyle;
    private CameraUpdate mUpdata;
    private UiSettings mUiSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_order);
        ButterKnife.bind(this);
        route_map = (MapView)this.findViewById(R.id.route_map);
        // MapView needs savedInstanceState here and matching onResume, onPause and onDestroy
        // calls, which are forwarded below.
        route_map.onCreate(savedInstanceState);// 此方法必须重写
        initView();
        // setparameter creates mLocationClient. onDestroy uses it without a null check, so it must
        // run here in onCreate.
        setparameter();
    }

    private void initView() {
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Can run more than once, from drawMarkers and from the empty case. The map is fetched only
     * once, but UI settings, location style and listeners are set again on every call.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = route_map.getMap();
        }
            mUiSettings= aMap.getUiSettings();//实例化UiSettings类对象
            mUiSettings.setZoomControlsEnabled(true);
            mUiSettings.setCompassEnabled(true);
            mUiSettings.setScrollGesturesEnabled(true);
            mUiSettings.setScaleControlsEnabled(true);

            myLocationStyle = new MyLocationStyle();
        //初始化定位蓝点样式类
            myLocationStyle.myLocationType(1);
            aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，为false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.setOnMapLoadedListener(this);// 当地图load成功后的执行函数，添加覆盖物必须在地图加载成功后添加，否则可能不成功

        // Marker titles carry order ids, and an empty title makes a tap do nothing. Returning true
        // consumes the tap, so the map's default marker handling does not run.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //点击mark标点的样式
                if (!TextUtils.isEmpty(marker.getTitle())) {
                    //跳转详情
                    Intent in = new Intent(NearByOrderActivity.this,WaitOrderDetailsActivity.class);
                    in.putExtra("orderId",marker.getTitle());
                    startActivity(in);
                }
                return true;
            }
        });
    }

    /**
     * Reads index 0, so the list must be non-empty, which saveData checks. Zoom is computed before
     * initMap. Calling onMapLoaded directly at the end moves the camera now instead of waiting for
     * the load event.
     */
    public void drawMarkers(List<NearOrderLocationModel.LocationBean> latLngs) {
        getZooom(Double.parseDouble(latLngs.get(0).getInterval()));
        initMap();
        for (int i = 0; i < latLngs.size(); i++) {
            MarkerOptions ops = new MarkerOptions();
            // Coordinates and interval arrive as strings, so a non-numeric value makes
            // Double.parseDouble throw NumberFormatException.
            ops.position(new LatLng(Double.parseDouble(latLngs.get(i).getLatitude()), Double.parseDouble(latLngs.get(i).getLongitude())));
            if (!TextUtils.isEmpty(latLngs.get(i).getOrderId())) {
                ops.title(latLngs.get(i).getOrderId());
            }else{
                ops.title("");
            }
            ops.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_order_location));//设置定位图标
            aMap.addMarker(ops);
        }
        onMapLoaded();
    }

    /**
     * A larger interval gives a wider view: 30 gives 9, 20 gives 10, exactly 19 gives 11 because
     * that test is strict, 6 gives 12 and 4 gives 13.
     */
    private void getZooom(double interval) {
        if (interval>=29) {
            zoom = 9;
        }else if (interval>19) {
            zoom = 10;
        }else if (interval>=9) {
            zoom = 11;
        }else if (interval>=5) {
            zoom = 12;
        } else {
            zoom = 13;
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        route_map.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the client built in setparameter before the map itself is destroyed.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        route_map.onDestroy();
    }

    @Override
    protected NearByOrderMapPresenter initPresenter() {
            return new NearByOrderMapPresenter();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        route_map.onResume();
    }

    @Override
    public void onMapLoaded() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveData(NearOrderLocationModel model) {
        // A null model, null data or an empty list all take the else path, so the map is still set
        // up.
        if (model!=null && model.getData()!=null && model.getData().size()>0) {
            drawMarkers(model.getData());
        }else {
            initMap();
            ToastUtil.shortToast(this,"当前城市暂无待抢订单");
        }
    }

    private double lag;
    private double lng;

    /**
     * setOnceLocation(true) delivers a single result. setMockEnable(false) refuses mock locations.
     */
    public void setparameter() {
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置单次精确定位
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setInterval(1000);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiActiveScan(false);
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private List<NearOrderLocationModel.LocationBean> list = new ArrayList<>();



    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            if (amapLocation != null) {
                // Error code 0 means success. Any other code is only logged, and no orders are
                // requested.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();
                    amapLocation.getLatitude();
                    amapLocation.getLongitude();
                    amapLocation.getAccuracy();
                    amapLocation.getAddress();
                    amapLocation.getCountry();
                    amapLocation.getProvince();
                    amapLocation.getCity();
                    amapLocation.getDistrict();
                    amapLocation.getStreet();
                    amapLocation.getStreetNum();
                    amapLocation.getCityCode();
                    amapLocation.getAdCode();
                    amapLocation.getAoiName();

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间
                    lag =amapLocation.getLatitude();
                    lng =amapLocation.getLongitude();
                    // The coordinates are sent as their default double-to-string text.
                    presenter.getLatlngs(NearByOrderActivity.this, lag+"",lng+"");
                } else {
                    //定位失败
                    Log.e("AmapError","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
}
