/*
 * Shows one order's details to a worker and runs the actions the order's current state allows.
 * onCreate reads the orderId extra and calls getData, whose response is stored in model and drawn
 * by setView. setView also wires the bottom bar for the "dqd", "ybj" or "djd" status, which leads
 * to grabbing or quoting, withdrawing a quote, declining, or accepting after an optional deposit
 * paid through Alipay or WeChat. Payment completion comes back as an EventBus MessageEvent, and
 * onEventBus accepts the order only when the stored payTag marks a payment started here.
 * Attachments are downloaded on a worker thread and opened on the main thread through myHandler.
 */
package com.ixreren.contractor.waitOrder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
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
import com.ixreren.contractor.IView.WaitOrderIView;
import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaoJiaDetailsActivity;
import com.ixreren.contractor.activity.BaoXiuContentDetailActivity;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.activity.DaoHangActivity;
import com.ixreren.contractor.activity.InviteMasterActivity;
import com.ixreren.contractor.activity.LoginActivity;
import com.ixreren.contractor.activity.cashDeposit.ContractTemplateActivity;
import com.ixreren.contractor.model.CancelReasonModel;
import com.ixreren.contractor.model.DeclineReceivingOrder;
import com.ixreren.contractor.model.JieDanNowBean;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.WaitOrderPresenter;
import com.ixreren.contractor.share.Application;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.GoLoginDialogUtils;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.OpenFileUtils;
import com.ixreren.contractor.utils.PopupCancelBaoJiaUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.ixreren.contractor.utils.ToastUtils;
import com.ixreren.contractor.view.CustomGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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

import photoview.ImagePagerActivity;

/**
 * Acts as its own WaitOrderIView and creates a WaitOrderPresenter, but every request shown here is
 * built and queued directly through NoHttp and CallServer from this class. Most UI state lives in
 * fields filled by setView, and several click handlers and callbacks read those fields later, so
 * they depend on the detail response having been drawn first.
 */
public class WaitOrderDetailsActivity extends BaseActivity<WaitOrderIView, WaitOrderPresenter> implements WaitOrderIView {

    /**
     * What-code for the Alipay result message that pay's worker thread sends to mHandler; mHandler
     * ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 2;
    @Bind(R.id.rv_files_list)
    RecyclerView rv_files_list;
    @Bind(R.id.layout_jieDan)
    LinearLayout layout_jieDan;
    @Bind(R.id.layout_call_kefu)
    LinearLayout layout_call_kefu;
    /**
     * Obtained once from route_map in initMap and used by drawMarkers; it stays null until initMap
     * runs, which is why onCreate calls initMap before getData can lead to setView.
     */
    private AMap aMap;
    private MapView route_map;
    private UiSettings mUiSettings;
    @Bind(R.id.tv_xuzhi)
    TextView tv_xuzhi;
    @Bind(R.id.iv_notice)
    ImageView iv_notice;
    /**
     * Checkbox state of the notice icon in the "dqd" bar; the icon's click handler flips it and
     * swaps between the selected and unselected image.
     */
    private boolean isRead;
    @Bind(R.id.layout_notice)
    RelativeLayout layout_notice;
    @Bind(R.id.layout_dqd_bottom)
    RelativeLayout layout_dqd_bottom;
    @Bind(R.id.tv_dqd_bottom)
    TextView tv_dqd_bottom;
    @Bind(R.id.layout_ybj_bottom)
    LinearLayout layout_ybj_bottom;
    @Bind(R.id.tv_ybj_cancel)
    TextView tv_ybj_cancel;
    @Bind(R.id.tv_ybj_change)
    TextView tv_ybj_change;
    @Bind(R.id.layout_ybj_cancel)
    RelativeLayout layout_ybj_cancel;
    @Bind(R.id.layout_ybj_change)
    RelativeLayout layout_ybj_change;
    /**
     * Notice texts kept from the detail response so they can be forwarded as the "notice" and
     * "bxNotice" extras whenever WaitOrderBaoJiaActivity is opened; they stay null when the
     * response leaves them empty.
     */
    private String notice;
    private String bxNotice;
    private String Type;
    /**
     * Same value as the "orderId" intent extra; some requests use this field while others read the
     * extra again, so both must refer to the same order.
     */
    private String orderId;
    private String isPay;
    private String isByQuote;
    /**
     * Flag from the detail response, passed through unchanged to WaitOrderBaoJiaActivity as the
     * "isBuygzzrx" extra.
     */
    private String isBuygzzrx;
    /**
     * Set by the checkWorkerIsQuote response ("1" gives true). setView only writes the grab label
     * while this is false, so a quoted order keeps its "已报价" text when the quote check answers
     * before the details; when it answers later it sets the button itself.
     */
    private boolean isQuoted;
    /**
     * The deposit payment popup built by showPayPub; its page listeners dismiss it through this
     * field. DialogShow uses a local popup of its own instead.
     */
    private PopupWindow pop;
    /**
     * Anchor for both popups. On Android 7.0 and above they are placed just below this view's
     * window position; on older versions they are shown as a drop-down from it.
     */
    @Bind(R.id.view_phone)
    View viewPhone;
    @Bind(R.id.layout_ysd_sendBack)
    LinearLayout layout_ysd_sendBack;
    /**
     * Looked up with findViewById rather than bound by ButterKnife; its click copies the current
     * address text to the clipboard.
     */
    private TextView tv_waitOrder_address_copy;

    /**
     * Both adapters hold the same list instances as file_list and pic_list, so setView fills them
     * by adding to those lists and calling notifyDataSetChanged.
     */
    private GalleryAdapter galleryAdapter;
    private PicAdapter picAdapter;

