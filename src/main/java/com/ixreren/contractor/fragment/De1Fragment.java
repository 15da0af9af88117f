/*
 * Shows one order's details inside a host activity. The presenter loads the details, and
 * saveZiLiaoData then does four things: it renders either a read-only layout (isByOrder "1") or an
 * editable one whose edit rows are enabled by per-field flags, centres a gesture-free map on the
 * site, fills the picture grid, and fills the horizontal file list. Edits start from clicks bound
 * in onClick or from EventBus events; the handlers keep the chosen values in fields (time, days,
 * address, lat, lng, height, remark) and send them through the presenter, whose save* callbacks
 * read those same fields back to update the screen or reload the details. Non-PDF files are
 * downloaded on a worker thread into external storage and opened through myHandler. Views are
 * bound and the EventBus subscription registered in onCreateView, both released in onDestroyView,
 * and the map view's lifecycle is forwarded from the fragment's own callbacks.
 */
package com.ixreren.contractor.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.ixreren.contractor.IView.DeFrag1IView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaoJiaDetailsActivity;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.activity.BaoXiuContentDetailActivity;
import com.ixreren.contractor.activity.ConstructionSiteSearchActivity;
import com.ixreren.contractor.activity.ConstructionTimeSelectActivity;
import com.ixreren.contractor.activity.ContectMobileToActivity;
import com.ixreren.contractor.activity.DaoHangActivity;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.activity.cashDeposit.ContractTemplateActivity;
import com.ixreren.contractor.adapter.HeightAdapter;
import com.ixreren.contractor.model.CityWeatherM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.ConstructionHeightM;
import com.ixreren.contractor.model.EditRemarksM;
import com.ixreren.contractor.model.HistoryDataM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.OrderCreateM;
import com.ixreren.contractor.model.OrderDetailZiLiaoM;
import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.model.OrderTypeM;
import com.ixreren.contractor.persenter.DeFrag1Presenter;
import com.ixreren.contractor.share.Application;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.OpenFileUtils;
import com.ixreren.contractor.utils.PopupWindowBottomOrderTypeUtils;
import com.ixreren.contractor.utils.PopupWindowHeightBottomUtils;
import com.ixreren.contractor.utils.PopupWindowInputJiZhangUtils;
import com.ixreren.contractor.utils.PopupWindowInputQuestionUtils;
import com.ixreren.contractor.utils.PopupWindowInputShiGongBeiZuUtils;
import com.ixreren.contractor.utils.PopupWindowShowDataPerfectUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.SharedPrefUtil;
import com.ixreren.contractor.view.CustomGridView;
import com.ixreren.contractor.view.MyScorllView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import photoview.ImagePagerActivity;

