/*
 * Shows a paged list of workers for the order passed in the intent, under two tabs: type 1 loads
 * through presenter.getMaster and type 2 through presenter.getRecord, and each tab has its own
 * adapter on one shared RecyclerView. An area popup (cities, then districts, fetched directly over
 * HTTP) and a skill popup (fetched through the presenter and then cached) narrow the list. Each
 * request draws on the shared fields pageNum/page, searchFlag, cityCode, cityCodeCode and skillId,
 * and every filter or tab change resets paging to 1 before it requests. The presenter replies
 * through saveMasterData or saveRecordData, which store totalPage, attach the matching adapter on
 * page 1 and switch load-more on or off; setFinally then toggles the empty layout.
 */
package com.ixreren.contractor.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.ExternalMasterIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.MasterAdapter;
import com.ixreren.contractor.adapter.MasterRecord;
import com.ixreren.contractor.adapter.OrderTypeExternalAdapter;
import com.ixreren.contractor.model.ExterSkillBean;
import com.ixreren.contractor.model.ExtraMasterAreaM;
import com.ixreren.contractor.model.ExtraMasterListM;
import com.ixreren.contractor.model.ExtraMasterRecordListM;
import com.ixreren.contractor.persenter.ExternalMasterPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.DensityUtil;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.ixreren.contractor.waitOrder.ProvinceListM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 外聘师傅
 */

public class ExternalMasterActivity extends BaseActivity<ExternalMasterIView, ExternalMasterPresenter> implements ExternalMasterIView {