    /**
     * 回寄信息
     */
    @Bind(R.id.tv_ysd_sendBack_code)
    TextView tv_ysd_sendBack_code;
    @Bind(R.id.tv_ysd_sendBack_name)
    TextView tv_ysd_sendBack_name;
    /**
     * 回寄信息
     */
    @Bind(R.id.layout_hj_sendBack)
    LinearLayout layout_hj_sendBack;
    @Bind(R.id.tv_hj_sendBack_code)
    TextView tv_hj_sendBack_code;
    @Bind(R.id.tv_hj_sendBack_name)
    TextView tv_hj_sendBack_name;
    /**
     * 展示备注信息
     */
    @Bind(R.id.layout_beizhu)
    LinearLayout layout_beizhu;
    @Bind(R.id.tv_beizhu_content)
    TextView tv_beizhu_content;
    /**
     * 展示附件信息
     */
    @Bind(R.id.layout_file_onLines)
    LinearLayout layout_file_onLines;
    /**
     * Shared with galleryAdapter. The gallery click listener indexes this list with the adapter
     * position stored in each item's tag, so entries must not be reordered or removed without
     * notifying the adapter.
     */
    private List<WaitOrderDetailM.DataBean.FileListBean> file_list = new ArrayList<>();
    /**
     * pdf文件的地址
     */
    private String pdfUrl;
    /**
     * 标题
     */
    @Bind(R.id.tv_waitOrder_type_name)
    TextView tv_waitOrder_type_name;
    /**
     * 品牌名称及报修内容
     */
    @Bind(R.id.tv_brandName)
    TextView tv_brandName;
    @Bind(R.id.layout_baoxiu_content)
    LinearLayout layout_baoxiu_content;
    /**
     * 订单号
     */
    @Bind(R.id.tv_waitOrder_orderId)
    TextView tv_waitOrder_orderId;
    /**
     * 店铺名称
     */
    @Bind(R.id.tv_waitOrder_store_name)
    TextView tv_waitOrder_store_name;
    /**
     * 施工时间
     */
    @Bind(R.id.tv_waitOrder_time)
    TextView tv_waitOrder_time;
    /**
     * 提示文案
     */
    @Bind(R.id.layout_insurance)
    LinearLayout layout_insurance;
    @Bind(R.id.tv_insurance_title)
    TextView tv_insurance_title;
    /**
     * 故障描述
     */
    @Bind(R.id.tv_waitOrder_content)
    TextView tv_waitOrder_content;
    /**
     * 故障图片
     */
    @Bind(R.id.gv_image_list)
    CustomGridView gv_image_list;
    /**
     * Shared with picAdapter; setView appends the response's pictures, and the adapter builds its
     * preview URL list from it on each tap.
     */
    private List<WaitOrderDetailM.DataBean.PicListBean> pic_list = new ArrayList<>();
    /**
     * 公告信息
     */
    @Bind(R.id.tv_waitOrder_people_num)
    TextView tv_waitOrder_people_num;
    /**
     * 维修地点
     */
    @Bind(R.id.map_layout)
    RelativeLayout map_layout;
    @Bind(R.id.tv_waitOrder_address)
    TextView tv_waitOrder_address;
    @Bind(R.id.tv_insurance_gg)
    TextView tv_insurance_gg;
    /**
     * Full detail response, null until getData's response arrives. The map click, getJiedanNow and
     * validateAllWhetherOrder all read it, so they expect the detail response to have been
     * received.
     */
    private WaitOrderDetailM model;
    /**
     * 选择支付宝支付还是微信支付
     */
    private String payType = "支付宝";
    /**
     * 组织规模提示dialog
     */
    private AlertDialog alertDialog;

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there.
     * getFileFromServer sends what=1 with the downloaded File from its worker thread, and this
     * handler opens it with OpenFileUtils using the activity as context.
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // file is handed over by the download thread with the message. Nothing is
                    // sent when storage is not mounted or the download threw.
                    file = (File) msg.obj;
                    if (file != null) {
                        Logger.i("geshi++++++", file.getName());
                        OpenFileUtils utils = new OpenFileUtils();
                        utils.openFile(WaitOrderDetailsActivity.this, file);
                    }
                    break;
            }
        }
    };
    /**
     * Last downloaded attachment. The download thread assigns it from getFileFromServer's return
     * value and the handler assigns it again from the message. The gallery click deletes this
     * file, if it still exists, before starting the next download.
     */
    private File file;
    /**
     * 详细地址
     */
    @Bind(R.id.tv_waitOrder_address_title)
    TextView tv_waitOrder_address_title;
    /**
     * 本单报价
     */
    @Bind(R.id.layout_wait_order_dueInAmount)
    RelativeLayout layout_wait_order_dueInAmount;
    @Bind(R.id.tv_wait_order_dueInAmount)
    TextView tv_wait_order_dueInAmount;
    /**
     * 应接单的提示的 是否接单
     */
    @Bind(R.id.layout_djd_bottom)
    RelativeLayout layout_djd_bottom;
    /**
     * 接单本单应付
     */
    @Bind(R.id.tv_jd_amount)
    TextView tv_jd_amount;
    @Bind(R.id.layout_jdApplyRemarks)
    RelativeLayout layout_jdApplyRemarks;
    @Bind(R.id.tv_jdApplyRemarks)
    TextView tv_jdApplyRemarks;
    /**
     * 注意事项
     */
    @Bind(R.id.tv_matters_attention)
    TextView tv_matters_attention;

    /**
     * Order matters here. Views are bound before anything touches them, and route_map must receive
     * onCreate with the saved state before initMap asks it for the map. initMap runs before
     * getData because setView's drawMarkers uses aMap. For a "dqd" order, a logged-in user
     * (non-empty stored "tel") gets a server check of whether they already quoted; a guest sees an
     * enabled grab button straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("订单详情");
        route_map = (MapView) findViewById(R.id.route_map);
        tv_waitOrder_address_copy = (TextView) findViewById(R.id.tv_waitOrder_address_copy);

        route_map.setEnabled(false);
        route_map.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            if ("dqd".equals(getIntent().getStringExtra("type"))) {
                if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tel"))) {
                    checkWorkerIsQuote();
                } else {
                    tv_dqd_bottom.setText("立即抢单");
                    tv_dqd_bottom.setEnabled(true);
                }
            }
        }
        // Read after the quote check is queued; checkWorkerIsQuote reads the intent extra itself,
        // so it does not depend on this field being set yet.
        orderId = getIntent().getStringExtra("orderId");
        initMap();
        initView();
        getData();
    }

    /**
     * 初始化map
     */
    private void initMap() {
        // Fetches the map only once; later calls keep the existing instance.
        if (aMap == null) {
            aMap = route_map.getMap();
        }
    }

    private CameraUpdate mUpdata;

    /**
     * 标记点
     *
     * @param latLng
     */
    public void drawMarkers(LatLng latLng) {
        // Turns off zoom buttons, compass, scale bar and scrolling, so the map acts as a static
        // preview while the surrounding layout's click opens navigation. The camera is placed on
        // the point at zoom 15, tilt 0 and bearing 30. Then a marker with the location icon is
        // added and its info window shown. Each call adds another marker, and setView calls it
        // once per detail response.
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//控制地图是否显示缩放按钮
        mUiSettings.setCompassEnabled(false);//控制是否允许地图显示指南针
        mUiSettings.setScaleControlsEnabled(false);//控制地图上是否显示比例尺
        mUiSettings.setScrollGesturesEnabled(false);//设置地图手势，是否打开滚动手势
        mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,
                15, 0, 30));
        aMap.moveCamera(mUpdata);
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location))
                .draggable(true));
        marker.showInfoWindow();
    }

    /**
     * route_map's lifecycle calls are forwarded from onCreate, onResume, onPause and onDestroy, as
     * the AMap MapView expects, so it can pause rendering and release its resources.
     */
    @Override
    public void onPause() {
        super.onPause();
        route_map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        route_map.onResume();
    }

    /**
     * Unregistering here stops onEventBus from receiving payment events once the screen is gone;
     * registration happens in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        route_map.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected WaitOrderPresenter initPresenter() {
        return new WaitOrderPresenter();
    }

    /**
     * Callbacks required by WaitOrderIView; their bodies are empty, so calls to them change
     * nothing on screen.
     */
    @Override
    public void saveData() {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    private void initView() {
        // Sets bold fonts on the headings, attaches the picture and attachment adapters to the
        // still-empty shared lists, and installs the click handlers that do not depend on the
        // order status. Handlers that do depend on the status are installed later in setView.
        setTextFont(tv_waitOrder_type_name);
        setTextFont(tv_brandName);
        setTextFont(tv_waitOrder_address_title);
        setTextFont(tv_matters_attention);
        picAdapter = new PicAdapter(this, pic_list);
        gv_image_list.setAdapter(picAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_files_list.setLayoutManager(linearLayoutManager);
        galleryAdapter = new GalleryAdapter(this, file_list);
        rv_files_list.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The URL and the file name must both be present, otherwise the "文件资源缺失" toast is
                // shown. Type "image" opens a one-image preview, and type "file" whose URL
                // contains ".pdf" opens the in-app PDF viewer. Any other file is downloaded and
                // then opened by myHandler. Example: type "file" with a URL ending in "plan.docx"
                // skips the PDF branch, deletes the previous download and starts DownLoadFile.
                // Other type values do nothing.
                if (!TextUtils.isEmpty(file_list.get(position).getOriginFileUrl()) && !TextUtils.isEmpty(file_list.get(position).getFileName())) {
                    if (file_list.get(position).getFileType().equals("image")) {
                        YuLanPic(file_list.get(position).getOriginFileUrl());
                    }
                    if (file_list.get(position).getFileType().equals("file")) {
                        if (file_list.get(position).getOriginFileUrl().contains(".pdf")) {
                            //pdf文件预览
                            Intent intent = new Intent(WaitOrderDetailsActivity.this, ContractTemplateActivity.class);
                            intent.putExtra("pdfUrl", file_list.get(position).getOriginFileUrl());
                            startActivity(intent);
                        } else {
                            // Only one downloaded attachment is kept at a time, so the previous
                            // file is removed before the new download starts. The download runs
                            // asynchronously, so file still points to the old file at this moment.
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                            DownLoadFile(file_list.get(position));
                        }
                    }
                } else {
                    ToastUtil.show(WaitOrderDetailsActivity.this, "文件资源缺失");
                }
            }
        });
        // Builds the navigation intent from the stored model. Each of the four extras is put in
        // both branches, with an empty string when the value or the coordinates are missing, so
        // DaoHangActivity receives every key.
        map_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WaitOrderDetailsActivity.this, DaoHangActivity.class);
                if (!TextUtils.isEmpty(model.getData().getStoreName())) {
                    intent.putExtra("StoreName", model.getData().getStoreName());
                } else {
                    intent.putExtra("StoreName", "");
                }
                if (!TextUtils.isEmpty(model.getData().getAddress())) {
                    intent.putExtra("address", model.getData().getAddress());
                } else {
                    intent.putExtra("address", "");
                }
                if (model.getData().getCoordinatesInfo() != null && !TextUtils.isEmpty(model.getData().getCoordinatesInfo().getLatitude())) {
                    intent.putExtra("Latitude", model.getData().getCoordinatesInfo().getLatitude());
                } else {
                    intent.putExtra("Latitude", "");
                }
                if (model.getData().getCoordinatesInfo() != null && !TextUtils.isEmpty(model.getData().getCoordinatesInfo().getLongitude())) {
                    intent.putExtra("Longitude", model.getData().getCoordinatesInfo().getLongitude());
                } else {
                    intent.putExtra("Longitude", "");
                }
                startActivity(intent);
            }
        });
        // Copies whatever the address view currently shows; before the details load, or when the
        // address was empty, that is the layout's own text.
        tv_waitOrder_address_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) WaitOrderDetailsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_waitOrder_address.getText().toString());
                Toast.makeText(WaitOrderDetailsActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
        /**
         * 本单报价
         */
        layout_wait_order_dueInAmount.setOnClickListener(new View.OnClickListener() {

            // Opens the quote details for this order; setView makes this row visible only when
            // isByQuote is "1".
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WaitOrderDetailsActivity.this, BaoJiaDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * 文件下载
     *
     * @param fileListBean
     */
    private void DownLoadFile(WaitOrderDetailM.DataBean.FileListBean fileListBean) {
        // Runs the download off the main thread, where Android does not allow network access. Any
        // exception, including a rejected file name, is only printed. In that case no message is
        // sent and nothing opens. file is assigned on this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    file = getFileFromServer(fileListBean.getOriginFileUrl(), fileListBean.getFileName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 判断SD是否存在
     *
     * @return
     */
    private boolean isExistSd() {
        // External storage counts as present only when its state is MEDIA_MOUNTED; read-only or
        // removed storage returns false.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }


    /**
     * 下载文件
     *
     * @param path     地址
     * @param fileName 文件名
     * @return
     * @throws Exception
     */
    public File getFileFromServer(String path, String fileName) throws Exception {

        // Works only when external storage is mounted; otherwise it returns null without notifying
        // the handler. The target file sits directly under the external storage root with the
        // server's file name, replacing any existing file of that name.
        if (isExistSd()) {
            File baseDir = Environment.getExternalStorageDirectory();
            File file = new File(baseDir, fileName);
            String basePath = baseDir.getCanonicalPath();
            // Resolves the target and requires it to stay inside the storage root. Example: the
            // name "../x.doc" canonicalises to the root's parent plus "/x.doc". That path lacks
            // the root-plus-separator prefix, so an IOException is thrown before any connection is
            // made.
            if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            // Only a connect timeout of 5000 ms is set on this connection.
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            InputStream is = null;
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            try {
                long l = conn.getContentLength();

                is = conn.getInputStream();
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(is);
                // Copies the body in 1024-byte chunks until read returns -1, so the whole response
                // is written whatever length the server reports.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
                bis.close();
                is.close();
            } finally {
                // The finally block closes the streams and disconnects even when reading or
                // writing throws. closeQuietly keeps a failing close from hiding the original
                // exception or from skipping the remaining closes.
                closeQuietly(fos);
                closeQuietly(bis);
                closeQuietly(is);
                conn.disconnect();
            }
            // Reached only after a complete copy. The File travels as msg.obj with what=1, the
            // only code myHandler acts on.
            myHandler.sendMessage(myHandler.obtainMessage(1, file));

            return file;
        }
        return null;
    }


    private void closeQuietly(Closeable closeable) {
        // A close that tolerates null: streams that were never opened are skipped, and an
        // IOException from close is printed instead of thrown.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static final String PAY_SUCESESS = "action_pay_sucess";

    /**
     * 支付完成后接单
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Runs on the main thread because of ThreadMode.MAIN. Only Const.isPayFinish events count,
        // and only when the stored "payTag" equals Application.PayFromOrderDe. getZfbString and
        // wxPayOrder write that tag before launching a payment, so an event for a payment that
        // stored a different tag does not accept this order.
        if (message.type == Const.isPayFinish) {
            if (PreferencesUtils.getString(this, "payTag").equals(Application.PayFromOrderDe)) {
                orderReceiving();
            }
        }
    }

    /**
     * 打开图片预览
     *
     * @param path
     */
    public void YuLanPic(String path) {
        // Wraps the single URL in a one-element array and starts the pager at index 0.
        String[] aStrings = {path};
        Intent intent1 = new Intent(WaitOrderDetailsActivity.this, ImagePagerActivity.class);
        intent1.putExtra("image_urls", aStrings);
        intent1.putExtra("image_index", 0);
        startActivity(intent1);
    }

    private MyLocationStyle myLocationStyle;

    private void setUpMap() {
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(0));
    }

    /**
     * 获取检索师傅是不是该测报价
     */
    private void checkWorkerIsQuote() {
        // Same request pattern as the other calls in this class: a POST to a path under
        // RequesterUtil.httpUrl, a parameter map encoded together with the stored "tel" value as
        // the JSON body, and a CustomHttpListener whose doWork receives the parsed model. Here
        // only the orderId is sent.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/checkWorkerIsQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CheckWorkerIsQuoteM>(this, true, CheckWorkerIsQuoteM.class) {

            @Override
            public void doWork(CheckWorkerIsQuoteM model, String isOne) {
                // The answer "0" means no quote yet, so the grab button is enabled. "1" means the
                // worker already quoted, so the button is disabled and shows "已报价". An empty or
                // other answer leaves the button as the layout or onCreate set it.
                if (!TextUtils.isEmpty(model.getData())) {
                    switch (model.getData()) {
                        case "0":
                            isQuoted = false;
                            tv_dqd_bottom.setText("立即抢单");
                            tv_dqd_bottom.setEnabled(true);
                            break;
                        case "1":
                            isQuoted = true;
                            tv_dqd_bottom.setText("已报价");
                            tv_dqd_bottom.setEnabled(false);
                            break;
                    }
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);

    }

    /**
     * 获取网络数据
     */
    private void getData() {
        // Only source of the detail data. It is called once from onCreate, and its response is the
        // only caller of setView.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/orderDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WaitOrderDetailM>(this, true, WaitOrderDetailM.class) {

            @Override
            public void doWork(WaitOrderDetailM model, String isOne) {
                WaitOrderDetailsActivity.this.model = model;
                // isByQuote is copied only when non-empty; an empty value leaves the field as it
                // was, null on the first load.
                if (!TextUtils.isEmpty(WaitOrderDetailsActivity.this.model.getData().getIsByQuote())) {
                    isByQuote = WaitOrderDetailsActivity.this.model.getData().getIsByQuote();
                }
                setView(WaitOrderDetailsActivity.this.model);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }

    /**
     * Fills each section from the response and hides sections whose data is empty, then configures
     * the bottom bar by order status. The lists are appended to rather than replaced, so a second
     * call would show pictures and attachments twice; getData calls it once per response.
     */
    private void setView(WaitOrderDetailM model) {
        /**
         * 获取 工长征询 是不是必须购买
         */
        if (!TextUtils.isEmpty(model.getData().getIsBuygzzrx())) {
            isBuygzzrx = model.getData().getIsBuygzzrx();
        }
        /**
         * 获取报修类型及品牌
         */
        if (!TextUtils.isEmpty(model.getData().getCreateVersion()) && model.getData().getCreateVersion().equals("2")) {
            // Brand and repair-content groups are shown only for orders whose createVersion is
            // "2"; other versions hide both.
            if (!TextUtils.isEmpty(model.getData().getBrandName())) {
                tv_brandName.setVisibility(View.VISIBLE);
                tv_brandName.setText("品牌名称:" + model.getData().getBrandName());
            }
            if (model.getData().getAttrGroupList() != null && model.getData().getAttrGroupList().size() > 0) {
                // setOrderAttrList adds one row per attribute group to this container.
                layout_baoxiu_content.setVisibility(View.VISIBLE);
                setOrderAttrList(model);
            }
        } else {
            tv_brandName.setVisibility(View.GONE);
            layout_baoxiu_content.setVisibility(View.GONE);
        }
        /**
         * 获取弹窗工长征询的内容
         */
        if (!TextUtils.isEmpty(model.getData().getNotice())) {
            // The notice both fills the insurance title and is kept for WaitOrderBaoJiaActivity.
            notice = model.getData().getNotice();
            tv_insurance_title.setText(model.getData().getNotice());
        }
        /**
         * bxNotice 文案
         */
        if (!TextUtils.isEmpty(model.getData().getBxNotice())) {
            bxNotice = model.getData().getBxNotice();
            tv_insurance_gg.setText(model.getData().getBxNotice());
        }
        /**
         * 问题类型
         */
        if (!TextUtils.isEmpty(model.getData().getOrderType())) {
            tv_waitOrder_type_name.setText(model.getData().getOrderType());
        }
        /**
         * 订单Id
         */
        if (!TextUtils.isEmpty(model.getData().getOrderId())) {
            tv_waitOrder_orderId.setText("订单号:" + model.getData().getOrderId());
        }
        /**
         * 店铺名称
         */
        if (!TextUtils.isEmpty(model.getData().getStoreName())) {
            tv_waitOrder_store_name.setText("店铺名称:" + model.getData().getStoreName());
        } else {
            // A missing store name hides the line; description, pictures, address and map below
            // follow the same pattern.
            tv_waitOrder_store_name.setVisibility(View.GONE);
        }
        /**
         * 施工时间
         */
        if (!TextUtils.isEmpty(model.getData().getWorkStartTime())) {
            // Weather info is appended after three spaces whenever a start time exists, with no
            // emptiness check of its own.
            tv_waitOrder_time.setText("施工日期:" + model.getData().getWorkStartTime() + "   "
                    + model.getData().getWeatherInfo());
        }
        /**
         * 故障描述
         **/
        if (!TextUtils.isEmpty(model.getData().getDescription())) {
            tv_waitOrder_content.setText(model.getData().getDescription());
        } else {
            tv_waitOrder_content.setVisibility(View.GONE);
        }
        /**
         * 故障问题的图片
         * */
        if (model.getData().getPicList() != null && model.getData().getPicList().size() > 0) {
            // Pictures go into the shared pic_list and the grid is refreshed; with no pictures the
            // grid is hidden.
            pic_list.addAll(model.getData().getPicList());
            picAdapter.notifyDataSetChanged();
        } else {
            gv_image_list.setVisibility(View.GONE);
        }
        /**
         * 维修地点
         * */
        if (!TextUtils.isEmpty(model.getData().getAddress())) {
            tv_waitOrder_address.setText(model.getData().getAddress());
        } else {
            tv_waitOrder_address.setVisibility(View.GONE);
        }
        /**
         * 地图标记
         * */
        if (model.getData().getCoordinatesInfo() != null && !TextUtils.isEmpty(model.getData().getCoordinatesInfo().getLatitude())
                && !TextUtils.isEmpty(model.getData().getCoordinatesInfo().getLongitude())) {
            // Both coordinates must be non-empty strings and are parsed with Double.parseDouble;
            // for example "30.5" and "114.3" become LatLng(30.5, 114.3). Without coordinates both
            // the map and its clickable layout are hidden, so the navigation click cannot be
            // reached.
            LatLng latLng = new LatLng(Double.parseDouble(model.getData().getCoordinatesInfo().getLatitude()),
                    Double.parseDouble(model.getData().getCoordinatesInfo().getLongitude()));
            drawMarkers(latLng);
        } else {
            route_map.setVisibility(View.GONE);
            map_layout.setVisibility(View.GONE);
        }
        /**
         * 本单报价
         * */
        if (!TextUtils.isEmpty(model.getData().getIsByQuote()) && model.getData().getIsByQuote().equals("1")) {
            // isByQuote "1" marks a fixed-price order, and the quote row is shown; for example
            // dueInAmount "200" reads "本单报价:200元". The same flag later decides between direct
            // submission and the quote screen.
            layout_wait_order_dueInAmount.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(model.getData().getDueInAmount())) {
                tv_wait_order_dueInAmount.setText("本单报价:" + model.getData().getDueInAmount() + "元");
            }
        } else {
            layout_wait_order_dueInAmount.setVisibility(View.GONE);
        }
        /**
         * 公告信息
         * */
        if (model.getData().getAnnouncements() != null && model.getData().getAnnouncements().size() > 0) {
            // Joins the announcements as code:name lines with "\n" between them and none after the
            // last; two entries (A, x) and (B, y) give "A:x\nB:y". The two send-back lists below
            // repeat the same joining.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < model.getData().getAnnouncements().size(); i++) {
                WaitOrderDetailM.DataBean.AnnouncementsBean bean = model.getData().getAnnouncements().get(i);
                sb.append(bean.getCode() + ":").append(bean.getName());
                if (i < model.getData().getAnnouncements().size() - 1) {
                    sb.append("\n");
                }
            }
            tv_waitOrder_people_num.setText(sb.toString());
        } else {
            tv_waitOrder_people_num.setVisibility(View.GONE);
        }
        /**
         * 处理人员回寄信息
         **/
        if (model.getData().getHj_sendBack() != null && model.getData().getHj_sendBack().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < model.getData().getHj_sendBack().size(); i++) {
                WaitOrderDetailM.DataBean.Hj_sendBackBean bean = model.getData().getHj_sendBack().get(i);
                sb.append(bean.getCode() + ":").append(bean.getName());
                if (i < model.getData().getHj_sendBack().size() - 1) {
                    sb.append("\n");
                }
            }
            // Only the code view receives the joined text; the name view keeps its layout text.
            tv_hj_sendBack_code.setText(sb.toString());
        } else {
            layout_hj_sendBack.setVisibility(View.GONE);
        }
        /**
         * 处理回寄人员信息
         * */
        if (model.getData().getYsd_sendBack() != null && model.getData().getYsd_sendBack().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < model.getData().getYsd_sendBack().size(); i++) {
                WaitOrderDetailM.DataBean.Ysd_sendBackBean bean = model.getData().getYsd_sendBack().get(i);
                sb.append(bean.getCode() + ":").append(bean.getName());
                if (i < model.getData().getYsd_sendBack().size() - 1) {
                    sb.append("\n");
                }
            }
            tv_ysd_sendBack_code.setText(sb.toString());
        } else {
            layout_ysd_sendBack.setVisibility(View.GONE);
        }
        /**
         * 备注信息
         * */
        if (!TextUtils.isEmpty(model.getData().getIsByOrder()) && !model.getData().getIsByOrder().equals("1")) {
            // Remarks appear only when isByOrder is non-empty and not "1" and the remarks
            // themselves are non-empty; every other combination hides the block.
            layout_beizhu.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(model.getData().getRemarks())) {
                tv_beizhu_content.setText(model.getData().getRemarks());
            } else {
                layout_beizhu.setVisibility(View.GONE);
            }
        } else {
            layout_beizhu.setVisibility(View.GONE);
        }
        /**
         * 处理附件的数据
         * */
        if (model.getData().getFileList() != null && model.getData().getFileList().size() > 0) {
            // Attachments go into the shared file_list for the horizontal gallery; with none, the
            // attachment section is hidden.
            file_list.addAll(model.getData().getFileList());
            galleryAdapter.notifyDataSetChanged();
        } else {
            layout_file_onLines.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getData().getOrderStatusFlag())) {
            // Only "dqd", "ybj" and "djd" change the bottom bar. Any other status, or an empty
            // one, keeps the layout's default visibility and installs no action listeners.
            switch (model.getData().getOrderStatusFlag()) {
                case "dqd":
                    //等抢单
                    layout_notice.setVisibility(View.GONE);
                    // Waiting-for-grab state: the grab bar is shown with a green button. The label
                    // is reset only when the quote check has not marked the order as quoted, and a
                    // button that check disabled stays disabled.
                    layout_dqd_bottom.setVisibility(View.VISIBLE);
                    tv_dqd_bottom.setBackgroundResource(R.drawable.bg_insurance_detail_button_green);
                    if (!isQuoted) {
                        tv_dqd_bottom.setText("立即抢单");
                    }
                    iv_notice.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            if (isRead) {
                                isRead = false;
                                iv_notice.setImageResource(R.mipmap.icon_pay_insurance_unselect);
                            } else {
                                isRead = true;
                                iv_notice.setImageResource(R.mipmap.icon_pay_insurance_select);
                            }
                        }
                    });

                    tv_xuzhi.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Opens the service rules PDF through the same viewer used for PDF
                            // attachments and also keeps its address in pdfUrl.
                            pdfUrl = "http://files.example/common/service_rule.pdf";
                            Intent in = new Intent(WaitOrderDetailsActivity.this, ContractTemplateActivity.class);
                            in.putExtra("pdfUrl", pdfUrl);
                            startActivity(in);
                        }
                    });
                    tv_dqd_bottom.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // A stored "tel" marks a logged-in worker, who goes on to the
                            // eligibility check in getJiedanNow; without it the login prompt is
                            // shown and no request is made.
                            if (!TextUtils.isEmpty(PreferencesUtils.getString(WaitOrderDetailsActivity.this, "tel"))) {
                                getJiedanNow(orderId);
                            } else {
                                /**
                                 * 游客身份操作
                                 */
                                goLogin();
                            }
                        }
                    });
                    break;
                case "ybj":
                    //已报价
                    layout_notice.setVisibility(View.GONE);
                    layout_dqd_bottom.setVisibility(View.GONE);
                    // Quoted state: fixed-price orders (isByQuote "1") offer only withdrawal,
                    // while other orders also let the worker change the quote.
                    layout_ybj_bottom.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(model.getData().getIsByQuote()) && model.getData().getIsByQuote().equals("1")) {
                        layout_ybj_change.setVisibility(View.GONE);
                        layout_ybj_cancel.setVisibility(View.VISIBLE);
                    } else {
                        layout_ybj_change.setVisibility(View.VISIBLE);
                        layout_ybj_cancel.setVisibility(View.VISIBLE);
                    }
                    tv_ybj_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getCancelReason();
                        }
                    });
                    tv_ybj_change.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Changing the quote hands the order to WaitOrderBaoJiaActivity in
                            // "ybj" mode, with the notices and the order id, and this screen
                            // closes.
                            Intent intent = new Intent(WaitOrderDetailsActivity.this, WaitOrderBaoJiaActivity.class);
                            intent.putExtra("type", "ybj");
                            intent.putExtra("notice", notice);
                            intent.putExtra("bxNotice", bxNotice);
                            intent.putExtra("isBuygzzrx", isBuygzzrx);
                            intent.putExtra("orderId", model.getData().getOrderId());
                            startActivity(intent);
                            finish();
                        }
                    });
                    break;
                case "djd":
                    //等接单
                    layout_notice.setVisibility(View.GONE);
                    // Waiting-for-acceptance state. The amount line falls back to the bare label
                    // when no amount is sent.
                    if (!TextUtils.isEmpty(model.getData().getDueInAmount())) {
                        tv_jd_amount.setText("本单报价:" + model.getData().getDueInAmount() + "元");
                    } else {
                        tv_jd_amount.setText("本单报价:");
                    }
                    // When apply remarks exist, the remarks row is shown and no accept or decline
                    // buttons are wired. Only without remarks does the bottom bar become visible:
                    // decline leads to declineReceivingOrder and accept to showPaymentDialog.
                    if (!TextUtils.isEmpty(model.getData().getJdApplyRemarks())) {
                        layout_jdApplyRemarks.setVisibility(View.VISIBLE);
                        tv_jdApplyRemarks.setText(model.getData().getJdApplyRemarks());
                    } else {
                        layout_djd_bottom.setVisibility(View.VISIBLE);
                        layout_call_kefu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                declineReceivingOrder();
                            }
                        });
                        layout_jieDan.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                showPaymentDialog();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inflates one row per attribute group into layout_baoxiu_content. Each row shows the group
     * picture with its counter text, or a no-picture label, and fills up to four text lines from
     * the group's key-value list. Tapping a row opens BaoXiuContentDetailActivity with the order
     * and group id.
     */
    private void setOrderAttrList(WaitOrderDetailM baseModel) {
        for (int i = 0; i < baseModel.getData().getAttrGroupList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_bao_xiu_content_layout, null);
            ImageView iv_baoxiu_pic = (ImageView) view.findViewById(R.id.iv_baoxiu_pic);
            TextView tv_no_pic = (TextView) view.findViewById(R.id.tv_no_pic);
            RelativeLayout layout_baoxiu_pic = (RelativeLayout) view.findViewById(R.id.layout_baoxiu_pic);
            TextView tv_pic_num = (TextView) view.findViewById(R.id.tv_pic_num);
            TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
            TextView tv_setup_model = (TextView) view.findViewById(R.id.tv_setup_model);
            TextView tv_baoxiu_xianxiang = (TextView) view.findViewById(R.id.tv_baoxiu_xianxiang);
            TextView tv_shigong_yaoqiu = (TextView) view.findViewById(R.id.tv_shigong_yaoqiu);
            if (!TextUtils.isEmpty(baseModel.getData().getAttrGroupList().get(i).getShowPicUrl())) {
                tv_no_pic.setVisibility(View.GONE);
                layout_baoxiu_pic.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.sanlanxian).error(R.mipmap.sanlanxian).diskCacheStrategy(DiskCacheStrategy.ALL);
                // Glide is given the application context, so the load is not bound to this
                // activity's lifecycle. Placeholder and error use the same resource, and both
                // source and transformed images are cached on disk.
                Glide.with(Application.getInstance().getApplicationContext()).load(baseModel.getData().getAttrGroupList().get(i).getShowPicUrl()).apply(options).into(iv_baoxiu_pic);
                if (!TextUtils.isEmpty(baseModel.getData().getAttrGroupList().get(i).getPicFlagInfo())) {
                    tv_pic_num.setText(baseModel.getData().getAttrGroupList().get(i).getPicFlagInfo() + "");
                }
            } else {
                tv_no_pic.setVisibility(View.VISIBLE);
                layout_baoxiu_pic.setVisibility(View.GONE);
            }
            // Entries map by index: 0 to tv_type, 1 to tv_setup_model, 2 to tv_baoxiu_xianxiang
            // and 3 to tv_shigong_yaoqiu. Entries beyond the fourth are ignored, and a list of two
            // fills only the first two lines.
            if (baseModel.getData().getAttrGroupList().get(i).getAttrKvList() != null) {
                if (baseModel.getData().getAttrGroupList().get(i).getAttrKvList().size() > 0 && baseModel.getData().getAttrGroupList().get(i).getAttrKvList().get(0) != null) {
                    setData(tv_type, baseModel.getData().getAttrGroupList().get(i).getAttrKvList(), 0);
                }
                if (baseModel.getData().getAttrGroupList().get(i).getAttrKvList().size() > 1 && baseModel.getData().getAttrGroupList().get(i).getAttrKvList().get(1) != null) {
                    setData(tv_setup_model, baseModel.getData().getAttrGroupList().get(i).getAttrKvList(), 1);
                }
                if (baseModel.getData().getAttrGroupList().get(i).getAttrKvList().size() > 2 && baseModel.getData().getAttrGroupList().get(i).getAttrKvList().get(2) != null) {
                    setData(tv_baoxiu_xianxiang, baseModel.getData().getAttrGroupList().get(i).getAttrKvList(), 2);
                }
                if (baseModel.getData().getAttrGroupList().get(i).getAttrKvList().size() > 3 && baseModel.getData().getAttrGroupList().get(i).getAttrKvList().get(3) != null) {
                    setData(tv_shigong_yaoqiu, baseModel.getData().getAttrGroupList().get(i).getAttrKvList(), 3);
                }
            }
            // A final copy of the loop index for the anonymous listener, which can capture only
            // effectively final locals; the click reads the group at that index from the model.
            int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in = new Intent(WaitOrderDetailsActivity.this, BaoXiuContentDetailActivity.class);
                    in.putExtra("orderId", baseModel.getData().getOrderId());
                    in.putExtra("groupId", baseModel.getData().getAttrGroupList().get(finalI).getGroupId());
                    startActivity(in);
                }
            });
            layout_baoxiu_content.addView(view);
        }
    }

    /**
     * Writes "key:value" when both parts are present and clears the text otherwise. Thickening "1"
     * makes it bold through setTextFont; any other value resets the paint. Ash "1" colours it
     * opaque grey 0xff898989; any other value gives opaque dark grey 0xff333333. Example: key
     * "型号", value "A1", thickening "1" and ash null give bold dark "型号:A1".
     */
    private void setData(TextView view, List<WaitOrderDetailM.DataBean.OrderAttrListBean.OrderAttrVosBean> orderAttrVos, int point) {
        if (orderAttrVos.get(point) != null) {
            if (!TextUtils.isEmpty(orderAttrVos.get(point).getKey()) && !TextUtils.isEmpty(orderAttrVos.get(point).getValue())) {
                view.setText(orderAttrVos.get(point).getKey() + ":" + orderAttrVos.get(point).getValue());
            } else {
                view.setText("");
            }
            if ("1".equals(orderAttrVos.get(point).getThickening())) {
                setTextFont(view);
            } else {
                setTextFontDef(view);
            }
            if ("1".equals(orderAttrVos.get(point).getAsh())) {
                view.setTextColor(0xff898989);
            } else {
                view.setTextColor(0xff333333);
            }
        }

    }

    /**
     * Undoes setTextFont by replacing the paint's flags with the default typeface's style value
     * and turning anti-aliasing off.
     */
    private void setTextFontDef(TextView view) {
        view.getPaint().setFlags(Typeface.DEFAULT.getStyle());
        view.getPaint().setAntiAlias(false);
    }

    /**
     * 弹窗引导登录
     */
    private void goLogin() {
        // Cancel does nothing here; confirming opens LoginActivity without finishing this screen.
        GoLoginDialogUtils.getInstance().getDialog(this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {

            }

            @Override
            public void goLogin() {
                Intent in = new Intent(WaitOrderDetailsActivity.this, LoginActivity.class);
                startActivity(in);
            }
        });
    }

    /**
     * 立即抢单获取 是不是够级
     */
    private void getJiedanNow(String orderId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerOrder/needWorkerUpgradeInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<JieDanNowBean>(this, true, JieDanNowBean.class) {

            @Override
            public void doWork(JieDanNowBean modelBean, String isOne) {
                // Enable "y" shows the organisation-size dialog. "n", or no value at all,
                // continues to validateAllWhetherOrder with the stored model. Any other value ends
                // the flow without feedback.
                if (!TextUtils.isEmpty(modelBean.getData().getEnable())) {
                    switch (modelBean.getData().getEnable()) {
                        case "y":
                            showCheckOrderDialog(modelBean);
                            break;
                        case "n":
                            validateAllWhetherOrder(model);
                            break;
                    }
                } else {
                    validateAllWhetherOrder(model);
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }

    /**
     * 弹出扩大组织规模dialog
     */
    private void showCheckOrderDialog(JieDanNowBean modelBean) {
        // Builds the prompt from the server's title and content and falls back to fixed texts when
        // either is empty. Cancel dismisses through alertDialog, which is assigned from
        // builder.show() before any click can happen. Confirm opens InviteMasterActivity and
        // closes this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_confirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        TextView tv_dialog_tip = (TextView) view.findViewById(R.id.dialog_tip);
        if (!TextUtils.isEmpty(modelBean.getData().getTitle())) {
            tv_dialog_title.setText(modelBean.getData().getTitle());
        } else {
            tv_dialog_title.setText("扩大组织规模");
        }
        if (!TextUtils.isEmpty(modelBean.getData().getContent())) {
            tv_dialog_tip.setText(modelBean.getData().getContent());
        } else {
            tv_dialog_tip.setText("你的组织规模未达到客户要求，扩大组织规模到5人，接单无限制");
        }
        tv_dialog_cancel.setText("取消");
        tv_dialog_confirm.setText("立即邀请");
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                alertDialog.dismiss();
            }
        });
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WaitOrderDetailsActivity.this, InviteMasterActivity.class));
                finish();
            }
        });
        builder.setView(view);
        alertDialog = builder.show();
        // A ColorDrawable with no colour makes the dialog window's background transparent, so only
        // the custom layout's own background is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    private void getCancelReason() {
        // Loads the withdrawal reasons; no parameters besides the encoded "tel" are sent. The
        // dialog opens only when at least one reason comes back, and an empty list shows nothing.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/getRepealQuoteReason.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CancelReasonModel>(this, true, CancelReasonModel.class) {

            @Override
            public void doWork(CancelReasonModel model, String isOne) {
                if (model.getData() != null && model.getData().size() > 0) {
                    showCancelDialog(model.getData());
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }

    /**
     * dialog
     */
    private void showCancelDialog(List<CancelReasonModel.ReasonBean> data) {
        // Only the two-argument doWork acts. It receives the chosen reason text and its id, and
        // only the text is sent to cancelBapJia. The other callbacks are empty.
        PopupCancelBaoJiaUtils.getInstance().getCommonDialog(this, data, new PopupCancelBaoJiaUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {

            }

            @Override
            public void doBack() {

            }

            @Override
            public void doWork(String obj, String reasonId) {
                Logger.i("reason++", obj);
                /**
                 * 撤消
                 */
                cancelBapJia(obj);
            }
        });
    }

    /**
     * 已报价订单 撤消逻辑
     */
    private void cancelBapJia(String reason) {
        // Withdraws this worker's quote with the chosen reason and closes the screen when the
        // server reports success.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/repealQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        prams.put("reason", reason);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {

            @Override
            public void doWork(ResultM model, String isOne) {
                finish();
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }

    /**
     * 接口验证
     */
    private void validateAllWhetherOrder(WaitOrderDetailM model) {
        // Server-side check before grabbing; its response body model1 is not inspected, and
        // reaching doWork is what lets the flow continue. Fixed-price orders (isByQuote "1" on the
        // passed model) are submitted at once through baoJia with the order's amount. Other orders
        // open WaitOrderBaoJiaActivity in "dqd" mode so the worker can enter a price, and this
        // screen closes.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/validateAllWhetherOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {

            @Override
            public void doWork(ResultM model1, String isOne) {

                if (!TextUtils.isEmpty(model.getData().getIsByQuote()) && model.getData().getIsByQuote().equals("1")) {
                    baoJia(isByQuote, model.getData().getDueInAmount());
                } else {
                    Intent intent = new Intent(WaitOrderDetailsActivity.this, WaitOrderBaoJiaActivity.class);
                    intent.putExtra("type", "dqd");
                    intent.putExtra("notice", notice);
                    intent.putExtra("bxNotice", bxNotice);
                    intent.putExtra("isBuygzzrx", isBuygzzrx);
                    intent.putExtra("orderId", model.getData().getOrderId());
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }

    /**
     * 抢单的逻辑
     */
    private void baoJia(String isByQuote, String dueInAmount) {
        // Submits a quote equal to the fixed amount: labour_price carries dueInAmount, and the
        // material and other prices are sent empty.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/workerQuoteSubmit.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        prams.put("labour_price", dueInAmount);
        prams.put("materials_price", "");
        prams.put("other_price", "");
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {

            @Override
            public void doWork(ResultM model, String isOne) {
                // Const.isYBJOrder is posted before the screen closes; this class's own subscriber
                // reacts only to isPayFinish, so it ignores this event.
                EventBus.getDefault().post(new MessageEvent(Const.isYBJOrder));
                finish();
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {

                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }

    /**
     * 接单弹窗
     */
    private void showPaymentDialog() {
        // Asks whether accepting needs a deposit. isPay "0" accepts immediately through
        // orderReceiving, and "1" opens the deposit popup. Any other or empty value does nothing.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/paymentDialog.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<PaymentDialogM>(this, true, PaymentDialogM.class) {

            @Override
            public void doWork(PaymentDialogM model, String isOne) {
                if (!TextUtils.isEmpty(model.getData().getIsPay())) {
                    switch (model.getData().getIsPay()) {
                        case "0":
                            orderReceiving();
                            break;
                        case "1":
                            showPayPub(model);
                            break;
                    }
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }

    /**
     * 展示缴纳保证金dialog
     */
    private void showPayPub(PaymentDialogM model) {
        // Builds a three-page pager inside a popup. Page 0 summarises the order total, deposit and
        // description. Page 1 confirms the deposit and the chosen payment method, and page 2 lists
        // the methods with account balance hidden. A typical pass: confirm on page 0 goes to page
        // 1, the method row goes to page 2, picking WeChat returns to page 1 with payType "微信",
        // and submit starts the WeChat request.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.cash_deposit_pay_dialog_layout, null);
        ViewPager viewPager = view.findViewById(R.id.dialog_viewPager);
        List<View> views = new ArrayList<>();
        View pay_dialog_item0 = inflater.inflate(R.layout.pay_dialog_item1, null);
        ImageView iv_close0 = pay_dialog_item0.findViewById(R.id.iv_close);
        TextView tv_title0 = pay_dialog_item0.findViewById(R.id.tv_title);
        TextView tv_order_type_name0 = pay_dialog_item0.findViewById(R.id.tv_order_type_name);
        TextView tv_order_type0 = pay_dialog_item0.findViewById(R.id.tv_order_type);
        TextView tv_pay_amount_name0 = pay_dialog_item0.findViewById(R.id.tv_pay_amount_name);
        TextView tv_pay_amount0 = pay_dialog_item0.findViewById(R.id.tv_pay_amount);
        TextView tv_content_name0 = pay_dialog_item0.findViewById(R.id.tv_content_name);
        TextView tv_content0 = pay_dialog_item0.findViewById(R.id.tv_content);
        LinearLayout layout_pay0 = pay_dialog_item0.findViewById(R.id.layout_pay);
        TextView tv_submit0 = pay_dialog_item0.findViewById(R.id.tv_pay_bottom);
        tv_submit0.setBackgroundResource(R.drawable.bg_insurance_detail_button_green);
        layout_pay0.setVisibility(View.GONE);
        tv_content0.setVisibility(View.VISIBLE);
        tv_title0.setText("缴纳押金");
        tv_order_type_name0.setText("订单总额");
        tv_order_type0.setText(model.getData().getOrderAmount() + "元");
        tv_pay_amount_name0.setText("缴纳押金");
        tv_pay_amount0.setText(model.getData().getDepositAmount() + "元");
        tv_content_name0.setText("说明");
        tv_content0.setText(model.getData().getDescription());
        tv_submit0.setText("确认支付");

        // Page 1 reuses the same item layout; its close icon is swapped for a back arrow, which
        // returns to page 0.
        View pay_dialog_item1 = inflater.inflate(R.layout.pay_dialog_item1, null);
        TextView tv_title1 = pay_dialog_item1.findViewById(R.id.tv_title);
        tv_title1.setText("押金支付");
        TextView tv_order_type1 = pay_dialog_item1.findViewById(R.id.tv_order_type);
        tv_order_type1.setText("押金支付");
        TextView tv_pay_amount1 = pay_dialog_item1.findViewById(R.id.tv_pay_amount);
        tv_pay_amount1.setText(model.getData().getDepositAmount() + "元");
        ImageView iv_close1 = pay_dialog_item1.findViewById(R.id.iv_close);
        iv_close1.setImageResource(R.drawable.back);
        TextView tv_submit1 = pay_dialog_item1.findViewById(R.id.tv_pay_bottom);
        View pay_dialog_item2 = inflater.inflate(R.layout.pay_dialog_item2, null);
        views.add(pay_dialog_item0);
        views.add(pay_dialog_item1);
        views.add(pay_dialog_item2);
        /**
         * 支付方式选择
         */
        RelativeLayout layout_pay_type = pay_dialog_item1.findViewById(R.id.layout_pay_type);
        ImageView iv_pay_icon = pay_dialog_item1.findViewById(R.id.iv_pay_icon);//支付类型
        TextView tv_pay_name = pay_dialog_item1.findViewById(R.id.tv_pay_name);//支付类型
        // The method row on page 1 jumps to the chooser page.
        layout_pay_type.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                viewPager.setCurrentItem(2);
            }
        });
        RelativeLayout layout_pay_zfb = pay_dialog_item2.findViewById(R.id.layout_pay_zfb);
        RelativeLayout layout_pay_weiXin = pay_dialog_item2.findViewById(R.id.layout_pay_weiXin);
        RelativeLayout layout_pay_yuE = pay_dialog_item2.findViewById(R.id.layout_pay_yuE);
        layout_pay_yuE.setVisibility(View.GONE);//不显示余额支付
        ImageView iv_zfb_select = pay_dialog_item2.findViewById(R.id.iv_zfb_select);
        ImageView iv_wx_select = pay_dialog_item2.findViewById(R.id.iv_wx_select);
        ImageView iv_yuE_select = pay_dialog_item2.findViewById(R.id.iv_yuE_select);
        ImageView iv_return = pay_dialog_item2.findViewById(R.id.iv_return);
        // Focusable and touchable outside, with a non-null background, so taps outside and the
        // back key can dismiss it.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // For example, with viewPhone at window y 200 and height 10, the popup is placed with
        // gravity 0 at x 0 and y 210, just under the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0及以上按viewPhone的窗口坐标定位弹窗
            int[] a = new int[2];
            viewPhone.getLocationInWindow(a);
            pop.showAtLocation(getWindow().getDecorView(), 0, 0, a[1] + viewPhone.getHeight());
        } else {
            pop.showAsDropDown(viewPhone);
        }
        //支付宝
        layout_pay_zfb.setOnClickListener(new View.OnClickListener() {
            // Choosing Alipay marks its check icon, shows its icon and name on page 1, stores
            // payType and returns to page 1; the WeChat handler below mirrors this.
            @Override
            public void onClick(View view) {
                //支付宝支付逻辑
                iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_select);
                iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_pay_icon.setVisibility(View.VISIBLE);
                iv_pay_icon.setImageResource(R.drawable.icon_zfb);
                payType = "支付宝";
                tv_pay_name.setText(payType);
                viewPager.setCurrentItem(1);
            }
        });
        //微信
        layout_pay_weiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_yuE_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_zfb_select.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                iv_wx_select.setImageResource(R.mipmap.icon_cash_deposit_select);
                iv_pay_icon.setVisibility(View.VISIBLE);
                iv_pay_icon.setImageResource(R.mipmap.icon_weixin);
                payType = "微信";
                tv_pay_name.setText(payType);
                viewPager.setCurrentItem(1);
            }
        });
        iv_close0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        tv_submit0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        tv_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on payType: "支付宝" requests the Alipay order string, while "微信"
                // requests WeChat parameters and resets payType to "支付宝". The popup is dismissed
                // right away, before either request answers.
                switch (payType) {
                    case "账户余额":
                    case "支付宝":
                        getZfbString(model);
                        break;
                    case "微信":
                        wxPayOrder(model);
                        payType = "支付宝";
                        break;
                }
                pop.dismiss();
            }
        });
        iv_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        // The chooser's return arrow goes back to page 1 without changing payType.
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        MyPagerAdapter mAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(mAdapter);
        // Consuming every touch blocks swiping, so pages change only through the buttons above.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * 微信支付
     */
    private void wxPayOrder(PaymentDialogM model) {
        // Requests WeChat app-pay parameters for the deposit amount and the order. payTag is
        // stored before launching WeChat so that onEventBus later recognises the payment as
        // started here.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/wechatAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("amount", model.getData().getDepositAmount());
        prams.put("orderId", model.getData().getOrderId());
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WXPay>(this, true, WXPay.class) {

            @Override
            public void doWork(WXPay wxPay, String isOne) {
                if (wxPay != null && wxPay.data != null) {
                    PreferencesUtils.putString(WaitOrderDetailsActivity.this, "payTag", Application.PayFromOrderDe);
                    payWeChat(wxPay.data);
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }

    /**
     * 微信支付逻辑
     *
     * @param model
     */
    private void payWeChat(WXPay model) {

        // Registers the app id and fills PayReq from the server fields; packageValue is the fixed
        // "Sign=WXPay" that the WeChat app-pay request uses. checkArgs is only logged, sendReq
        // hands the request to WeChat, and no result is handled in this method.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(model.appid);
        PayReq request = new PayReq();
        request.appId = model.appid;
        request.partnerId = model.partnerid;
        request.prepayId = model.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.noncestr;
        request.timeStamp = model.timestamp;
        request.sign = model.sign;

        try {
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取支付宝的加密串
     */
    private void getZfbString(PaymentDialogM model) {
        // Fetches the signed Alipay order string for the deposit, stores payTag so onEventBus
        // accepts the order later, and hands the string to pay.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/alipayAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("amount", model.getData().getDepositAmount());
        prams.put("orderId", model.getData().getOrderId());
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<PayInfo>(this, true, PayInfo.class) {

            @Override
            public void doWork(PayInfo payInfo, String isOne) {
                if (payInfo != null && payInfo.data != null) {
                    PreferencesUtils.putString(WaitOrderDetailsActivity.this, "payTag", Application.PayFromOrderDe);
                    pay(payInfo.data);
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }

    /**
     * Requests a relay number for a call between caller and callee about this order. A non-empty
     * telX opens the dialer pre-filled with it and closes this screen; because this uses
     * ACTION_DIAL, no call permission is needed. A failed request shows a toast asking the user to
     * call again.
     */
    public void editOrderTelx(String caller, String callee, String callerType, String orderId, String calleeType) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getTelx.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("caller", caller);
        prams.put("callee", callee);
        prams.put("callerType", callerType);
        prams.put("orderId", orderId);
        prams.put("calleeType", calleeType);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<OrderTelxBean>(this, true, OrderTelxBean.class) {

            @Override
            public void doWork(OrderTelxBean model, String code) {
                if (!TextUtils.isEmpty(model.getData().getTelX())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getData().getTelX()));
                    //私有化号码
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
                ToastUtil.show(WaitOrderDetailsActivity.this, "无效的电话号码，请重新拨打");
            }
        }, true, true);
    }

    /**
     * Pager adapter over a fixed list of page views. instantiateItem adds the view for a position
     * and returns the view itself as the key, which is why isViewFromObject compares by identity.
     * destroyItem removes the view again, and no state is saved or restored.
     */
    public class MyPagerAdapter extends PagerAdapter {

        public List<View> mListViews;

        //类初始化
        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;//构造方法，参数是我们的页卡，这样比较方便。
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(mListViews.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(mListViews.get(arg1), 0);
            return mListViews.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

    }

    /**
     * Accepts the order. It is reached from showPaymentDialog when no deposit is needed and from
     * onEventBus after a tagged payment completes. Success opens MainActivity with "toMyOrder" set
     * to 2 and closes this screen.
     */
    private void orderReceiving() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/orderReceiving.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {

            @Override
            public void doWork(ResultM model, String isOne) {
                Intent intent = new Intent(WaitOrderDetailsActivity.this, MainActivity.class);
                intent.putExtra("toMyOrder", 2);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }

    /**
     * 拒绝接单，获取客户电话
     */
    private void declineReceivingOrder() {
        // Declining first fetches the customer contact description; DialogShow shows the response,
        // and from there the worker can start a relayed call.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/declineReceivingOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<DeclineReceivingOrder>(this, true, DeclineReceivingOrder.class) {

            @Override
            public void doWork(DeclineReceivingOrder model, String isOne) {
                DialogShow(model);
            }
        }, true, true);
    }

    /**
     * 客户电话弹窗
     */
    private void DialogShow(DeclineReceivingOrder model) {
        // Full-screen popup with the server's description. Its local pop shadows the field, so it
        // leaves the payment popup untouched. The private-call button dismisses it and calls
        // editOrderTelx with the stored "tel" as caller, the service number as callee and "bgt"
        // for both party types.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("客户电话");
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(model.getData().getDescription())) {
            tv_content.setText(model.getData().getDescription());
        }
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        TextView tv_clear = (TextView) view.findViewById(R.id.tv_clear);
        tv_clear.setText("隐私拨打");
        ((TextView) view.findViewById(R.id.tv_pop)).setVisibility(View.GONE);
        tv_clear.setTextColor(getResources().getColor(R.color.Green));
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] a = new int[2];
            viewPhone.getLocationInWindow(a);
            pop.showAtLocation(getWindow().getDecorView(), 0, 0, a[1] + viewPhone.getHeight());
        } else {
            pop.showAsDropDown(viewPhone);
        }
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                String caller = PreferencesUtils.getString(WaitOrderDetailsActivity.this, "tel");
                String callee = model.getData().getService_tel();
                editOrderTelx(caller, callee, "bgt", orderId, "bgt");
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, which is why it runs on a new thread; true asks the
     * SDK to show its loading indicator. The result map is posted to mHandler with what
     * SDK_PAY_FLAG and handled on the main thread.
     */
    private void pay(String info) {
        // 必须异步调用
        final String orderInfo = info;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WaitOrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Logger.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 余额支付
     *
     * @param model
     */
    private void payByYuE(PaymentDialogM model) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/accountBalancePay.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("amount", model.getData().getDepositAmount());
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {

            @Override
            public void doWork(ResultM model, String isOne) {
                orderReceiving();
            }
        }, true, true);
    }

    /**
     * Main-thread receiver for Alipay results. Status "9000" posts Const.isPayFinish, which
     * onEventBus turns into orderReceiving because payTag was set before paying. Any other status
     * only shows a failure toast, and the order stays unaccepted.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw result map from payV2 in PayResult to read its status and
                    // result fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new MessageEvent(Const.isPayFinish));
                        Toast.makeText(WaitOrderDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(WaitOrderDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Grid adapter over the shared pic_list; thumbnails load from smallImgUrl. A tap on a picture
     * with an original URL rebuilds images from all entries and opens the pager at the tapped
     * position. With neither URL a "暂无图片" toast appears, and with only a small URL the tap does
     * nothing.
     */
    public class PicAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private List<WaitOrderDetailM.DataBean.PicListBean> list = new ArrayList<WaitOrderDetailM.DataBean.PicListBean>();

        public PicAdapter(Context context, List<WaitOrderDetailM.DataBean.PicListBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            // A new item view is inflated for each position, and its click listener captures that
            // position.
            view = inflater.inflate(R.layout.wait_order_gridview_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_waitOrder);
            Logger.i("getSmallImgUrl()", list.get(position).getSmallImgUrl());
            if (!TextUtils.isEmpty(list.get(position).getSmallImgUrl())) {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.sanlanxian).error(R.mipmap.sanlanxian).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(list.get(position).getSmallImgUrl()).apply(options).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getOriginImgUrl())) {
                        getImages(list);
                        clickImage(position);
                    } else if (TextUtils.isEmpty(list.get(position).getSmallImgUrl())) {
                        ToastUtils.with(context).show("暂无图片");
                    }
                }
            });
            return view;
        }
    }

    /**
     * Original-image URLs rebuilt on each tap, one per picture in list order, so a grid position
     * is also the pager index. Example: with three pictures, tapping the second opens the pager on
     * index 1 of three URLs. Entries without an original URL still keep their slot.
     */
    private List<String> images = new ArrayList<>();

    private void clickImage(int position) {
        Intent intent = new Intent(this, ImagePagerActivity.class);

        intent.putExtra("image_urls", images.toArray(new String[images.size()]));
        intent.putExtra("image_index", position);
        intent.putExtra("image_save", false);
        startActivity(intent);
    }

    public List<String> getImages(List<WaitOrderDetailM.DataBean.PicListBean> list) {
        images.clear();
        for (int i = 0; i < list.size(); i++) {
            images.add(list.get(i).getOriginImgUrl());
        }
        return images;
    }

    /**
     * Horizontal attachment list. onBindViewHolder stores the position as the item view's tag. The
     * adapter itself is every item's click listener and forwards that tag to the
     * OnItemClickListener set in initView.
     */
    public static class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> implements View.OnClickListener {
        Context context;
        private OnItemClickListener mOnItemClickListener = null;
        private LayoutInflater mInflater;
        private List<WaitOrderDetailM.DataBean.FileListBean> file_list = new ArrayList<>();

        public GalleryAdapter(Context context, List<WaitOrderDetailM.DataBean.FileListBean> file_list) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            this.file_list = file_list;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tv_file_name.setText(file_list.get(position).getFileName());
            if (!TextUtils.isEmpty(file_list.get(position).getFileType()) && !TextUtils.isEmpty(file_list.get(position).getFileType()) && !TextUtils.isEmpty(file_list.get(position).getOriginFileUrl())) {
                Logger.i("image+++", file_list.get(position).getOriginFileUrl());
                // Images show their small thumbnail. Files get an icon chosen by the URL suffix
                // from the last '.'; for example "report.xlsx" gives ".xlsx" and icon_excle.
                // Suffixes not listed set no icon here.
                if (file_list.get(position).getFileType().equals("image")) {
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.sanlanxian).error(R.mipmap.sanlanxian).diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context).load(file_list.get(position).getSmallFileUrl()).apply(options).into(holder.mImg);
                }
                if (file_list.get(position).getFileType().equals("file")) {
                    String lastStr = file_list.get(position).getOriginFileUrl().substring(file_list.get(position).getOriginFileUrl().lastIndexOf("."));
                    Log.i("文件后缀", lastStr);
                    switch (lastStr) {
                        case ".xls":
                        case ".xlsx":
                        case ".xlsm":
                            holder.mImg.setImageResource(R.mipmap.icon_excle);
                            break;
                        case ".doc":
                        case ".docx":
                            holder.mImg.setImageResource(R.mipmap.icon_word);
                            break;
                        case ".ppt":
                            holder.mImg.setImageResource(R.mipmap.icon_ppt);
                            break;
                        case ".pdf":
                        case ".pdfx":
                            holder.mImg.setImageResource(R.mipmap.icon_pdf);
                            break;
                    }
                }
            }
            // onClick reads this tag, so it is refreshed on every bind to match the holder's
            // current position.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return file_list.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with the parent for its layout parameters but not attached; the adapter is
            // set as the click listener once per holder.
            View view = LayoutInflater.from(context).inflate(R.layout.item_waitorder_detail_filelist, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.mImg = (ImageView) view.findViewById(R.id.iv_file_img);
            viewHolder.tv_file_name = (TextView) view.findViewById(R.id.tv_file_name);
            view.setOnClickListener(this);
            return viewHolder;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                //注意这里使用getTag方法获取数据
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }

        /**
         * Receives the tapped item view and the position taken from its tag.
         */
        public static interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            TextView tv_file_name;

            public ViewHolder(View arg0) {
                super(arg0);
            }
        }

    }
}
