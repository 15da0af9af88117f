/*
 * Builds an order form from several screens and submits it through the presenter. onCreate binds
 * views, registers for EventBus and asks the presenter for the height options and a new order id,
 * which come back through the save callbacks. Time, address, contact people and pictures are
 * picked in other activities and arrive here as MessageEvents, which fill the fields read at
 * submit time. Once both a time and an area are known, a weather lookup runs for that date. The
 * submit button checks four required choices before createOrder is called, and saveOrderCreate
 * then offers a follow-up screen.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.OrderCreateIView;
import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.HeightAdapter;
import com.ixreren.contractor.model.CityWeatherM;
import com.ixreren.contractor.model.ConstructionHeightM;
import com.ixreren.contractor.model.HistoryDataM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.OrderCreateM;
import com.ixreren.contractor.model.OrderTypeM;
import com.ixreren.contractor.model.PictureBean;
import com.ixreren.contractor.model.SingleStringM;
import com.ixreren.contractor.persenter.OrderCreatePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PopupWindowBottomOrderTypeUtils;
import com.ixreren.contractor.utils.PopupWindowZhiPaiUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.view.MyWatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCreateActivity extends BaseActivity<OrderCreateIView, OrderCreatePresenter> implements OrderCreateIView, View.OnTouchListener {

    @Bind(R.id.lay_order_type)
    LinearLayout layOrderType;
    @Bind(R.id.lay_shigong_time)
    LinearLayout layShigongTime;
    @Bind(R.id.lay_shigong_address)
    LinearLayout layShigongAddress;
    @Bind(R.id.lay_mobile)
    LinearLayout layMobile;
    @Bind(R.id.lay_shigong_huanjing)
    LinearLayout layShigongHuanjing;
    @Bind(R.id.lay_shigong_picture)
    LinearLayout layShigongPicture;
    @Bind(R.id.lay_shigong_total)
    LinearLayout layShigongTotal;
    @Bind(R.id.lay_shigong_beizhu)
    LinearLayout layShigongBeizhu;
    @Bind(R.id.tv_peoplenum)
    TextView tvPeoplenum;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tv_construction_time)
    TextView tvConstructionTime;
    @Bind(R.id.tv_days)
    TextView tvDays;
    @Bind(R.id.tv_goutong)
    TextView tv_goutong;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    @Bind(R.id.lay_image)
    LinearLayout layImage;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_weather)
    TextView tvWeather;

    TextView tv_Right;

    private String orderTypeId = "";
    /**
     * The two order type ids set by the type popup; submit only needs one of them to be non-empty.
     */
    private String firstTypeId = "";
    private String secondTypeId = "";
    /**
     * Order types cached after the first fetch, so later taps on the type row open the popup
     * without another request.
     */
    private List<OrderTypeM.DataBean> list_OrderType = new ArrayList<>();
    private List<HistoryDataM.HistoryBean> list_History = new ArrayList<>();
    private List<ConstructionHeightM.DataBean> list_Height = new ArrayList<>();
    private List<PictureBean> list_Picture = new ArrayList<>();
    /**
     * Code and name of the chosen height item, set by the adapter listener or preset to the first
     * item in setTopData.
     */
    private String height = "";
    private String remark = "";

    /**
     * Area id from the address event; its presence, together with time, decides whether weather is
     * requested.
     */
    private String areaxuanId = "";
    private String address = "";
    private String lat = "";
    private String lng = "";
    /**
     * Construction time from the time event; weather requests use its first ten characters as the
     * date.
     */
    private String time = "";
    private String days = "";
    JsonArray json = new JsonArray();
    /**
     * Contact-person JSON from the people event; it is sent with the order and handed back to
     * ContectMobileActivity so the earlier picks can be shown again.
     */
    String personJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_create);
        ButterKnife.bind(this);
        // Registering before the presenter requests and screen launches means events posted by the
        // picker screens are received; onDestroy unregisters.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("创建订单");
        init();
        // Both requests answer asynchronously through saveConstructionHeight and saveOrderId.
        // Until saveOrderId runs, orderId stays empty.
        presenter.getHeight(this);
        presenter.getOrderId(this);
    }

    @Override
    protected OrderCreatePresenter initPresenter() {
        return new OrderCreatePresenter();
    }

    @Override
    public void init() {
        // etBeizhu gets the touch listener so a long note can scroll inside its scrolling parent.
        etMoney.addTextChangedListener(new MyWatcher(7, 2));
        etBeizhu.setOnTouchListener(this);
        tv_goutong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first missing choice, so only one
                // toast shows. For example, with a type chosen but no time, the time prompt
                // appears even if the address is also missing.
                if (TextUtils.isEmpty(firstTypeId) && TextUtils.isEmpty(secondTypeId)) {
                    showToast("请先选择订单类型");
                } else if (TextUtils.isEmpty(time)) {
                       showToast("请先选择施工时间");
                } else if (TextUtils.isEmpty(areaxuanId)) {
                    showToast("请先选择施工地址");
                } else if (TextUtils.isEmpty(personJson)) {
                    showToast("请先选择负责人");
                } else {
                    // Money and note are read from the fields at tap time, while every other value
                    // comes from state filled by events and callbacks; orderId may still be empty
                    // if saveOrderId has not run yet.
                    presenter.createOrder(OrderCreateActivity.this, firstTypeId, secondTypeId, time, days, areaxuanId, address, height, personJson, getPicture(), etMoney.getText().toString(), etBeizhu.getText().toString(), lng, lat, orderId);
                }
            }
        });
        // The adapter shares list_Height, so setTopData only has to refill the list and notify.
        adapter = new HeightAdapter(this, list_Height, listener);
        gridView.setAdapter(adapter);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the note field can still scroll, the parent is told not to steal the gesture, and
        // it is released on ACTION_UP. Returning false lets the EditText handle the touch as
        // usual.
        if (v.getId() == R.id.et_beizhu) {
            if (canVerticalScroll(etBeizhu)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Compares text layout height with the visible height inside the compound padding. Example:
     * layout 300, view 120, padding 10 and 10, giving an extent of 100 and a difference of 200. At
     * scrollY 0 the result is 0 < 199, so true. Text shorter than the view gives a negative
     * difference and false at scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 获取施工部位图片Id，以逗号分隔
     */
    private String getPicture() {
        String pictureData = "";
        if (list_Picture.size() > 0) {
            for (int i = 0; i < list_Picture.size(); i++) {
                pictureData = pictureData + list_Picture.get(i).getFile_id() + ",";
            }
            // The loop leaves a trailing comma, which is cut here. File ids a and b give "a,b,"
            // and then "a,b". An empty list returns "" without reaching the substring.
            pictureData = pictureData.substring(0, pictureData.length() - 1);
            return pictureData.toString();
        } else {
            return "";
        }

    }

    /**
     * 返回空的 JSON 数组字符串
     */
    private String getJson() {
        JsonArray json = new JsonArray();
        return json.toString();
    }

    HeightAdapter adapter;
    /**
     * The adapter calls this when the user picks a height, replacing the preset from setTopData.
     */
    HeightAdapter.HeightAdapterListener listener = new HeightAdapter.HeightAdapterListener() {
        @Override
        public void setHeight(String h, String r) {
            height = h;
            remark = r;
        }
    };

    private void setTopData(ConstructionHeightM data) {
        list_Height.clear();
        list_Height.addAll(data.getData());
        // The first item is preselected so height and remark are non-empty whenever options exist.
        // If the response is empty, earlier values stay as they were.
        if (list_Height.size() > 0) {
            list_Height.get(0).setCheck(1);
            height = list_Height.get(0).getCode();
            remark = list_Height.get(0).getName();
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  // 在主线程回调
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isRenshu) {
            // The count shown comes from preferences under "isRenshu", not from the event, so it
            // reflects whatever the picker screen stored there.
            tvPeoplenum.setText(PreferencesUtils.getString(this, "isRenshu") + "人");
            Logger.i("77777", message.jsonContect);
            personJson = message.jsonContect.toString();
        }
        if (message.type == Const.TimeSelect) {
            tvConstructionTime.setText(message.time);
            tvDays.setText(message.day + "天");
            Log.i("time", time);
            time = message.time;
            days = message.day;
            // Time and address can arrive in either order, so whichever event comes second
            // triggers the weather lookup. substring(0, 10) needs time to be at least ten
            // characters long.
            if (!TextUtils.isEmpty(areaxuanId)) {
                System.out.println("--------time.substring(0, 10)-----------" + time.substring(0, 10));
                presenter.getWerther(OrderCreateActivity.this, areaxuanId, time.substring(0, 10));
            }
        }
        if (message.type == Const.AddressSiteChoice) {
            areaxuanId = message.areaId;
            address = message.address;
            lat = message.lat;
            lng = message.lng;
            tvAddress.setText(address);
            if (!TextUtils.isEmpty(time)) {
                System.out.println("--------time.substring(0, 10)-----------" + time.substring(0, 10));
                presenter.getWerther(OrderCreateActivity.this, areaxuanId, time.substring(0, 10));
            }
        }
        if (message.type == Const.ConstructionPicture) {
            list_Picture.clear();
            list_Picture.addAll(message.pictures);
            setPictures();
        }
    }

    private void setPictures() {
        // Old thumbnails are removed first, so each picture event redraws the row from
        // list_Picture.
        layImage.removeAllViews();
        if (list_Picture.size() <= 3) {
            for (int i = 0; i < list_Picture.size(); i++) {
                ImageView img = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtil.dip2px(this, 30), CommonUtil.dip2px(this, 30));
                layoutParams.setMargins(CommonUtil.dip2px(this, 10), 0, 0, 0);
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.not_1).error(R.mipmap.not_1).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(list_Picture.get(i).getPictureurl()).apply(options).into(img);
                img.setLayoutParams(layoutParams);
                layImage.addView(img);
            }
        } else {
            // Only the first three pictures get thumbnails; with five pictures, items 0 to 2 are
            // shown and the rest stay in the list for submit.
            for (int i = 0; i < 3; i++) {
                ImageView img = new ImageView(this);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtil.dip2px(this, 30), CommonUtil.dip2px(this, 30));
                layoutParams.setMargins(0, 0, CommonUtil.dip2px(this, 10), 0);
                img.setLayoutParams(layoutParams);
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.not_1).error(R.mipmap.not_1).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(list_Picture.get(i).getPictureurl()).apply(options).into(img);
                layImage.addView(img);
            }
        }

    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.lay_order_type, R.id.lay_shigong_time, R.id.lay_shigong_address, R.id.lay_mobile, R.id.lay_shigong_huanjing, R.id.lay_shigong_picture, R.id.lay_shigong_total})
    public void onClick(View view) {
        // lay_shigong_huanjing and lay_shigong_total are bound to this method but have no case
        // below, so taps on them do nothing here.
        Intent intent;
        switch (view.getId()) {
            case R.id.lay_order_type:
                // On the first tap the types are fetched, and saveOrderType opens the popup when
                // they arrive; after that the cached list is used directly.
                if (list_OrderType.size() == 0) {
                    presenter.getOrderType(this);
                } else {
                    showPopOrderType();
                }
                break;
            case R.id.lay_shigong_time:
                intent = new Intent(this, ConstructionTimeSelectActivity.class);
                startActivity(intent);
                break;
            case R.id.lay_shigong_address:
                intent = new Intent(this, ConstructionSiteSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.lay_mobile:
                intent = new Intent(this, ContectMobileActivity.class);
                intent.putExtra("str", personJson);
                startActivity(intent);
                break;
            case R.id.lay_shigong_picture:
                intent = new Intent(this, ConstructionBeforePictureActivity.class);
                intent.putExtra("orderId", orderId);
                // Const.list_pic is refreshed only when pictures exist, so with none chosen here
                // it keeps whatever it already held.
                if (list_Picture.size() > 0) {
                    Const.list_pic.clear();
                    Const.list_pic.addAll(list_Picture);
                }
                startActivity(intent);
                break;

        }
    }

    private void showPopOrderType() {
        // The current ids are passed in so the popup can show the existing choice. doWork
        // overwrites both ids and the shown name, and doBack keeps them.
        PopupWindowBottomOrderTypeUtils.getInstance().getInfoDialog(this, firstTypeId, secondTypeId, list_OrderType, new PopupWindowBottomOrderTypeUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork(String first, String second, String name) {
                firstTypeId = first;
                secondTypeId = second;
                tvType.setText(name);
            }

            @Override
            public void doBack() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void saveOrderType(OrderTypeM data) {
        list_OrderType.clear();
        list_OrderType.addAll(data.getData());
        // An empty response shows a toast and leaves the cache empty, so the next tap fetches
        // again.
        if (list_OrderType.size() == 0) {
            showToast("暂无订单类型可选，请稍后再试");
        } else {
            showPopOrderType();
        }
    }

    @Override
    public void setError(String error) {

    }

    String orderId = "";
    String areaId="";
    @Override
    public void saveOrderId(SingleStringM data) {
        // A null or empty response keeps the previous orderId, which starts as "".
        if (data != null && !TextUtils.isEmpty(data.getData())) {
            orderId = data.getData();
        }
    }


    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {
        setTopData(data);
    }

    @Override
    public void saveOrderCreate(final OrderCreateM data) {
        showToast(data.getResult().getMessage());
        // This shared flag marks that an order was just created, for other screens to read. The
        // dialog then either opens the new order's details with its id or sets
        // MainActivity.IndexTag to 2 and closes; both paths finish this activity.
        Const.isOrderCreate = true;
        PopupWindowZhiPaiUtils.getInstance().getCommonDialog(OrderCreateActivity.this, 1, new PopupWindowZhiPaiUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {
                Intent intent = new Intent(OrderCreateActivity.this, OrderDeNewActivity.class);
                intent.putExtra("IndexTagFromOrderList", "4");
                intent.putExtra("orderId", data.getData());
                startActivity(intent);
                finish();
            }

            @Override
            public void doBack() {
                MainActivity.IndexTag = 2;
                finish();
            }
        });
    }

    @Override
    public void saveOrderWeather(CityWeatherM data) {
        // The weather row is shown only when the response carries text, and it is hidden and
        // cleared otherwise, so a failed lookup never leaves an earlier date's weather on screen.
        if (!TextUtils.isEmpty(data.getData())) {
            tvWeather.setVisibility(View.VISIBLE);
            tvWeather.setText("施工当日："+data.getData());
        } else {
            tvWeather.setVisibility(View.GONE);
            tvWeather.setText("");
        }
    }

}
