/*
 * Shows one place on an AMap 2D map: a title, an address and, when both coordinates arrive as
 * string intent extras, a marker with the camera centred on it. onCreate inflates the layout,
 * binds the views, starts the MapView and takes its AMap in initMap. Only then does initView read
 * the intent and pass the parsed position to drawMarkers. The MapView's resume, pause and destroy
 * calls are forwarded from the matching activity callbacks.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.ixreren.contractor.IView.CashDepositAdvisoryIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.CashDepositAdvisoryPresenter;

public class DaoHangActivity extends BaseActivity<CashDepositAdvisoryIView, CashDepositAdvisoryPresenter> implements CashDepositAdvisoryIView {

    @Bind(R.id.iv_return)
    ImageView iv_return;
    @Bind(R.id.tv_address_title)
    TextView tv_address_title;
    @Bind(R.id.tv_address_content)
    TextView tv_address_content;
    @Bind(R.id.tv_daohang)
    TextView tv_daohang;
    /**
     * Looked up by hand with findViewById rather than through ButterKnife, and it must receive the
     * activity's lifecycle calls.
     */
    private MapView route_map;
    /**
     * Stays null until initMap runs; drawMarkers dereferences it, so initMap must come before
     * initView.
     */
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private UiSettings mUiSettings;
    private CameraUpdate mUpdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dao_hang);
        // Must follow setContentView, since binding looks up the four ids in the inflated layout.
        ButterKnife.bind(this);
        transparentStatusBar();
        route_map = (MapView) findViewById(R.id.route_map);
        route_map.onCreate(savedInstanceState);//必须调用此方法
        initMap();
        initView();
    }

    //初始化view
    private void initView() {
        // A missing or empty StoreName hides the title view entirely, while a missing address only
        // leaves the content text as laid out.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("StoreName"))) {
            tv_address_title.setText(getIntent().getStringExtra("StoreName"));
        } else {
            tv_address_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("address"))) {
            tv_address_content.setText(getIntent().getStringExtra("address"));
        }

        // The marker is drawn only when both extras are non-empty; for example "39.9" and "116.4"
        // give LatLng(39.9, 116.4). A non-numeric value makes parseDouble throw
        // NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Latitude")) && (!TextUtils.isEmpty(getIntent().getStringExtra("Longitude")))) {

            LatLng latLng = new LatLng(Double.parseDouble(getIntent().getStringExtra("Latitude")), Double.parseDouble(getIntent().getStringExtra("Longitude")));
            drawMarkers(latLng);
        }

        tv_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    // 初始化地图对象
    private void initMap() {
        // The guard keeps the first AMap instance if initMap is called again.
        if (aMap == null) {
            aMap = route_map.getMap();
        }
    }

    /**
     * 在指定位置绘制标记并移动地图视角
     */
    public void drawMarkers(LatLng latLng) {
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);//控制缩放按钮按钮
        mUiSettings.setCompassEnabled(true);// 设置指南针按钮
        mUiSettings.setScrollGesturesEnabled(true);//控制滑动手势

        // The last argument, 30, is the bearing in degrees, so the map opens rotated rather than
        // north-up.
        mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, // 新的中心点
                15, // 新的缩放级别
                0, // 俯仰角0°~45°（垂直与地图时为0）
                30));
        aMap.moveCamera(mUpdata);

        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_location))
                .draggable(true));
        marker.showInfoWindow();// 设置默认显示一个infowinfow

    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView only renders and releases its resources correctly when these lifecycle calls
        // are forwarded to it.
        route_map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        route_map.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        route_map.onDestroy();
    }

    @Override
    protected CashDepositAdvisoryPresenter initPresenter() {
        return new CashDepositAdvisoryPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
