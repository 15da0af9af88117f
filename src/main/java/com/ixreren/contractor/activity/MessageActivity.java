/*
 * Shows a four-page message list under a scrollable tab strip, one MessageListFragment per
 * category index 0 to 3, with a delete icon that opens a popup offering two delete choices. A
 * choice goes through a confirmation dialog, and then geClearData posts the delete request. On
 * success, geClearData passes true to the visible page's messageChange, and true or false to the
 * other pages depending on the choice. mFragments is shared by the pager adapter and those success
 * callbacks, so its order fixes both the page index and which fragment counts as current.
 * setIndicator runs after setup and gives every tab an equal width with side margins.
 */
package com.ixreren.contractor.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.MessageIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.fragment.MessageListFragment;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.MessagePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.PopDeleteMessageUtil;
import com.ixreren.contractor.utils.PopupWindowCommonUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.scwang.smartrefresh.header.waveswipe.DisplayUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity<MessageIView, MessagePresenter> implements MessageIView {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.btn_delete)
    ImageView iv_Delete;
    /**
     * Pages in index order; the adapter holds this same list and the delete callbacks walk it, so
     * entry i is page i and tab i.
     */
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Records the last page the user selected; it is static, so every instance of this activity
     * shares and overwrites it.
     */
    private static int tag = 0;
    /**
     * Built lazily on the first tap of the delete icon and reused after that; deleteListener
     * dismisses it once a choice is made.
     */
    private PopDeleteMessageUtil pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and it must precede initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("消息");
        showRightDel();
        initView();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    /**
     * 删除提示框
     */
    private void ShowDelRead(final int type) {
        // On confirm, the same type is forwarded to geClearData; on cancel nothing happens, so no
        // request is sent.
        PopupWindowCommonUtils.getInstance().getCommonDialog(this, type, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {
                geClearData(false, type);
            }

            @Override
            public void doBack() {

            }
        });
    }

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    private void initView() {
        iv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap opens the popup: a popup still showing is closed by the tap as an
                // outside touch before this runs.
                if (pop == null) {
                    // The popup size is 160 by 102 dp converted to pixels; deleteListener is
                    // already set here because field initializers run before onCreate.
                    pop = new PopDeleteMessageUtil(MessageActivity.this, deleteListener, DisplayUtil.dip2px(MessageActivity.this, 160), DisplayUtil.dip2px(MessageActivity.this, 102));
                }
                pop.setOutsideTouchable(true);
                // Anchored below the icon with a 9 dp vertical offset.
                pop.showAsDropDown(iv_Delete, 0, DisplayUtil.dip2px(MessageActivity.this, 9));
            }
        });

        tabLayout.setTabTextColors(getResources().getColor(R.color.Font_1), getResources().getColor(R.color.zhuBiao));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.Zhu));
        tabLayout.setSelectedTabIndicatorHeight(CommonUtil.dip2px(this, 3));
        // setupWithViewPager later rebuilds these tabs from the adapter, whose getPageTitle
        // supplies the same four titles; the colors and indicator settings above stay in effect
        // for the rebuilt tabs.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("订单"));
        tabLayout.addTab(tabLayout.newTab().setText("组织"));
        tabLayout.addTab(tabLayout.newTab().setText("系统"));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The argument is the fragment's category index, and it matches the fragment's page
        // position.
        mFragments.add(MessageListFragment.getInstantiation(0));
        mFragments.add(MessageListFragment.getInstantiation(1));
        mFragments.add(MessageListFragment.getInstantiation(2));
        mFragments.add(MessageListFragment.getInstantiation(3));
        // The adapter keeps this same list rather than a copy, so anything added to mFragments
        // afterwards also changes the page count.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This only records the index; the delete callbacks read
                // viewPager.getCurrentItem() instead.
                tag = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);

        // Deferred to the main-thread queue, so it runs after onCreate has finished, once the tab
        // views built by setupWithViewPager are in the strip.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 5, 5);
            }
        });
    }

    // 删除已读消息，type 为 6 时删除全部
    public void geClearData(boolean isRefresh, final int type) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "pushmsg/delReadedMsg.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        // Example: type 4 (from deleteSelect) sends an empty parameter map, while type 6 (from
        // deleteAll) sends flag=-1; any other value is treated like 4.
        if (type == 6) {
            prams.put("flag", "-1");
        }

        // The JSON body is produced by RequesterUtil from the map together with the value saved
        // under the "tel" preference key.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                // Example: with page 2 showing and type 4, page 2 gets messageChange(true) and
                // pages 0, 1 and 3 get false; with type 6, all four pages get true.
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == viewPager.getCurrentItem()) {
                        MessageListFragment fragment = (MessageListFragment) mFragments.get(i);
                        fragment.messageChange(true);
                    } else {
                        MessageListFragment fragment = (MessageListFragment) mFragments.get(i);

                        if (type == 6) {
                            fragment.messageChange(true);
                        } else {
                            fragment.messageChange(false);
                        }
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);


            }
        }, true, true);
    }


    // 一键清除
    private void clear() {
        // Posts to HttpIp.message_clear and sends the saved "token" preference as a header instead
        // of a JSON body.
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.message_clear, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(MessageActivity.this, "token"));
        CallServer.getRequestInstance().add(MessageActivity.this, 0, mRequest, new CustomHttpListener<CommonStringM>(MessageActivity.this, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                CommonUtil.showToask(MessageActivity.this, data.getResult().getMessage());
                // On success the server's result message is shown as a toast; then only the
                // current page gets true and every other page gets false, the same as geClearData
                // with type 4.
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == viewPager.getCurrentItem()) {
                        MessageListFragment fragment = (MessageListFragment) mFragments.get(i);
                        fragment.messageChange(true);
                    } else {
                        MessageListFragment fragment = (MessageListFragment) mFragments.get(i);
                        fragment.messageChange(false);
                    }

                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        obj.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }


    /**
     * Serves pages straight from the activity's list, so getCount follows mFragments and
     * getPageTitle supplies the titles that the tab strip is rebuilt from.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Needs at least one entry per fragment, because getPageTitle indexes it by position; a
         * fifth page would throw ArrayIndexOutOfBoundsException.
         */
        String[] titles = new String[]{"全部", "订单", "组织", "系统"};

        List<Fragment> fragments = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    /**
     * Both choices open the confirmation dialog and then dismiss the popup; the values 4 and 6
     * decide which parameters geClearData sends.
     */
    private PopDeleteMessageUtil.DelelteListenr deleteListener = new PopDeleteMessageUtil.DelelteListenr() {

        @Override
        public void deleteSelect() {
            ShowDelRead(4);
            pop.dismiss();
        }

        @Override
        public void deleteAll() {
            ShowDelRead(6);
            pop.dismiss();
        }
    };


    /**
     * This reaches into the tab strip by reflection. getDeclaredField only searches the exact
     * runtime class, so a TabLayout subclass would not find "slidingTabIndicator" (the design
     * library 28.0.0 name of the strip once called "mTabStrip").
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels using the system display metrics and truncates the result: 5 dip
        // at density 3.0 gives 15 px, and at density 1.5 gives 7 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that the margins alone set the gap between tabs.
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives every tab the same width after margins, whatever
            // the length of its text.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
