/*
 * Shows a map with two markers, the work site and the worker, first filled from Intent extras, and
 * lets the user call the worker. `onCreate` binds the views and forwards the saved state to the
 * `MapView`. It then runs `init` to read the extras and build the map, and starts a self-reposting
 * handler task that asks the presenter for fresh data every `workerAddrInterval` seconds (60 when
 * that preference is empty). The `saveLocationData` callback clears the map and redraws the
 * markers. `saveTelxCall` opens the dialer on the returned number. `onMapLoaded` fits the camera
 * to the markers, and `onDestroy` removes the pending task before the map is destroyed.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ixreren.contractor.IView.MapFindPersonIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.model.WorkerAddressOnlyM;
import com.ixreren.contractor.persenter.MapFindPersonPresenter;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;

public class MapFindPersonActivity extends BaseActivity<MapFindPersonIView, MapFindPersonPresenter> implements MapFindPersonIView, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener {

    @Bind(R.id.et_site)
    AutoCompleteTextView etSite;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.lay_search)
    LinearLayout laySearch;
    @Bind(R.id.to_title_right)
    TextView toTitleRight;
    @Bind(R.id.rel_title)
    RelativeLayout relTitle;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;

    /**
     * Obtained once from `mapView` in `init`; the null check there keeps `setUpMap` from running a
     * second time.
     */
    private AMap aMap;

    private MarkerOptions markerOption;

    private String orderId = "";
    private String workAreaId = "";
    private String area = "";
    private String bizName = "";
    private String name;
    private String localtion = "";
    private String phone = "";
    /**
     * `lat`/`lng` hold the work site and `peopleLat`/`peopleLng` the worker, as strings parsed
     * with `Double.valueOf` when markers are drawn. An extra that was not sent becomes null.
     */
    private String lat = "";
    private String lng = "";
    private String peopleLat = "";
    private String peopleLng = "";
    private String personLocation = "";

    View view_People;

    /**
     * Refresh interval in seconds; it is multiplied by 1000 each time it is passed to
     * `postDelayed`.
     */
    int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_find_person);
        ButterKnife.bind(this);
        // The map view needs its lifecycle calls forwarded, and this one must come before `init`,
        // which calls `getMap`.
        mapView.onCreate(savedInstanceState);
        init();

        // 动态获取刷新时间
        String workerAddrInterval = PreferencesUtils.getString(this, "workerAddrInterval");
        if (!TextUtils.isEmpty(workerAddrInterval)) {
            // A non-numeric stored value throws here. With "30" the first poll runs 30000 ms after
            // creation rather than immediately.
            time = Integer.parseInt(workerAddrInterval);
            handler.postDelayed(runnable, time * 1000);//每n秒执行一次runnable.
        } else {    // 默认60秒刷新一次
            time = 60;
            handler.postDelayed(runnable, time * 1000);//每n秒执行一次runnable.
        }


    }

    @Override
    protected MapFindPersonPresenter initPresenter() {
        return new MapFindPersonPresenter();
    }

    @Override
    public void init() {
        orderId = getIntent().getStringExtra("orderId");
        workAreaId = getIntent().getStringExtra("workAreaId");
        area = getIntent().getStringExtra("area");
        bizName = getIntent().getStringExtra("bizName");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        peopleLat = getIntent().getStringExtra("workerLatitude");
        peopleLng = getIntent().getStringExtra("workerLongitude");
        lat = getIntent().getStringExtra("workAddressLatitude");
        lng = getIntent().getStringExtra("workAddressLongitude");

        tvType.setText(bizName);
        tvName.setText(name);
        tvAddress.setText(area);

        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }

    }


    private void setUpMap() {
        // With the load listener registered, `onMapLoaded` can fit the camera once the map is
        // ready; marker clicks go to `onMarkerClick`.
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);// 设置click事件
        aMap.getUiSettings().setZoomControlsEnabled(false);// 隐藏缩放按钮

        addMarkersToMap();
    }

    private void addMarkersToMap() {
        View view_Address;
        ImageView iv_Address;
        TextView tv_Address;
        // Each marker gets its own inflated layout, which `fromView` renders into a bitmap icon,
        // so the label text is fixed when the marker is added.
        view_Address = LayoutInflater.from(this).inflate(R.layout.view_map_lay, null);
        iv_Address = (ImageView) view_Address.findViewById(R.id.iv_icon);
        tv_Address = (TextView) view_Address.findViewById(R.id.tv_title);
        iv_Address.setImageResource(R.mipmap.icon_address);
        tv_Address.setText("施工地");
        // The work-site marker is drawn only when a latitude is present; `lng` is not checked
        // separately.
        if (!TextUtils.isEmpty(lat)) {
            aMap.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(lat), Double.valueOf(lng)))
                    .icon(BitmapDescriptorFactory.fromView(view_Address)));
        }

        view_People = LayoutInflater.from(this).inflate(R.layout.view_map_lay, null);
        ImageView iv_People;
        TextView tv_People;
        iv_People = (ImageView) view_People.findViewById(R.id.iv_icon);
        tv_People = (TextView) view_People.findViewById(R.id.tv_title);
        iv_People.setImageResource(R.mipmap.icon_people);
        tv_People.setText(name);

        // The worker marker is always added, so both worker coordinates must be present and
        // numeric: null or empty strings make `Double.valueOf` throw.
        aMap.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(peopleLat), Double.valueOf(peopleLng)))
                .icon(BitmapDescriptorFactory.fromView(view_People)));

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.back_button, R.id.iv_search, R.id.iv_delete, R.id.iv_phone, R.id.to_title_right})
    public void onClick(View view) {
        // The search icon case does nothing, and the delete icon only clears the search text.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.iv_search:
                break;
            case R.id.iv_delete:
                etSite.setText("");
                break;
            case R.id.iv_phone:
                String tel = PreferencesUtils.getString(MapFindPersonActivity.this, "tel");
                String tele = phone;  //抢占接单的人手机号码
                // Passes the user's own stored number and the worker's number; the returned
                // virtual number is dialled in `saveTelxCall`.
                presenter.editOrderTelx(MapFindPersonActivity.this, tel, tele, "bgt", orderId, "bgt");// 虚拟电话接口
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as consumed, so the map applies no default marker
        // behaviour.
        if (aMap != null) {
        }
        return true;
    }

    /*
 * marker点击时跳动一下
 */
    public void jumpPoint(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        // Screen y grows downward, so a negative offset lifts the point upward.
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                // Linear blend: t = 0 gives the raised start point and t = 1 the marker's
                // position.
                double lng = t * marker.getPosition().longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * marker.getPosition().latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                aMap.invalidate();// 刷新地图
                if (t < 1.0) {
                    // Reposts roughly every frame (16 ms) until the interpolated value reaches
                    // 1.0.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view resumes together with the activity.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state in the same bundle that `onCreate` hands back to
        // it.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Removed before teardown so no poll calls the presenter after the activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    public void onMapLoaded() {

        LatLngBounds.Builder builder = new LatLngBounds.Builder() // 确定显示的区域
                .include(new LatLng(Double.valueOf(peopleLat), Double.valueOf(peopleLng))); // 人的位置
        if (!TextUtils.isEmpty(lat)) {
            builder.include(new LatLng(Double.valueOf(lat), Double.valueOf(lng))); // 施工地
        }
        // The worker point must parse; the work site is included only when a latitude arrived. The 10 px padding keeps the markers off the edge.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 10));// 设置此区域 并留出10像素的边框
    }

    @Override
    public void saveLocationData(WorkerAddressOnlyM workerAddressM) {
        // Work-site data comes from the response, but the worker coordinates are re-read from the
        // launching Intent. The worker marker therefore stays at its launch position across
        // refreshes.
        area = workerAddressM.getData().getWorkAddress();
        bizName = workerAddressM.getData().getOrderType();
        name = workerAddressM.getData().getWorkerName();
        phone = workerAddressM.getData().getWorkerTel();
        peopleLat = this.getIntent().getStringExtra("workerLatitude");
        peopleLng = this.getIntent().getStringExtra("workerLongitude");
        lat = workerAddressM.getData().getWorkAddressLatitude();
        lng = workerAddressM.getData().getWorkAddressLongitude();

        tvType.setText(bizName);
        tvName.setText(name);
        tvAddress.setText(area);

        if (aMap != null) {
            // Clearing first removes both old markers, so each poll redraws them instead of
            // stacking duplicates; `setUpMap` also re-registers the listeners.
            aMap.clear();
            setUpMap();

        }
    }

    /**
     * 获取工人虚拟电话结果回调
     */
    @Override
    public void saveTelxCall(OrderTelxBean orderTelxBean) {
        Logger.i("---虚拟电话", orderTelxBean.getResult().getMessage());
        Intent intent = new Intent();
        // The dial action opens the dialer with the number filled in; the user still has to start
        // the call.
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + orderTelxBean.getData().getTelX()));
        startActivity(intent);
    }


    /**
     * Created during activity construction, so it posts to the main thread where the runnable
     * touches views.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            update();
            // Reposts itself after each update, which keeps polling going until `onDestroy`
            // removes it.
            handler.postDelayed(this, time * 1000);
        }

        void update() {
            System.out.println("-------------------");
            // Requests the worker's data for this order and work area.
            presenter.getPerson(MapFindPersonActivity.this, orderId, workAreaId, true);
        }
    };
}