public class De1Fragment extends BaseFragment<DeFrag1IView, DeFrag1Presenter> implements DeFrag1IView, View.OnTouchListener, View.OnClickListener {
    /**
     * Static, so one value is shared by every instance. saveZiLiaoData overwrites it with
     * isByOrder on each load that carries one. The lay_jizhang click reads it to choose between
     * the quote-details screen ("1") and the amount dialog.
     */
    public static String isBy;
    /**
     * Latitude, Longitude and StoreName keep the raw strings from the last detail load. Only the
     * map click uses them, passing an empty string for any that is still unset.
     */
    private String Latitude;
    private String Longitude;
    private String StoreName;
    /**
     * Its onCreate, onResume, onPause and onDestroy are forwarded from the fragment's matching
     * callbacks; the AMap it hosts is taken in init.
     */
    @Bind(R.id.map)
    MapView map;
    @Bind(R.id.lay_shigong_time)
    LinearLayout layShigongTime;
    @Bind(R.id.lay_shigong_address)
    LinearLayout layShigongAddress;
    @Bind(R.id.lay_shigong_huanjing)
    LinearLayout layShigongHuanjing;
    @Bind(R.id.lay_jizhang)
    LinearLayout lay_jizhang;
    @Bind(R.id.lay_lianxi)
    LinearLayout layLianxi;
    @Bind(R.id.lay_lianxiren)
    LinearLayout layLianxiren;
    @Bind(R.id.lay_pingjia)
    RelativeLayout layPingjia;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_address_de)
    TextView tvAddressDe;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_shigongheight)
    TextView tvShigongheight;
    @Bind(R.id.tv_beizu)
    TextView tvBeizu;
    @Bind(R.id.tv_shigongtime)
    TextView tvShigongtime;
    @Bind(R.id.tv_pinglun_num)
    TextView tvPinglunNum;
    @Bind(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @Bind(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @Bind(R.id.tv_my_fri_num)
    TextView tv_my_fri_num;
    @Bind(R.id.tv_order_time)
    TextView tv_order_time;
    @Bind(R.id.tv_order_type)
    TextView tv_order_type;
    @Bind(R.id.tv_jizhang)
    TextView tv_jizhang;
    @Bind(R.id.tv_jizhang_remark)
    TextView tv_jizhang_remark;
    @Bind(R.id.tv_shoulong)
    TextView tv_shoulong;
    @Bind(R.id.tv_xiugai_type)
    TextView tv_xiugai_type;
    @Bind(R.id.tv_beizhu_xiugai)
    TextView tv_beizhu_xiugai;
    @Bind(R.id.tv_xiugai_contact)
    TextView tv_xiugai_contact;
    @Bind(R.id.tv_xiugai_jizhang)
    TextView tv_xiugai_jizhang;
    @Bind(R.id.tv_xiugai_shigong)
    TextView tv_xiugai_shigong;
    @Bind(R.id.tv_xiugai_shigongheight)
    TextView tv_xiugai_shigongheight;
    /**
     * Pull-to-refresh reloads the details; setRefrushfinish stops the spinner when the presenter
     * reports back.
     */
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    @Bind(R.id.layout_by_orderDetail)
    LinearLayout layout_by_orderDetail;
    @Bind(R.id.layout_orderdetail)
    LinearLayout layout_orderdetail;
    @Bind(R.id.layout_workmate)
    RelativeLayout layout_workmate;
    @Bind(R.id.layout_matters_attention)
    LinearLayout layout_matters_attention;
    @Bind(R.id.layout_file_onLines)
    LinearLayout layout_file_onLines;
    @Bind(R.id.layout_hj_sendBack)
    LinearLayout layout_hj_sendBack;
    @Bind(R.id.layout_ysd_sendBack)
    LinearLayout layout_ysd_sendBack;
    @Bind(R.id.layout_baoxiu_content)
    LinearLayout layout_baoxiu_content;
    @Bind(R.id.tv_brandName)
    TextView tv_brandName;
    @Bind(R.id.tv_waitOrder_store_name)
    TextView tv_waitOrder_store_name;
    @Bind(R.id.tv_waitOrder_type_name)
    TextView tv_waitOrder_type_name;
    @Bind(R.id.tv_waitOrder_orderId)
    TextView tv_waitOrder_orderId;
    @Bind(R.id.tv_waitOrder_time)
    TextView tv_waitOrder_time;
    @Bind(R.id.tv_waitOrder_content)
    TextView tv_waitOrder_content;
    @Bind(R.id.tv_waitOrder_people_num)
    TextView tv_waitOrder_people_num;
    @Bind(R.id.gv_image_list)
    CustomGridView gv_image_list;
    @Bind(R.id.tv_waitOrder_file_onLine)
    TextView tv_waitOrder_file_onLine;
    @Bind(R.id.rv_files_list)
    RecyclerView rv_files_list;
    @Bind(R.id.tv_matters_attention)
    TextView tv_matters_attention;
    @Bind(R.id.tv_hj_sendBack)
    TextView tv_hj_sendBack_name;
    @Bind(R.id.tv_hj_sendBack_code)
    TextView tv_hj_sendBack_code;
    @Bind(R.id.tv_ysd_sendBack_code)
    TextView tv_ysd_sendBack_code;
    @Bind(R.id.my_gy)
    TextView my_gy;
    @Bind(R.id.map_layout)
    View map_layout;
    @Bind(R.id.tv_beizhu)
    TextView tv_beizhu;
    @Bind(R.id.iv_right)
    ImageView iv_right;
    @Bind(R.id.lay_order_type)
    LinearLayout layOrderType;
    @Bind(R.id.tv_height)
    TextView tv_height;
    @Bind(R.id.lay_beizhu)
    LinearLayout lay_beizhu;
    @Bind(R.id.tv_contact)
    TextView tv_contact;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_address_copy)
    TextView tv_address_copy;
    @Bind(R.id.scroll)
    MyScorllView scroll;
    /**
     * Gets the HeightAdapter built in init, which is backed by list_Height.
     */
    @Bind(R.id.gridView)
    GridView gridView;
    /**
     * Taken from map in init and styled by setUpMap; saveZiLiaoData and saveOrderChangeData move
     * its camera and add the site marker.
     */
    private AMap aMap;
    /**
     * height is the value sent to doEditWorkHeight and setOrderChange; heightContent is the text
     * shown for it. The height popup sets both together, while the HeightAdapter listener sets
     * height alone.
     */
    private String height = "";
    private String heightContent = "";
    /**
     * Written by the remarks dialog and by the HeightAdapter listener; saveOrderChangeData type 3
     * displays it and setOrderChange sends it.
     */
    private String remark = "";
    /**
     * Last amount typed in the bookkeeping dialog, sent with doEditOrderQuotedPrice.
     */
    private String quotedPrice = "";
    /**
     * Order status code from the last load. "1" to "4" pick the host title, and "3" or "4" block
     * the time, address, contact and remarks edits in onClick. saveBoHui sets it back to "2".
     */
    private String status = "";

    /**
     * Sets orderId on the new instance; onViewCreated replaces it with the host intent's "orderId"
     * extra when that extra is non-empty.
     */
    public static De1Fragment instantiation(String status, String orderId, String areaId) {
        De1Fragment de1Fragment = new De1Fragment();
        de1Fragment.orderId = orderId;
        return de1Fragment;
    }

    /**
     * Sent with the presenter's order requests and used as the extra for the detail screens opened
     * from here.
     */
    private String orderId = "";
    /**
     * Shared by reference with the HeightAdapter and the height popup, so it is refilled in place
     * by clear and addAll rather than replaced.
     */
    private List<ConstructionHeightM.DataBean> list_Height = new ArrayList<>();
    /**
     * Cache of order types. When it is empty, the lay_order_type click fetches the types first;
     * otherwise it opens the popup straight away.
     */
    private List<OrderTypeM.DataBean> list_OrderType = new ArrayList<>();
    /**
     * time and days come from the TimeSelect event and are reused by saveOrderChangeData type 1
     * and by setOrderChange.
     */
    private String time = "";
    private String days = "";
    private String site = "";
    /**
     * lat, lng and areaxuanId come from the AddressSiteChoice event, and saveOrderChangeData type
     * 2 parses lat and lng to place the marker. address is also refreshed by each detail load that
     * has one.
     */
    private String lat = "";
    private String lng = "";
    private String areaxuanId = "";
    private String address = "";
    /**
     * Current order-type selection. It is passed to the type popup as its preselection and
     * replaced by the popup's pick.
     */
    private String firstTypeId = "";
    private String secondTypeId = "";
    private String baiyin = "";
    /**
     * JSON text of the contacts from the last isRenshuTo event, exactly as sent to
     * doEditPrincipal.
     */
    private String str = "";
    HeightAdapter adapter;
    /**
     * Both lists are handed by reference to PicAdapter and GalleryAdapter in init, so
     * saveZiLiaoData changes their contents in place and then notifies the adapter.
     */
    private List<OrderDetailZiLiaoM.DataBean.PicListBean> pic_list = new ArrayList<>();
    private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list = new ArrayList<>();
    private PicAdapter picAdapter;
    private GalleryAdapter galleryAdapter;
    /**
     * dueIn prefills the amount dialog. IsBy, copied from isByOrder whenever an amount arrives,
     * chooses the label that the dialog's callback writes. IsBy belongs to this instance, unlike
     * the static isBy.
     */
    String dueIn,IsBy;
    /**
     * Last downloaded file. It is written on the download thread and read by myHandler; a click on
     * another non-PDF file deletes it before the next download starts.
     */
    private File file;
    /**
     * Created with no Looper argument, so it handles messages on the thread that constructs the
     * fragment. Message 1 opens file with OpenFileUtils; message 2 shows a download-failure toast.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // file is null when nothing was saved, so there is nothing to open.
                    if (file != null) {
                        Logger.i("geshi++++++", file.getName());
                        OpenFileUtils openFileUtils = new OpenFileUtils();
                        openFileUtils.openFile(getActivity(), file);
                    }
                    break;
                case 2:
                    // The fragment may be detached by the time a slow download fails, and the
                    // toast needs an attached activity.
                    if (getActivity() != null) {
                        CommonUtil.showToask(getActivity(), "文件下载失败");
                    }
                    break;
            }
        }
    };

    /**
     * Mirrors menu visibility onto the root view, showing it or setting it GONE. A pager that
     * toggles this flag when switching pages therefore also hides the off-screen page. Before the
     * view exists, nothing here changes.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_de1, container, false);
        // Binding here lets onViewCreated and every event handler use the @Bind fields;
        // ButterKnife.unbind in onDestroyView undoes it.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // the bound views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view must receive onCreate before init calls getMap on it.
        map.onCreate(savedInstanceState);
        init(view);
        // An "orderId" extra on the host's intent takes precedence over the one given to
        // instantiation.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("orderId"))) {
            orderId = getActivity().getIntent().getStringExtra("orderId");
        }
        // First load of the details; saveZiLiaoData renders the reply. onResume, which follows,
        // requests them again.
        presenter.getZiLiaoDetail(getActivity(), orderId, true);
    }


    @Override
    protected DeFrag1Presenter initPresenter() {
        return new DeFrag1Presenter();
    }

    private void init(View view) {
        // setTextFont fakes bold type on these labels through their Paint flags.
        setTextFont(tv_address);
        setTextFont(tv_waitOrder_type_name);
        setTextFont(tv_brandName);
        setTextFont(my_gy);
        setTextFont(tv_height);
        setTextFont(tv_beizhu);
        setTextFont(tv_waitOrder_file_onLine);
        setTextFont(tv_matters_attention);
        setTextFont(tv_contact);
        // The adapters keep references to pic_list and file_list, so saveZiLiaoData can refill
        // those lists and notify.
        picAdapter = new PicAdapter(getActivity(), pic_list);
        gv_image_list.setAdapter(picAdapter);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        // Attached files scroll sideways in a single row.
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_files_list.setLayoutManager(linearLayoutManager3);
        galleryAdapter = new GalleryAdapter(getActivity(), file_list);
        rv_files_list.setAdapter(galleryAdapter);
        // The touch listener stops the parent scroll view from taking drags, and
        // ScrollingMovementMethod lets the remarks text scroll within its own bounds.
        tvBeizu.setOnTouchListener(this);
        tvBeizu.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The map is fetched and styled only while aMap is still null.
        if (aMap == null) {
            aMap = map.getMap();
            setUpMap();
        }
        // listener copies the adapter's chosen height and remark into the fragment's fields.
        adapter = new HeightAdapter(getActivity(), list_Height, listener);
        gridView.setAdapter(adapter);
        // A pull reloads the details with the same arguments as the first load.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getZiLiaoDetail(getActivity(), orderId, true);
            }
        });
        AboutRefresh();
        // Nothing happens unless the item has both an origin URL and a file name. Images open in
        // the preview pager, and files whose name contains ".pdf" open ContractTemplateActivity
        // with the URL. Any other file is downloaded and opened, so "plan.pdf" is viewed in-app
        // while "plan.docx" goes through DownLoadFile.
        galleryAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (!TextUtils.isEmpty(file_list.get(postion).getOriginFileUrl()) &&
                        !TextUtils.isEmpty(file_list.get(postion).getFileName())) {
                    if (file_list.get(postion).getFileType().equals("image")) {
                        YuLanPic(file_list.get(postion).getOriginFileUrl());
                    }
                    if (file_list.get(postion).getFileType().equals("file")) {
                        if (file_list.get(postion).getFileName().contains(".pdf")) {
                            Intent intent = new Intent(getActivity(), ContractTemplateActivity.class);
                            intent.putExtra("pdfUrl", file_list.get(postion).getOriginFileUrl());
                            startActivity(intent);
                        } else {
                            // The file from the previous download, if it is still on disk, is
                            // removed before the next one starts.
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                            DownLoadFile(file_list.get(postion));
                        }
                    }
                }
            }
        });
        // Opens navigation to the site; missing values are sent as empty strings, so none of the
        // four extras is null.
        map_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DaoHangActivity.class);
                if (!TextUtils.isEmpty(StoreName)) {
                    intent.putExtra("StoreName", StoreName);
                } else {
                    intent.putExtra("StoreName", "");
                }
                if (!TextUtils.isEmpty(address)) {
                    intent.putExtra("address", address);
                } else {
                    intent.putExtra("address", "");
                }
                if (!TextUtils.isEmpty(Latitude)) {
                    intent.putExtra("Latitude", Latitude);
                } else {
                    intent.putExtra("Latitude", "");
                }
                if (!TextUtils.isEmpty(Longitude)) {
                    intent.putExtra("Longitude", Longitude);
                } else {
                    intent.putExtra("Longitude", "");
                }

                startActivity(intent);
            }
        });
    }

    private void DownLoadFile(OrderDetailZiLiaoM.DataBean.FileListBean fileListBean) {
        // The network and disk work runs on a plain thread. The result reaches the UI only through
        // myHandler's message 1. Exceptions are printed, message 2 tells the user, and nothing is
        // opened.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getFileFromServer already sets file and posts message 1 on success. When
                    // external storage isn't mounted it returns null without posting, so file
                    // becomes null and the user sees no message.
                    file = getFileFromServer(fileListBean.getOriginFileUrl(), fileListBean.getFileName());

                } catch (Exception e) {
                    e.printStackTrace();
                    myHandler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    /**
     * Streams the URL's body into a file named fileName in the external storage root, overwriting
     * any file of that name, then stores it in file and posts message 1. Returns null when storage
     * isn't mounted; network and I/O errors propagate to the caller.
     */
    public File getFileFromServer(String path, String fileName) throws Exception {
        if (isExistSd()) {
            File dir = Environment.getExternalStorageDirectory();
            File file = new File(dir,
                    fileName);
            // Canonical paths resolve ".." and links, so a name such as "../x" or "a/../../x"
            // resolves outside dir and is rejected before any connection is made. A plain
            // "report.docx" stays directly under dir and passes.
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The connect step is limited to 5000 ms.
            conn.setConnectTimeout(5 * 1000);
            long l = conn.getContentLength();
            InputStream is = null;
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            try {
                is = conn.getInputStream();
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(is);
                // Copies in 1024-byte chunks until read returns -1 at end of stream; each write
                // uses len, so a short last chunk isn't padded.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
            } finally {
                // The nested finally blocks make each close run even if an earlier one throws, and
                // disconnect always runs last.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    try {
                        if (bis != null) {
                            bis.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                }
            }
            // The handler reads this field, so it must be set before message 1 is sent.
            this.file = file;
            myHandler.sendEmptyMessage(1);
            return file;
        } else {
            return null;
        }
    }


    /**
     * SD是否存在
     */
    private boolean isExistSd() {
        // Only the MEDIA_MOUNTED state counts. A read-only mount reports a different state and
        // returns false, since the download must write.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public void AboutRefresh() {
        // The refresh layout's header must be a MyselfHeader, or this cast throws.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        // Arrow and progress icons are sized 70 px; the header takes the app's main colour and
        // scales in as it is pulled.
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    /**
     * On down and move the parent is asked not to intercept, so vertical drags scroll the remarks
     * text instead of the page; up hands control back. Returning false lets the text view still
     * handle the event itself.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * 判断TextView的内容是否可以垂直滚动
     */
    private boolean canVerticalScroll(TextView editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the branches may touch views. Each type is
     * tested by its own if rather than else-if.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.Picture_IsOk) {

        }

        // Another screen changed the order, so the details are reloaded; the same happens for
        // CompanyManagerChange below.
        if (message.type == Const.isDeChange) {
            presenter.getZiLiaoDetail(getActivity(), orderId, false);
        }

        // The event's JSON is what doEditPrincipal sends; getJson's rebuild from list_History is
        // only logged. savedoEditPrincipal reloads the details afterwards.
        if (message.type == Const.isRenshuTo) {
            Logger.i("77777", message.jsonContect);
            str = message.jsonContect.toString();
            Log.i("Json", getJson());
            presenter.doEditPrincipal(getActivity(), orderId, str);
        }
        if (message.type == Const.TimeSelect) {
            // This logs the time held before the event, since time is overwritten on the next
            // line.
            Log.i("time", time);
            time = message.time;
            days = message.day;
            // The text is set before the server answers, with a space before the day count; for
            // example, days "3" ends the text in "3天".
            tvShigongtime.setText(time + " " + days + "天");
            presenter.editOrderWorkStarTime(getActivity(), orderId, time, days);

        }

        // The values are stored before setOrderChange runs, because saveOrderChangeData type 2
        // reads address, lat and lng back from these fields when the server answers.
        if (message.type == Const.AddressSiteChoice) {
            areaxuanId = message.areaId;
            address = message.address;
            lat = message.lat;
            lng = message.lng;
            // Type 2 marks an address change; the current time, days, height and remark are sent
            // along with the new address.
            presenter.setOrderChange(getActivity(), orderId, 2, time, days, address, lat, lng, areaxuanId, height, remark);
        }
        if(message.type==Const.CompanyManagerChange){
            presenter.getZiLiaoDetail(getActivity(), orderId, false);
        }
    }

    /**
     * Builds one JSON object per list_History entry, holding customerName, customerTel and
     * customerDutyId. Entries with isAdd 1 use the typed-in name and phone; the others use the
     * stored customer fields. Two entries give a two-object array in list order, and an empty list
     * gives "[]".
     */
    private String getJson() {
        JsonArray json = new JsonArray();
        for (int i = 0; i < list_History.size(); i++) {
            JsonObject object = new JsonObject();
            String name = "", phone = "";
            if (list_History.get(i).getIsAdd() == 1) {
                name = list_History.get(i).getInputStringName();
                phone = list_History.get(i).getGetInputStringPhone();
            } else {
                name = list_History.get(i).getCustomerName();
                phone = list_History.get(i).getCustomerTel();

            }
            String dutyId = list_History.get(i).getCustomerdutyId();
            object.addProperty("customerName", name);
            object.addProperty("customerTel", phone);
            object.addProperty("customerDutyId", dutyId);
            json.add(object);
        }
        return json.toString();
    }

    /**
     * Alpha 180 of 255 makes the accuracy ring's border mostly opaque, while the fill's alpha 10
     * leaves it almost transparent.
     */
    private final static int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private final static int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * With all gestures off, the user cannot pan or zoom this preview, and the camera moves only
     * from code. The location style sets a custom icon and a 1 px ring.
     */
    private void setUpMap() {
        AMapOptions aMapOptions = new AMapOptions();
        aMap.getUiSettings().setAllGesturesEnabled(false);
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.
                myLocationIcon(BitmapDescriptorFactory.
                        fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(1);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);

        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * The map view is destroyed, the views unbound and the EventBus subscription dropped, so no
     * event reaches unbound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public void saveZiLiaoData(OrderDetailZiLiaoM data) {
        // isByOrder "0" and "1" pick which bottom bar the host activity shows (OrderDeActivity has
        // none). Any other value leaves the bar as it is.
        if (!TextUtils.isEmpty(data.getData().getIsByOrder())) {
            isBy = data.getData().getIsByOrder();
            switch (isBy) {
                case "0":
                    if (!TextUtils.isEmpty(data.getData().getOrderStatusFlagName()) && getActivity() instanceof OrderDeNewActivity) {
                        ((OrderDeNewActivity) getActivity()).setNotByBottom(data.getData().getOrderStatusFlagName());
                    }
                    break;
                case "1":
                    if (!TextUtils.isEmpty(data.getData().getOrderStatusFlagName()) && getActivity() instanceof OrderDeNewActivity) {
                        ((OrderDeNewActivity) getActivity()).setBottom(data.getData().getOrderStatusFlagName());
                    }
                    break;
            }
        }
        // The host must be a BaseActivity; its title takes the status name whenever one is sent.
        if (!TextUtils.isEmpty(data.getData().getOrderStatusFlagName())) {
            ((BaseActivity) getActivity()).changeTitle(data.getData().getOrderStatusFlagName());
        }
        // The weather text is broadcast as an isdetailOK event for other subscribers.
        if (!TextUtils.isEmpty(data.getData().getWeatherInfo())) {
            EventBus.getDefault().post(new MessageEvent(Const.isdetailOK, data.getData().getWeatherInfo()));
        }
        // A fresh marker view is inflated on each load and turned into the marker icon by
        // fromView.
        View view_Address = LayoutInflater.from(getActivity()).inflate(R.layout.view_map_lay, null);
        ImageView iv_Address = (ImageView) view_Address.findViewById(R.id.iv_icon);
        TextView tv_Address = (TextView) view_Address.findViewById(R.id.tv_title);
        iv_Address.setImageResource(R.mipmap.icon_address);
        tv_Address.setText("施工地");
        LatLng ln = null;
        // Both coordinates must be non-empty. They are parsed with Double.parseDouble, so a
        // non-numeric value throws NumberFormatException.
        if (data.getData().getCoordinatesInfo() != null && !TextUtils.isEmpty(data.getData().getCoordinatesInfo().getLatitude()) &&
                !TextUtils.isEmpty(data.getData().getCoordinatesInfo().getLongitude())) {
            Latitude = data.getData().getCoordinatesInfo().getLatitude();
            Longitude = data.getData().getCoordinatesInfo().getLongitude();
            ln = new LatLng(Double.parseDouble(data.getData().getCoordinatesInfo().getLatitude()),
                    Double.parseDouble(data.getData().getCoordinatesInfo().getLongitude()));
        }
        // Zoom is set to 18 on every load, but the camera moves and a marker is added only when
        // coordinates were parsed.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        if (ln != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(ln));
            aMap.addMarker(new MarkerOptions().position(ln).
                    icon(BitmapDescriptorFactory.fromView(view_Address)));
        }
        // An empty address blanks the text but leaves the address field, used for navigation, at
        // its previous value.
        if (!TextUtils.isEmpty(data.getData().getAddress())) {
            address = data.getData().getAddress();
            tvAddressDe.setText(data.getData().getAddress());
        } else {
            tvAddressDe.setText("");
        }
        if (!TextUtils.isEmpty(data.getData().getStoreName())) {
            StoreName = data.getData().getStoreName();
        }
        // isByOrder "1" selects the read-only layout. The by-order panel is shown, the edit rows'
        // click listeners are removed, and every modify label is hidden.
        if (!TextUtils.isEmpty(data.getData().getIsByOrder()) && data.getData().getIsByOrder().equals("1")) {
            layout_by_orderDetail.setVisibility(View.VISIBLE);
            layout_orderdetail.setVisibility(View.GONE);
            layOrderType.setVisibility(View.GONE);
            layShigongTime.setVisibility(View.GONE);
            layout_workmate.setVisibility(View.GONE);
            layout_matters_attention.setVisibility(View.VISIBLE);
            layout_file_onLines.setVisibility(View.VISIBLE);
            layLianxiren.setOnClickListener(null);
            layOrderType.setOnClickListener(null);
            layShigongHuanjing.setOnClickListener(null);
            layShigongTime.setOnClickListener(null);
            layShigongAddress.setOnClickListener(null);
            iv_right.setVisibility(View.VISIBLE);
            layShigongHuanjing.setVisibility(View.GONE);
            tv_xiugai_contact.setVisibility(View.GONE);
            tv_xiugai_jizhang.setVisibility(View.INVISIBLE);
            tv_xiugai_shigong.setVisibility(View.GONE);
            tv_xiugai_shigongheight.setVisibility(View.GONE);
            tv_beizhu_xiugai.setVisibility(View.GONE);
            lay_beizhu.setVisibility(View.GONE);
            tv_xiugai_type.setVisibility(View.GONE);
            tv_shoulong.setVisibility(View.GONE);
            // An amount is shown only when the server sent one; dueIn and IsBy are kept from it.
            if (!TextUtils.isEmpty(data.getData().getDueInAmount())) {
                dueIn = data.getData().getDueInAmount();
                IsBy = data.getData().getIsByOrder();
                if(data.getData().getIsByOrder().equals("1")){
                    tv_jizhang.setText("本单待收:" + data.getData().getDueInAmount() + "元");
                    tv_jizhang_remark.setText("");
                }else {
                    tv_jizhang.setText("本单记账收入:" + data.getData().getDueInAmount() + "元");
                    tv_jizhang_remark.setText("记账收入仅自己可见");
                }
            }

            // Create version "2" carries a brand and repair groups. The group container is emptied
            // before setOrderAttrList adds one view per group, so reloads don't stack duplicates.
            if (!TextUtils.isEmpty(data.getData().getCreateVersion()) && data.getData().getCreateVersion().equals("2")) {
                if (!TextUtils.isEmpty(data.getData().getBrandName())) {
                    tv_brandName.setVisibility(View.VISIBLE);
                    tv_brandName.setText("品牌名称:" + data.getData().getBrandName());
                }

                if (data.getData().getAttrGroupList() != null && data.getData().getAttrGroupList().size() > 0) {
                    layout_baoxiu_content.removeAllViews();
                    layout_baoxiu_content.setVisibility(View.VISIBLE);
                    setOrderAttrList(data);
                }
            } else {
                tv_brandName.setVisibility(View.GONE);
                layout_baoxiu_content.setVisibility(View.GONE);
            }
            // This runs after the amount block, so a server remark replaces the text set there,
            // and an absent one leaves it blank.
            if (!TextUtils.isEmpty(data.getData().getDueInRemarks())) {
                tv_jizhang_remark.setText(data.getData().getDueInRemarks());
            } else {
                tv_jizhang_remark.setText("");
            }
            if (!TextUtils.isEmpty(data.getData().getOrderType())) {
                tv_waitOrder_type_name.setText(data.getData().getOrderType());
            }
            if (!TextUtils.isEmpty(data.getData().getOrderId())) {
                tv_waitOrder_orderId.setText("订单号:" + data.getData().getOrderId());
            }
            if (!TextUtils.isEmpty(data.getData().getStoreName())) {
                tv_waitOrder_store_name.setText("店铺名称:" + data.getData().getStoreName());
            } else {
                tv_waitOrder_store_name.setVisibility(View.GONE);
            }
            // The weather follows the start date on the same line, separated by three spaces.
            if (!TextUtils.isEmpty(data.getData().getWorkStartTime())) {
                tv_waitOrder_time.setText("施工日期:" + data.getData().getWorkStartTime() +
                        "   " + data.getData().getWeatherInfo());
            }
            if (!TextUtils.isEmpty(data.getData().getDescription())) {
                tv_waitOrder_content.setText(data.getData().getDescription());
            } else {
                tv_waitOrder_content.setVisibility(View.GONE);
            }
            // pic_list is cleared only when new pictures arrive. With none, the grid is hidden and
            // its old items stay in the list.
            if (data.getData().getPicList() != null && data.getData().getPicList().size() > 0) {
                if (pic_list.size() > 0) {
                    pic_list.clear();
                }
                pic_list.addAll(data.getData().getPicList());
                picAdapter.notifyDataSetChanged();
            } else {
                gv_image_list.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getData().getWorkerNum())) {
                tv_my_fri_num.setText(data.getData().getWorkerNum() + "人");
            } else {
                tv_my_fri_num.setText("0人");
            }

            // Each announcement becomes "code:name", with a newline between items but none after
            // the last, so codes A and B with names x and y give "A:x\nB:y". The two send-back
            // lists below are joined the same way.
            if (data.getData().getAnnouncements() != null && data.getData().getAnnouncements().size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < data.getData().getAnnouncements().size(); i++) {
                    OrderDetailZiLiaoM.DataBean.AnnouncementsBean newBeans = data.getData().getAnnouncements().get(i);
                    sb.append(newBeans.getCode() + ":").append(newBeans.getName());
                    if (i < data.getData().getAnnouncements().size() - 1) {
                        sb.append("\n");
                    }

                }
                tv_waitOrder_people_num.setText(sb.toString());
            } else {
                tv_waitOrder_people_num.setVisibility(View.GONE);
            }

            if (data.getData().getHj_sendBack() != null && data.getData().getHj_sendBack().size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < data.getData().getHj_sendBack().size(); i++) {
                    OrderDetailZiLiaoM.DataBean.Hj_sendBackBean hj_sendBackBean = data.getData().getHj_sendBack().get(i);
                    sb.append(hj_sendBackBean.getCode() + ":").append(hj_sendBackBean.getName());
                    if (i < data.getData().getHj_sendBack().size() - 1) {
                        sb.append("\n");
                    }
                }
                tv_hj_sendBack_code.setText(sb.toString());
            } else {
                layout_hj_sendBack.setVisibility(View.GONE);
            }

            if (data.getData().getYsd_sendBack() != null && data.getData().getYsd_sendBack().size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < data.getData().getYsd_sendBack().size(); i++) {
                    OrderDetailZiLiaoM.DataBean.Ysd_sendBackBean ysd_sendBackBean = data.getData().getYsd_sendBack().get(i);
                    sb.append(ysd_sendBackBean.getCode() + ":").append(ysd_sendBackBean.getName());
                    if (i < data.getData().getYsd_sendBack().size() - 1) {
                        sb.append("\n");
                    }
                }
                tv_ysd_sendBack_code.setText(sb.toString());
            } else {
                layout_ysd_sendBack.setVisibility(View.GONE);
            }
            // Unlike pic_list, file_list is emptied on every load in this branch, before any new
            // files are added.
            if (file_list.size() > 0) {
                file_list.clear();
            }
            if (data.getData().getFileList() != null && data.getData().getFileList().size() > 0) {
                Logger.i("fileSize++++", "" + file_list.size());
                file_list.addAll(data.getData().getFileList());
                galleryAdapter.notifyDataSetChanged();

            } else {
                layout_file_onLines.setVisibility(View.GONE);
            }

        } else {
            // Editable layout. Each EditCyOrderFlag field set to "1" shows the matching modify
            // label; any other value hides it and, except for remarks, removes the row's click
            // listener. ButterKnife sets those listeners only at bind time, so nothing here
            // restores them on a later load.
            if (!TextUtils.isEmpty(data.getData().getEditCyOrderFlag().getAddressFlag()) &&
                    data.getData().getEditCyOrderFlag().getAddressFlag().equals("1")) {
                tv_shoulong.setVisibility(View.VISIBLE);
            } else {
                layShigongAddress.setOnClickListener(null);
                tv_shoulong.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getData().getEditCyOrderFlag().getOrderTypeFlag()) &&
                    data.getData().getEditCyOrderFlag().getOrderTypeFlag().equals("1")) {
                tv_xiugai_type.setVisibility(View.VISIBLE);
            } else {
                layOrderType.setOnClickListener(null);
                tv_xiugai_type.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getData().getEditCyOrderFlag().getRemarksFlag()) &&
                    data.getData().getEditCyOrderFlag().getRemarksFlag().equals("1")) {
                tv_beizhu_xiugai.setVisibility(View.VISIBLE);
            } else {

                tv_beizhu_xiugai.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getData().getEditCyOrderFlag().getPrincipalFlag()) &&
                    data.getData().getEditCyOrderFlag().getPrincipalFlag().equals("1")) {
                tv_xiugai_contact.setVisibility(View.VISIBLE);
            } else {
                layLianxiren.setOnClickListener(null);
                tv_xiugai_contact.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getData().getEditCyOrderFlag().getTimeFlag()) &&
                    data.getData().getEditCyOrderFlag().getTimeFlag().equals("1")) {
                tv_xiugai_shigong.setVisibility(View.VISIBLE);
            } else {
                tv_xiugai_shigong.setVisibility(View.GONE);
                layShigongTime.setOnClickListener(null);
            }

            if (!TextUtils.isEmpty(data.getData().getEditCyOrderFlag().getWorkHeightFlag()) &&
                    data.getData().getEditCyOrderFlag().getWorkHeightFlag().equals("1")) {
                tv_xiugai_shigongheight.setVisibility(View.VISIBLE);
            } else {
                layShigongHuanjing.setOnClickListener(null);
                tv_xiugai_shigongheight.setVisibility(View.GONE);
            }

            // Whatever the flags, this layout shows the type, time, height and remarks rows and
            // the amount's modify label, and hides the by-order panels.
            iv_right.setVisibility(View.INVISIBLE);
            layout_by_orderDetail.setVisibility(View.GONE);
            layout_orderdetail.setVisibility(View.VISIBLE);
            layOrderType.setVisibility(View.VISIBLE);
            layShigongTime.setVisibility(View.VISIBLE);
            layout_workmate.setVisibility(View.GONE);
            layout_matters_attention.setVisibility(View.GONE);
            layout_file_onLines.setVisibility(View.GONE);
            layout_hj_sendBack.setVisibility(View.GONE);
            layout_ysd_sendBack.setVisibility(View.GONE);
            layShigongHuanjing.setVisibility(View.VISIBLE);
            tv_xiugai_jizhang.setVisibility(View.VISIBLE);
            lay_beizhu.setVisibility(View.VISIBLE);
            // Start time and day count share one line, two spaces apart.
            if (!TextUtils.isEmpty(data.getData().getWorkStartTime())) {
                tvShigongtime.setText(data.getData().getWorkStartTime() +
                        "  " + data.getData().getWork_days() + "天");
            }
            // Order number and the day's weather are shown on two lines of a single text.
            tvOrderNo.setText("订单号:" + data.getData().getOrderId() + "\n施工当日天气:" + data.getData().getWeatherInfo());
            tvType.setText(data.getData().getOrderType());
            if (!TextUtils.isEmpty(data.getData().getWork_height())) {
                height = data.getData().getWork_height();
                tvShigongheight.setText(data.getData().getWork_height());
            }
            // Same amount labelling as the read-only branch: "1" reads as pending receipt, and any
            // other value reads as bookkeeping income with a note that only the user can see it.
            if (!TextUtils.isEmpty(data.getData().getDueInAmount())) {
                dueIn = data.getData().getDueInAmount();
                IsBy = data.getData().getIsByOrder();
                if("1".equals(data.getData().getIsByOrder())){
                    tv_jizhang.setText("本单待收:" + data.getData().getDueInAmount() + "元");
                    tv_jizhang_remark.setText("");
                }else {
                    tv_jizhang.setText("本单记账收入:" + data.getData().getDueInAmount() + "元");
                    tv_jizhang_remark.setText("记账收入仅自己可见");
                }
            }
            bizName = data.getData().getOrderType();

            // Remarks are reset to blank when none come back, so text from an earlier load doesn't
            // remain.
            if (!TextUtils.isEmpty(data.getData().getRemarks())) {
                tvBeizu.setText(data.getData().getRemarks());
            } else {
                tvBeizu.setText("");
            }

        }
        // Each contact's non-empty fields are saved under keys with the 1-based index written
        // twice. The first contact gives "name11" and "phone11", the second "name22", and the
        // tenth "name1010".
        if (data.getData().getLinkManInfo() != null && data.getData().getLinkManInfo().size() > 0) {

            for (int i = 0; i < data.getData().getLinkManInfo().size(); i++) {
                if (!TextUtils.isEmpty(data.getData().getLinkManInfo().get(i).getLinkManName())) {
                    SharedPrefUtil.saveString(getActivity(), "name" + (i + 1) + "" + (i + 1), data.getData().getLinkManInfo().get(i).getLinkManName());
                }
                if (!TextUtils.isEmpty(data.getData().getLinkManInfo().get(i).getLinkManTel())) {
                    SharedPrefUtil.saveString(getActivity(), "phone" + (i + 1) + "" + (i + 1), data.getData().getLinkManInfo().get(i).getLinkManTel());
                }
                if (!TextUtils.isEmpty(data.getData().getLinkManInfo().get(i).getLinkManRole())) {
                    SharedPrefUtil.saveString(getActivity(), "zhiwei" + (i + 1) + "" + (i + 1), data.getData().getLinkManInfo().get(i).getLinkManRole());
                }
                if (!TextUtils.isEmpty(data.getData().getLinkManInfo().get(i).getLinkManId())) {
                    SharedPrefUtil.saveString(getActivity(), "zheweiid" + (i + 1) + "" + (i + 1), data.getData().getLinkManInfo().get(i).getLinkManId());
                }
            }
            // Contact rows are rebuilt from scratch on each load, and the phone column shows a
            // fixed label rather than the number. A tap calls editOrderTelx with the user's stored
            // "tel" as caller to get a relay number, and saveTelxCall then opens the dialer.
            layLianxi.removeAllViews();
            for (int i = 0; i < data.getData().getLinkManInfo().size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_lianxi, null);
                TextView tv_Name = (TextView) view.findViewById(R.id.tv_name);
                setTextFont(tv_Name);
                TextView tv_ZhiWei = (TextView) view.findViewById(R.id.tv_zhiwei);
                setTextFont(tv_ZhiWei);
                LinearLayout lay_Phone = (LinearLayout) view.findViewById(R.id.lay_phone);

                // A final copy of the index for the click listener, which reads the contact's
                // number from data when tapped.
                final int finalI = i;
                lay_Phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String caller = PreferencesUtils.getString(getActivity(), "tel");
                        String callee = data.getData().getLinkManInfo().get(finalI).getLinkManTel();
                        presenter.editOrderTelx(getActivity(), caller, callee, "bgt", orderId, "bgt");
                    }
                });

                TextView tv_Phone = (TextView) view.findViewById(R.id.tv_phone);
                setTextFont(tv_Phone);
                tv_Name.setText(data.getData().getLinkManInfo().get(i).getLinkManName());
                tv_ZhiWei.setText(data.getData().getLinkManInfo().get(i).getLinkManRole());
                tv_Phone.setText("隐私拨打");
                tv_Phone.setTextColor(Color.parseColor("#37B8FC"));
                layLianxi.addView(view);
            }
        }
        // Status codes map to titles on the host; in this method only "3" also shows the bottom
        // bar with the reject and accept actions.
        status = data.getData().getOrderStatusFlag();
        if (status.equals("1")) {
            setHostTitle("施工前");

        } else if (status.equals("2")) {
            setHostTitle("施工中");

        } else if (status.equals("3")) {
            setHostTitle("待内部验收");
            layBottom.setVisibility(View.VISIBLE);
        } else if (status.equals("4")) {
            setHostTitle("验收完成");
        }
    }

    /** Sets the title of the activity that hosts this page; OrderDeNewActivity also keeps it as its status. */
    private void setHostTitle(String title) {
        if (getActivity() instanceof OrderDeNewActivity) {
            ((OrderDeNewActivity) getActivity()).setTitle(title);
        } else {
            ((BaseActivity) getActivity()).changeTitle(title);
        }
    }

    /**
     * Builds one item view per attribute group and appends it to layout_baoxiu_content. A group
     * with a picture URL loads it through Glide with the application context and shows its picture
     * note; otherwise a no-picture label replaces the image. Tapping an item opens
     * BaoXiuContentDetailActivity for that order and group.
     */
    private void setOrderAttrList(OrderDetailZiLiaoM baseModel) {
        for (int i = 0; i < baseModel.getData().getAttrGroupList().size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_bao_xiu_content_layout, null);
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
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.sanlanxian)
                        .error(R.mipmap.sanlanxian)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(Application.getInstance().getApplicationContext())
                        .load(baseModel.getData().getAttrGroupList().get(i).getShowPicUrl())
                        .apply(options)
                        .into(iv_baoxiu_pic);
                if (!TextUtils.isEmpty(baseModel.getData().getAttrGroupList().get(i).getPicFlagInfo())) {
                    tv_pic_num.setText(baseModel.getData().getAttrGroupList().get(i).getPicFlagInfo());
                }
            } else {
                tv_no_pic.setVisibility(View.VISIBLE);
                layout_baoxiu_pic.setVisibility(View.GONE);
            }

            // The first four entries fill the four text views by index, each guarded by size and
            // null. A group with two entries fills only type and setup model and leaves the other
            // views as inflated, and entries beyond four are not shown.
            if (baseModel.getData().getAttrGroupList().get(i).getAttrKvList() != null) {
                if (baseModel.getData().getAttrGroupList().get(i).getAttrKvList().size() > 0 &&
                        baseModel.getData().getAttrGroupList().get(i).getAttrKvList().get(0) != null) {
                    setData(tv_type, baseModel.getData().getAttrGroupList().get(i).getAttrKvList(), 0);
                }
                if (baseModel.getData().getAttrGroupList().get(i).getAttrKvList().size() > 1 &&
                        baseModel.getData().getAttrGroupList().get(i).getAttrKvList().get(1) != null) {
                    setData(tv_setup_model, baseModel.getData().getAttrGroupList().get(i).getAttrKvList(), 1);
                }
                if (baseModel.getData().getAttrGroupList().get(i).getAttrKvList().size() > 2 &&
                        baseModel.getData().getAttrGroupList().get(i).getAttrKvList().get(2) != null) {
                    setData(tv_baoxiu_xianxiang, baseModel.getData().getAttrGroupList().get(i).getAttrKvList(), 2);
                }
                if (baseModel.getData().getAttrGroupList().get(i).getAttrKvList().size() > 3 &&
                        baseModel.getData().getAttrGroupList().get(i).getAttrKvList().get(3) != null) {
                    setData(tv_shigong_yaoqiu, baseModel.getData().getAttrGroupList().get(i).getAttrKvList(), 3);
                }
            }
            // A final copy of i for the click listener, which looks up the group id when tapped.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(Application.getInstance().getApplicationContext(), BaoXiuContentDetailActivity.class);
                    in.putExtra("orderId", baseModel.getData().getOrderId());
                    in.putExtra("groupId", baseModel.getData().getAttrGroupList().get(finalI).getGroupId());
                    startActivity(in);
                }
            });
            layout_baoxiu_content.addView(view);
        }
    }

    /**
     * Shows "key:value" only when both parts are non-empty, otherwise a blank; for example, key
     * "Model" and value "A1" give "Model:A1". thickening "1" makes the text bold, and ash "1"
     * turns it grey (0xff898989) instead of dark (0xff333333).
     */
    private void setData(TextView view, List<OrderDetailZiLiaoM.DataBean.OrderAttrListBean.OrderAttrVosBean> orderAttrVos, int point) {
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
     * setFlags(0) clears every Paint flag, including the fake-bold flag set by setTextFont, and
     * anti-aliasing is then turned off explicitly.
     */
    private void setTextFontDef(TextView view) {
        view.getPaint().setFlags(0);
        view.getPaint().setAntiAlias(false);
    }

    String bizName = "";
    private boolean isMap = true;
    /**
     * Contacts read by getJson and saveConnectData and copied to Const.list_OrderHistory before
     * the contact screen opens.
     */
    private List<HistoryDataM.HistoryBean> list_History = new ArrayList<>();

    /**
     * Opens the image pager on a one-element array at index 0, so just this image is shown.
     */
    public void YuLanPic(String url) {
        String aStrings[] = {url};
        Intent intent1 = new Intent(getActivity(), ImagePagerActivity.class);
        intent1.putExtra("image_urls", aStrings);
        intent1.putExtra("image_index", 0);
        startActivity(intent1);
    }

    /**
     * An inner (not static) class, so rows can call getActivity and YuLanPic. Each row shows the
     * small image, and a tap opens the original; a row without a small URL stays blank and has no
     * tap action. A new row view is inflated on every call.
     */
    public class PicAdapter extends BaseAdapter {
        private List<OrderDetailZiLiaoM.DataBean.PicListBean> list = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater;

        public PicAdapter(Context context, List<OrderDetailZiLiaoM.DataBean.PicListBean> list) {
            this.context = context;
            this.list = list;
            this.inflater = LayoutInflater.from(context);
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.wait_order_gridview_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_waitOrder);
            Logger.i("getSmallImgUrl()", list.get(position).getSmallImgUrl());
            if (!TextUtils.isEmpty(list.get(position).getSmallImgUrl())) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.sanlanxian)
                        .error(R.mipmap.sanlanxian)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity())
                        .load(list.get(position).getSmallImgUrl())
                        .apply(options)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping does nothing if the picture has no original URL.
                        if (!TextUtils.isEmpty(list.get(position).getOriginImgUrl())) {
                            YuLanPic(list.get(position).getOriginImgUrl());
                        }
                    }
                });
            }
            return view;
        }
    }

    /**
     * Static adapter for the attached files. The adapter itself is the click listener of every
     * row: it reads the row's position from the view tag set in onBindViewHolder and forwards it
     * to the OnItemClickListener set by init.
     */
    public static class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> implements View.OnClickListener {
        Context context;
        private LayoutInflater mInflater;
        private OnItemClickListener mOnItemClickListener = null;
        private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list = new ArrayList<>();

        public static interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        public GalleryAdapter(Context context, List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            this.file_list = file_list;
        }

        @Override
        public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_waitorder_detail_filelist, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.mImg = (ImageView) view
                    .findViewById(R.id.iv_file_img);
            viewHolder.tv_file_name = (TextView) view.findViewById(R.id.tv_file_name);
            view.setOnClickListener(this);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(GalleryAdapter.ViewHolder holder, int position) {
            // Images get their small thumbnail from Glide; files get an icon chosen by the
            // extension of the origin URL.
            holder.tv_file_name.setText(file_list.get(position).getFileName());
            if (!TextUtils.isEmpty(file_list.get(position).getFileType())) {
                Logger.i("image+++", file_list.get(position).getSmallFileUrl());
                if (file_list.get(position).getFileType().equals("image") &&
                        !TextUtils.isEmpty(file_list.get(position).getSmallFileUrl())) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.sanlanxian)
                            .error(R.mipmap.sanlanxian)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context)
                            .load(file_list.get(position).getSmallFileUrl())
                            .apply(options)
                            .into(holder.mImg);
                }
                if (file_list.get(position).getFileType().equals("file")) {
                    // The extension runs from the last dot of the URL, so ".../plan.docx" gives
                    // ".docx" and the Word icon. The URL must contain a dot, because lastIndexOf
                    // returns -1 and substring(-1) throws. An extension not listed leaves the
                    // image as it was.
                    String lastStr = file_list.get(position).getOriginFileUrl().substring(
                            file_list.get(position).getOriginFileUrl().lastIndexOf("."));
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
                            holder.mImg.setImageResource(R.mipmap.icon_pdf);
                            break;
                    }
                }
            }

            // 将数据保存在itemView的Tag中，以便点击时进行获取
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return file_list.size();
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before a listener is set are dropped.
            if (mOnItemClickListener != null) {
                //注意这里使用getTag方法获取数据
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            TextView tv_file_name;

            public ViewHolder(View arg0) {
                super(arg0);
            }

        }
    }

    /**
     * setFlags replaces all Paint flags with FAKE_BOLD_TEXT_FLAG, then anti-aliasing is added
     * back; setTextFontDef undoes both.
     */
    public void setTextFont(TextView view) {
        view.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); //粗体
        view.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Called by HeightAdapter with a chosen height and its remark; only the fields change, and
     * nothing is sent.
     */
    HeightAdapter.HeightAdapterListener listener = new HeightAdapter.HeightAdapterListener() {
        @Override
        public void setHeight(String h, String rem) {
            height = h;
            remark = rem;
        }
    };


    /**
     * Refilled in place because the adapter and the popup hold this list.
     */
    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {
        list_Height.clear();
        list_Height.addAll(data.getData());
    }

    /**
     * After a reject, this flags the order as changed, hides the bottom bar and puts status back
     * to "2" so onClick's status checks allow edits again. It then posts isCheckFail.
     */
    @Override
    public void saveBoHui(CommonStringM data) {
        CommonUtil.showToask(getActivity(), data.getResult().getMessage());
        Const.isOrderChange = true;
        layBottom.setVisibility(View.GONE);
        status = "2";
        EventBus.getDefault().post(new MessageEvent(Const.isCheckFail));
    }

    @Override
    public void setError(String msg) {
        CommonUtil.showToask(getActivity(), msg);
    }

    /**
     * After acceptance, this flags the change, hides the bottom bar and posts isFinish; status
     * itself is left unchanged.
     */
    @Override
    public void saveChengGong(CommonStringM data) {
        CommonUtil.showToask(getActivity(), data.getResult().getMessage());
        Const.isOrderChange = true;
        layBottom.setVisibility(View.GONE);
        EventBus.getDefault().post(new MessageEvent(Const.isFinish));
    }

    /**
     * Rebuilds the contact rows from list_History, choosing the typed-in or stored name and phone
     * by isAdd as getJson does. Here the phone column shows the number, and tapping it does
     * nothing.
     */
    @Override
    public void saveConnectData(CommonStringM data) {
        Const.isOrderChange = true;
        layLianxi.removeAllViews();
        if (list_History.size() > 0) {
            for (int i = 0; i < list_History.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_lianxi, null);
                TextView tv_Name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_ZhiWei = (TextView) view.findViewById(R.id.tv_zhiwei);
                LinearLayout lay_Phone = (LinearLayout) view.findViewById(R.id.lay_phone);
                lay_Phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                TextView tv_Phone = (TextView) view.findViewById(R.id.tv_phone);
                if (list_History.get(i).getIsAdd() == 1) {
                    tv_Name.setText(list_History.get(i).getInputStringName());
                    tv_Phone.setText(list_History.get(i).getGetInputStringPhone());
                } else {
                    tv_Name.setText(list_History.get(i).getCustomerName());
                    tv_Phone.setText(list_History.get(i).getCustomerTel());
                }
                tv_ZhiWei.setText(list_History.get(i).getCustomerDutyName());
                layLianxi.addView(view);
            }
        }
    }

    /**
     * type tells which edit succeeded, and each branch reads the field its request used: 1 time, 2
     * address, 3 remarks, 4 height.
     */
    @Override
    public void saveOrderChangeData(CommonStringM data, int type) {
        Const.isOrderChange = true;
        if (type == 1) {//时间
            // No space separates time and days here, unlike the TimeSelect handler.
            tvShigongtime.setText(time + days + "天");
        }
        if (type == 2) {//地址&&地点
            tvAddressDe.setText(address);
            // The old marker is removed before one is added at the new coordinates. Double.valueOf
            // throws if lat or lng isn't numeric, and the zoom is left as it was.
            aMap.clear();
            View view_Address = LayoutInflater.from(getActivity()).inflate(R.layout.view_map_lay, null);
            ImageView iv_Address = (ImageView) view_Address.findViewById(R.id.iv_icon);
            TextView tv_Address = (TextView) view_Address.findViewById(R.id.tv_title);
            iv_Address.setImageResource(R.mipmap.icon_address);
            tv_Address.setText("施工地");
            LatLng ln = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(ln));
            aMap.addMarker(new MarkerOptions().position(ln).
                    icon(BitmapDescriptorFactory.fromView(view_Address)));
        }
        if (type == 3) {//备注
            tvBeizu.setText(remark);
        }

        if (type == 4) {//高度
            // Shows the height's display text, not the value that was sent.
            tvShigongheight.setText(heightContent);
        }
    }

    /**
     * Answer to getHeight, which the height row requests when no heights are loaded yet; it opens
     * the popup once the list is filled.
     */
    @Override
    public void saveGongHeight(ConstructionHeightM data) {
        list_Height.clear();
        list_Height.addAll(data.getData());
        showBottomHeight();
    }

    /**
     * The types are cached for later taps; an empty reply only logs and opens nothing.
     */
    @Override
    public void saveEditOrderType(OrderTypeM data) {
        Logger.i("---进入订单类型---", data.getResult().getMessage());
        list_OrderType.clear();
        list_OrderType.addAll(data.getData());
        if (list_OrderType.size() == 0) {
            Logger.i("----6666", "暂无订单类型可选，请稍后再试");
        } else {
            showPopOrderType();
        }
    }


    @Override
    public void saveOrderCreate(OrderCreateM data) {
        Logger.i("---修改订单类型", data.getResult().getMessage());
    }

    @Override
    public void saveCityWeather(CityWeatherM data) {
    }

    @Override
    public void saveeditOrderWorkStarTim(OrderCreateM data) {
        Logger.i("---修改时间", data.getResult().getMessage());
    }

    /**
     * The contact change is confirmed by reloading the details, which rebuilds the contact rows.
     */
    @Override
    public void savedoEditPrincipal(OrderCreateM data) {
        Logger.i("---修改联系人", data.getResult().getMessage());
        presenter.getZiLiaoDetail(getActivity(), orderId, true);
    }

    @Override
    public void savedoEditRemarks(EditRemarksM data) {
        Logger.i("---修改备注", data.getResult().getMessage());
    }

    /**
     * Reloads after an amount change so the labels and dueIn come from the server.
     */
    @Override
    public void savedoEditOrderQuotede(EditRemarksM data) {
        Logger.i("---修改本单记账", data.getResult().getMessage());
        presenter.getZiLiaoDetail(getActivity(), orderId, true);


    }

    @Override
    public void savedoEditWorkHeight(EditRemarksM data) {
        Logger.i("---修改高度", data.getResult().getMessage());
    }

    /**
     * ACTION_DIAL opens the dialer with the relay number filled in; the user still has to place
     * the call.
     */
    @Override
    public void saveTelxCall(OrderTelxBean data) {
        Logger.i("---虚拟电话", data.getResult().getMessage());
        getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getData().getTelX())));
    }

    /**
     * Each return to the page, for example from the time, address or contact screens, reloads the
     * details.
     */
    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
        presenter.getZiLiaoDetail(getActivity(), orderId, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * Bound by ButterKnife to these ten views; saveZiLiaoData may later detach some of them by
     * setting their listener to null.
     */
    @OnClick({R.id.tv_bottom_left, R.id.tv_bottom_right, R.id.lay_order_type, R.id.lay_shigong_time, R.id.lay_shigong_address, R.id.lay_shigong_huanjing, R.id.tv_address_copy, R.id.lay_jizhang, R.id.lay_lianxiren, R.id.lay_beizhu})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_left:
                // The reject dialog's doWork(String) carries the reason, which is sent with bohui;
                // the answer comes back in saveBoHui.
                PopupWindowInputQuestionUtils.getInstance().getCommonDialog(getActivity(), 1, new PopupWindowInputQuestionUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {

                    }

                    @Override
                    public void doBack() {

                    }

                    @Override
                    public void doWork(String string) {
                        presenter.bohui(getActivity(), orderId, string);
                    }
                });
                break;
            case R.id.tv_bottom_right:
                // Confirming acceptance calls setYanFinish, which is answered by saveChengGong.
                PopupWindowShowDataPerfectUtils.getInstance().getCommonDialog(getActivity(), 2, new PopupWindowShowDataPerfectUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {
                        presenter.setYanFinish(getActivity(), orderId);
                    }

                    @Override
                    public void doBack() {
                    }
                });
                break;
            case R.id.lay_order_type:
                // The first tap fetches the types, and saveEditOrderType then opens the popup;
                // later taps reuse the cached list.
                if (list_OrderType.size() == 0) {
                    presenter.toEditOrderType(getActivity(), orderId);
                } else {
                    showPopOrderType();
                }
                break;
            case R.id.lay_shigong_time:
                // Editing time, address, contacts and remarks is blocked at status "3" or "4"; the
                // type, height and amount rows don't check status.
                if (!(status.equals("3")) && !(status.equals("4"))) {
                    startActivity(new Intent(getActivity(), ConstructionTimeSelectActivity.class));
                }
                break;
            case R.id.lay_shigong_address:
                if (!(status.equals("3")) && !(status.equals("4"))) {
                    startActivity(new Intent(getActivity(), ConstructionSiteSearchActivity.class));
                }
                break;
            case R.id.lay_shigong_huanjing:
                // Heights are fetched on first use, and saveGongHeight opens the popup once they
                // arrive.
                if (list_Height.size() > 0) {
                    showBottomHeight();
                } else {
                    presenter.getHeight(getActivity());
                }
                break;
            case R.id.tv_address_copy:
                // 得到剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the address as displayed, which is blank when none came back.
                cm.setText(tvAddressDe.getText().toString());
                Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.lay_jizhang:
                // Uses the static isBy from the last load: "1" opens the quote details; otherwise
                // the amount dialog opens prefilled with dueIn.
                if("1".equals(isBy)){
                    Intent intent=new Intent(Application.getInstance().getApplicationContext(), BaoJiaDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }else{
                    PopupWindowInputJiZhangUtils.getInstance().getCommonDialog(getActivity(), 1,dueIn ,new PopupWindowInputJiZhangUtils.PopupYearWindowJiZhangCallBack() {
                        @Override
                        public void doBack() {

                        }

                        @Override
                        public void doWork(String string) {
                            quotedPrice = string;
                            // The label is updated before the request is sent;
                            // savedoEditOrderQuotede then reloads to confirm it.
                            if("1".equals(IsBy)){
                                tv_jizhang.setText("本单待收:"+quotedPrice+"元");
                            }else{
                                tv_jizhang.setText("本单记账收入:"+quotedPrice+"元");
                            }
                            presenter.doEditOrderQuotedPrice(getActivity(),orderId,quotedPrice);
                        }
                    });
                }
                break;
            case R.id.lay_lianxiren:
                if (!(status.equals("3")) && !(status.equals("4"))) {
                    // The shared Const.list_OrderHistory is reset to hold list_History's entries
                    // before ContectMobileToActivity opens with "shju" set to "1".
                    Const.list_OrderHistory.clear();
                    if (list_History.size() > 0) {
                        Const.list_OrderHistory.clear();
                        Const.list_OrderHistory.addAll(list_History);
                    }
                    Intent intent = new Intent(getActivity(), ContectMobileToActivity.class);
                    intent.putExtra("shju", "1");
                    startActivity(intent);
                }
                break;
            case R.id.lay_beizhu:
                if (!(status.equals("3")) && !(status.equals("4"))) {
                    // The dialog opens with the current remarks; the new text is shown at once,
                    // before doEditRemarks is answered.
                    PopupWindowInputShiGongBeiZuUtils.getInstance().getCommonDialog(getActivity(), 1, tvBeizu.getText().toString(), new PopupWindowInputShiGongBeiZuUtils.PopupYearWindowCallBack() {
                        @Override
                        public void doBack() {

                        }

                        @Override
                        public void doWork(String string) {
                            remark = string;
                            presenter.doEditRemarks(getActivity(), orderId, remark);
                            tvBeizu.setText(remark);
                        }
                    });
                }
                break;
        }
    }

    /**
     * The current first and second type ids preselect the popup; a pick updates them and the label
     * at once and sends editOrderType.
     */
    private void showPopOrderType() {
        PopupWindowBottomOrderTypeUtils.getInstance().getInfoDialog(getContext(), firstTypeId, secondTypeId,
                list_OrderType, new PopupWindowBottomOrderTypeUtils.PopupYearWindowCallBack() {

                    @Override
                    public void doWork(String firstId, String secondId, String name) {
                        firstTypeId = firstId;
                        secondTypeId = secondId;
                        tvType.setText(name);
                        presenter.editOrderType(getActivity(), orderId, firstTypeId, secondTypeId);
                    }

                    @Override
                    public void doBack() {
                    }
                });
    }


    /**
     * mRefresh is null after unbind, so a late reply after onDestroyView does nothing; the spinner
     * is stopped only if it is running.
     */
    @Override
    public void setRefrushfinish() {
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.finishRefresh();
        }
    }

    /**
     * The popup's doWork(String, String) passes the value to send and its display text. The text
     * is shown at once, and the value goes to doEditWorkHeight.
     */
    private void showBottomHeight() {
        PopupWindowHeightBottomUtils.getInstance().getPersonDialog(getActivity(), list_Height, new PopupWindowHeightBottomUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork(int shareType) {

            }

            @Override
            public void doBack() {

            }

            @Override
            public void doWork(String heigh, String remark) {
                heightContent = remark;
                height = heigh;
                tvShigongheight.setText(heightContent);
                presenter.doEditWorkHeight(getActivity(), orderId, height);

            }
        });
    }
}
