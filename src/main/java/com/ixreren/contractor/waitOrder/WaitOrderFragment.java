/*
 * Shows a three-page pager under three tabs, keeps each tab's color, underline and enabled state
 * in step with the page, and lets the user narrow page 0 to an area picked from a popup of
 * province, city and district lists. Accepted tab taps, swipes and an isYBJOrder MessageEvent end
 * in setView, which moves the pager and restyles the tabs; taps and swipes to pages 1 and 2 need a
 * non-empty "tel" preference, else a login dialog opens. Province picks and non-"全部" city picks
 * store areaCode, reload the page-0 fragment and request the next level's list.
 */
package com.ixreren.contractor.waitOrder;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.LoginActivity;
import com.ixreren.contractor.activity.NearByOrderActivity;
import com.ixreren.contractor.activity.SettingActivity;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.GoLoginDialogUtils;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own click listener: initView points the tab, select and message views at this object
 * and onClick tells them apart by view id.
 */
public class WaitOrderFragment extends Fragment implements View.OnClickListener {


    /**
     * Filled by WaitOrderFragment$$ViewBinder when onCreateView calls ButterKnife.bind; each field
     * is null before that, so nothing may touch them earlier.
     */
    @Bind(R.id.layout_message)
    LinearLayout layout_message;
    @Bind(R.id.layout_tab)
    LinearLayout layout_tab;
    @Bind(R.id.layout_waitOrder_dqd)
    RelativeLayout layout_waitOrder_dqd;
    @Bind(R.id.tv_waitOrder_dqd)
    TextView tv_waitOrder_dqd;
    @Bind(R.id.line_waitOrder_dqd)
    TextView line_waitOrder_dqd;
    @Bind(R.id.layout_waitOrder_ybj)
    RelativeLayout layout_waitOrder_ybj;
    /**
     * Count labels for two tabs, written from the statusOrderCount.do response in
     * getStatusOrderCount.
     */
    @Bind(R.id.tv_waitOrder_ybj_num)
    TextView tv_waitOrder_ybj_num;
    @Bind(R.id.tv_waitOrder_ybj)
    TextView tv_waitOrder_ybj;
    @Bind(R.id.line_waitOrder_ybj)
    TextView line_waitOrder_ybj;
    @Bind(R.id.layout_waitOrder_djd)
    RelativeLayout layout_waitOrder_djd;
    @Bind(R.id.tv_waitOrder_djd_num)
    TextView tv_waitOrder_djd_num;
    @Bind(R.id.tv_waitOrder_djd)
    TextView tv_waitOrder_djd;
    @Bind(R.id.line_waitOrder_djd)
    TextView line_waitOrder_djd;
    /**
     * Opens the area popup; setView shows and enables it only on page 0, the page the area picks
     * reload.
     */
    @Bind(R.id.layout_waitOrder_select)
    LinearLayout layout_waitOrder_select;
    @Bind(R.id.order_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_select)
    TextView tv_select;

    private View fview;
    private FragmentManager fragmentManager;
    /**
     * Static, so one popup reference is shared by every instance; showCityWindow replaces it on
     * each call, and each dismiss in the list handlers closes whichever popup was created last.
     */
    public static PopupWindow mPopupWindow;

    /**
     * Public and static: the last picked province, city or district id, overwritten by each pick
     * that reloads page 0 and kept across fragment instances.
     */
    public static String areaCode = "000000";
    /**
     * Recreated by every showCityWindow call; the city and district adapters hold cityList and
     * quList themselves, so refilling those lists and calling notifyDataSetChanged updates the
     * open popup.
     */
    private ListAdapter provinceAdapter;
    private ListAdapter cityAdapter;
    private ListAdapter quAdapter;
    private View View_area;
    /**
     * Created once and never reassigned; the click handlers match rows to these lists by position,
     * so each list must stay in the same order as what its adapter shows.
     */
    private List<ProvinceListM.AreaBean> provinceList = new ArrayList<>();
    private List<ProvinceListM.AreaBean> cityList = new ArrayList<>();
    private List<ProvinceListM.AreaBean> quList = new ArrayList<>();

    int selectPos;

    public static WaitOrderFragment instantiation() {
        WaitOrderFragment waitOrderFragment = new WaitOrderFragment();
        return waitOrderFragment;
    }

