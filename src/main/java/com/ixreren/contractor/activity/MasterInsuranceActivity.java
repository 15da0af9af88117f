/*
 * Shows people as pages of a four-column grid inside a ViewPager with a circle indicator. onCreate
 * sizes the pager, shows a loading dialog and posts message 1 to a Handler two seconds later; that
 * message hides the dialog and fills the pager from a locally built list of twelve entries through
 * setPeopleData. list_Data holds the current entries and is what the edit action passes to a
 * bottom popup. setViewPager builds the same kind of pages from a list the caller supplies.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.MasterInsuranceIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.AssignViewPagerAdapter;
import com.ixreren.contractor.adapter.MasterInsuranceAdapter;
import com.ixreren.contractor.model.PeopleDataM;
import com.ixreren.contractor.persenter.MasterInsurancePresenter;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.DensityUtil;
import com.ixreren.contractor.utils.PopupMasterInsuranceBottomUtils;
import com.ixreren.contractor.view.CustomProgress;
import com.ixreren.contractor.view.MyGridView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MasterInsuranceActivity extends BaseActivity<MasterInsuranceIView, MasterInsurancePresenter> implements MasterInsuranceIView {
    @Bind(R.id.tv_zhipai)
    TextView tvZhipai;
    @Bind(R.id.tv_waipin)
    TextView tvWaipin;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.liner1)
    LinearLayout liner1;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    @Bind(R.id.lay_vewpager)
    LinearLayout layVewpager;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.tv_bottom)
    TextView tvBottom;

    /**
     * Holds the people on screen; setPeopleData refills it and the tv_edit popup reads it.
     */
    private List<PeopleDataM> list_Data = new ArrayList<PeopleDataM>();
    /**
     * One grid per pager page, replaced by a fresh list on each call to setPeopleData or
     * setViewPager.
     */
    private ArrayList<GridView> array;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_insurance);
        ButterKnife.bind(this);
        changeTitle("师傅与保障");
        init();
        transparentStatusBar();
        showLoadding();
        // The two-second delay keeps the loading dialog up before message 1 fills the grid.
        handler_SCroller.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected MasterInsurancePresenter initPresenter() {
        return new MasterInsurancePresenter();
    }


    @Override
    public void init() {
        DensityUtil util = new DensityUtil(this);
        // The height fits two grid rows, each a quarter of the width left after 145 dp plus 90 dp.
        // Example: a 1080 px wide screen at density 3 gives dp 145 = 435 and dp 90 = 270, so
        // ((1080 - 435) / 4 + 270) * 2 = (161 + 270) * 2 = 862 px, with integer division dropping
        // the remainder.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((util.getScreenWidth() - CommonUtil.dip2px(this, (float) 145.0)) / 4 + CommonUtil.dip2px(this, (float) 90)) * 2);
        myviewpager.setLayoutParams(params);
    }

    @Override
    public void showLoadding() {
        // The first call only builds the dialog and makes no show() call here; later calls show
        // the same instance again.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(MasterInsuranceActivity.this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode,
                                     KeyEvent keyEvent) {
                    // Consuming the back key stops the user from dismissing the dialog while
                    // loading; every other key falls through to default handling.
                    if (keycode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // Does nothing when the dialog was never built or is already hidden, so the handler can
        // call it unconditionally.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }
    /**
     * Created with no Looper argument while the activity is being constructed, so it handles
     * messages on the main thread. Message 1 hides the dialog and builds the pager, message 2 only
     * hides the dialog, and any exception is printed instead of thrown.
     */
    private  Handler handler_SCroller = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                        setPeopleData();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        hideLoadding();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
            }
        }
    };
    private void setPeopleData() {
        List<PeopleDataM> beanList = new ArrayList<PeopleDataM>();
        // Builds twelve entries: indices 0 to 5 get their own name and phone, 6 to 11 all share
        // the last pair, the id equals the index and the check flag starts at 0.
        for (int i = 0; i < 12; i++) {
            PeopleDataM bean = new PeopleDataM();
            if (i == 0) {
                bean.setName("赵信");
                bean.setPhone("10000000001");
            } else if (i == 1) {
                bean.setName("曙光");
                bean.setPhone("10000000002");
            } else if (i == 2) {
                bean.setName("维恩");
                bean.setPhone("10000000003");
            } else if (i == 3) {
                bean.setName("锤石");
                bean.setPhone("10000000004");
            } else if (i == 4) {
                bean.setName("光辉");
                bean.setPhone("10000000005");
            } else if (i == 5) {
                bean.setName("鳄鱼");
                bean.setPhone("10000000006");
            } else {
                bean.setName("测试");
                bean.setPhone("10000000007");
            }
            bean.setPicture("");
            bean.setId(i);
            bean.setCheck(0);

            beanList.add(bean);
        }

        // Refilled in place rather than reassigned, so the same list object stays shared with the
        // grid adapters and the popup.
        list_Data.clear();
        list_Data.addAll(beanList);

        // Eight people per page, shown in a four-column grid
        Double count = list_Data.size() / 8.0;
        // For example, 12 entries give 12 / 8.0 = 1.5, which rounds up to 2 pages; 0 entries would
        // give 0 pages and an empty pager.
        int pageCount = (int) Math.ceil(count);
        array = new ArrayList<GridView>();
        // Clears child views left over from an earlier build before the new adapter is set.
        myviewpager.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            MyGridView appPage = new MyGridView(MasterInsuranceActivity.this);
            // Each grid receives the full list together with its page index i and a trailing 0,
            // not a sublist of its own entries.
            appPage.setAdapter(new MasterInsuranceAdapter(MasterInsuranceActivity.this, list_Data, i,0));
            appPage.setNumColumns(4);
            array.add(appPage);
        }

        myviewpager.setAdapter(new AssignViewPagerAdapter(MasterInsuranceActivity.this, array));
        // The indicator is attached again after each new adapter so it reads the new page count.
        indicator.setViewPager(myviewpager);
    }

    /**
     * Pages the caller's list the same way setPeopleData does, using yuanList directly and leaving
     * list_Data unchanged.
     */
    public void setViewPager(List<PeopleDataM> yuanList) {
        Double count = yuanList.size() / 8.0;
        int pageCount = (int) Math.ceil(count);
        array = new ArrayList<GridView>();
        myviewpager.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            MyGridView appPage = new MyGridView(MasterInsuranceActivity.this);
            appPage.setAdapter(new MasterInsuranceAdapter(MasterInsuranceActivity.this, yuanList, i,0));
            appPage.setNumColumns(4);
            array.add(appPage);
        }

        myviewpager.setAdapter(new AssignViewPagerAdapter(MasterInsuranceActivity.this, array));
        indicator.setViewPager(myviewpager);

    }

    @OnClick({R.id.tv_edit, R.id.tv_zhipai, R.id.tv_waipin})
    public void onClick(View view) {
        // tv_edit opens the bottom person popup over list_Data; that popup's doWork and doBack
        // callbacks have empty bodies here.
        switch (view.getId()) {
            case R.id.tv_edit:
                PopupMasterInsuranceBottomUtils.getInstance().getPersonDialog(MasterInsuranceActivity.this,list_Data,new PopupMasterInsuranceBottomUtils.PopupYearWindowCallBack() {

                    @Override
                    public void doWork(int showWhat) {
                    }
                    @Override
                    public void doBack() {
                    }
                });

                break;
            case R.id.tv_zhipai:
                break;
            case R.id.tv_waipin:
                break;
        }
    }
}