    @Bind(R.id.tv_tuijian)
    TextView tvTuijian;
    @Bind(R.id.lay_tuijian)
    RelativeLayout layTuijian;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.iv_record)
    ImageView ivRecord;
    @Bind(R.id.lay_record)
    RelativeLayout layRecord;
    @Bind(R.id.view_left)
    View viewLeft;
    @Bind(R.id.view_right)
    View viewRight;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.iv_area)
    ImageView ivArea;
    @Bind(R.id.lay_area)
    RelativeLayout layArea;
    @Bind(R.id.tv_jineng)
    TextView tvJineng;
    @Bind(R.id.iv_jineng)
    ImageView ivJineng;
    @Bind(R.id.lay_jineng)
    RelativeLayout layJineng;
    @Bind(R.id.master_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    @Bind(R.id.lay_view)
    LinearLayout layView;
    @Bind(R.id.layout_tab)
    LinearLayout layout_tab;
    /**
     * Adapter for tab 1, backed by list. It is attached in init and attached again whenever page 1
     * of tab 1 arrives.
     */
    MasterAdapter adapter;
    /**
     * Adapter for tab 2, backed by list_Record. It is built in init but only attached to the
     * RecyclerView when page 1 of record data arrives.
     */
    MasterRecord recordAdaper;
    /**
     * Page count from the latest response. The load-more listener compares pageNum with it before
     * requesting another page.
     */
    private int totalPage;
    /**
     * The area popup, rebuilt on each showCityWindow call. Being static, it is shared by every
     * instance of this class.
     */
    public  static PopupWindow mPopupWindow;
    private ListAdapter cityAdapter;
    private ListAdapter provinceAdapter;
    private ListAdapter quAdapter;
    // 存放省市数据
    private List<ProvinceListM.AreaBean> provinceList = new ArrayList<ProvinceListM.AreaBean>();
    /**
     * Cities of the intent's province. It is filled in getAllCity and holds the same bean objects
     * the city adapter shows, so selection flags set here show up as highlighting.
     */
    private List<ProvinceListM.AreaBean> cityList = new ArrayList<ProvinceListM.AreaBean>();
    /**
     * Districts of the chosen city. Whenever it has rows, row 0 is an added entry that carries the
     * city's own id.
     */
    private List<ProvinceListM.AreaBean> quList = new ArrayList<ProvinceListM.AreaBean>();
    /**
     * Backing list of the tab 1 adapter.
     */
    private List<ExtraMasterListM.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Backing list of the tab 2 adapter.
     */
    private List<ExtraMasterRecordListM.DataBeanX.DataBean> list_Record = new ArrayList<>();

    private PopupWindow popu_Area;
    OrderTypeExternalAdapter adapter_TypeExternal;
    /**
     * Skill filter sent with every request. It starts empty, and choosing the skill popup's first
     * row empties it again.
     */
    String skillId = "";
    /**
     * Current tab: 1 sends requests to getMaster and any other value sends them to getRecord, in
     * refresh, load-more and filter handlers alike.
     */
    private int type = 1;
    private String quId = "";
    private String orderId = "";
    private String searchFlag = "";//查找类型 1 推荐 2 历史记录
    private PopupWindow popu_type;
    /**
     * Area code sent with requests. It starts as the intent's province_code, is replaced by a
     * district id when one is picked, and goes back to province_code on tab change.
     */
    private String cityCode= "";
    /**
     * String copy of pageNum. Both forms are passed to the presenter, so every place that changes
     * pageNum also rewrites page.
     */
    private String page = "1";
    /**
     * Remembers the picked district id, and is empty when none is picked. Tab 2 requests copy it
     * into cityCode when it is non-empty; tab clicks clear it.
     */
    private String cityCodeCode = "";
    private boolean isFirst = true;
    private List<ExtraMasterAreaM.MasterAreaBean.AreaListBeanX> list_Area_First = new ArrayList<>();
    private List<ExtraMasterAreaM.MasterAreaBean.AreaListBeanX.AreaListBean> list_Area_Second = new ArrayList<>();
/**
 * Cached skill options. While it is empty, the skill tab fetches from the server; once filled, the
 * tab opens the popup directly.
 */
private  List<ExterSkillBean.DataBean> list_Skill = new ArrayList<>();
    private  String xuanSkillId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, and init must follow bind, because init
        // uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_master);
        ButterKnife.bind(this);
        changeTitle("外聘师傅");
        transparentStatusBar();
        // Paging starts at 1, with page kept as its string twin.
        pageNum = 1;
        page = "" + pageNum;
        init();
        searchFlag = "1";
        // The first load is tab 1 with an empty skillId and the intent's province code as the
        // area.
        orderId = getIntent().getStringExtra("orderId");
        cityCode = getIntent().getStringExtra("province_code");
        presenter.getMaster(ExternalMasterActivity.this,pageNum,orderId,searchFlag,cityCode,page,skillId);
    }

    @Override
    protected ExternalMasterPresenter initPresenter() {
        return new ExternalMasterPresenter();
    }

    @Override
    public void init() {
        // init also reads orderId itself, because onCreate assigns orderId only after init returns
        // and both adapters take it at construction.
        orderId = getIntent().getStringExtra("orderId");
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        adapter = new MasterAdapter(this,R.layout.item_waipin_sf,list,orderId);
        recruitmentRecl.setAdapter(adapter);
        recordAdaper = new MasterRecord(this,R.layout.item_waipin_sf,list_Record,orderId);
        Log.i("orderId",orderId);
        // Giving the empty layout a listener makes it clickable, so it consumes taps instead of
        // passing them to views beneath it.
        layEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 of the current tab. Tab 2 first takes a
                // previously picked district from cityCodeCode; tab 1 sends cityCode as it is.
                pageNum = 1;
                page = "" + pageNum;
                if(type == 1) {
                    searchFlag = "1";
                    presenter.getMaster(ExternalMasterActivity.this,pageNum,orderId,searchFlag,cityCode,page,skillId);

                }else {
                    if(!TextUtils.isEmpty(cityCodeCode)) {
                        cityCode = cityCodeCode;
                    }
                    searchFlag = "2";
                    presenter.getRecord(ExternalMasterActivity.this,pageNum,orderId,searchFlag,cityCode,page,skillId);

                }
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Paging stops once pageNum reaches totalPage. For example, with totalPage 3
                // and pageNum 3 the footer closes and no request is sent.
                if(pageNum >= totalPage){
                    mRefresh.finishLoadmore();
                }else {
                    // pageNum is raised before the request. saveMasterData or saveRecordData later
                    // overwrite it with the page index the response reports.
                    pageNum++;
                    page = "" + pageNum;
                    if (type == 1) {
                        searchFlag = "1";
                        presenter.getMaster(ExternalMasterActivity.this, pageNum, orderId, searchFlag, cityCode, page, skillId);
                    } else {
                        if (!TextUtils.isEmpty(cityCodeCode)) {
                            cityCode = cityCodeCode;
                        }
                        searchFlag = "2";
                        presenter.getRecord(ExternalMasterActivity.this, pageNum, orderId, searchFlag, cityCode, page, skillId);
                    }
                }
            }
        });
        // Returning true while a refresh runs consumes the touch, so the list cannot be scrolled
        // or tapped until the refresh finishes.
        recruitmentRecl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return mRefresh.isRefreshing();
            }
        });
        AboutRefresh();
    }

    /**
     * Styles the refresh header and footer. The casts require the layout to declare a MyselfHeader
     * and a ClassicsFooter on mRefresh, otherwise this throws ClassCastException.
     */
    public void AboutRefresh() {
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    @Override
    public void setErrorData(int pageIndex) {
        // Only a failed first page replaces the list with the empty layout; a failed later page
        // leaves the rows already loaded in place.
        if(pageIndex ==1){
            recruitmentRecl.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadMore() {
        // Ends both the load-more and the refresh animation, whichever one started the request.
        mRefresh.finishLoadmore(true);
        mRefresh.finishRefresh(true);
    }
    @Override
    public void setError(String message) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.lay_area,R.id.lay_tuijian,R.id.lay_record,R.id.lay_jineng})
    public void onClick(View v) {
        switch (v.getId()){
            // The city list is fetched again on every area tap rather than cached.
            case R.id.lay_area:
                getAllCity();

                break;
            case R.id.lay_tuijian:
                // initTop clears both tab highlights; this case then highlights the left tab. The
                // area filter returns to the province code, and skillId is kept, so a chosen skill
                // still applies.
                initTop();
                type = 1;
                pageNum = 1;
                page = "" + pageNum;
                searchFlag = "1";
                cityCode = getIntent().getStringExtra("province_code");
                cityCodeCode = "";
                tvArea.setText("全部区域");
                tvTuijian.setTextColor(getResources().getColor(R.color.Cheng));
                viewLeft.setVisibility(View.VISIBLE);
                presenter.getMaster(ExternalMasterActivity.this,pageNum,orderId,searchFlag,cityCode,page,skillId);

                break;
            case R.id.lay_record:
                // Mirrors the left-tab case, switching to type 2 and record data and highlighting
                // the right tab instead.
                initTop();
                pageNum = 1;
                page = "" + pageNum;
                type = 2;
                searchFlag = "2";
                cityCode = getIntent().getStringExtra("province_code");
                cityCodeCode = "";
                tvArea.setText("全部区域");
                tvRecord.setTextColor(getResources().getColor(R.color.Cheng));
                viewRight.setVisibility(View.VISIBLE);
                presenter.getRecord(ExternalMasterActivity.this,pageNum,orderId,searchFlag,cityCode,page,skillId);

                break;
            case R.id.lay_jineng:
                // When nothing is cached yet, the popup opens later from saveJiNengType after the
                // skill list arrives.
                if(list_Skill.size() == 0){
                    presenter.getJiNengType(ExternalMasterActivity.this);
                }else {

                    showTypePopuWindow(layView);
                }
                break;
        }

    }

    /**
     * Builds a new skill popup on every call. Its top area is sized to the full screen width and
     * half the screen height.
     */
    private void showTypePopuWindow(View layView) {
        View contentView = View.inflate(this, R.layout.lay_popu_jineng, null);
        LinearLayout layTop = (LinearLayout) contentView.findViewById(R.id.lay_top);
        DensityUtil util = new DensityUtil(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(util.getScreenWidth(), util.getScreenHeight() / 2);
        layTop.setLayoutParams(params);
        ListView listJineng = (ListView) contentView.findViewById(R.id.rlv_out_popu_first);
        TextView tv_outside = (TextView) contentView.findViewById(R.id.tv_outside_popu_grade);
        tv_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popu_type != null) {
                    popu_type.dismiss();
                }
            }
        });
        listJineng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped row gets check 1 and every other row gets 0, so one skill is
                // marked at a time.
                for (int i = 0; i < list_Skill.size(); i++) {
                    if (i == position) {
                        list_Skill.get(i).setCheck(1);
                    } else {
                        list_Skill.get(i).setCheck(0);
                    }
                }
                if (list_Skill.size() > 0) {
                    // Tapping row 0 takes the added entry whose id is empty, which removes the
                    // skill filter from the following requests.
                    skillId = list_Skill.get(position).getSkillId();
                } else {
                    skillId = "";
                }
                pageNum = 1;
                page = "" + pageNum;
                // The new skill reloads page 1 of the current tab, with tab 2 again taking
                // cityCodeCode when it is set.
                if(type == 1) {
                    searchFlag = "1";
                    presenter.getMaster(ExternalMasterActivity.this,pageNum,orderId,searchFlag,cityCode,page,skillId);

                }else {
                    if(!TextUtils.isEmpty(cityCodeCode)) {
                        cityCode = cityCodeCode;
                    }
                    searchFlag = "2";
                    presenter.getRecord(ExternalMasterActivity.this,pageNum,orderId,searchFlag,cityCode,page,skillId);

                }
                tvJineng.setText(list_Skill.get(position).getSkillName());
                popu_type.dismiss();
            }
        });
        adapter_TypeExternal = new OrderTypeExternalAdapter(this, R.layout.item_popu_shangjia_recy2, list_Skill);
        listJineng.setAdapter(adapter_TypeExternal);
        popu_type = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popu_type.setTouchable(true);
        popu_type.setFocusable(true);
        popu_type.setBackgroundDrawable(new BitmapDrawable());
        popu_type.setOutsideTouchable(true);
        // A touch reported as ACTION_OUTSIDE closes the popup and is consumed; every other touch
        // goes on to the popup's own views.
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

        // On API level 24 the popup is placed at layView's screen position plus 10 pixels down.
        // Every other level anchors it below layView as a drop-down.
        if (android.os.Build.VERSION.SDK_INT != 24) {
            popu_type.showAsDropDown(layView);
        }else {
            int[] location = new int[2];
            layView.getLocationOnScreen(location);
            popu_type.showAtLocation(layView, Gravity.NO_GRAVITY,location[0],location[1]+10);
        }
        popu_type.update();
        popu_type.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The arrow points up while the popup is open, and the dismiss listener turns it back
        // down.
        ivJineng.setImageResource(R.mipmap.up);
        popu_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivJineng.setImageResource(R.mipmap.down);

            }
        });

    }

    /**
     * Resets cityCode to the intent's province code, then posts it as provinceCode to the city
     * list endpoint. The body is encoded together with the "tel" value saved in preferences.
     */
    private void getAllCity() {
        cityCode = getIntent().getStringExtra("province_code");
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "city/getCityList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("provinceCode",cityCode);
        InterfaceHead inthead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson((RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(ExternalMasterActivity.this, "tel"))));
        CallServer.getRequestInstance().add(ExternalMasterActivity.this, 0, mRequest, new CustomHttpListener<ProvinceListM>(this,true,ProvinceListM.class) {
            @Override
            public void doWork(ProvinceListM data, String isOne) {
                ProvinceListM model = data;
                // cityList is cleared before the new cities are added, so repeated area taps do
                // not pile up duplicates.
                if (cityList != null) {
                    cityList.clear();
                }
                if(model.getData() != null && model.getData().size()>0){
                    cityList.addAll(model.getData());
                }
                // The window is shown even when the response had no cities, in which case both
                // columns are empty.
                showCityWindow(model);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        },true,true);
    }

    private View view4;
    /**
     * Builds the two-column area popup: cities on the left and the districts of the tapped city on
     * the right.
     */
    private void showCityWindow(ProvinceListM model) {

        View v = getLayoutInflater().inflate(R.layout.dqd_order_city_select_layout2, null);
        ListView lv_city = (ListView) v.findViewById(R.id.lv_city);
        ListView lv_qu = (ListView) v.findViewById(R.id.lv_qu);
        view4 = (View) v.findViewById(R.id.view4);
        // The city column shows model.getData() directly. cityList holds the same bean objects, so
        // selection flags set through cityList appear in this column.
        cityAdapter = new ListAdapter(model.getData());
        lv_city.setAdapter(cityAdapter);
        quAdapter = new ListAdapter(quList);
        lv_qu.setAdapter(quAdapter);
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 0) {
                    quAdapter.notifyDataSetChanged();
                }
                // Marks only the tapped city as selected, so exactly one city is highlighted.
                for (int z = 0; z < cityList.size(); z++) {
                    if (z == i) {
                        ((ProvinceListM.AreaBean)cityList.get(z)).setSelect(true);
                    } else {
                        ((ProvinceListM.AreaBean)cityList.get(z)).setSelect(false);
                    }
                }
                quAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                // Requests the tapped city's districts and, separately, reloads page 1 filtered by
                // the city's areaId. That id is passed only to this request; cityCode,
                // cityCodeCode and searchFlag stay as they were.
                getQuList(cityList.get(i).getAreaId());
                Log.i("dota","cityList.get(position).getAreaId() ==============="+cityList.get(i).getAreaId());
                pageNum = 1;
                page = "" + pageNum;
                if(type == 1) {
                    presenter.getMaster(ExternalMasterActivity.this,pageNum,orderId,searchFlag,cityList.get(i).getAreaId(),page,skillId);

                }else {
                    presenter.getRecord(ExternalMasterActivity.this,pageNum,orderId,searchFlag,cityList.get(i).getAreaId(),page,skillId);
                }
            }
        });

        lv_qu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks only the tapped district as selected, so exactly one district is
                // highlighted.
                for (int z = 0; z < quList.size(); z++) {
                    if (z == i) {
                        ((ProvinceListM.AreaBean)quList.get(z)).setSelect(true);
                    } else {
                        ((ProvinceListM.AreaBean)quList.get(z)).setSelect(false);
                    }
                }
                quAdapter.notifyDataSetChanged();
                Logger.i("——————点击了",quList.get(i).areaName);
                tvArea.setText(quList.get(i).areaName);
                // The pick is stored in both cityCode and cityCodeCode so later refreshes keep it.
                // Row 0 carries the city id, so choosing it filters by the whole city.
                cityCode = quList.get(i).getAreaId();
                cityCodeCode = cityCode;
                pageNum = 1;
                page = "" + pageNum;
                if(type == 1) {
                    searchFlag = "1";
                    presenter.getMaster(ExternalMasterActivity.this,pageNum,orderId,searchFlag,quList.get(i).getAreaId(),page,skillId);

                }else {
                    searchFlag = "2";
                    presenter.getRecord(ExternalMasterActivity.this,pageNum,orderId,searchFlag,quList.get(i).getAreaId(),page,skillId);

                }
                // The popup closes only after a district tap; a city tap leaves it open so a
                // district can be chosen.
                mPopupWindow.dismiss();
            }
        });
        // The popup fills the width and wraps its content height. Being focusable and
        // outside-touchable lets a tap outside it close it.
        mPopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);

        // view4 acts as a close area inside the popup.
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // From API 24 on, the popup is placed at the bottom edge of layout_tab's window position.
        // Older versions anchor it as a drop-down below layout_tab.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            layout_tab.getLocationInWindow(location);
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1]+layout_tab.getHeight());
        } else {
            mPopupWindow.showAsDropDown(layout_tab);
        }
    }

    /**
     * Posts the city id as cityCode to the district endpoint and rebuilds quList from the reply.
     */
    private void getQuList(String areaId) {
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "city/district_list.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("cityCode",areaId);
        InterfaceHead inthead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson((RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(ExternalMasterActivity.this, "tel"))));
        CallServer.getRequestInstance().add(ExternalMasterActivity.this, 0, mRequest, new CustomHttpListener<ProvinceListM>(this,true,ProvinceListM.class) {
            @Override
            public void doWork(ProvinceListM data, String isOne) {
                ProvinceListM model = data;
                // The list is emptied first, so a city with no districts leaves the column blank
                // instead of showing the previous city's rows.
                if (quList != null && quList.size()>0) {
                    quList.clear();
                }
                if(model.getData() != null && model.getData().size()>0){
                    // An added first row uses the city's own id. For example, a city with 3
                    // districts gives 4 rows, and row 0 filters by the city id.
                    ProvinceListM.AreaBean beans =new ProvinceListM.AreaBean();
                    beans.setAreaName("全部地区");
                    beans.setAreaId(areaId);
                    quList.add(beans);
                    quList.addAll(model.getData());
                }
                // quAdapter wraps quList itself, so this refresh shows the rebuilt rows.
                quAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);

            }
        },true,true);
    }

    /**
     * Area list adapter that keeps a reference to the given list without copying it, so changes to
     * that list appear after notifyDataSetChanged.
     */
    public class ListAdapter extends BaseAdapter {

        private List<ProvinceListM.AreaBean> list;

        public ListAdapter(List<ProvinceListM.AreaBean> data) {
            list = data;
        }

        @Override
        public int getCount() {
            // A null list counts as empty rather than throwing.
            return list == null ? 0 : list.size();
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
            ViewHolder viewHolder;
            // Reuses a recycled row and its cached TextView when one is given, and inflates only
            // for new rows.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ExternalMasterActivity.this).inflate(R.layout.item_wait_order_city_list, null, false);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_areaName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_name.setText(list.get(position).getAreaName());
            // Selected areas get one text color and all others a second one. Setting both branches
            // matters because rows are recycled.
            if(list.get(position).isSelect()){
                viewHolder.tv_name.setTextColor(0xFF37B8FC);
            }else{
                viewHolder.tv_name.setTextColor(0xFF463C4B);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
        }
    }

    /**
     * Puts both tabs in their unselected color and hides both indicator bars; the caller then
     * highlights one tab.
     */
    private void initTop() {
        tvTuijian.setTextColor(getResources().getColor(R.color.White_MoHu));
        tvRecord.setTextColor(getResources().getColor(R.color.White_MoHu));
        viewLeft.setVisibility(View.GONE);
        viewRight.setVisibility(View.GONE);
    }

    @Override
    public void saveMasterData(int pageIndex, ExtraMasterListM data) {
        // The response decides totalPage and the current page, replacing the value that load-more
        // had raised.
        totalPage = data.getData().getTotalPage();
        pageNum = pageIndex;
        if(isFirst){
            isFirst = false;
        }
        // Page 1 attaches the tab 1 adapter again, which is how the list switches back from the
        // record adapter.
        if(pageIndex ==1){
            recruitmentRecl.setAdapter(adapter);
        }
        adapter.addList(pageIndex,data.getData().getData());
        adapter.notifyDataSetChanged();
        // Load-more turns off once the last page is in. For example, with totalPage 2, receiving
        // page 2 sets finished to true.
        if(pageNum >= totalPage){
            mRefresh.setLoadmoreFinished(true);
        }else {
            mRefresh.setLoadmoreFinished(false);
        }

    }

    @Override
    public void setAddPage() {
        pageNum++;
    }

    @Override
    public void setFinally() {
        // The empty check uses the adapter of the current tab, because both share one
        // RecyclerView. With no rows, the list is hidden and the empty layout shown.
        if(adapter != null){
            if(type == 1){
                if(adapter.getItemCount()==0){
                    recruitmentRecl.setVisibility(View.GONE);
                    layEmpty.setVisibility(View.VISIBLE);
                }else {
                    recruitmentRecl.setVisibility(View.VISIBLE);
                    layEmpty.setVisibility(View.GONE);
                }
            }else {
                if(recordAdaper.getItemCount()==0){
                    recruitmentRecl.setVisibility(View.GONE);
                    layEmpty.setVisibility(View.VISIBLE);
                }else {
                    recruitmentRecl.setVisibility(View.VISIBLE);
                    layEmpty.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void saveRecordData(int pageIndex, ExtraMasterRecordListM data) {
        // Works like saveMasterData for the record tab, and also hides the empty layout when page
        // 1 arrives.
        totalPage = data.getData().getTotalPage();
        pageNum = pageIndex;
        if(pageIndex ==1){
            recruitmentRecl.setAdapter(recordAdaper);
            layEmpty.setVisibility(View.GONE);
        }
        recordAdaper.addList(pageIndex,data.getData().getData());
        recordAdaper.notifyDataSetChanged();
        if(pageNum >= totalPage){
            mRefresh.setLoadmoreFinished(true);
        }else {
            mRefresh.setLoadmoreFinished(false);
        }
    }

    @Override
    public void saveAearData(ExtraMasterAreaM data) {

    }

    @Override
    public void saveProvinceList(ProvinceListM data) {

    }

    @Override
    public void saveJiNengType(ExterSkillBean data) {

        // Rebuilds the cache with an entry holding an empty skill id placed first, followed by the
        // server's skills. Choosing that entry therefore clears the skill filter, and the popup
        // opens once the list is ready.
        list_Skill.clear();
            ExterSkillBean.DataBean beans = new ExterSkillBean.DataBean();
            beans.setSkillId("");
            beans.setSkillName("全部分类");
        list_Skill.add(beans);
        list_Skill.addAll(data.getData());
        if(list_Skill.size() == 0){
            showToast("暂无类型可选");
        }else {
            showTypePopuWindow(layView);
        }
    }

}