    /**
     * Order matters: ButterKnife.bind must run before initView, which uses the bound views, and
     * the event-bus registration made here is undone in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fview = inflater.inflate(R.layout.fragment_wait_order, null);
        ButterKnife.bind(this, fview);
        EventBus.getDefault().register(this);
        initView();

        return fview;
    }

    /**
     * Runs on the main thread, as setView changes views; only Const.isYBJOrder messages act,
     * switching to page 1 without the login check a tab tap applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isYBJOrder) {
            setView(1);//切换到已报价
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched on every resume, but only when logged in; a logged-out user keeps
        // whatever badge text was shown before.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), "tel"))) {
            getStatusOrderCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTs an empty parameter map to statusOrderCount.do and writes the two counts into their
     * badges when CustomHttpListener hands doWork the parsed StatusOrderCountM. Unlike the area
     * requests, the "tel" value is read through MainActivity.activity rather than getActivity.
     */
    public void getStatusOrderCount() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/statusOrderCount.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(MainActivity.activity, "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<StatusOrderCountM>(getActivity(), true, StatusOrderCountM.class) {

            @Override
            public void doWork(StatusOrderCountM model, String isOne) {
                // TextUtils.isEmpty is true for null as well as "", so a missing count blanks the
                // badge instead of leaving older text.
                if (!TextUtils.isEmpty(model.getData().getDjd_order_count())) {
                    tv_waitOrder_djd_num.setText(model.getData().getDjd_order_count());
                } else {
                    tv_waitOrder_djd_num.setText("");
                }
                if (!TextUtils.isEmpty(model.getData().getYbj_order_count())) {
                    tv_waitOrder_ybj_num.setText(model.getData().getYbj_order_count());
                } else {
                    tv_waitOrder_ybj_num.setText("");
                }

            }
        }, true, true);
    }

    /**
     * Uses the child fragment manager so the pager's pages belong to this fragment rather than to
     * the activity.
     */
    private void initView() {
        layout_waitOrder_dqd.setOnClickListener(this);
        layout_waitOrder_djd.setOnClickListener(this);
        layout_waitOrder_ybj.setOnClickListener(this);
        layout_waitOrder_select.setOnClickListener(this);
        layout_message.setOnClickListener(this);
        fragmentManager = getChildFragmentManager();


        viewPager.setAdapter(new FragmentsAdapter(fragmentManager));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe to page 1 or 2 while logged out opens the login dialog and calls
                // setView(0), whose setCurrentItem(0) fires onPageSelected(0) in turn; that call
                // passes the check, so selectPos becomes 0 and page 0 is styled.
                if (position != 0 && !checkLogin()) {
                    goLogin();
                    setView(0);
                    return;
                }
                selectPos = position;
                setView(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Disables the tab of the given page so a click on it is not delivered, e.g. position 1 leaves
     * dqd and djd enabled and ybj disabled; a position outside 0–2 leaves all three enabled.
     * Moving the pager fires onPageSelected only when the page changes: a tap on ybj runs
     * setView(1), which reaches onPageSelected(1) and setView(1) again, where setCurrentItem(1)
     * then changes nothing.
     */
    private void enableTabItem(int position) {
        layout_waitOrder_dqd.setEnabled(true);
        layout_waitOrder_ybj.setEnabled(true);
        layout_waitOrder_djd.setEnabled(true);
        switch (position) {
            case 0:
                layout_waitOrder_dqd.setEnabled(false);
                break;
            case 1:
                layout_waitOrder_ybj.setEnabled(false);
                break;
            case 2:
                layout_waitOrder_djd.setEnabled(false);
                break;
        }
        viewPager.setCurrentItem(position);

    }

    /**
     * Page 0 is open to everyone; pages 1 and 2 go through checkLogin and otherwise show the login
     * dialog without changing the page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_shezhi:
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.layout_message:
                Intent intent = new Intent(getActivity(), NearByOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_waitOrder_dqd:
                setView(0);
                break;
            case R.id.layout_waitOrder_ybj:
                if (checkLogin()) {
                    setView(1);//切换到已报价
                } else {
                    goLogin();
                }
                break;
            case R.id.layout_waitOrder_djd:
                if (checkLogin()) {
                    setView(2);//切换到待接单
                } else {
                    goLogin();
                }
                break;
            case R.id.layout_waitOrder_select:
                // All three lists are emptied before the request, so the popup opens with no city
                // or district rows; it opens only once the province response arrives.
                provinceList.clear();
                cityList.clear();
                quList.clear();
                getAllCity();
                break;
        }

    }

    /**
     * Being logged in means a non-empty "tel" preference; null and "" both count as logged out.
     */
    private boolean checkLogin() {
        return !TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), "tel"));

    }

    /**
     * Only offers the login screen; cancel does nothing, and tabs and counts are not refreshed
     * here but on the next onResume.
     */
    private void goLogin() {
        GoLoginDialogUtils.getInstance().getDialog(getActivity(), new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {
            }

            @Override
            public void goLogin() {
                Intent in = new Intent(getActivity(), LoginActivity.class);
                startActivity(in);
            }
        });
    }


    /**
     * Requests the province list with nationwide_flag "1"; doWork replaces provinceList with the
     * response and then builds and shows the popup, even when the data is empty.
     */
    private void getAllCity() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getProvinceList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("nationwide_flag", "1");
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ProvinceListM>(getActivity(), true, ProvinceListM.class) {

            @Override
            public void doWork(ProvinceListM model, String isOne) {
                if (provinceList != null) {
                    provinceList.clear();
                }
                // A null or empty data list leaves provinceList empty; the popup still opens, and
                // its province adapter gets that same null or empty list and shows no rows.
                if (model.getData() != null && model.getData().size() > 0) {
                    provinceList.addAll(model.getData());
                }
                showCityWindow(model);

            }

            @Override
            public void onFinally(JSONObject obj, boolean isOne) {
                super.onFinally(obj, isOne);
            }
        }, true, true);
    }


    /**
     * Builds a new popup on each call: inflates the three-column layout, gives each ListView its
     * own adapter, wires the three pick handlers and the close view, then shows it below the tab
     * row.
     */
    private void showCityWindow(ProvinceListM model) {
        final View v = getActivity().getLayoutInflater().inflate(R.layout.dqd_order_city_select_layout, null);
        View view4 = v.findViewById(R.id.view4);

        ListView lv_province = (ListView) v.findViewById(R.id.lv_province);
        final ListView lv_city = (ListView) v.findViewById(R.id.lv_city);

        final ListView lv_qu = (ListView) v.findViewById(R.id.lv_qu);
        // The province adapter wraps model.getData() rather than provinceList, but both hold the
        // same element objects in the same order, so setSelect on provinceList items shows up in
        // this list and row positions match.
        provinceAdapter = new ListAdapter(model.getData());
        lv_province.setAdapter(provinceAdapter);

        cityAdapter = new ListAdapter(cityList);
        lv_city.setAdapter(cityAdapter);

        quAdapter = new ListAdapter(quList);
        lv_qu.setAdapter(quAdapter);
        mPopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The pager's current fragment for page 0 is a WaitOrderChildFragment. It is looked up
        // once per popup, and every area pick below reloads that one fragment.
        final WaitOrderChildFragment fragment = (WaitOrderChildFragment) viewPager.getAdapter().instantiateItem(viewPager, 0);
        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 also clears the city and district lists and closes the popup; the steps
                // after the if still run for it, so it is flagged, stored in areaCode, reloaded
                // and its cities requested.
                tv_select.setText(provinceList.get(position).getAreaName());
                if (position == 0) {
                    cityList.clear();
                    quList.clear();
                    mPopupWindow.dismiss();
                    cityAdapter.notifyDataSetChanged();
                    quAdapter.notifyDataSetChanged();
                }
                // Leaves exactly one province flagged, e.g. picking row 2 of 4 gives false, false,
                // true, false; the adapter colors rows from these flags.
                for (int i = 0; i < provinceList.size(); i++) {
                    if (i == position) {
                        provinceList.get(i).setSelect(true);
                    } else {
                        provinceList.get(i).setSelect(false);
                    }
                }
                provinceAdapter.notifyDataSetChanged();
                // The districts belong to the previous city, so they are cleared now; the city
                // list is only replaced when getCityList's response arrives.
                quList.clear();
                quAdapter.notifyDataSetChanged();

                areaCode = provinceList.get(position).getAreaId();

                // All three pick handlers call getData with the same fixed arguments around the
                // picked area id.
                fragment.getData(false, provinceList.get(position).getAreaId(), 0, true, true);
                getCityList(provinceList.get(position).getAreaId());
            }
        });

        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The "全部" row is the entry with id "0" that getCityList puts first; picking it
                // only closes the popup, so the province filter, label and areaCode stay as they
                // were.
                if (cityList.get(position).getAreaName().equals("全部")) {
                    mPopupWindow.dismiss();
                } else {
                    tv_select.setText(cityList.get(position).getAreaName());
                    for (int i = 0; i < cityList.size(); i++) {
                        if (i == position) {
                            cityList.get(i).setSelect(true);
                        } else {
                            cityList.get(i).setSelect(false);
                        }
                    }
                    cityAdapter.notifyDataSetChanged();

                    // The city id replaces the province id in areaCode and page 0 reloads at the
                    // narrower level, then the districts of this city are requested.
                    areaCode = cityList.get(position).getAreaId();
                    fragment.getData(false, cityList.get(position).getAreaId(), 0, true, true);

                    getQuList(cityList.get(position).getAreaId());

                }


            }
        });

        lv_qu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both branches close the popup; a real district also becomes the only flagged
                // row, is stored in areaCode and reloads page 0, while tv_select keeps the city
                // name.
                if (quList.get(position).getAreaName().equals("全部")) {
                    mPopupWindow.dismiss();
                } else {
                    mPopupWindow.dismiss();


                    for (int i = 0; i < quList.size(); i++) {
                        if (i == position) {
                            quList.get(i).setSelect(true);
                        } else {
                            quList.get(i).setSelect(false);
                        }
                    }


                    quAdapter.notifyDataSetChanged();

                    areaCode = quList.get(position).getAreaId();
                    fragment.getData(false, quList.get(position).getAreaId(), 0, true, true);
                }


            }
        });

        // Focusable plus outside-touchable, with a background drawable set, lets a touch outside
        // the popup or the back key dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        // On API 24 and later the popup is placed with showAtLocation at an explicit y: the tab
        // row's top in the window plus its height, e.g. top 200 and height 96 put the popup at y
        // 296. Earlier versions use showAsDropDown anchored to the same row.
        if (Build.VERSION.SDK_INT >= 24) {

            int[] location = new int[2];
            layout_tab.getLocationInWindow(location);
            mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + layout_tab.getHeight());
        } else {
            mPopupWindow.showAsDropDown(layout_tab);

        }

        // view4 is a close target inside the popup layout; tapping it dismisses the popup.
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Requests the districts of a city by cityCode. On response quList becomes a "全部" row with id
     * "0" followed by the data; a null or empty response leaves it empty, with no "全部" row. quList
     * is edited in place so quAdapter sees the change.
     */
    private void getQuList(String parentId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/district_list.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("cityCode", parentId);
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ProvinceListM>(getActivity(), true, ProvinceListM.class) {

            @Override
            public void doWork(ProvinceListM model, String isOne) {
                if (quList != null && quList.size() > 0) {
                    quList.clear();
                }
                if (model.getData() != null && model.getData().size() > 0) {
                    ProvinceListM.AreaBean bean = new ProvinceListM.AreaBean();
                    bean.setAreaName("全部");
                    bean.setAreaId("0");
                    quList.add(0, bean);
                    quList.addAll(model.getData());
                }
                quAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isOne) {
                super.onFinally(obj, isOne);
            }
        }, true, true);
    }

    /**
     * Same flow as getQuList for the cities of a province, sent as provinceCode and written into
     * cityList, which cityAdapter shows.
     */
    private void getCityList(String parentId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getCityList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("provinceCode", parentId);
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ProvinceListM>(getActivity(), true, ProvinceListM.class) {

            @Override
            public void doWork(ProvinceListM model, String isOne) {
                if (cityList != null && cityList.size() > 0) {
                    cityList.clear();
                }
                if (model.getData() != null && model.getData().size() > 0) {
                    ProvinceListM.AreaBean bean = new ProvinceListM.AreaBean();
                    bean.setAreaName("全部");
                    bean.setAreaId("0");
                    cityList.add(0, bean);
                    cityList.addAll(model.getData());
                }
                cityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isOne) {
                super.onFinally(obj, isOne);
            }
        }, true, true);
    }

    /**
     * Moves the pager first through enableTabItem, then restyles: the chosen tab's label gets
     * 0xffff8752 and its underline shows, the other two get 0xffb3b3b3 and hidden underlines. The
     * area selector is visible and enabled only for page 0; a value outside 0–2 still reaches the
     * pager but changes no styling.
     */
    private void setView(int posiotn) {
        enableTabItem(posiotn);

        switch (posiotn) {
            case 0:
                layout_waitOrder_select.setVisibility(View.VISIBLE);
                layout_waitOrder_select.setEnabled(true);
                tv_waitOrder_dqd.setTextColor(0xffff8752);
                line_waitOrder_dqd.setVisibility(View.VISIBLE);

                line_waitOrder_ybj.setVisibility(View.INVISIBLE);
                line_waitOrder_djd.setVisibility(View.INVISIBLE);
                tv_waitOrder_ybj.setTextColor(0xffb3b3b3);
                tv_waitOrder_djd.setTextColor(0xffb3b3b3);
                break;
            case 1:
                layout_waitOrder_select.setVisibility(View.INVISIBLE);
                layout_waitOrder_select.setEnabled(false);
                tv_waitOrder_ybj.setTextColor(0xffff8752);
                line_waitOrder_djd.setVisibility(View.INVISIBLE);
                line_waitOrder_ybj.setVisibility(View.VISIBLE);
                line_waitOrder_dqd.setVisibility(View.INVISIBLE);
                tv_waitOrder_dqd.setTextColor(0xffb3b3b3);
                tv_waitOrder_djd.setTextColor(0xffb3b3b3);
                break;
            case 2:
                layout_waitOrder_select.setVisibility(View.INVISIBLE);
                layout_waitOrder_select.setEnabled(false);
                tv_waitOrder_djd.setTextColor(0xffff8752);
                line_waitOrder_djd.setVisibility(View.VISIBLE);
                line_waitOrder_dqd.setVisibility(View.INVISIBLE);
                line_waitOrder_ybj.setVisibility(View.INVISIBLE);
                tv_waitOrder_ybj.setTextColor(0xffb3b3b3);
                tv_waitOrder_dqd.setTextColor(0xffb3b3b3);
                break;

        }
    }

    /**
     * Supplies the three pages: getItem creates a new fragment each time the pager needs one, a
     * WaitOrderDjdFragment for page 2 and a WaitOrderChildFragment given its position for pages 0
     * and 1.
     */
    public class FragmentsAdapter extends FragmentStatePagerAdapter {
        /**
         * Created fragments keyed by position in insertion order; getItem overwrites the entry for
         * a position, which keeps that key's original place.
         */
        LinkedHashMap<Integer, Fragment> mFragmentCache = null;

        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
            mFragmentCache = new LinkedHashMap<Integer, Fragment>();
        }

        @Override
        public Fragment getItem(int position) {
            Logger.d("lucifer", "position--首页-->" + position);
            Fragment fragment = null;
            if (position == 2) {
                fragment = WaitOrderDjdFragment.newInstance(position);
            } else {
                fragment = WaitOrderChildFragment.newInstance(position);
            }

            mFragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

            while (true) {
                if (mFragmentCache.size() <= 5) {
                    break;
                }
                Object[] keys = mFragmentCache.keySet().toArray();
                mFragmentCache.remove(keys[0]);
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        /**
         * POSITION_NONE marks every page as changed, so a notifyDataSetChanged on this adapter
         * would rebuild all pages through getItem.
         */
        @Override
        public int getItemPosition(Object object) {
            return FragmentsAdapter.POSITION_NONE;
        }
    }

    /**
     * Shows a list of area rows without copying it: the list given to the constructor is read on
     * every call, so edits to it appear after notifyDataSetChanged.
     */
    public class ListAdapter extends BaseAdapter {
        private List<ProvinceListM.AreaBean> list;

        public ListAdapter(List<ProvinceListM.AreaBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list, as when a response carries no data, gives zero rows.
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

        /**
         * Reuses convertView with its ViewHolder when given one; both text and color are set on
         * every call because a recycled row still carries the previous row's values.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_wait_order_city_list, null, false);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_areaName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv_name.setText(list.get(position).getAreaName());
            if (list.get(position).isSelect()) {
                viewHolder.tv_name.setTextColor(0xff37b8fc);
            } else {
                viewHolder.tv_name.setTextColor(0xff463c4b);
            }


            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
        }
    }
}
